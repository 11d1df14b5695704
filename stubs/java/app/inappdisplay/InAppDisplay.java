// Stand-in for Firebase In-App Messaging's display: the current message and its callbacks.
package app.inappdisplay;

import android.app.Activity;

public class InAppDisplay {
    public Object callbacks;
    public Object currentMessage;

    public void dismiss(Activity activity) {
    }
}
