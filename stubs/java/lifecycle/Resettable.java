// Stand-in for a timeout callback (the series screen's auto-hide of its controls).
package lifecycle;

public interface Resettable {
    void onTimeout();
}
