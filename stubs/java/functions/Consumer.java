// Stand-in for RxJava Consumer: the item or error callback of a peek operator, the item callback of an in-app messaging stream.
package functions;

public interface Consumer {
    void accept(Object value) throws Exception;
}
