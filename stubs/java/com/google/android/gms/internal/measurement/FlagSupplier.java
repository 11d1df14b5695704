// Stand-in for the measurement flag suppliers: get() hands back the value it was made with.
package com.google.android.gms.internal.measurement;

public final class FlagSupplier {
    public final Object s;

    public FlagSupplier(Object s) {
        this.s = s;
    }

    public Object get() {
        return s;
    }
}
