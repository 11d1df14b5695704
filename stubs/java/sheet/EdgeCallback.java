// Stand-in for Material BottomSheetDialog.EdgeToEdgeCallback: the sheet, its insets and the window it is attached to.
package sheet;

import android.view.View;
import android.view.Window;

import insets.InsetsSnapshot;

public class EdgeCallback {
    public final View sheet;
    public final InsetsSnapshot insets;
    public Window window;

    public EdgeCallback(View sheet, InsetsSnapshot insets) {
        this.sheet = sheet;
        this.insets = insets;
    }

    /**
     * Only stores the window; Material's callback also reads the window's status-bar appearance.
     */
    public void attach(Window window) {
        this.window = window;
    }
}
