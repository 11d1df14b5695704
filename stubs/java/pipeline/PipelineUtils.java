// Stand-in for Picasso's utils: the shared key builder (MAIN_THREAD_KEY_BUILDER).
package pipeline;

public final class PipelineUtils {
    public static final StringBuilder sharedBuilder = new StringBuilder();
}
