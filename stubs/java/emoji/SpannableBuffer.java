// Stand-in for AndroidX emoji2's spannable wrapper: spans go onto the wrapped text.
package emoji;

import android.text.Spannable;

public class SpannableBuffer {
    public final Spannable text;

    public SpannableBuffer(Spannable text) {
        this.text = text;
    }

    public void setSpan(Object span, int start, int end, int flags) {
        text.setSpan(span, start, end, flags);
    }
}
