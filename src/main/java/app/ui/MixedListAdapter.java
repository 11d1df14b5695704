/*
 * A single BaseAdapter that serves two lists, chosen by mode. Mode 0 shows the devices array of an
 * account_config screen, one row per device with its name, last connection date, last IP and a
 * country flag loaded by Picasso. Any other mode shows the packages of a player screen, preceded
 * by a fixed favorites row. Rows are inflated once and then reused through a view holder kept as
 * the row's tag. getItem and getItemId return null and 0 for every position, so only the position
 * identifies a row.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.AppUtils;
import com.vellaria.tv.R;
import com.vellaria.tv.account_config;
import com.vellaria.tv.player;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONObject;

public final class MixedListAdapter extends BaseAdapter {

    public final int mode;
    public final AppCompatActivity owner;

    public MixedListAdapter(AppCompatActivity owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getCount() {
        // The count is read from the live arrays on every call. For example, three packages give
        // four rows: favorites at row 0 and the packages at rows 1 to 3.
        switch (mode) {
            case 0:
                return ((account_config) owner).devices.length();
            default:
                // the extra first row holds the favorites entry
                return ((player) owner).packages.length() + 1;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (mode) {
            case 0:
                account_config ac = (account_config) owner;
                DeviceViewHolder dvh;
                // An adapter keeps one mode for its whole life, so a recycled row's tag is always
                // the holder type this branch created.
                if (convertView == null) {
                    convertView = ac.getLayoutInflater().inflate(R.layout.custom_devices, null);
                    dvh = new DeviceViewHolder();
                    dvh.idText = convertView.findViewById(R.id.id);
                    dvh.nameText = convertView.findViewById(R.id.name);
                    dvh.lastDateText = convertView.findViewById(R.id.last_date);
                    dvh.lastIpText = convertView.findViewById(R.id.last_ip);
                    dvh.flagImage = convertView.findViewById(R.id.flag);
                    convertView.setTag(dvh);
                } else {
                    dvh = (DeviceViewHolder) convertView.getTag();
                }

                try {
                    JSONObject dev = ac.devices.getJSONObject(position);
                    // The shown number is one-based; for example, position 0 displays "1".
                    dvh.idText.setText(String.valueOf(position + 1));
                    dvh.nameText.setText(dev.getString("name"));
                    dvh.lastDateText.setText(dev.getString("lastconnected"));
                    dvh.lastIpText.setText(dev.getString("lastip"));
                    // The flag file is named by the device's flag value. The placeholder and the
                    // error image are both the question drawable, so a missing flag looks the same
                    // as one that is still loading.
                    RequestCreator flagRequest = Picasso.get()
                        .load("http://www.streamapp.example/images/flags_country/" + dev.getString("flag") + ".png");
                    flagRequest.placeholder(R.drawable.question);
                    flagRequest.error(R.drawable.question);
                    flagRequest.into(dvh.flagImage);
                } catch (Exception e) {
                    Toast.makeText(ac, e.getMessage(), Toast.LENGTH_LONG).show();
                }
                break;

            default:
                player p = (player) owner;
                TextViewHolder tvh;
                if (convertView == null) {
                    convertView = p.getLayoutInflater().inflate(R.layout.custom_tv_cats, null);
                    tvh = new TextViewHolder();
                    tvh.titleText = convertView.findViewById(R.id.id);
                    tvh.subtitleText = convertView.findViewById(R.id.name);
                    convertView.setTag(tvh);
                } else {
                    tvh = (TextViewHolder) convertView.getTag();
                }

                try {
                    // Row 0 is the favorites entry: it is titled "#" and shows the count of TV
                    // favorites read through AppUtils.
                    if (position == 0) {
                        tvh.titleText.setText("#");
                        String favCount = String.valueOf(AppUtils.getTvFavorites(p).length());
                        tvh.subtitleText.setText("Favorites (" + favCount + ")");
                    } else {
                        // Packages are shifted by one, so row 1 shows package entry 0 and is
                        // numbered "1". A package without pkg_channels shows a count of 0.
                        JSONObject pkg = p.packages.getJSONObject(position - 1);
                        String itemCount = "0";
                        if (p.packages.getJSONObject(position - 1).has("pkg_channels")) {
                            itemCount = String.valueOf(p.packages.getJSONObject(position - 1).getJSONArray("pkg_channels").length());
                        }
                        tvh.titleText.setText(String.valueOf(position));
                        tvh.subtitleText.setText(pkg.getString("pkg_name") + " (" + itemCount + ")");
                    }
                } catch (Exception e) {
                    Toast.makeText(p, e.getMessage(), Toast.LENGTH_LONG).show();
                }
                break;
        }
        return convertView;
    }
}
