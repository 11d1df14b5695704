// Stand-in for Play services' ListenerHolder: holds a listener.
package listeners;

public class ListenerHolder {
    public Object listener;
}
