/*
 * Runs once when the dialog appears. It finds the Material sheet container inside the
 * BottomSheetDialog and fixes its layout height to a share of the screen. It then makes the
 * sheet's behavior start expanded, with the peek height equal to that same height, so the sheet
 * always opens at one size.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vellaria.tv.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Sizes the offers sheet to 85% of the screen height when it is shown.
 */
public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final OffersBottomSheet sheet;

    public BottomSheetShowListener(OffersBottomSheet bottomSheet) {
        this.sheet = bottomSheet;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        BottomSheetDialog behavior = (BottomSheetDialog) dialog;
        View bottomSheet = behavior.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            ViewGroup.LayoutParams params = bottomSheet.getLayoutParams();
            // heightPixels times 0.85 is truncated to an int, e.g. 1920 px gives 1632 px;
            // requireContext throws if the sheet fragment is no longer attached.
            int behaviorHeight = (int) (sheet.requireContext().getResources().getDisplayMetrics().heightPixels * 0.85f);
            params.height = behaviorHeight;
            bottomSheet.setLayoutParams(params);
            BottomSheetBehavior from = BottomSheetBehavior.from(bottomSheet);
            from.setState(BottomSheetBehavior.STATE_EXPANDED);
            from.skipCollapsed = true;
            from.setPeekHeight(behaviorHeight);
        }
    }
}
