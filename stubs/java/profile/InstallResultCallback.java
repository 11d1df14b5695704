// Stand-in for the profile installer result callback.
package profile;

public interface InstallResultCallback {
    void onResultReceived(int code, Object data);
}
