// Stand-in for AndroidX emoji2 EmojiProcessor.EmojiProcessCallback.
package emoji;

public interface EmojiProcessCallback {
    Object getHolderValue();

    boolean onSpanAdded(CharSequence text, int start, int end, EmojiGlyph glyph);
}
