// Stand-in for Firebase In-App Messaging's display holder: the display and its activity.
package app.inappdisplay;

import android.app.Activity;

public class InAppHolder {
    public InAppDisplay display;
    public Activity activity;
}
