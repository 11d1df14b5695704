/*
 * Plays the episodes of one series with ExoPlayer. The episode list arrives as a JSON array in an
 * intent extra. The current index is stored in preferences under a key per database, server and
 * series, so reopening the series resumes the same episode. playEpisode is the single path for
 * changing episodes: it saves the index, updates the title, starts the stream, updates the
 * previous/next buttons and refreshes the episode list. The player is released on every pause and
 * rebuilt on resume at the saved position. A side panel listing episodes slides in with the menu
 * key or the list button, and back closes it before leaving the screen.
 */
package com.vellaria.tv;

import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.AppUtils;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import playback.SourceFactorySupplier;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.DefaultRenderersFactory;

import datasource.HttpSourceFactory;

import com.google.common.base.Preconditions;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;

import app.ui.EpisodeAdapter;
import app.ui.ItemClickListener;
import app.ui.PlayerControlListener;
import app.ui.PlayerEventHandler;
import app.ui.PlayerSeekBarListener;
import app.ui.ProgressTicker;
import app.ui.SeekBarKeyListener;
import app.ui.SeriesProgressRunnable;

import org.json.JSONArray;

import com.google.common.collect.ImmutableList;

public class player_series extends AppCompatActivity {

    public StyledPlayerView playerView;
    public SimpleExoPlayer playerController;
    /**
     * Main-thread handler for the two progress tasks; releasePlayer removes them and onResume
     * re-posts them after a rebuild.
     */
    public final Handler handler =new Handler(Looper.getMainLooper());
    public ProgressTicker progressTask, startTask;
    public TextView statusText, totalTimeView, currentTimeView, loadingText, titleView;
    public ProgressBar loadingProgress;
    public SeekBar seekBar;
    public ImageView playPauseButton, rewindButton, forwardButton, audioButton, nextButton, previousButton, listButton;
    public LinearLayout headerLayout, bottomLayout;
    /**
     * A single true element set in onCreate; it stays null if that block throws.
     */
    public boolean[] controlsVisible;
    public AudioManager audioManager;
    public Boolean keyPressed = false;
    public boolean muted = false;
    public int savedVolume = -1;
    public Boolean playerReady = false;

    /**
     * Cleared by playEpisode each time an episode starts.
     */
    public boolean episodeChanging = false;
    public String streamUrl, seriesId, seriesName, seriesImage, seriesDate;
    public JSONArray episodes;
    /**
     * Index into episodes, always moved back into range before use: 0 up to episodes.length() - 1.
     */
    public int currentEpisode;
    public long resumePosition;

    public RecyclerView episodesRecycler;
    public LinearLayout episodesPanel;
    /**
     * Tracks the panel's target state; it is set at the start of each animation, not when the
     * animation ends.
     */
    public boolean episodesVisible = false;
    public EpisodeAdapter episodesAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_series);
        getWindow().getDecorView().setSystemUiVisibility(
                android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        playerView = findViewById(R.id.view_vlc_layout);
        loadingText = findViewById(R.id.loading_p);
        statusText = findViewById(R.id.Loading_Status);
        loadingProgress = findViewById(R.id.LoadingProgressBar);
        seekBar = findViewById(R.id.videoSeekBar);
        currentTimeView = findViewById(R.id.currentTime);
        totalTimeView = findViewById(R.id.totalTime);
        titleView = findViewById(R.id.title2);
        episodesPanel = findViewById(R.id.episodesPanel);
        episodesRecycler = findViewById(R.id.episodesRecycler);
        listButton = findViewById(R.id.list_);
        // initPlayer needs playerView, found above, and runs outside the try so a player exists
        // even if the extras are bad.
        initPlayer();
        try{
            seriesId = getIntent().getStringExtra("id");
            seriesName = getIntent().getStringExtra("name");
            seriesImage = getIntent().getStringExtra("img");
            seriesDate = getIntent().getStringExtra("date");
            // The "data" extra must be a JSON array of episode objects, each with "stream_url" (an
            // absent "episode_name" shows as empty); a missing or invalid extra jumps to the toast
            // and leaves episodes null.
            episodes = new JSONArray(getIntent().getStringExtra("data"));
            nextButton = findViewById(R.id.next_);
            previousButton = findViewById(R.id.previous_);
            // The last-played index is stored per key built from AppUtils.dbId, the server id and the series
            // id, so each server and series remembers its own episode.
            String saved = AppUtils.getPref(this,"series_id_" + AppUtils.dbId + "_" + dashboard.serverId + "_" + seriesId);
            // Worked example: with 3 episodes, a saved "5" fails the length check and gives 0,
            // "-2" gives 0 and "2" is kept; a non-numeric value throws and shows the toast
            // instead.
            if (!saved.isEmpty()) {
                currentEpisode = Integer.parseInt(saved);
                if (currentEpisode < 0) currentEpisode = 0;
                if (currentEpisode >= episodes.length()) currentEpisode = 0;
            } else {
                currentEpisode = 0;
            }
            // optString yields an empty title when "episode_name" is absent, while getString below
            // throws when "stream_url" is absent.
            titleView.setText(episodes.getJSONObject(currentEpisode).optString("episode_name"));
            ImageView back = findViewById(R.id.back2);
            back.setOnClickListener(new PlayerControlListener(this, 4));
            streamUrl = episodes.getJSONObject(currentEpisode).getString("stream_url");
            // The episode list is built before playback starts, so playEpisode can refresh the
            // adapter from the start.
            setupEpisodeList();
            playMedia(streamUrl);
            startTask = new ProgressTicker(this,1);
            handler.post(startTask);
            // Buttons are enabled or disabled against the restored index.
            updateNavButtons();
        }catch (Exception e){
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        try{
            ImageView cast = findViewById(R.id.cast);
            cast.setOnClickListener(new PlayerControlListener(this, 7));
        }catch (Exception e){
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        try{
            ImageView external = findViewById(R.id.playerEXT_);
            external.setOnClickListener(new PlayerControlListener(this, 8));
        }catch (Exception e){
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        try {
            // The list button is made visible here, and tapping it runs listener code 9.
            listButton.setVisibility(View.VISIBLE);
            listButton.setOnClickListener(new PlayerControlListener(this, 9));
        }catch (Exception e){}
        try{
            FrameLayout playerView = findViewById(R.id.player);
            headerLayout = findViewById(R.id.head1);
            bottomLayout = findViewById(R.id.bottom1);
            controlsVisible = new boolean[]{true};
            playerView.setOnClickListener(new PlayerControlListener(this, 10));
        }catch (Exception e){}
        rewindButton = findViewById(R.id.rr);
        forwardButton = findViewById(R.id.ff);
        playPauseButton = findViewById(R.id.PausePlay);
        audioButton = findViewById(R.id.audio);
        ImageView exitButton = findViewById(R.id.exit2);
        exitButton.setOnClickListener(new PlayerControlListener(this, 11));
        rewindButton.setOnClickListener(new PlayerControlListener(this, 0));
        forwardButton.setOnClickListener(new PlayerControlListener(this, 1));
        playPauseButton.setOnClickListener(new PlayerControlListener(this, 2));
        // Wrapped because nextButton and previousButton are still null when the extras block threw
        // before finding them.
        try {
            nextButton.setOnClickListener(new PlayerControlListener(this, 3));
            previousButton.setOnClickListener(new PlayerControlListener(this, 5));
        }catch (Exception e){}
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        audioButton.setOnClickListener(new PlayerControlListener(this, 6));
        try{
            ImageView fav = findViewById(R.id.fav);
            // seriesId is null when the extras were missing; any exception here leaves the
            // layout's icon and no listener.
            boolean isFav = AppUtils.isFavoriteSeries(this, seriesId);
            if (isFav) {
                fav.setImageResource(R.drawable.ic_favorite);
            } else {
                fav.setImageResource(R.drawable.ic_favorite_empty);
            }
            fav.setOnClickListener(new ItemClickListener(3,this,fav));
        }catch (Exception e){}
        // Both seek bar listeners get mode 1, matching this activity's codes.
        seekBar.setOnSeekBarChangeListener(new PlayerSeekBarListener(this,1));
        seekBar.setOnKeyListener(new SeekBarKeyListener(this,1));
        progressTask = new ProgressTicker(this,0);
        handler.post(progressTask);
        // Focus on the seek bar sends D-pad keys to it, and so to SeekBarKeyListener, first.
        seekBar.requestFocus();
    }

    // formats a position in milliseconds as mm:ss, or hh:mm:ss when it reaches an hour
    public static String formatTime(player_series activity, long milis) {
        // Worked example: 5,400,000 ms is 1 hour 30 minutes, giving "01:30:00"; 59,999 ms gives
        // "00:59".
        long seconds = (milis / 1000) % 60;
        long minutes = (milis / (1000 * 60)) % 60;
        long hours = milis / (1000 * 60 * 60);
        if (hours > 0) return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        else return String.format("%02d:%02d", minutes, seconds);
    }

    /**
     * Worked example: with 4 episodes, index 0 disables previous and index 3 disables next; with a
     * single episode both are disabled.
     */
    public final void updateNavButtons() {
        try {
            if (previousButton != null) {
                if (currentEpisode <= 0) {
                    previousButton.setImageResource(R.drawable.previous_no_);
                    previousButton.setEnabled(false);
                } else {
                    previousButton.setImageResource(R.drawable.previous_);
                    previousButton.setEnabled(true);
                }
            }
            // While episodes is null the next button is left as the layout set it.
            if (nextButton != null && episodes != null) {
                if (currentEpisode >= episodes.length() - 1) {
                    nextButton.setImageResource(R.drawable.next_no_);
                    nextButton.setEnabled(false);
                } else {
                    nextButton.setImageResource(R.drawable.next_);
                    nextButton.setEnabled(true);
                }
            }
        } catch (Exception e) {}
    }

    public final void initPlayer() {
        // Releasing first stops the handler tasks and any earlier player before a new one is
        // built.
        releasePlayer();
        HttpSourceFactory dataSourceFactory = new HttpSourceFactory();
        dataSourceFactory.followRedirects = true;
        dataSourceFactory.userAgent = "ExampleApp";
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this);
        renderersFactory.extensionRendererMode = 2;
        ExoPlayer.Builder builder = new ExoPlayer.Builder(this, renderersFactory);
        DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(dataSourceFactory);
        // Each checkState throws IllegalStateException if the builder was already built;
        // buildCalled is set just before SimpleExoPlayer is constructed from the builder.
        Preconditions.checkState(!builder.buildCalled);
        builder.mediaSourceFactorySupplier = new SourceFactorySupplier(1, mediaSourceFactory);
        Preconditions.checkState(!builder.buildCalled);
        builder.buildCalled = true;
        playerController = new SimpleExoPlayer(builder);
        // The new player starts with an empty playlist.
        playerController.clearMediaItems();
        playerView.setUseController(false);
        playerView.setResizeMode(3);
        // With this false, the view drops the last frame when the player resets, so the old
        // picture does not linger between episodes.
        playerView.setKeepContentOnPlayerReset(false);
        playerView.setPlayer(playerController);
        // A new event handler is attached to each rebuilt player.
        playerController.addListener(new PlayerEventHandler(this,2));
    }

    public final void playEpisode(int index) {
        try {
            // Out-of-range or missing data is ignored silently, which leaves the current episode
            // playing.
            if (episodes == null || index < 0 || index >= episodes.length()) return;
            currentEpisode = index;
            episodeChanging = false;
            playerReady=false;
            // This is the same key onCreate reads, so the next opening of this series starts at
            // this index.
            AppUtils.putPref(this, "series_id_" + AppUtils.dbId + "_" + dashboard.serverId + "_" + seriesId, String.valueOf(currentEpisode));
            titleView.setText(episodes.getJSONObject(currentEpisode).optString("episode_name"));
            streamUrl = episodes.getJSONObject(currentEpisode).getString("stream_url");
            playMedia(streamUrl);
            updateNavButtons();
            if (episodesAdapter != null) {
                // All rows are redrawn, so the highlight can move to the new index, and the list
                // scrolls to show it.
                episodesAdapter.observers.notifyChanged();
                episodesRecycler.scrollToPosition(currentEpisode);
            }
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public final void playMedia(String uri) {
        try {
            // A released player, where the field is null, is rebuilt before use.
            if (playerController == null) {
                initPlayer();
            }
            loadingText.setVisibility(View.VISIBLE);
            statusText.setVisibility(View.VISIBLE);
            loadingProgress.setVisibility(View.VISIBLE);
            playPauseButton.setImageResource(R.drawable.m_pause);
            playerReady=false;
            // The resize mode is set again for each stream.
            playerView.setResizeMode(3);
            // The old item is cleared first, then setMediaItems installs the single new one and
            // prepare begins loading.
            playerController.clearMediaItems();
            MediaItem mediaItem = MediaItem.fromUri(Uri.parse(uri));
            playerController.setMediaItems(ImmutableList.of(mediaItem));
            playerController.prepare();
            // Playback starts on its own once enough is buffered.
            playerController.setPlayWhenReady(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final int dpToPx(int dp) {
        // Worked example: on a screen with density 2.0, 380 dp gives 760 px; the cast truncates
        // any fraction.
        return (int) android.util.TypedValue.applyDimension(
                android.util.TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public final void setupEpisodeList() {
        try {
            episodesRecycler.setLayoutManager(new LinearLayoutManager(this));
            episodesAdapter = new EpisodeAdapter(this);
            episodesRecycler.setAdapter(episodesAdapter);
            // The panel starts in the same state hideEpisodesPanel leaves it: gone, transparent
            // and shifted 380 dp to the right. Showing it is therefore a slide in from the right.
            episodesPanel.setVisibility(View.GONE);
            episodesPanel.setAlpha(0f);
            episodesPanel.setTranslationX(dpToPx(380));
        } catch (Exception e) {}
    }

    public final void showEpisodesPanel() {
        // Works as a toggle, so a second press of menu or the list button closes the panel.
        if (episodesVisible) { hideEpisodesPanel(); return; }
        try {
            episodesVisible = true;
            episodesPanel.setVisibility(View.VISIBLE);
            // bringToFront draws the panel above the player and the control bars.
            episodesPanel.bringToFront();
            episodesPanel.animate().alpha(1f).translationX(0f).setDuration(220).start();
            // The runnable is posted to the list, so it runs on the UI thread after the work
            // already queued there.
            episodesRecycler.post(new SeriesProgressRunnable(this,0));
        } catch (Exception e) {}
    }

    public final void hideEpisodesPanel() {
        try {
            // The flag drops at once, so back or menu pressed during the 220 ms slide already see
            // the panel as closed.
            episodesVisible = false;
            // withEndAction runs the runnable only once the fade and slide finish.
            episodesPanel.animate().alpha(0f).translationX(dpToPx(380)).setDuration(220)
                    .withEndAction(new SeriesProgressRunnable(this,1)).start();
        } catch (Exception e) {}
    }


    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key marks the screen as touched by the user.
        keyPressed = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            // Menu toggles the panel and is consumed; other keys apart from back are reported as
            // unhandled.
            showEpisodesPanel();
            return true;
        }
        return false;
    }


    public final void releasePlayer() {
        try {
            // Tasks are removed before the player is released and nulled, so none runs against a
            // released player.
            if (progressTask != null) {
                handler.removeCallbacks(progressTask);
            }
            if (startTask != null) {
                handler.removeCallbacks(startTask);
            }
            if (playerView != null) {
                playerView.setPlayer(null);
            }
            if (playerController != null) {
                playerController.stop();
                playerController.release();
                // Null marks the player as released for the checks in playMedia, onPause and
                // onResume.
                playerController = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Kept so that onResume goes on from here with the rebuilt player.
        if (playerController != null) resumePosition = playerController.getCurrentPosition();
        releasePlayer();
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            if (playerController == null) {
                // Right after onCreate the player still exists, so this block is skipped and only
                // the restart below runs.
                initPlayer();
                // releasePlayer took the progress tasks off the handler when the screen paused.
                handler.post(progressTask);
                handler.post(startTask);
            }
            // When the extras failed there is no address, so nothing is played.
            if (streamUrl != null && !streamUrl.isEmpty()) {
                playMedia(streamUrl);
                // The seek follows playMedia because setMediaItems resets the position to the
                // start.
                playerController.seekTo(resumePosition);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // After onPause has already released everything, the null checks make this call do
        // nothing.
        releasePlayer();
    }

    @Override
    public final void onBackPressed() {
        // With the panel open, back only closes it and the activity stays.
        if (episodesVisible) { hideEpisodesPanel(); return; }
        try {
            if (playerController != null) {
                // Playback is stopped before the activity is finished; the player itself is
                // released in onDestroy.
                playerController.setPlayWhenReady(false);
                playerController.stop();
            }
        }catch (Exception e){}
        super.onBackPressed();
    }

}
