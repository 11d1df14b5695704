// Stand-in for a consumer of stream items.
package reactive;

public interface EventConsumer {
    void accept(Object value);
}
