// Stand-in for the window insets listener as CoordinatorLayout's holder implements it.
package coordinator;

import android.view.View;

import insets.InsetsWrapper;

public interface InsetsListener {
    InsetsWrapper onApplyInsets(View view, InsetsWrapper insets);
}
