// Stand-in for AndroidX's LifecycleRegistry: holds the observers added to an activity's lifecycle.
package androidx.lifecycle;

import java.util.ArrayList;

public class LifecycleRegistry {
    public final ArrayList<Object> observers = new ArrayList<>();

    public void addObserver(Object observer) {
        // This only stores the observer; LifecycleRegistry also brings it up to the current state.
        observers.add(observer);
    }
}
