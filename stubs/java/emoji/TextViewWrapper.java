// Stand-in for the emoji helper of a text view.
package emoji;

import android.widget.TextView;

public class TextViewWrapper {
    public final TextView textView;

    public TextViewWrapper(TextView textView) {
        this.textView = textView;
    }
}
