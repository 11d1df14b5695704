// Stand-in for ExoPlayer VorbisComment: one key/value metadata entry.
package vorbis;

public class VorbisComment {
    /**
     * Drops both arguments; ExoPlayer's VorbisComment keeps them as fields.
     */
    public VorbisComment(String key, String value) {
    }
}
