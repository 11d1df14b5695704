// Stand-in for the Firebase app: its context and whether it was deleted.
package core;

import android.content.Context;

public class AppHandle {
    public Context context;
    public boolean deleted;

    public void checkNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
