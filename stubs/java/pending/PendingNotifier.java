// Stand-in for the registry's notice that a registered result lifecycle lost its request.
package pending;

public final class PendingNotifier {
    public static void notifyPending() {
    }
}
