// Stand-in for AndroidX emoji2 TypefaceEmojiRasterizer: its cache flags.
package emoji;

public class EmojiGlyph {
    public int flags;
}
