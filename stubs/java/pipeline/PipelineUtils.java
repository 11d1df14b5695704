// Stand-in for Picasso's utils: the shared key builder.
package pipeline;

public final class PipelineUtils {
    public static final StringBuilder sharedBuilder = new StringBuilder();
}
