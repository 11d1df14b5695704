/*
 * Shows a series' details screen. onCreate cleans the passed name, fills placeholder texts and the
 * passed image, and wires the buttons and touch handling. It then hands SeriesDetailsTask kind 1
 * to a single background thread and posts kind 3 on the main thread after 700 ms. Controls sit
 * over the trailer: while auto-hide is on, any key or touch shows them and re-arms a 2.5 s hide.
 * showError turns auto-hide off and restores the static view. The handler, executor and player
 * view are shared with the task and listener objects, and onDestroy releases them.
 */
package com.vellaria.tv;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.bumptech.glide.Glide;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import app.dispatch.TaskRunnable;
import app.events.TouchActivityListener;
import app.ui.SeriesButtonClickListener;
import app.ui.SeriesDetailsTask;
import androidx.appcompat.app.AppCompatActivity;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Series details from TMDb, in the manner of MovieDetailsActivity: backdrop, poster, meta, overview,
 * cast and genres, an auto-playing muted-able trailer, and Play, which asks for the episodes.
 */
public class SeriesDetailsActivity extends AppCompatActivity {
    /**
     * One worker thread, so jobs submitted here run one at a time in order; shutdownNow in
     * onDestroy interrupts whatever is still running.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Runs posted work on the main thread, where views may be touched; onDestroy removes only the
     * hide runnable from it, not the 700 ms task.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single shared instance, so removeCallbacks can cancel the pending hide; a new instance for
     * each input would leave earlier hides queued.
     */
    public final SeriesDetailsTask hideControlsRunnable = new SeriesDetailsTask(this, 2);
    /**
     * Null until the player is ready; toggleTrailerSound refuses with a toast and onStop skips
     * pausing while it is null.
     */
    public YouTubePlayer trailerPlayer;
    // placeholderText is the trailer's URL and placeholderSubtitle its YouTube key.
    public String movieId, seriesName, imagePath, seriesDate, placeholderText, placeholderSubtitle;
    // fetchFailed: the trailer has started on its own once; detailsLoaded: the player view joined the lifecycle;
    // trailerStarted: an episodes request is running.
    public boolean controlsVisible = true, autoHideEnabled, muted, fetchFailed, detailsLoaded, trailerStarted;
    /**
     * Filled once in onCreate right after setContentView; the screen reuses the movie details
     * layout and its ids.
     */
    public View rootContainer, topBar, detailsScrollView, overlayTop, overlayBottom;
    public ImageView heroBackdrop, posterImage, backButton, closeTrailerButton;
    public TextView titleView, metaView, overviewView, castView, quoteView, statusView, attributionView;
    public LinearLayout genresContainer;
    public AppCompatButton playButton, trailerButton;
    public ProgressBar loadingBar;
    public YouTubePlayerView youtubePlayerView;

    /**
     * Sends the command opposite to the current mute state, then flips the flag and swaps the
     * icon, so the command always matches the state before the toggle. Muted shows the silent
     * drawable. It also re-arms the auto-hide of the controls.
     */
    public static void toggleTrailerSound(SeriesDetailsActivity a) {
        if (a.trailerPlayer == null) {
            Toast.makeText(a, "Trailer not ready yet", Toast.LENGTH_SHORT).show();
            return;
        }
        WebViewYouTubePlayer youtubeApi = (WebViewYouTubePlayer) a.trailerPlayer;
        youtubeApi.invoke(youtubeApi.webView, a.muted ? "unMute" : "mute");
        a.muted = !a.muted;
        a.closeTrailerButton.setImageResource(a.muted ? android.R.drawable.ic_lock_silent_mode : android.R.drawable.ic_lock_silent_mode_off);
        a.showControlsTemporarily();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_details);
        // Hides the navigation bar, keeps the screen on for the trailer and removes the status
        // bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        rootContainer = findViewById(R.id.rootContainer);
        topBar = findViewById(R.id.topBarContainer);
        detailsScrollView = findViewById(R.id.detailsScrollView);
        overlayTop = findViewById(R.id.overlayTop);
        overlayBottom = findViewById(R.id.overlayBottom);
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
        youtubePlayerView = findViewById(R.id.youtubePlayerView);

        movieId = getIntent().getStringExtra("id");
        // Missing extras come back null; a null name is treated as empty. "12. Night Shift 2015
        // Part" loses "12. ", then the year, and the doubled space collapses to "Night Shift
        // Part". A name that is only a year, such as "1999", ends empty and takes the error path
        // below.
        String name = getIntent().getStringExtra("name");
        // Same cleaning as the movie screen: list numbering and a year go.
        seriesName = (name == null ? "" : name).replaceFirst("^\\s*\\d+\\s*[-.\\)]\\s*", "")
                .replaceFirst("^\\s*\\d+\\s+", "").replaceFirst("\\b(19|20)\\d{2}\\b", "").trim().replaceAll("\\s{2,}", " ");
        imagePath = getIntent().getStringExtra("img");
        seriesDate = getIntent().getStringExtra("date");

        // An empty cleaned name shows a generic title instead of a blank one.
        titleView.setText(seriesName.isEmpty() ? "Series details" : seriesName);
        metaView.setText("Loading details...");
        overviewView.setText("Please wait while we fetch the series information.");
        trailerButton.setVisibility(View.GONE);
        attributionView.setVisibility(View.GONE);
        youtubePlayerView.setVisibility(View.GONE);
        closeTrailerButton.setVisibility(View.GONE);
        closeTrailerButton.setImageResource(android.R.drawable.ic_lock_silent_mode_off);
        // The passed image goes into both the backdrop and the poster; without a path both keep
        // the layout's content.
        if (imagePath != null && !imagePath.isEmpty()) {
            Glide.getRetriever(this).get(this).load(imagePath).placeholder(R.drawable.poster_placeholder).into(heroBackdrop);
            Glide.getRetriever(this).get(this).load(imagePath).placeholder(R.drawable.poster_placeholder).into(posterImage);
        }
        // Instant rather than animated, so the screen opens fully visible; resetHeroBackdrop then
        // dims the backdrop to 0.9.
        showControls(false);
        resetHeroBackdrop();

        // One listener class serves all four buttons, told apart by kinds 0 to 3.
        backButton.setOnClickListener(new SeriesButtonClickListener(this, 0));
        closeTrailerButton.setOnClickListener(new SeriesButtonClickListener(this, 1));
        playButton.setOnClickListener(new SeriesButtonClickListener(this, 2));
        trailerButton.setOnClickListener(new SeriesButtonClickListener(this, 3));
        // The same touch listener sits on both the root and the scroll view, so touches inside the
        // scrolling details also count as activity.
        TouchActivityListener touch = new TouchActivityListener(3, this);
        rootContainer.setOnTouchListener(touch);
        detailsScrollView.setOnTouchListener(touch);
        // Runs after the visibilities above are set, because it reads them: with the trailer
        // button gone, right from Play stays on Play.
        updateFocusRouting();

        // An empty name never starts the background lookup.
        if (seriesName.isEmpty()) showError("Series name is empty.");
        else executor.execute(new SeriesDetailsTask(this, 1));
        // Posted whether or not the lookup started.
        mainHandler.postDelayed(new SeriesDetailsTask(this, 3), 700L);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-down half counts, so one press re-arms the hide once; the event still goes
        // on to normal handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) showControlsTemporarily();
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (trailerPlayer != null) {
            WebViewYouTubePlayer youtubeApi = (WebViewYouTubePlayer) trailerPlayer;
            youtubeApi.invoke(youtubeApi.webView, "pauseVideo");
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        mainHandler.removeCallbacks(hideControlsRunnable);
        executor.shutdownNow();
        youtubePlayerView.release();
    }

    public final int dpToPx(int dp) {
        // With density 2.0, 12 dp gives 24 px; with density 1.5, 5 dp gives 7.5, which rounds to
        // 8.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    // While the trailer plays, any input shows the controls again and hides them 2.5 s later.
    public final void showControlsTemporarily() {
        // Removing before posting keeps at most one hide pending, so the 2.5 s count starts at the
        // latest input.
        if (!autoHideEnabled) return;
        showControls(true);
        mainHandler.removeCallbacks(hideControlsRunnable);
        mainHandler.postDelayed(hideControlsRunnable, 2500L);
    }

    /**
     * Resets visibility, clickability and alpha on each overlay, so it undoes a finished or
     * running fade. The top bar and its buttons are brought to the front so the overlays never
     * cover them.
     */
    public final void showControls(boolean animated) {
        controlsVisible = true;
        for (View v : new View[]{detailsScrollView, overlayTop, overlayBottom}) {
            v.setVisibility(View.VISIBLE);
            v.setClickable(true);
            if (animated) v.animate().alpha(1f).setDuration(350).start();
            else v.setAlpha(1f);
        }
        topBar.setVisibility(View.VISIBLE);
        topBar.bringToFront();
        backButton.bringToFront();
        closeTrailerButton.bringToFront();
    }

    // The details fade out over the trailer; the top bar stays. TaskRunnable kind 7 ends the fade
    // unless the controls came back meanwhile.
    public final void hideControls() {
        // Clickability goes off at once, so the fading views stop taking clicks before the fade
        // ends.
        controlsVisible = false;
        for (View v : new View[]{detailsScrollView, overlayTop, overlayBottom}) {
            v.animate().alpha(0f).setDuration(350).withEndAction(new TaskRunnable(7, this, v)).start();
            v.setClickable(false);
        }
        topBar.bringToFront();
        backButton.bringToFront();
        closeTrailerButton.bringToFront();
    }

    /**
     * clearAnimation stops a running view animation, so the fixed 0.90 alpha is what stays.
     */
    public final void resetHeroBackdrop() {
        heroBackdrop.clearAnimation();
        heroBackdrop.setVisibility(View.VISIBLE);
        heroBackdrop.setAlpha(0.90f);
    }

    // Down from the top bar goes to Play; right from Play reaches the trailer button when it is shown.
    public final void updateFocusRouting() {
        // Pointing the next focus at the button itself keeps focus in place when the target is
        // hidden. For example, right from Back stays on Back while the mute button is gone.
        boolean trailer = trailerButton.getVisibility() == View.VISIBLE;
        backButton.setNextFocusDownId(R.id.playButton);
        backButton.setNextFocusRightId(closeTrailerButton.getVisibility() == View.VISIBLE ? R.id.closeTrailerButton : R.id.backButton);
        playButton.setNextFocusRightId(trailer ? R.id.trailerButton : R.id.playButton);
        playButton.setNextFocusUpId(R.id.backButton);
    }

    /**
     * Returns the screen to its static form. Auto-hide is cancelled and turned off before
     * showControls, so the message stays readable and later input cannot fade it.
     */
    public final void showError(String message) {
        loadingBar.setVisibility(View.GONE);
        metaView.setText("Series details unavailable");
        overviewView.setText(message);
        attributionView.setVisibility(View.GONE);
        trailerButton.setVisibility(View.GONE);
        youtubePlayerView.setVisibility(View.GONE);
        closeTrailerButton.setVisibility(View.GONE);
        resetHeroBackdrop();
        mainHandler.removeCallbacks(hideControlsRunnable);
        autoHideEnabled = false;
        showControls(false);
        updateFocusRouting();
    }
}
