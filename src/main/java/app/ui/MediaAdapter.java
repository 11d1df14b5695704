/*
 * Binds a list of movie or series entries to poster cards in a RecyclerView. The fixed mode picks
 * the card layout and holder type in onCreateViewHolder, and the item class and casts in
 * onBindViewHolder, so one adapter shows only one kind. Each bind cleans the title, loads the
 * poster, and shows saved watch progress and the favourite mark. It then attaches long-click,
 * focus and click listeners, each given the same mode as 0 or 1 plus the item and this adapter.
 * ActivityTransitionListener also reads the context field to start the next activity.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.AppUtils;
import com.vellaria.tv.R;
import com.vellaria.tv.dashboard;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * Mode 0 binds MovieItem entries with movie layouts, any other mode binds SeriesItem entries with
 * series layouts; items must match the mode or the casts fail.
 */
public final class MediaAdapter extends RecyclerView.Adapter {
    public final int mode;
    public final Context context;
    /**
     * This is the same list object passed in, so a caller that clears and refills that list
     * changes what this adapter shows.
     */
    public final List items;

    public MediaAdapter(Context context,ArrayList list,int mode){
        this.mode=mode;
        items = list;
        this.context = context;
    }

    @Override
    final public ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        MediaViewHolder mediaViewHolder;
        View view;
        switch (mode){
        case 0:
            view = LayoutInflater.from(context).inflate(R.layout.item_movie, viewGroup, false);
            // Mode 0 returns a MediaViewHolder and the series branch returns a SeriesViewHolder.
            // onBindViewHolder casts to the same types, which holds because mode is final.
            mediaViewHolder = new MediaViewHolder(view);
            mediaViewHolder.poster = view.findViewById(R.id.movieImage);
            mediaViewHolder.title = view.findViewById(R.id.movieTitle);
            return mediaViewHolder;
        default:
            view = LayoutInflater.from(context).inflate(R.layout.item_series, viewGroup, false);
            SeriesViewHolder seriesViewHolder = new SeriesViewHolder(view);
            seriesViewHolder.poster = view.findViewById(R.id.seriesImage);
            seriesViewHolder.title = view.findViewById(R.id.seriesTitle);
            return seriesViewHolder;
    }}

    @Override
    public final int getItemCount() {
        // Both modes count every entry in items.
        switch (mode){
        case 0:
            return items.size();
        default:
            return items.size();
    }}

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int i) {
        Context context;
        TextView textView;
        View view;
        switch (mode){
        case 0:
            MediaViewHolder holder = (MediaViewHolder) viewHolder;
            context = this.context;
            final MovieItem movie = (MovieItem) items.get(i);

            textView = holder.title;
            view = holder.itemView;
            String title = movie.name;
            String safeTitle;
            if (title != null) {
                // Example: "01) Avatar 2009 1080p [BluRay]" loses "01) ", then "2009", "1080p" and
                // "BluRay", leaving "Avatar   []". The brackets are then removed, runs of spaces
                // shrink to one, and trim gives "Avatar".
                safeTitle = title
                        // Remove leading number with optional dot, dash or parenthesis (e.g. "1.", "2-", "01)")
                        .replaceFirst("^\\s*\\d+\\s*[-.\\)]\\s*", "")
                        // Remove leading number followed by space (e.g. "1 Avatar")
                        .replaceFirst("^\\s*\\d+\\s+", "")
                        // Remove year
                        .replaceAll("\\b(19|20)\\d{2}\\b", "")
                        // Remove common quality labels
                        .replaceAll("(?i)\\b(sd|hd|fhd|uhd|4k|1080p|720p|480p)\\b", "")
                        // Remove source types
                        .replaceAll("(?i)\\b(blu[- ]?ray|web[- ]?dl|webrip|hdrip|dvdrip)\\b", "")
                        // Remove leftover brackets
                        .replaceAll("[\\(\\)\\[\\]]", "")
                        // Clean extra spaces
                        .replaceAll("\\s{2,}", " ")
                        .trim();
            } else {
                // A null name shows as an empty title rather than failing the bind.
                safeTitle = "";
            }

            textView.setText(safeTitle);

            // These views are looked up from itemView on each bind, because the holder caches only
            // the poster and title.
            ImageView playIcon = view.findViewById(R.id.moviePlayIcon);
            SeekBar progress = view.findViewById(R.id.progress1);
            final ImageView favOverlay = view.findViewById(R.id.fav);

            // Any exception while building the image request is swallowed so the rest of the bind
            // still runs; the placeholder shows until the poster arrives.
            try {
                // Just load image directly
                RequestCreator request = Picasso.get().load(movie.icon);
                request.placeholder(R.drawable.poster_placeholder); // fallback image while loading
                request.into(holder.poster);
            } catch (Exception e){}

            // Listeners are set on every bind, replacing those left on a recycled card by its
            // previous item.
            view.setOnLongClickListener(new FavoriteLongClickListener(0, favOverlay, movie, MediaAdapter.this));

            try {
                // Progress is saved per server and item, so the same movie can show different
                // progress under different serverId values.
                String seekpoint = AppUtils.getPref(context, "movie_percentage_" + AppUtils.dbId + "_" + dashboard.serverId + "_" + movie.id);

                // Example key: dbId 2, serverId "3" and movie id "41" give
                // "movie_percentage_2_3_41". An empty value hides the bar. A non-number makes
                // parseInt throw, and the catch then skips the favourite check, leaving the
                // overlay as the recycled card had it.
                if (!seekpoint.isEmpty()) {
                    progress.setProgress(Integer.parseInt(seekpoint));
                    progress.setVisibility(View.VISIBLE);
                } else {
                    progress.setVisibility(View.GONE);
                }

                if (AppUtils.isFavoriteMovie(context, movie.id)) {
                    favOverlay.setVisibility(View.VISIBLE);
                } else {
                    favOverlay.setVisibility(View.GONE);
                }
            } catch (Exception e){}


            // Mode 0 tells these listeners that the item is a MovieItem.
            view.setOnFocusChangeListener(new PosterFocusListener(0, playIcon, movie, MediaAdapter.this));
            view.setOnClickListener(new ItemClickListener(0, MediaAdapter.this, movie));
        break;
        default:
            SeriesViewHolder sholder = (SeriesViewHolder) viewHolder;
            context = this.context;
            // The cast fails unless every entry is a SeriesItem, as SearchTextWatcher mode 3
            // builds them.
            final SeriesItem series = (SeriesItem) items.get(i);

            textView = sholder.title;
            view = sholder.itemView;
            String sinnertitle = series.name;
            String safeinnerTitle;
            if (sinnertitle != null) {
                // Same cleanup as the movie title; for example, "2- Lost (2004) HD" becomes
                // "Lost".
                safeinnerTitle = sinnertitle
                        // Remove leading number with optional dot, dash or parenthesis (e.g. "1.", "2-", "01)")
                        .replaceFirst("^\\s*\\d+\\s*[-.\\)]\\s*", "")
                        // Remove leading number followed by space (e.g. "1 Avatar")
                        .replaceFirst("^\\s*\\d+\\s+", "")
                        // Remove year
                        .replaceAll("\\b(19|20)\\d{2}\\b", "")
                        // Remove common quality labels
                        .replaceAll("(?i)\\b(sd|hd|fhd|uhd|4k|1080p|720p|480p)\\b", "")
                        // Remove source types
                        .replaceAll("(?i)\\b(blu[- ]?ray|web[- ]?dl|webrip|hdrip|dvdrip)\\b", "")
                        // Remove leftover brackets
                        .replaceAll("[\\(\\)\\[\\]]", "")
                        // Clean extra spaces
                        .replaceAll("\\s{2,}", " ")
                        .trim();
            } else {
                safeinnerTitle = "";
            }

            textView.setText(safeinnerTitle);

            ImageView innerplayIcon = view.findViewById(R.id.seriesPlayIcon);
            SeekBar innerprogress = view.findViewById(R.id.progress1);
            final ImageView innerfavOverlay = view.findViewById(R.id.fav);

            try {
                // Just load image directly
                RequestCreator request = Picasso.get().load(series.icon);
                request.placeholder(R.drawable.poster_placeholder); // fallback image while loading
                request.into(sholder.poster);
            } catch (Exception e){}

            view.setOnLongClickListener(new FavoriteLongClickListener(1, innerfavOverlay, series, MediaAdapter.this));

            try {
                // Series progress uses its own key prefix, so a series and a movie with the same
                // id keep separate values. Empty or non-numeric values behave as in the movie
                // branch.
                String seekpoint = AppUtils.getPref(context, "series_percentage_" + AppUtils.dbId + "_" + dashboard.serverId + "_" + series.id);

                if (!seekpoint.isEmpty()) {
                    innerprogress.setProgress(Integer.parseInt(seekpoint));
                    innerprogress.setVisibility(View.VISIBLE);
                } else {
                    innerprogress.setVisibility(View.GONE);
                }

                if (AppUtils.isFavoriteSeries(context, series.id)) {
                    innerfavOverlay.setVisibility(View.VISIBLE);
                } else {
                    innerfavOverlay.setVisibility(View.GONE);
                }
            } catch (Exception e){}


            // Mode 1 marks the item as a SeriesItem for these listeners.
            view.setOnFocusChangeListener(new PosterFocusListener(1, innerplayIcon, series, MediaAdapter.this));
            view.setOnClickListener(new ItemClickListener(1, MediaAdapter.this, series));
        break;
    }}
}
