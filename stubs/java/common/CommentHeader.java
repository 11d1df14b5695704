// Stand-in for ExoPlayer VorbisUtil.CommentHeader: the comments read from a Vorbis comment header.
package common;

public class CommentHeader {
    public CommentHeader(String[] comments) {
    }
}
