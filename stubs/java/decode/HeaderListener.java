// Stand-in for Glide's header listener for ImageDecoder: asks for the requested size.
package decode;

import android.graphics.ImageDecoder;

import load.DecodeOptions;

/**
 * Sets the requested size as is; Glide also applies its downsample strategy and allocator.
 */
public class HeaderListener implements ImageDecoder.OnHeaderDecodedListener {
    public final int width;
    public final int height;
    public final DecodeOptions options;

    public HeaderListener(int width, int height, DecodeOptions options) {
        this.width = width;
        this.height = height;
        this.options = options;
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        if (width > 0 && height > 0) {
            decoder.setTargetSize(width, height);
        }
    }
}
