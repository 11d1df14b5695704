// Stand-in for the API 30 window insets controller of a view.
package view;

import android.view.View;

public class InsetsControllerApi30 {
    public final int kind;
    public View view;

    public InsetsControllerApi30(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }
}
