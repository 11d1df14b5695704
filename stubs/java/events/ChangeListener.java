// Stand-in for a DRM event listener.
package events;

public interface ChangeListener {
}
