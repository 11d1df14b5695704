/*
 * Fills a list with one row per entry of the activity's channels JSON array, reusing row views
 * through a ChannelViewHolder kept as the view's tag. Each row shows a 1-based number, the stream
 * name, the activity's category title, a heart icon chosen from AppUtils.isTvFavorite for the
 * stream_id, and the stream icon loaded with Picasso. The heart gets a FavoriteClickListener
 * holding this adapter, the row's holder and its JSON object, so the toggle can reach the activity
 * and update that row. A failure while binding shows its message in a long toast and returns the
 * view as far as it was bound.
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
import com.vellaria.tv.player;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import org.json.JSONObject;

public final class ChannelAdapter extends BaseAdapter {
    /**
     * Source of the channels array, the category title view and the layout inflater;
     * FavoriteClickListener reaches the activity through this field.
     */
    public final player activity;

    public ChannelAdapter(player activity) {
        this.activity = activity;
    }

    /**
     * The count follows the current length of activity.channels, so the list must be notified
     * whenever that array is replaced or changes size.
     */
    public final int getCount() {
        return this.activity.channels.length();
    }

    /**
     * Rows are bound straight from activity.channels by position, so no item object or id is
     * supplied here.
     */
    public final Object getItem(int position) {
        return null;
    }

    public final long getItemId(int position) {
        return 0;
    }

    public final View getView(int position, View view, ViewGroup viewGroup) {
        ChannelViewHolder channelViewHolder;
        JSONObject jSONObject;
        boolean isFavorite;
        // A new row inflates custom_tv and caches its child views in a holder set as the tag; a
        // reused row takes the holder back from its tag.
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.custom_tv, (ViewGroup) null, false);
            channelViewHolder = new ChannelViewHolder();
            channelViewHolder.flagImage = view.findViewById(R.id.flag);
            channelViewHolder.idText = view.findViewById(R.id.id);
            channelViewHolder.nameText = view.findViewById(R.id.name);
            channelViewHolder.subTitleText = view.findViewById(R.id.sub_title);
            channelViewHolder.favoriteImage = view.findViewById(R.id.FavButtonIMG);
            view.setTag(channelViewHolder);
        } else {
            channelViewHolder = (ChannelViewHolder) view.getTag();
        }
        try {
            jSONObject = activity.channels.getJSONObject(position);
            // Numbering is 1-based: position 0 shows "1", position 9 shows "10".
            channelViewHolder.idText.setText(String.valueOf(position + 1));
            channelViewHolder.nameText.setText(jSONObject.getString("stream_name"));
            // Every row gets the same subtitle, the text currently in the activity's cat_title
            // view.
            channelViewHolder.subTitleText.setText(activity.cat_title.getText().toString());
            isFavorite = AppUtils.isTvFavorite(activity, jSONObject.getString("stream_id"));
        } catch (Exception e) {
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
            return view;
        }
        // The icon is set on every bind because a reused view may still show the heart of the row
        // it held before.
        if (isFavorite) {
            try {
                channelViewHolder.favoriteImage.setImageResource(R.drawable.ic_favorite);
            } catch (Exception e) {
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
                return view;
            }
        } else {
            try {
                channelViewHolder.favoriteImage.setImageResource(R.drawable.ic_favorite_empty);
            } catch (Exception e) {
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
                return view;
            }
        }
        try {
            // A new listener on each bind captures this row's holder and JSON object, so a click
            // acts on the stream the row now shows.
            channelViewHolder.favoriteImage.setOnClickListener(new FavoriteClickListener(this, channelViewHolder, jSONObject));
            // An empty stream_icon loads the bundled icon_round instead of a URL; icon_round is
            // also the placeholder while a URL loads.
            if (jSONObject.getString("stream_icon").length() != 0) {
                RequestCreator request = Picasso.get().load(jSONObject.getString("stream_icon"));
                request.placeholder(R.drawable.icon_round);
                request.into(channelViewHolder.flagImage);
            } else {
                RequestCreator request = Picasso.get().load(R.drawable.icon_round);
                request.placeholder(R.drawable.icon_round);
                request.into(channelViewHolder.flagImage);
            }
        } catch (Exception e) {
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
        }
        return view;
    }
}
