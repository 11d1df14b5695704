// Stand-in for AndroidX emoji2 EmojiSpan: a span drawing one glyph.
package emoji;

public class SpanWrapper {
    public final EmojiGlyph glyph;

    public SpanWrapper(EmojiGlyph glyph) {
        this.glyph = glyph;
    }
}
