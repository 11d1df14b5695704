// Stand-in for a holder of a function.
package functions;

public class FunctionHolder {
    public Object function;
}
