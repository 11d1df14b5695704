// Stand-in for the activity result callback of a registered launcher.
package app.result;

public interface ResultCallback {
    void onActivityResult(Object result);
}
