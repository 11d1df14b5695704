package holders;

import android.app.Activity;

/** Holds the screen that ActionDialogListener's closing button finishes. */
public final class ActivityHolder {
    /**
     * The field is not final, so the screen can be set after the holder is handed on.
     */
    public Activity activity;
}
