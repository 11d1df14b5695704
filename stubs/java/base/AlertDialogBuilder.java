// Stand-in for AppCompat's AlertDialog.Builder: builds a framework AlertDialog from its params.
package base;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import dialogs.AlertDialog2;

public class AlertDialogBuilder {
    public final DialogParams params = new DialogParams();
    private final Context context;
    private final int theme;

    public AlertDialogBuilder(Context context, int theme) {
        this.context = context;
        this.theme = theme;
    }

    public Context getContext() {
        return context;
    }

    public AlertDialogBuilder setView(View view) {
        params.view = view;
        return this;
    }

    public AlertDialog2 create() {
        AlertDialog2 dialog = new AlertDialog2(context, theme);
        if (params.customTitleView != null) dialog.setCustomTitle(params.customTitleView);
        if (params.message != null) dialog.setMessage(params.message);
        if (params.view != null) dialog.setView(params.view);
        if (params.positiveButtonText != null) dialog.setButton(DialogInterface.BUTTON_POSITIVE, params.positiveButtonText, params.positiveButtonListener);
        if (params.negativeButtonText != null) dialog.setButton(DialogInterface.BUTTON_NEGATIVE, params.negativeButtonText, params.negativeButtonListener);
        dialog.setCancelable(params.cancelable);
        return dialog;
    }
}
