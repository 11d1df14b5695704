// Stand-in for ExoPlayer PictureFrame: a picture metadata entry read from a FLAC picture block.
package pictures;

import mediacore.ParsableByteArray;

public class PictureFrame {
    public static PictureFrame fromPictureBlock(ParsableByteArray data) {
        return new PictureFrame();
    }
}
