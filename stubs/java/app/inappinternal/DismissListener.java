// Stand-in for Firebase In-App Messaging's display callbacks.
package app.inappinternal;

import app.inapp.DismissType;

public interface DismissListener {
    void onDismissed(DismissType type);
}
