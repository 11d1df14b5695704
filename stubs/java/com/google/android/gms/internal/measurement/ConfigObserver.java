// Stand-in for a measurement config observer.
package com.google.android.gms.internal.measurement;

public class ConfigObserver {
}
