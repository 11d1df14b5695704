// Stand-in for a one-argument function.
package functions;

public interface Transform {
    Object apply(Object value);
}
