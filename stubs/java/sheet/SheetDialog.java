// Stand-in for Material BottomSheetDialog: its behavior, sheet container and edge-to-edge callback.
package sheet;

import android.app.Dialog;
import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SheetDialog extends Dialog {
    public BottomSheetBehavior behavior;
    public FrameLayout sheetContainer;
    public EdgeCallback edgeCallback;

    public SheetDialog(Context context) {
        super(context);
    }
}
