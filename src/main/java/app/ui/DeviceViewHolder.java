/*
 * Caches the views of one device row so that MixedListAdapter can refill a recycled row without
 * repeated findViewById calls.
 */
package app.ui;

import android.widget.ImageView;
import android.widget.TextView;

public final class DeviceViewHolder {

    public TextView idText;
    public TextView nameText;
    public TextView lastDateText;
    public TextView lastIpText;
    public ImageView flagImage;
}
