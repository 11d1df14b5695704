// Stand-in for a measurement flag factory: each flag supplies its default value.
package com.google.android.gms.internal.measurement;

public final class FlagFactory {
    public static final FlagFactory INSTANCE = new FlagFactory();

    public FlagSupplier createBoolean(int id, String name, boolean defaultValue) {
        return new FlagSupplier(defaultValue);
    }

    public FlagSupplier createLong(int id, long defaultValue, String name) {
        return new FlagSupplier(defaultValue);
    }

    public FlagSupplier createString(int id, String name, String defaultValue) {
        return new FlagSupplier(defaultValue);
    }
}
