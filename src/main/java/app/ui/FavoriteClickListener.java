/*
 * Toggles a channel's favorite state when its heart icon is clicked. Outside server "4" it plays a
 * Tada animation, asks AppUtils whether the stream_id is a favorite, flips the heart drawable,
 * removes or adds the favorite through AppUtils, refreshes the activity's channelsAdapterMixed and
 * shows a custom bottom-right toast with the stream's icon, name and a removed or added message.
 * The adapter, holder and stream JSON come from ChannelAdapter at bind time.
 */
package app.ui;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.bumptech.glide.AppUtils;
import com.vellaria.tv.R;
import com.vellaria.tv.dashboard;
import com.vellaria.tv.player;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import org.json.JSONException;
import org.json.JSONObject;

public final class FavoriteClickListener implements View.OnClickListener {
    /**
     * Holder and stream belong to the row as bound when this listener was made; ChannelAdapter
     * sets a new listener on each bind, so they match what the row shows.
     */
    public final ChannelAdapter adapter;
    public final ChannelViewHolder holder;
    public final JSONObject stream;

    public FavoriteClickListener(ChannelAdapter adapter, ChannelViewHolder holder, JSONObject stream) {
        this.adapter = adapter;
        this.holder = holder;
        this.stream = stream;
    }

    public final void onClick(View view) {
        player activity = this.adapter.activity;
        try {
            // Favorites are turned off for server "4"; the toast is shown and nothing is toggled.
            if (dashboard.serverId.equals("4")) {
                Toast.makeText(activity, "The feature is not available on server 4", Toast.LENGTH_SHORT).show();
                return;
            }
            // repeat(0) plays the 700 ms animation once, and it runs before the branch so both
            // removal and addition show it.
            YoYo.with(Techniques.Tada).duration(700).repeat(0).playOn(holder.favoriteImage);
            // AppUtils.isTvFavorite is the same check ChannelAdapter uses to pick the icon, so a true result means
            // this click removes the favorite.
            if (AppUtils.isTvFavorite(activity, stream.getString("stream_id"))) {
                // The heart changes right away, ahead of the storage call and the list refresh.
                holder.favoriteImage.setImageResource(R.drawable.ic_favorite_empty);
                AppUtils.removeTvFavorite(activity, stream.getString("stream_id"));
                // Notifying channelsAdapterMixed makes its rows bind again and read the favorite
                // state anew.
                activity.channelsAdapterMixed.notifyDataSetChanged();
                // The toast uses the application context and a custom_toast view, pinned to the
                // bottom-right corner with zero offsets.
                Toast toast = new Toast(activity.getApplicationContext());
                toast.setGravity(Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
                toast.setDuration(Toast.LENGTH_SHORT);
                View inflate = activity.getLayoutInflater().inflate(R.layout.custom_toast, null, false);
                ImageView imageView = inflate.findViewById(R.id.flag);
                // Same icon rule as the list row but with live_tv_black: an empty stream_icon
                // loads the bundled drawable, and a URL load falls back to it on error.
                if (stream.getString("stream_icon").length() != 0) {
                    RequestCreator request = Picasso.get().load(stream.getString("stream_icon"));
                    request.placeholder(R.drawable.live_tv_black);
                    request.error(R.drawable.live_tv_black);
                    request.into(imageView);
                } else {
                    RequestCreator request = Picasso.get().load(R.drawable.live_tv_black);
                    request.placeholder(R.drawable.live_tv_black);
                    request.into(imageView);
                }
                ((TextView) inflate.findViewById(R.id.name)).setText(stream.getString("stream_name"));
                ((TextView) inflate.findViewById(R.id.sub_title)).setText("Removed from favorites!");
                toast.setView(inflate);
                toast.show();
                // Returning here keeps the add branch below from running after a removal.
                return;
            }
            holder.favoriteImage.setImageResource(R.drawable.ic_favorite);
            // Stores the id with the name and icon URL; the icon may be an empty string, which the
            // toast code below handles.
            AppUtils.addTvFavorite(activity, stream.getString("stream_id"), stream.getString("stream_name"), stream.getString("stream_icon"));
            activity.channelsAdapterMixed.notifyDataSetChanged();
            Toast toast2 = new Toast(activity.getApplicationContext());
            toast2.setGravity(Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
            toast2.setDuration(Toast.LENGTH_SHORT);
            View inflate2 = activity.getLayoutInflater().inflate(R.layout.custom_toast, null, false);
            ImageView imageView2 = inflate2.findViewById(R.id.flag);
            if (stream.getString("stream_icon").length() != 0) {
                RequestCreator request = Picasso.get().load(stream.getString("stream_icon"));
                request.placeholder(R.drawable.live_tv_black);
                request.error(R.drawable.live_tv_black);
                request.into(imageView2);
            } else {
                RequestCreator request = Picasso.get().load(R.drawable.live_tv_black);
                request.placeholder(R.drawable.live_tv_black);
                request.into(imageView2);
            }
            ((TextView) inflate2.findViewById(R.id.name)).setText(stream.getString("stream_name"));
            ((TextView) inflate2.findViewById(R.id.sub_title)).setText("Added to favorites!");
            toast2.setView(inflate2);
            toast2.show();
        } catch (JSONException e) {
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
