// Stand-in for ExoPlayer TtmlStyle: chains another style into this one.
package styles;

public class TextStyle {
    /**
     * Returns this unchanged; ExoPlayer's TtmlStyle copies the ancestor's unset attributes into
     * this style.
     */
    public TextStyle chain(TextStyle ancestor) {
        return this;
    }
}
