// Stand-in for a library result callback.
package callbacks;

public interface ResultCallback {
}
