package app.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Toast;

import com.vellaria.tv.R;
import com.vellaria.tv.player;

import imageloading.ImageLoader;
import imageloading.ImageRequest;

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
        int i = player.INITIAL_STATE;
        
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {}

        try {
            if (activity.currentStreamId.equals(activity.channels.getJSONObject(position).get("stream_id").toString())) {
                activity.fullMenuLayout.setVisibility(View.GONE);
                activity.footerLayout.setVisibility(View.VISIBLE);
                activity.requestId = new Random().nextInt(9999999);
                activity.scheduleStreamCheck(activity.requestId);
            } else {
                activity.state = "0";
                activity.bitrateText.setText("...");
                activity.resolutionText.setText("...");
                activity.loadingStatus.setText("Loading...");
                activity.channelNumberText.setText(String.valueOf(position + 1));
                activity.channelNameText.setText(activity.channels.getJSONObject(position).get("stream_name").toString());
                activity.subtitleText.setText(activity.categoryTitleText.getText().toString());
                activity.currentStreamId = activity.channels.getJSONObject(position).get("stream_id").toString();
                
                if (!activity.channels.getJSONObject(position).get("stream_icon").toString().isEmpty()) {
                    ImageRequest req = ImageLoader.get().loadUrl(activity.channels.getJSONObject(position).get("stream_icon").toString());
                    req.placeholder(R.drawable.icon_round);
                    req.into(activity.logoView);
                } else {
                    ImageRequest req = ImageLoader.get().loadResource(R.drawable.icon_round);
                    req.placeholder(R.drawable.icon_round);
                    req.into(activity.logoView);
                }
                
                if (activity.config.has("directURL")) {
                    activity.currentUrl = activity.directChannels.getJSONObject(position).getString("ch").toString();
                    activity.playUrl(activity.currentUrl);
                } else {
                    activity.currentUrl = activity.config.getString("LiveURL") + activity.channels.getJSONObject(position).get("stream_id");
                    activity.playUrl(activity.currentUrl);
                }
            }
        } catch (Exception ex) {
            Toast.makeText(activity, ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
