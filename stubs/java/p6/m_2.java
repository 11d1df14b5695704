// Stand-in for Play services' TelemetryData: written into a parcel.
package p6;

import android.os.Parcel;

public class m_2 {
    public void writeToParcel(Parcel dest, int flags) {
    }
}
