// Stand-in for a measurement holder of one value.
package com.google.android.gms.internal.measurement;

public class ObjectHolder {
    public Object value;
}
