// Stand-in for Material's BottomSheetDialogFragment on the framework DialogFragment: the app's sheet content is shown in a BottomSheetDialog.
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Builds on the framework DialogFragment, unlike Material, whose class extends the AndroidX
 * AppCompatDialogFragment.
 */
public class BottomSheetDialogFragment extends DialogFragment {
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void viewCreated(View view) {
    }

    public Context requireContext() {
        if (getContext() == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return getContext();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(getActivity(), getTheme());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        viewCreated(view);
    }
}
