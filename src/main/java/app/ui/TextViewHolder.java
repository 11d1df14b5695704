/*
 * Holds references to a title and a subtitle TextView.
 */
package app.ui;

import android.widget.TextView;

public final class TextViewHolder {
    public TextView subtitleText;
    public TextView titleText;
}
