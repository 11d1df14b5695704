// Stand-in for Play services' TelemetryData: written into a parcel.
package com.google.android.gms.common.internal;

import android.os.Parcel;

public class TelemetryData {
    /**
     * Writes nothing, unlike Play services, which parcels its fields.
     */
    public void writeToParcel(Parcel dest, int flags) {
    }
}
