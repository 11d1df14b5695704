// Stand-in for RxJava's doOnNext/doOnError operator: its callback.
package operators;

public class PeekOperator {
    public Object callback;
}
