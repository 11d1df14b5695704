// Stand-in for RxJava Consumer<Throwable>: the error callback of a peek operator.
package androidx.lifecycle;

public interface PosterAdapter {
    void accept(Throwable error) throws Exception;
}
