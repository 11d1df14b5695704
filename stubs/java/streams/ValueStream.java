// Stand-in for a stream of values.
package streams;

public interface ValueStream {
}
