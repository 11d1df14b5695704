// Stand-in for a function of an argument array.
package functions;

public interface ArrayFunction {
    Object apply(Object[] args);
}
