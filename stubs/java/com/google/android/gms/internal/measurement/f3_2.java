// Stand-in for a measurement flag factory: each flag supplies its default value.
package com.google.android.gms.internal.measurement;

public final class f3_2 {
    public static final f3_2 a = new f3_2();

    public FlagSupplier b(int id, String name, boolean defaultValue) {
        return new FlagSupplier(defaultValue);
    }

    public FlagSupplier f(int id, long defaultValue, String name) {
        return new FlagSupplier(defaultValue);
    }

    public FlagSupplier i(int id, String name, String defaultValue) {
        return new FlagSupplier(defaultValue);
    }
}
