// Stand-in for Play services tasks' TaskCompletionSource: holds the result it is given.
package l7;

public class h_2<T> {
    public T result;

    public void b(T value) {
        result = value;
    }
}
