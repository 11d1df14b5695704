/*
 * Shows a movie's details screen for remote and touch input. onCreate reads the id, name, image
 * and extension from the launching Intent, cleans the name, fills the views with placeholder text
 * and starts a MovieDetailsTask on the single-thread executor. The static helpers fetchJson and
 * parseMovie turn a TMDb HTTP response into a MovieDetails value, picking up to four genres, up to
 * four cast names and a YouTube video key. Key presses, touches and scrolling all go through
 * resetHideTimer, which, while controlsAutoHideEnabled is true, shows the controls and reschedules
 * hideControlsTask on mainHandler 2.5 seconds later. Trailer sound and pausing are driven by
 * passing the names mute, unMute and pauseVideo to invoke on the WebViewYouTubePlayer.
 */
package com.vellaria.tv;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

import com.bumptech.glide.Glide;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import androidx.appcompat.app.AppCompatActivity;

import instanceid.InstanceIdStore;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import app.events.TouchActivityListener;

import app.ui.MovieDetailsClickListener;
import app.ui.MovieDetailsKeyListener;
import app.ui.MovieDetails;
import app.ui.FocusScaleListener;
import app.ui.MovieDetailsTask;

import app.dispatch.TaskRunnable;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer;

import org.json.JSONObject;

public class MovieDetailsActivity extends AppCompatActivity {

    public YouTubePlayerView youTubePlayerView;
    /**
     * One worker thread, so submitted tasks run one after another in submit order; after onDestroy
     * calls shutdownNow, no further task can be submitted.
     */
    public final java.util.concurrent.ExecutorService executor =
            java.util.concurrent.Executors.newSingleThreadExecutor();

    /**
     * Bound to the main looper so posted tasks may touch views. hideControlsTask must be posted
     * and removed through this same handler, because removeCallbacks only cancels what this
     * handler queued.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Null until a player is stored here; toggleTrailerSound and onStop both check it before use.
     */
    public YouTubePlayer trailerPlayer;
    public ProgressBar loadingBar;

    public String movieId;
    public String movieName;
    public String imagePath;
    public String movieExt;

    public View rootContainer;
    public View topBarContainer;
    public NestedScrollView detailsScrollView;
    public View detailsContentContainer;
    public ImageView heroBackdrop;
    public ImageView posterImage;
    public AppCompatButton playButton;
    public AppCompatButton trailerButton;
    public ImageView backButton;
    public ImageView closeTrailerButton;
    public TextView titleView;
    public TextView metaView;
    public TextView overviewView;
    public TextView castView;
    public TextView quoteView;
    public TextView statusView;
    public TextView attributionView;
    public LinearLayout genresContainer;
    public View overlayTop;
    public View overlayBottom;
    public boolean controlsVisible = true;
    /**
     * While false, resetHideTimer returns at once, so input never schedules hideControlsTask;
     * showError sets it back to false.
     */
    public boolean controlsAutoHideEnabled = false;
    /**
     * Holds the mute state toggleTrailerSound last applied; it starts false, so the first toggle
     * sends mute.
     */
    public boolean trailerMuted = false;
    public String trailerKey, trailerTitle;
    public boolean autoTrailerPlayed, youTubeLifecycleAdded;

    // Runs when the auto-hide delay of the controls has passed.
    public final MovieDetailsTask hideControlsTask = new MovieDetailsTask(this, 2);

    /**
     * Reads only activityHost.movieName and the JSON, so it touches no views and can run off the
     * main thread. Each absent field gets a default: the host's cleaned name as title, a fixed
     * overview message, empty strings, a 0.0 rating and a runtime of 0.
     */
    public static MovieDetails parseMovie(final MovieDetailsActivity activityHost, JSONObject json) {
        MovieDetails movieDetails = new MovieDetails();
        movieDetails.genres = new java.util.ArrayList<>();
        movieDetails.title = json.optString("title", activityHost.movieName);
        movieDetails.overview = json.optString("overview", "No overview available.");
        movieDetails.releaseDate = json.optString("release_date", "");
        movieDetails.voteAverage = json.optDouble("vote_average", 0.0);
        movieDetails.runtime = json.optInt("runtime", 0);
        movieDetails.tagline = json.optString("tagline", "");
        movieDetails.status = json.optString("status", "");

        // isNull is true both for a missing key and for an explicit JSON null, so both become an
        // empty path and then a null URL.
        String backdropPath = json.isNull("backdrop_path") ? "" : json.optString("backdrop_path", "");
        // An absent, JSON null or empty path gives null rather than a bare base URL, so callers can
        // test for null. For example "/abc.jpg" becomes ".../t/p/original/abc.jpg".
        movieDetails.backdropUrl = backdropPath == null || backdropPath.isEmpty()
                ? null
                : "https://image.tmdb.org/t/p/original" + backdropPath;

        String posterPath = json.isNull("poster_path") ? "" : json.optString("poster_path", "");
        movieDetails.posterUrl = posterPath == null || posterPath.isEmpty()
                ? null
                : "https://image.tmdb.org/t/p/w780" + posterPath;

        org.json.JSONArray jsonArray = json.optJSONArray("genres");
        java.util.ArrayList<String> arrayList = new java.util.ArrayList<>();

        if (jsonArray != null) {
            // Only the first four array slots are read, and a slot with no object or an empty name
            // still uses up one of the four: with five genres whose second has no name, the result
            // holds the names from slots 0, 2 and 3, three in all.
            for (int i = 0; i < jsonArray.length() && i < 4; i++) {
                JSONObject genre = jsonArray.optJSONObject(i);
                if (genre != null) {
                    String name = genre.optString("name", "");
                    if (!name.isEmpty()) {
                        arrayList.add(name);
                    }
                }
            }
        }
        // Always a non-null list, possibly empty.
        movieDetails.genres = arrayList;

        String cast = "";
        JSONObject credits = json.optJSONObject("credits");
        if (credits != null) {
            org.json.JSONArray castArray = credits.optJSONArray("cast");
            if (castArray != null && castArray.length() != 0) {
                StringBuilder sb = new StringBuilder();
                // As with genres, only the first four cast slots are read. The separator is added
                // only before a second or later name, so names "A", "" and "B" give "A, B".
                int max = Math.min(castArray.length(), 4);
                for (int i = 0; i < max; i++) {
                    JSONObject person = castArray.optJSONObject(i);
                    if (person != null) {
                        String name = person.optString("name", "");
                        if (!name.isEmpty()) {
                            if (sb.length() > 0) {
                                sb.append(", ");
                            }
                            sb.append(name);
                        }
                    }
                }
                cast = sb.toString();
            }
        }
        // Stays empty when credits or cast is missing or holds no usable name.
        movieDetails.cast = cast;

        // Prefer a YouTube trailer, otherwise fall back to any YouTube video.
        movieDetails.trailerKey = null;
        JSONObject videos = json.optJSONObject("videos");
        if (videos != null) {
            org.json.JSONArray videoResults = videos.optJSONArray("results");
            if (videoResults != null) {
                // First pass takes the first entry that is on YouTube, has type Trailer and a
                // non-empty key; site and type match without regard to case.
                for (int i = 0; i < videoResults.length(); i++) {
                    JSONObject video = videoResults.optJSONObject(i);
                    if (video == null) {
                        continue;
                    }
                    String site = video.optString("site", "");
                    String type = video.optString("type", "");
                    String key = video.optString("key", "");

                    if ("YouTube".equalsIgnoreCase(site)
                            && "Trailer".equalsIgnoreCase(type)
                            && !key.isEmpty()) {
                        movieDetails.trailerKey = key;
                        break;
                    }
                }
                // Runs only when the first pass found nothing, and takes the first YouTube entry
                // with a key whatever its type, such as a teaser or clip.
                if (movieDetails.trailerKey == null) {
                    for (int i = 0; i < videoResults.length(); i++) {
                        JSONObject video = videoResults.optJSONObject(i);
                        if (video == null) {
                            continue;
                        }
                        String site = video.optString("site", "");
                        String key = video.optString("key", "");

                        if ("YouTube".equalsIgnoreCase(site) && !key.isEmpty()) {
                            movieDetails.trailerKey = key;
                            break;
                        }
                    }
                }
            }
        }
        if (movieDetails.trailerKey != null && !movieDetails.trailerKey.isEmpty()) {
            movieDetails.trailerUrl =
                    "https://www.youtube.com/watch?v=" + movieDetails.trailerKey;
        }

        return movieDetails;
    }

    /**
     * Performs a blocking GET, so it must run off the main thread. Sends TMDB_BEARER_TOKEN as a
     * Bearer Authorization header, allows 15 s to connect and 20 s per read, and returns the body
     * parsed as a JSONObject. Any status outside 200 to 299 ends in an Exception whose message
     * carries the status and the body.
     */
    public static JSONObject fetchJson(MovieDetailsActivity activityHost, String urlString)
            throws Exception {
        String TMDB_BEARER_TOKEN = "YOUR_TMDB_BEARER_TOKEN";

        HttpURLConnection connection = null;
        InputStream inputStream = null;
        BufferedReader reader = null;

        try {
            URL url = new URL(urlString);
            connection = (HttpURLConnection) url.openConnection();

            connection.setRequestMethod("GET");
            connection.setRequestProperty("accept", "application/json");
            connection.setRequestProperty("Authorization", "Bearer " + TMDB_BEARER_TOKEN);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(20000);
            connection.connect();

            int statusCode = connection.getResponseCode();

            // An error body comes from getErrorStream, which can be null when the server sent
            // none; that case ends in the empty-response exception below.
            if (statusCode >= 200 && statusCode < 300) {
                inputStream = connection.getInputStream();
            } else {
                inputStream = connection.getErrorStream();
            }

            if (inputStream == null) {
                throw new Exception("Empty response from TMDb");
            }

            reader = new BufferedReader(new InputStreamReader(inputStream));

            StringBuilder response = new StringBuilder();
            String line;
            // readLine drops the line breaks, which JSON does not need between tokens.
            while ((line = reader.readLine()) != null) {
                response.append(line);
            }

            // The error body is read before throwing so it can go into the message, e.g. "HTTP 401
            // - {...}".
            if (statusCode < 200 || statusCode >= 300) {
                throw new Exception("HTTP " + statusCode + " - " + response.toString());
            }

            // A malformed body makes the JSONObject constructor throw a JSONException out of this
            // method; the finally block still runs.
            return new JSONObject(response.toString());

        } finally {
            // Closes the reader, then the stream, then disconnects, each close guarded so its
            // failure cannot replace the result or the exception already thrown.
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ignored) {
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception ignored) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Without a player it only shows a toast and leaves trailerMuted unchanged. Otherwise it flips
     * trailerMuted and sets the matching sound icon on closeTrailerButton, then counts the action
     * as activity for the hide timer.
     */
    public static void toggleTrailerSound(MovieDetailsActivity activityHost) {
        if (activityHost.trailerPlayer == null) {
            Toast.makeText(activityHost, "Trailer not ready yet", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            if (activityHost.trailerMuted) {
                YouTubePlayer player = activityHost.trailerPlayer;
                // The cast assumes trailerPlayer is a WebViewYouTubePlayer. Any other type throws
                // ClassCastException, which the catch below turns into the error toast.
                WebViewYouTubePlayer youtubeApi = (WebViewYouTubePlayer) player;
                youtubeApi.invoke(youtubeApi.webView, "unMute");
                activityHost.trailerMuted = false;
                activityHost.closeTrailerButton.setImageResource(android.R.drawable.ic_lock_silent_mode_off);
            } else {
                YouTubePlayer player = activityHost.trailerPlayer;
                WebViewYouTubePlayer youtubeApi = (WebViewYouTubePlayer) player;
                youtubeApi.invoke(youtubeApi.webView, "mute");
                activityHost.trailerMuted = true;
                activityHost.closeTrailerButton.setImageResource(android.R.drawable.ic_lock_silent_mode);
            }
            // Reached only after a successful switch, so a failed one does not restart the hide
            // timer.
            activityHost.resetHideTimer();
        } catch (Exception e) {
            Toast.makeText(activityHost, "Unable to change trailer sound", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // Only ACTION_DOWN is checked, so a press and its release restart the timer once; every
        // event still goes to super so focus movement and view listeners work as usual.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            int keyCode = keyEvent.getKeyCode();

            if (keyCode == KeyEvent.KEYCODE_DPAD_UP
                    || keyCode == KeyEvent.KEYCODE_DPAD_DOWN
                    || keyCode == KeyEvent.KEYCODE_DPAD_LEFT
                    || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
                    || keyCode == KeyEvent.KEYCODE_DPAD_CENTER
                    || keyCode == KeyEvent.KEYCODE_ENTER
                    || keyCode == KeyEvent.KEYCODE_BACK) {
                resetHideTimer();
            }
        }

        return super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // Every touch event, each move included, restarts the hide timer before normal dispatch.
        resetHideTimer();
        return super.dispatchTouchEvent(event);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_details);

        // Hides the navigation bar, keeps the screen on and goes fullscreen while this screen is
        // shown.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);

        rootContainer = findViewById(R.id.rootContainer);
        topBarContainer = findViewById(R.id.topBarContainer);
        detailsScrollView = findViewById(R.id.detailsScrollView);
        detailsContentContainer = findViewById(R.id.detailsContentContainer);
        heroBackdrop = findViewById(R.id.heroBackdrop);
        posterImage = findViewById(R.id.posterImage);
        backButton = findViewById(R.id.backButton);
        closeTrailerButton = findViewById(R.id.closeTrailerButton);
        titleView = findViewById(R.id.movieTitle);
        metaView = findViewById(R.id.movieMeta);
        overviewView = findViewById(R.id.movieOverview);
        castView = findViewById(R.id.movieCast);
        quoteView = findViewById(R.id.movieQuote);
        statusView = findViewById(R.id.movieStatus);
        attributionView = findViewById(R.id.movieTmdbAttribution);
        genresContainer = findViewById(R.id.genresContainer);
        playButton = findViewById(R.id.playButton);
        trailerButton = findViewById(R.id.trailerButton);
        loadingBar = findViewById(R.id.loadingBar);
        overlayTop = findViewById(R.id.overlayTop);
        overlayBottom = findViewById(R.id.overlayBottom);
        youTubePlayerView = findViewById(R.id.youtubePlayerView);

        android.content.Intent intent = getIntent();

        // movieId, imagePath and movieExt are taken from the Intent as they are and may be null.
        movieId = intent.getStringExtra("id");
        String rawTitle = intent.getStringExtra("name");
        if (rawTitle == null) {
            rawTitle = "";
        }

        // Strip leading list numbering and a release year from the title.
        rawTitle = rawTitle
                .replaceFirst("^\\s*\\d+\\s*[-.\\)]\\s*", "")
                .replaceFirst("^\\s*\\d+\\s+", "")
                .replaceFirst("\\b(19|20)\\d{2}\\b", "")
                .trim()
                .replaceAll("\\s{2,}", " ");
        // For example "12. Inception 2010" loses "12. " to the first pattern and "2010" to the
        // year pattern, ending as "Inception". The second pattern strips a leading number followed
        // by a space, so "3 Idiots" becomes "Idiots"; only the first year-like word is removed.
        movieName = rawTitle;
        imagePath = intent.getStringExtra("img");
        movieExt = intent.getStringExtra("ext");

        // movieName cannot be null here since rawTitle was defaulted to ""; an empty name shows a
        // generic heading and later leads to showError.
        titleView.setText((movieName == null || movieName.isEmpty()) ? "Movie details" : movieName);
        metaView.setText("Loading details...");
        overviewView.setText("Please wait while we fetch the movie information.");
        castView.setText("");
        quoteView.setText("");
        statusView.setText("");
        trailerButton.setVisibility(View.GONE);
        attributionView.setVisibility(View.GONE);
        youTubePlayerView.setVisibility(View.GONE);
        closeTrailerButton.setVisibility(View.GONE);
        closeTrailerButton.setImageResource(android.R.drawable.ic_lock_silent_mode_off);

        // The same image fills both the backdrop and the poster; with a null or empty img extra
        // nothing is loaded and the views keep what the layout gives them.
        if (imagePath != null && !imagePath.isEmpty()) {
            Glide.getRetriever(this).get(this).load(imagePath).placeholder(R.drawable.poster_placeholder).into(heroBackdrop);
            Glide.getRetriever(this).get(this).load(imagePath).placeholder(R.drawable.poster_placeholder).into(posterImage);
        }

        topBarContainer.setVisibility(View.VISIBLE);
        topBarContainer.setAlpha(1f);
        topBarContainer.bringToFront();

        backButton.bringToFront();
        closeTrailerButton.bringToFront();

        backButton.setClickable(true);
        backButton.setEnabled(true);
        backButton.setFocusable(true);
        closeTrailerButton.setClickable(true);
        closeTrailerButton.setEnabled(true);
        closeTrailerButton.setFocusable(true);

        // The argument is the animation flag, so the controls are shown at once rather than
        // hidden.
        setControlsVisible(false);
        dimBackdrop();

        // Each button gets the same index for its click and key listeners.
        backButton.setOnClickListener(new MovieDetailsClickListener(this, 0));
        backButton.setOnKeyListener(new MovieDetailsKeyListener(this, 0));
        closeTrailerButton.setOnClickListener(new MovieDetailsClickListener(this, 1));
        closeTrailerButton.setOnKeyListener(new MovieDetailsKeyListener(this, 1));
        playButton.setOnClickListener(new MovieDetailsClickListener(this, 2));
        trailerButton.setOnClickListener(new MovieDetailsClickListener(this, 3));

        // One listener instance is shared by the root and the scroll view.
        TouchActivityListener controlsTouchListener =
                new TouchActivityListener(2, this);
        if (rootContainer != null) {
            rootContainer.setOnTouchListener(controlsTouchListener);
        }

        if (detailsScrollView != null) {
            detailsScrollView.setOnTouchListener(controlsTouchListener);
            detailsScrollView.setOnScrollChangeListener(new InstanceIdStore((Object) this));
        }

        if (backButton != null) {
            backButton.setOnFocusChangeListener(new FocusScaleListener(this));
        }
        if (closeTrailerButton != null) {
            closeTrailerButton.setOnFocusChangeListener(new FocusScaleListener(this));
        }

        if (playButton != null) {
            playButton.setOnFocusChangeListener(new FocusScaleListener(this));
        }
        if (trailerButton != null) {
            trailerButton.setOnFocusChangeListener(new FocusScaleListener(this));
        }

        // A blank name, including one of only spaces, skips the background task and shows the
        // error at once.
        if (movieName == null || movieName.trim().isEmpty()) {
            showError("Movie name is empty.");
        } else {
            executor.execute(new MovieDetailsTask(this, 1));
        }

        // Posted on a separate Handler on the main looper, 700 ms later, whether or not the load
        // was started.
        new android.os.Handler(android.os.Looper.getMainLooper())
                .postDelayed(new MovieDetailsTask(this, 3), 700L);

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancels a pending hide so it cannot run after destruction. shutdownNow interrupts a
        // running task and drops queued ones; exceptions from releasing the player are swallowed.
        mainHandler.removeCallbacks(hideControlsTask);
        executor.shutdownNow();
        if (youTubePlayerView != null) {
            try {
                youTubePlayerView.release();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Pauses playback when the screen leaves view; cast or invoke errors are ignored so onStop
        // always completes.
        if (trailerPlayer != null) {
            try {
                WebViewYouTubePlayer youtubeApi = (WebViewYouTubePlayer) trailerPlayer;
                youtubeApi.invoke(youtubeApi.webView, "pauseVideo");
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Scales by the screen density and rounds, e.g. 5 dp at density 1.5 is 7.5, which rounds to 8
     * px.
     */
    public final int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    // Scrolling the details counts as activity, like a touch.
    public final void reload() {
        resetHideTimer();
    }


    /**
     * Shows the controls at once, drops any pending hide and posts a new one, so the controls stay
     * up until 2.5 s after the last input.
     */
    public final void resetHideTimer() {
        if (!controlsAutoHideEnabled) {
            return;
        }

        setControlsVisible(true);
        mainHandler.removeCallbacks(hideControlsTask);

        if (controlsAutoHideEnabled) {
            mainHandler.postDelayed(hideControlsTask, 2500L);
        }
    }



    /**
     * A null view is ignored. Showing makes the view visible and clickable before the 350 ms fade
     * to full opacity, so it takes input during the fade. Hiding without animation uses INVISIBLE,
     * which keeps its layout space; with animation, TaskRunnable 4 runs on this view when the fade
     * ends.
     */
    public final void setViewVisible(View view, boolean visible, boolean animated) {
        if (view == null) {
            return;
        }

        if (visible) {
            view.setVisibility(View.VISIBLE);
            view.setClickable(true);

            if (animated) {
                view.animate()
                        .alpha(1f)
                        .setDuration(350)
                        .start();
            } else {
                view.setAlpha(1f);
            }
        } else {
            if (animated) {
                view.animate()
                        .alpha(0f)
                        .setDuration(350)
                        .withEndAction(new TaskRunnable(4, this, view))
                        .start();
            } else {
                view.setAlpha(0f);
                view.setVisibility(View.INVISIBLE);
            }

            // Set right away even while fading out, so a fading view takes no clicks.
            view.setClickable(false);
        }
    }

    /**
     * Touches views, so it must run on the main thread. It cancels a pending hide and turns
     * auto-hide off before showing the controls, so later input cannot hide the error text.
     */
    public final void showError(String message) {
        loadingBar.setVisibility(View.GONE);
        metaView.setText("Movie details unavailable");
        overviewView.setText(message);
        attributionView.setVisibility(View.GONE);
        trailerButton.setVisibility(View.GONE);
        youTubePlayerView.setVisibility(View.GONE);
        closeTrailerButton.setVisibility(View.GONE);
        dimBackdrop();

        mainHandler.removeCallbacks(hideControlsTask);
        controlsAutoHideEnabled = false;
        setControlsVisible(false);
    }

    /**
     * Leaves the backdrop visible at 90% opacity, after clearing any animation that could change
     * it.
     */
    public final void dimBackdrop() {
        if (heroBackdrop == null) {
            return;
        }

        heroBackdrop.clearAnimation();
        heroBackdrop.setVisibility(View.VISIBLE);
        heroBackdrop.setAlpha(0.90f);
    }

    /**
     * The parameter is only the animation flag: this always shows the scroll view, both overlays
     * and the top bar, and never hides them. The buttons are brought to the front after the top
     * bar so they stay above it, and are re-enabled.
     */
    public final void setControlsVisible(boolean animated) {
        controlsVisible = true;

        setViewVisible(detailsScrollView, true, animated);

        setViewVisible(overlayTop, true, animated);
        setViewVisible(overlayBottom, true, animated);

        topBarContainer.setVisibility(View.VISIBLE);
        topBarContainer.setAlpha(1f);
        topBarContainer.bringToFront();

        backButton.bringToFront();
        closeTrailerButton.bringToFront();

        backButton.setClickable(true);
        backButton.setEnabled(true);

        closeTrailerButton.setClickable(true);
        closeTrailerButton.setEnabled(true);
    }
}
