// Stand-in for a listener event: applies itself to one listener.
package mediautil;

public interface ListenerEvent {
    void invoke(Object listener);
}
