/*
 * Keeps an editable field in the form of up to 16 digits in groups of four joined by dashes, and
 * rebuilds the text whenever it breaks that form.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

public final class CardNumberFormatter implements TextWatcher {
    @Override
    public final void afterTextChanged(Editable text) {
        // Text passes when it has at most 19 characters, a dash at indexes 4, 9 and 14, and digits
        // everywhere else, e.g. "1234-5678-9012-3456" or the partial "1234-5".
        boolean format = text.length() <= 19;

        for (int i = 0; i < text.length(); i++) {
            if (i > 0 && ((i + 1) % 5) == 0) {
                format &= '-' == text.charAt(i);
            } else {
                format &= Character.isDigit(text.charAt(i));
            }
        }

        if (!format) {
            int len = text.length();
            char[] digits = new char[16];
            int idx = 0;

            // Gather up to 16 digits from input
            for (int i = 0; i < text.length() && idx < 16; i++) {
                char c = text.charAt(i);
                if (Character.isDigit(c)) {
                    digits[idx++] = c;
                }
            }

            StringBuilder formatted = new StringBuilder();
            for (int i = 0; i < 16; i++) {
                // Unfilled slots keep the char default 0, so only gathered digits are appended. A
                // dash follows the 4th, 8th and 12th digit but never the 16th.
                if (digits[i] != 0) {
                    formatted.append(digits[i]);
                    if ((i > 0) && (i < 15) && ((i + 1) % 4) == 0) {
                        formatted.append('-');
                    }
                }
            }

            // Typing "12345" fails the check at index 4 and becomes "1234-5". The replace fires
            // this watcher again, and because the rebuilt text passes the check, the second call
            // stops there.
            text.replace(0, len, formatted.toString());
        }
    }

    // Required overrides
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int before, int count) { }
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) { }
}
