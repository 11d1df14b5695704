// Stand-in for the pre-API-30 window insets controller of a view.
package compat;

import android.view.View;

public class LegacyInsetsController {
    public final int kind;
    public final View view;

    public LegacyInsetsController(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }
}
