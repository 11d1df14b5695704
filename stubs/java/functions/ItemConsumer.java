// Stand-in for RxJava Consumer: the item callback of a peek operator.
package functions;

public interface ItemConsumer {
    void accept(Object item) throws Exception;
}
