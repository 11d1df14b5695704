// Stand-in for AppCompat's AlertDialog: a framework AlertDialog under the app's theme, and its Builder.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertDialog extends android.app.AlertDialog {
    public AlertDialog(Context context, int theme) {
        super(context, theme);
    }

    // Builds the dialog from its params.
    public static class Builder {
        public final AlertController.AlertParams params = new AlertController.AlertParams();
        private final Context context;
        private final int theme;

        public Builder(Context context, int theme) {
            this.context = context;
            this.theme = theme;
        }

        /**
         * Returns the raw context, unlike AppCompat, which returns it wrapped in the dialog theme.
         */
        public Context getContext() {
            return context;
        }

        public Builder setView(View view) {
            params.view = view;
            return this;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context, theme);
            if (params.customTitleView != null) dialog.setCustomTitle(params.customTitleView);
            if (params.message != null) dialog.setMessage(params.message);
            if (params.view != null) dialog.setView(params.view);
            if (params.positiveButtonText != null) dialog.setButton(DialogInterface.BUTTON_POSITIVE, params.positiveButtonText, params.positiveButtonListener);
            if (params.negativeButtonText != null) dialog.setButton(DialogInterface.BUTTON_NEGATIVE, params.negativeButtonText, params.negativeButtonListener);
            // Unlike AppCompat, cancelable does not also enable cancel on outside touch.
            dialog.setCancelable(params.cancelable);
            return dialog;
        }
    }
}
