// Stand-in for Material's BottomSheetDialog: a dialog that puts its content in a bottom-aligned sheet container (id design_bottom_sheet) with a BottomSheetBehavior and an edge-to-edge callback.
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import sheet.EdgeCallback;

public class BottomSheetDialog extends Dialog {
    public FrameLayout sheetContainer;
    public BottomSheetBehavior behavior;
    public EdgeCallback edgeCallback;

    public BottomSheetDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void setContentView(View view) {
        Context context = getContext();
        // No aspect ratio is applied here.
        FrameLayout root = new FrameLayout(context);
        sheetContainer = new FrameLayout(context);
        sheetContainer.setId(context.getResources().getIdentifier("design_bottom_sheet", "id", context.getPackageName()));
        sheetContainer.addView(view);
        root.addView(sheetContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        super.setContentView(root);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        behavior = BottomSheetBehavior.from(sheetContainer);
    }
}
