// Stand-in for a measurement flag-set holder: t.s supplies the flag set u3_2.
package com.google.android.gms.internal.measurement;

public final class t3_2 {
    public static final t3_2 t = new t3_2();
    public final FlagSupplier s = new FlagSupplier(new u3_2());
}
