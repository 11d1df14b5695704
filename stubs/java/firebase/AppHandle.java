// Stand-in for FirebaseApp as read here: its application.
package firebase;

public class AppHandle {
    public Object application;

    /**
     * Never throws here, unlike FirebaseApp, which fails once the app is deleted.
     */
    public void checkAlive() {
    }
}
