// Stand-in for ExoPlayer's bundle converters: FROM_BUNDLE keeps each cue bundle as the cue.
package decoder;

import java.util.function.Function;

public final class Converters {
    public static final Function FROM_BUNDLE = bundle -> bundle;
}
