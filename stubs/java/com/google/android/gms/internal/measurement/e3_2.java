// Stand-in for a measurement flag-set holder: t supplies the flag set.
package com.google.android.gms.internal.measurement;

public final class e3_2 {
    public static final FlagSupplier t = new FlagSupplier(FlagFactory.INSTANCE);
}
