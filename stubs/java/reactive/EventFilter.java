// Stand-in for a predicate on stream items.
package reactive;

public interface EventFilter {
    boolean test(Object value);
}
