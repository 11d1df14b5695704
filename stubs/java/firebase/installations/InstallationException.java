// Stand-in for the Firebase installations failure.
package firebase.installations;

public class InstallationException extends Exception {
}
