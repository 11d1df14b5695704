// Stand-in for the measurement protobuf's extension registry.
package com.google.android.gms.internal.measurement;

public class ExtensionRegistryLite {
    public static final ExtensionRegistryLite a = new ExtensionRegistryLite();
    public static final ExtensionRegistryLite b = a;
}
