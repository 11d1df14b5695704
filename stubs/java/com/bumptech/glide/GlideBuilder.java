// Stand-in for Glide's GlideBuilder: its experiment keys (platform bitmap decoders, MediaStore loaders).
package com.bumptech.glide;

public class GlideBuilder {
    public static final class EnableImageDecoderForBitmaps {
    }

    public static final class UseMediaStoreOpenFileApisIfPossible {
    }
}
