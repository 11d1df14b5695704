// Stand-in for a measurement callback.
package com.google.android.gms.internal.measurement;

public interface ld {
    void b();

    boolean A();
}
