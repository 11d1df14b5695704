// Stand-in for the measurement observer registry: its observers.
package com.google.android.gms.internal.measurement;

import java.util.concurrent.CopyOnWriteArrayList;

public class ObserverRegistry {
    public final CopyOnWriteArrayList<ConfigObserver> observers = new CopyOnWriteArrayList<>();
}
