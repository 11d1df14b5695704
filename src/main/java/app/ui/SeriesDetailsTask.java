/*
 * Runs the series details screen's deferred jobs. Type 1 searches TMDb for the series name, takes
 * the first hit's id and fetches that series with videos and credits. It turns the answer into a
 * SeriesInfo through parse, then posts the result or the failure back through the activity's
 * mainHandler.
 */
package app.ui;

import android.os.Handler;
import android.text.TextUtils;

import com.vellaria.tv.MovieDetailsActivity;
import com.vellaria.tv.SeriesDetailsActivity;

import app.dispatch.TaskRunnable;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Jobs of the series details screen, picked by type: 1 the TMDb lookup (off the main thread), 2
 * hides the controls, others focus Play.
 */
public final class SeriesDetailsTask implements Runnable {
    public final SeriesDetailsActivity activity;
    public final int type;

    public SeriesDetailsTask(SeriesDetailsActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void run() {
        SeriesDetailsActivity a = activity;
        switch (type) {
            case 1:
                // The lookup applies nothing to the screen itself: every outcome is posted to
                // mainHandler.
                Handler handler = a.mainHandler;
                try {
                    JSONArray results = MovieDetailsActivity.fetchJson(null, "https://api.themoviedb.org/3/search/tv?language=en-US&include_adult=false&query="
                            + URLEncoder.encode(a.seriesName, "UTF-8")).optJSONArray("results");
                    // No hits post error code 0, and a first hit without a non-zero id posts code
                    // 1. The name is URL-encoded so spaces and symbols survive in the query.
                    if (results == null || results.length() == 0) {
                        handler.post(new SeriesTmdbErrorRunnable(this, 0));
                        return;
                    }
                    int id = results.getJSONObject(0).optInt("id", 0);
                    if (id == 0) {
                        handler.post(new SeriesTmdbErrorRunnable(this, 1));
                        return;
                    }
                    // parse runs here, so a parse failure also reaches the catch and posts
                    // TaskRunnable 9 with the exception instead of 8 with the info.
                    handler.post(new TaskRunnable(8, this, parse(MovieDetailsActivity.fetchJson(null,
                            "https://api.themoviedb.org/3/tv/" + id + "?language=en-US&append_to_response=videos,credits"))));
                } catch (Exception e) {
                    handler.post(new TaskRunnable(9, this, e));
                }
                return;
            case 2:
                // Controls hide only while autoHideEnabled is set.
                if (a.autoHideEnabled) a.hideControls();
                return;
            default:
                // Any type other than 1 and 2 moves focus to Play.
                a.playButton.requestFocus();
        }
    }

    // At most four genres and four cast names; the trailer is the first YouTube "Trailer", else the first YouTube video.
    public final SeriesInfo parse(JSONObject json) throws Exception {
        SeriesInfo s = new SeriesInfo();
        // Missing text falls back to an empty string and missing numbers to 0, while the title
        // falls back to the name the screen was opened with.
        s.title = json.optString("name", activity.seriesName);
        s.overview = json.optString("overview", "");
        s.firstAirDate = json.optString("first_air_date", "");
        s.rating = json.optDouble("vote_average", 0);
        s.seasonCount = json.optInt("number_of_seasons", 0);
        s.episodeCount = json.optInt("number_of_episodes", 0);
        s.tagline = json.optString("tagline", "");
        s.status = json.optString("status", "");
        // A JSON null path counts as none, as an absent or empty one does.
        String backdrop = json.isNull("backdrop_path") ? "" : json.optString("backdrop_path"), poster = json.isNull("poster_path") ? "" : json.optString("poster_path");
        s.backdropUrl = backdrop.isEmpty() ? null : "https://image.tmdb.org/t/p/original" + backdrop;
        s.posterUrl = poster.isEmpty() ? null : "https://image.tmdb.org/t/p/w780" + poster;
        JSONArray genres = json.optJSONArray("genres");
        // The limit counts entries read, not names kept, so a genre without a name still uses one
        // of the four slots. The cast loop below works the same way.
        for (int i = 0; genres != null && i < genres.length() && i < 4; i++) {
            String name = genres.getJSONObject(i).optString("name", "");
            if (!name.isEmpty()) s.genres.add(name);
        }
        JSONObject credits = json.optJSONObject("credits");
        JSONArray cast = credits == null ? null : credits.optJSONArray("cast");
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; cast != null && i < cast.length() && i < 4; i++) {
            String name = cast.getJSONObject(i).optString("name", "");
            if (!name.isEmpty()) names.add(name);
        }
        // With no credits the cast is an empty string, not null.
        s.cast = TextUtils.join(", ", names);
        JSONObject videos = json.optJSONObject("videos");
        JSONArray results = videos == null ? null : videos.optJSONArray("results");
        // Pass 0 takes a YouTube video of type Trailer. Pass 1 runs only if none was found and
        // takes any YouTube video with a key. For a YouTube Teaser followed by a YouTube Trailer,
        // pass 0 picks the Trailer.
        for (int pass = 0; results != null && pass < 2 && s.trailerKey == null; pass++) {
            for (int i = 0; i < results.length(); i++) {
                JSONObject v = results.getJSONObject(i);
                if ("YouTube".equalsIgnoreCase(v.optString("site")) && (pass == 1 || "Trailer".equalsIgnoreCase(v.optString("type")))
                        && !v.optString("key").isEmpty()) {
                    s.trailerKey = v.getString("key");
                    break;
                }
            }
        }
        // trailerUrl stays null when no key was found.
        if (s.trailerKey != null) s.trailerUrl = "https://www.youtube.com/watch?v=" + s.trailerKey;
        return s;
    }
}
