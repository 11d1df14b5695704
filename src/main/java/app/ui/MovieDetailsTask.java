/*
 * Runs one of four actions on a MovieDetailsActivity chosen by type. Type 0 hides the hero
 * backdrop and type 2 hides the details and overlays while keeping the top bar usable, both only
 * when controlsAutoHideEnabled is set. Type 1 looks the movie up on TMDb in two fetches and posts
 * every outcome, success or failure, back through the activity's mainHandler. Any other type moves
 * focus to the play button.
 */
package app.ui;

import android.os.Handler;
import android.view.View;

import com.vellaria.tv.MovieDetailsActivity;

import app.dispatch.TaskRunnable;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;

public final class MovieDetailsTask implements Runnable {
    public final int type;
    public final MovieDetailsActivity activity;

    public MovieDetailsTask(MovieDetailsActivity movieDetailsActivity, int type) {
        this.type = type;
        this.activity = movieDetailsActivity;
    }

    public final void run() {
        MovieDetailsActivity movieDetailsActivity = this.activity;
        switch (type) {
            case 0:
                if (movieDetailsActivity.controlsAutoHideEnabled) {
                    movieDetailsActivity.heroBackdrop.setVisibility(View.GONE);
                    return;
                }
                return;
            case 1:
                Handler handler = movieDetailsActivity.mainHandler;
                try {
                    // The search uses the URL-encoded movieName, and only the first hit is used.
                    JSONArray optJSONArray = MovieDetailsActivity.fetchJson(movieDetailsActivity, "https://api.themoviedb.org/3/search/movie?language=en-US&include_adult=false&query=" + URLEncoder.encode(movieDetailsActivity.movieName, StandardCharsets.UTF_8.name())).optJSONArray("results");
                    // A missing or empty results array posts error type 0, "No TMDb result found
                    // for this title."
                    if (optJSONArray == null || optJSONArray.length() == 0) {
                        handler.post(new MovieTmdbErrorRunnable(this, 0));
                        return;
                    }
                    // optInt gives 0 when the first hit has no id; 0 counts as invalid and posts
                    // error type 1, "Invalid TMDb result."
                    int optInt = optJSONArray.getJSONObject(0).optInt("id", 0);
                    if (optInt == 0) {
                        handler.post(new MovieTmdbErrorRunnable(this, 1));
                        return;
                    }
                    // The detail fetch asks for videos and credits in the same request; the parsed
                    // MovieDetails go to TaskRunnable type 5 on the handler.
                    MovieDetails details = MovieDetailsActivity.parseMovie(movieDetailsActivity, MovieDetailsActivity.fetchJson(movieDetailsActivity, "https://api.themoviedb.org/3/movie/" + optInt + "?language=en-US&append_to_response=videos,credits"));
                    handler.post(new TaskRunnable(5, this, details));
                    return;
                } catch (Exception e) {
                    handler.post(new TaskRunnable(6, this, e));
                    return;
                }
            case 2:
                if (movieDetailsActivity.controlsAutoHideEnabled) {
                    // The content panes are hidden through setViewVisible, while the top bar is
                    // forced visible, opaque and on top, with the back and close-trailer buttons
                    // raised and enabled so they stay reachable.
                    movieDetailsActivity.controlsVisible = false;
                    movieDetailsActivity.setViewVisible(movieDetailsActivity.detailsScrollView, false, true);
                    movieDetailsActivity.setViewVisible(movieDetailsActivity.overlayTop, false, true);
                    movieDetailsActivity.setViewVisible(movieDetailsActivity.overlayBottom, false, true);
                    movieDetailsActivity.topBarContainer.setVisibility(View.VISIBLE);
                    movieDetailsActivity.topBarContainer.setAlpha(1.0f);
                    movieDetailsActivity.topBarContainer.bringToFront();
                    movieDetailsActivity.backButton.bringToFront();
                    movieDetailsActivity.closeTrailerButton.bringToFront();
                    movieDetailsActivity.backButton.setClickable(true);
                    movieDetailsActivity.backButton.setEnabled(true);
                    movieDetailsActivity.closeTrailerButton.setClickable(true);
                    movieDetailsActivity.closeTrailerButton.setEnabled(true);
                    return;
                }
                return;
            default:
                // Types other than 0, 1 and 2 all end up here.
                movieDetailsActivity.playButton.requestFocus();
                return;
        }
    }
}
