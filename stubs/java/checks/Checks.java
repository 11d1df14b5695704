// Stand-in for the precondition that a string is not empty.
package checks;

import android.text.TextUtils;

public final class Checks {
    public static String notEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
