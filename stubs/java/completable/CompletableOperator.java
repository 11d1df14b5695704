// Stand-in for an Rx completable source.
package completable;

public class CompletableOperator {
}
