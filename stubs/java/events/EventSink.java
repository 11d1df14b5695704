// Stand-in for a library change listener: told of each change and of completion.
package events;

public interface EventSink {
    void notifyChange(int i);

    void notifyDone();
}
