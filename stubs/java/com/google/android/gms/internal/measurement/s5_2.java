// Stand-in for a measurement holder of one value.
package com.google.android.gms.internal.measurement;

public class s5_2 {
    public Object t;
}
