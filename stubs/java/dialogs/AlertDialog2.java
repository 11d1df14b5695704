// Stand-in for AppCompat's AlertDialog: a framework AlertDialog under the app's theme.
package dialogs;

import android.app.AlertDialog;
import android.content.Context;

public class AlertDialog2 extends AlertDialog {
    public AlertDialog2(Context context, int theme) {
        super(context, theme);
    }
}
