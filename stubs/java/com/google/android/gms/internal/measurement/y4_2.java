// Stand-in for a measurement flag set: a supplies its one flag (off by default).
package com.google.android.gms.internal.measurement;

public final class y4_2 {
    public static final FlagSupplier a = new FlagSupplier(Boolean.FALSE);
}
