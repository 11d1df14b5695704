/*
 * Handles a tap on a channel list row by comparing the row's stream_id with the player's
 * streamPacketId. A repeat tap on the playing channel only closes the full menu and calls
 * scheduleStreamCheck with a fresh random token. Any other row resets the info panel, loads the
 * row's logo and starts playback through playUrl.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Toast;

import com.vellaria.tv.R;
import com.vellaria.tv.player;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.Random;

/**
 * Plays the tapped channel, or hides the menu when that channel is already playing.
 */
public final class ChannelItemClickListener implements AdapterView.OnItemClickListener {
    public final player player;

    public ChannelItemClickListener(player activity) {
        this.player = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        player activity = this.player;
        
        // getCurrentFocus can return null when nothing has focus; the resulting exception is
        // swallowed so the tap still goes ahead.
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {}

        try {
            if (activity.streamPacketId.equals(activity.channels.getJSONObject(position).get("stream_id").toString())) {
                activity.fullMenu.setVisibility(View.GONE);
                activity.menu1.setVisibility(View.VISIBLE);
                // nextInt(9999999) gives a token from 0 to 9999998, stored in n before it is
                // passed on.
                activity.n = new Random().nextInt(9999999);
                activity.scheduleStreamCheck(activity.n);
            } else {
                activity.state = "0";
                activity.bitrate.setText("...");
                activity.resolution.setText("...");
                activity.streamStatus.setText("Loading...");
                // The shown number is one-based: position 0 displays "1".
                activity.id.setText(String.valueOf(position + 1));
                activity.live_channel.setText(activity.channels.getJSONObject(position).get("stream_name").toString());
                activity.sub.setText(activity.cat_title.getText().toString());
                // It is stored before playback starts, so a second tap on this row takes the first
                // branch instead of reloading.
                activity.streamPacketId = activity.channels.getJSONObject(position).get("stream_id").toString();
                
                // An empty stream_icon falls back to the bundled round icon instead of asking
                // Picasso to load an empty path.
                if (!activity.channels.getJSONObject(position).get("stream_icon").toString().isEmpty()) {
                    RequestCreator req = Picasso.get().load(activity.channels.getJSONObject(position).get("stream_icon").toString());
                    req.placeholder(R.drawable.icon_round);
                    req.into(activity.logo2);
                } else {
                    RequestCreator req = Picasso.get().load(R.drawable.icon_round);
                    req.placeholder(R.drawable.icon_round);
                    req.into(activity.logo2);
                }
                
                // With directURL in config, the URL comes from directChannels at the same
                // position, so that array must be in the same order as channels. Otherwise LiveURL
                // is joined directly with stream_id, e.g. "base/" plus 1234 gives "base/1234".
                if (activity.config.has("directURL")) {
                    activity.currentUrl = activity.directChannels.getJSONObject(position).getString("ch").toString();
                    activity.playUrl(activity.currentUrl);
                } else {
                    activity.currentUrl = activity.config.getString("LiveURL") + activity.channels.getJSONObject(position).get("stream_id");
                    activity.playUrl(activity.currentUrl);
                }
            }
        } catch (Exception ex) {
            // Any JSON lookup failure, such as a missing key or an out-of-range position, ends the
            // handler with a toast of the exception message.
            Toast.makeText(activity, ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
