// Stand-in for ExoPlayer HandlerWrapper.
package handler;

public interface HandlerWrapper {
    boolean post(Runnable runnable);

    boolean sendEmpty(int what);
}
