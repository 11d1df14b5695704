// Stand-in for Material's BottomSheetDialogFragment on the framework DialogFragment: the app's sheet content is shown in a SheetDialog.
package sheets;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import sheet.SheetDialog;

public class SheetDialogFragment extends DialogFragment {
    public Dialog createDialog(Bundle savedInstanceState) {
        return new SheetDialog(getActivity(), getTheme());
    }

    public View createView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void viewCreated(View view) {
    }

    public Context requireHostContext() {
        if (getContext() == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return getContext();
    }

    public void showDialog(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return createDialog(savedInstanceState);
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
