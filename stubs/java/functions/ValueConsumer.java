// Stand-in for a one-argument consumer.
package functions;

public interface ValueConsumer {
    void accept(Object value);
}
