/*
 * RecyclerView adapter that lists the episodes held in the player_series activity's episodes JSON
 * array. Rows are built in code: a vertical LinearLayout with a title TextView and a subtitle
 * TextView, both kept on an EpisodeViewHolder. Binding highlights the row at currentEpisode and
 * attaches an EpisodeFocusListener and a PositionClickListener for that position. The unfocused
 * colours here must match those in EpisodeFocusListener, which repaints the same rows when they
 * lose focus.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellaria.tv.player_series;

import listeners.PositionClickListener;

import org.json.JSONArray;
import org.json.JSONObject;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class EpisodeAdapter extends RecyclerView.Adapter {
    public final player_series player;

    public EpisodeAdapter(player_series player) {
        this.player = player;
    }

    @Override
    public final int getItemCount() {
        JSONArray arr = player.episodes;
        // A null array counts as an empty list, so no rows are bound before episodes is loaded.
        return arr != null ? arr.length() : 0;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent) {
        player_series p = player;
        LinearLayout layout = new LinearLayout(p);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Padding and margins go through the activity's dpToPx, so row spacing scales with screen
        // density.
        layout.setPadding(p.dpToPx(14), p.dpToPx(12), p.dpToPx(14), p.dpToPx(12));
        layout.setBackgroundColor(Color.parseColor("#19000000"));
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        lp.setMargins(p.dpToPx(10), p.dpToPx(6), p.dpToPx(10), p.dpToPx(6));
        layout.setLayoutParams(lp);
        // Focusable but not in touch mode, so D-pad navigation can land on a row while a touch
        // does not give it focus first.
        layout.setFocusable(true);
        layout.setFocusableInTouchMode(false);
        TextView tvTitle = new TextView(p);
        tvTitle.setTextColor(Color.WHITE);
        tvTitle.setTextSize(15f);
        tvTitle.setMaxLines(1);
        TextView tvSub = new TextView(p);
        tvSub.setTextColor(Color.parseColor("#B3FFFFFF"));
        tvSub.setTextSize(12f);
        layout.addView(tvTitle);
        layout.addView(tvSub);
        EpisodeViewHolder holder = new EpisodeViewHolder(layout);
        holder.titleView = tvTitle;
        holder.subtitleView = tvSub;
        return holder;
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        EpisodeViewHolder h = (EpisodeViewHolder) holder;
        player_series p = player;
        try {
            // Any exception while reading the entry or setting the views is swallowed by the catch
            // below, and the rest of this bind is skipped.
            JSONObject ep = p.episodes.getJSONObject(position);
            String name = ep.optString("episode_name");
            View root = h.itemView;
            // Displayed numbers start at 1. Position 0 shows "1. " followed by episode_name, which
            // optString turns into an empty string when the key is absent.
            int displayNum = position + 1;
            h.titleView.setText(displayNum + ". " + name);
            h.subtitleView.setText(position == p.currentEpisode ? "Playing now" : "Press OK to play");
            if (position == p.currentEpisode) {
                root.setBackgroundColor(Color.parseColor("#AAE50914"));
            } else {
                root.setBackgroundColor(Color.parseColor("#19000000"));
            }
            // Listeners are set on every bind and replace the ones from the holder's previous
            // position, since holders are recycled.
            root.setOnFocusChangeListener(new EpisodeFocusListener(this, position));
            root.setOnClickListener(new PositionClickListener(this, position, 1));
        } catch (Exception ignored) {
        }
    }
}
