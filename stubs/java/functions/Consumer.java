// Stand-in for RxJava Consumer: the item or error callback of a peek operator.
package functions;

public interface Consumer {
    void accept(Object value) throws Exception;
}
