// Stand-in for a measurement flag-set holder: factory is its flag factory.
package com.google.android.gms.internal.measurement;

public final class h4_2 {
    public static final FlagFactory factory = new FlagFactory();
}
