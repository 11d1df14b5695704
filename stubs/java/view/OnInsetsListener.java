// Stand-in for AndroidX OnApplyWindowInsetsListener.
package view;

import android.view.View;

public interface OnInsetsListener {
    InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insets);
}
