// Stand-in for AndroidX OnApplyWindowInsetsListener.
package insets;

import android.view.View;

public interface InsetsListener {
    InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets);
}
