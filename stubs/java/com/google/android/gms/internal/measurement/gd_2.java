// Stand-in for the measurement observer registry: its observers.
package com.google.android.gms.internal.measurement;

import java.util.concurrent.CopyOnWriteArrayList;

public class gd_2 {
    public final CopyOnWriteArrayList<tc_2> f = new CopyOnWriteArrayList<>();
}
