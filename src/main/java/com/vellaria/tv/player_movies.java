/*
 * Plays one movie stream full screen with ExoPlayer. onCreate builds the player, forms the stream
 * address from intent extras and starts playback. It also wires each control to a
 * MoviesControlListener told apart by an integer code, and posts two ProgressUpdater tasks on a
 * main-thread handler. Every pause saves the position and releases the player. onResume rebuilds
 * it, re-posts the tasks that releasePlayer took off the handler, and seeks back. The public
 * fields are the state the listener and task objects are handed through the activity reference.
 */
package com.vellaria.tv;

import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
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

import app.ui.ItemClickListener;
import app.ui.MoviesControlListener;
import app.ui.MoviesPlayerListener;
import app.ui.PlayerSeekBarListener;
import app.ui.ProgressUpdater;
import app.ui.SeekBarKeyListener;

import com.google.common.collect.ImmutableList;

public class player_movies extends AppCompatActivity {

    public StyledPlayerView playerView;
    public SimpleExoPlayer playerController;
    /**
     * Bound to the main looper, so posted tasks run on the UI thread, where views and the player
     * are touched; releasePlayer removes both tasks from it.
     */
    public final Handler handler =new Handler(Looper.getMainLooper());
    /**
     * startTask is created and posted only after playMedia in onCreate returns, so it stays null
     * when the extras block throws; progressTask is posted at the end of onCreate.
     */
    public ProgressUpdater progressTask, startTask;
    public TextView loadingStatus, totalTimeView, currentTimeView, loadingText;
    public ProgressBar loadingProgress;
    public SeekBar seekBar;
    public ImageView playPauseButton, rewindButton, forwardButton, audioButton;
    public LinearLayout headerLayout, bottomLayout;
    /**
     * Set in onCreate to a single true element, and left null when that block throws.
     */
    public boolean[] controlsVisible;
    public AudioManager audioManager;
    public Boolean userInteracted = false;
    public boolean muted = false;
    public int savedVolume= -1;
    public Boolean playerReady = false;
    public String streamUrl, mediaId, mediaName, mediaImage, mediaExt;
    /**
     * Position in milliseconds taken in onPause; it is 0 until the first pause, so the first
     * onResume seeks to the start.
     */
    public long resumePosition;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_movies);
        // Window flags are set before the views are looked up: navigation bar hidden, screen kept
        // on while this activity is shown, and full screen.
        getWindow().getDecorView().setSystemUiVisibility(
                android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        playerView = findViewById(R.id.view_vlc_layout);
        loadingText = findViewById(R.id.loading_p);
        loadingStatus = findViewById(R.id.Loading_Status);
        loadingProgress = findViewById(R.id.LoadingProgressBar);
        seekBar = findViewById(R.id.videoSeekBar);
        currentTimeView = findViewById(R.id.currentTime);
        totalTimeView = findViewById(R.id.totalTime);
        // initPlayer calls setPlayer on playerView, so it must run after the lookup above; running
        // it outside the try means a player exists even when the extras fail.
        initPlayer();
        try{
            mediaId = getIntent().getStringExtra("id");
            mediaName = getIntent().getStringExtra("name");
            mediaImage = getIntent().getStringExtra("img");
            mediaExt = getIntent().getStringExtra("ext");
            TextView title = findViewById(R.id.title2);
            title.setText(mediaName);
            ImageView back = findViewById(R.id.back2);
            // Every control gets its own listener instance, and the integer code tells the
            // listener which action it is bound to.
            back.setOnClickListener(new MoviesControlListener(this, 0));
            // The stream address is the prefix in AppUtils.serverUrl followed by the media id and the extension
            // extra, e.g. id 42 and ext "mp4" give prefix + "42.mp4". A missing extra appears as
            // "null" in the address.
            streamUrl = AppUtils.serverUrl + mediaId + "." + getIntent().getStringExtra("ext");
            playMedia(streamUrl);
            startTask = new ProgressUpdater(this,1);
            handler.post(startTask);
        }catch (Exception e){
            // Any failure above, such as a missing view or an exception from playMedia's setup,
            // ends the block here with its message shown as a toast.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        try{
            ImageView cast = findViewById(R.id.cast);
            cast.setOnClickListener(new MoviesControlListener(this, 1));
        }catch (Exception e){
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        try{
            // This local shadows the playerView field; it is the clickable container, not the
            // StyledPlayerView.
            FrameLayout playerView = findViewById(R.id.player);
            headerLayout = findViewById(R.id.head1);
            bottomLayout = findViewById(R.id.bottom1);
            controlsVisible = new boolean[]{true};
            playerView.setOnClickListener(new MoviesControlListener(this, 2));
        }catch (Exception e){}
        rewindButton = findViewById(R.id.rr);
        forwardButton = findViewById(R.id.ff);
        playPauseButton = findViewById(R.id.PausePlay);
        audioButton = findViewById(R.id.audio);
        ImageView exitButton = findViewById(R.id.exit2);
        exitButton.setOnClickListener(new MoviesControlListener(this, 3));
        rewindButton.setOnClickListener(new MoviesControlListener(this, 4));
        forwardButton.setOnClickListener(new MoviesControlListener(this, 5));
        playPauseButton.setOnClickListener(new MoviesControlListener(this, 6));
        // The audio manager is fetched before the audio button's listener is attached.
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        audioButton.setOnClickListener(new MoviesControlListener(this, 7));
        try{
            ImageView fav = findViewById(R.id.fav);
            // mediaId is null when the extras block failed early; any exception here leaves the
            // layout's icon and no click listener on the favourite button.
            boolean isFav = AppUtils.isFavoriteMovie(this, mediaId);
            if (isFav) {
                fav.setImageResource(R.drawable.ic_favorite);
            } else {
                fav.setImageResource(R.drawable.ic_favorite_empty);
            }
            fav.setOnClickListener(new ItemClickListener(2,this,fav));
        }catch (Exception e){}
        try{
            ImageView external = findViewById(R.id.playerEXT_);
            external.setOnClickListener(new MoviesControlListener(this, 8));
        }catch (Exception e){
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        // Both seek bar listeners get mode 0, matching the codes this activity passes elsewhere.
        seekBar.setOnSeekBarChangeListener(new PlayerSeekBarListener(this,0));
        seekBar.setOnKeyListener(new SeekBarKeyListener(this,0));
        progressTask = new ProgressUpdater(this,0);
        handler.post(progressTask);
        // Giving the seek bar focus routes D-pad key events to it, and so to SeekBarKeyListener,
        // first.
        seekBar.requestFocus();
    }

    // formats a position in milliseconds as mm:ss, or hh:mm:ss when it reaches an hour
    public static String formatTime(player_movies activity, long milis) {
        // Worked example: 3,725,000 ms gives 3 hours, (3725 / 60) % 60 = 2 minutes and 3725 % 60 =
        // 5 seconds, so "01:02:05"; 125,000 ms gives "02:05".
        long seconds = (milis / 1000) % 60;
        long minutes = (milis / (1000 * 60)) % 60;
        long hours = milis / (1000 * 60 * 60);
        if (hours > 0) {
            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format("%02d:%02d", minutes, seconds);
        }
    }

    public final void initPlayer() {
        // Releasing first means a rebuild never leaves an older player or its handler tasks
        // running alongside the new one.
        releasePlayer();
        HttpSourceFactory dataSourceFactory = new HttpSourceFactory();
        // Requests go through HttpSourceFactory, which follows redirects and sends the fixed
        // user-agent string.
        dataSourceFactory.followRedirects = true;
        dataSourceFactory.userAgent = "ExampleApp";
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this);
        renderersFactory.extensionRendererMode = 2;
        ExoPlayer.Builder builder = new ExoPlayer.Builder(this, renderersFactory);
        // The media source factory wraps the HTTP factory, so every MediaItem set on the player is
        // loaded through it.
        DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(dataSourceFactory);
        // Each checkState throws IllegalStateException if the builder was already built;
        // buildCalled is set just before SimpleExoPlayer is constructed straight from the builder.
        Preconditions.checkState(!builder.buildCalled);
        builder.mediaSourceFactorySupplier = new SourceFactorySupplier(1, mediaSourceFactory);
        Preconditions.checkState(!builder.buildCalled);
        builder.buildCalled = true;
        playerController = new SimpleExoPlayer(builder);
        // The view's own controller is off; the activity's buttons and seek bar drive playback
        // instead.
        playerView.setUseController(false);
        playerView.setResizeMode(3);
        playerView.setPlayer(playerController);
        // A listener is attached to each new player, because a rebuilt player starts with none.
        playerController.addListener(new MoviesPlayerListener(this));
    }

    public final void playMedia(String uri) {
        Log.d("urllll", uri);
        try {
            // playerController is null after releasePlayer, so playing first rebuilds the player.
            if (playerController == null) {
                initPlayer();
            }
            // The loading views are shown again for each new item.
            loadingText.setVisibility(View.VISIBLE);
            loadingStatus.setVisibility(View.VISIBLE);
            loadingProgress.setVisibility(View.VISIBLE);
            playPauseButton.setImageResource(R.drawable.m_pause);
            // Reset to false for each new item before it is prepared.
            playerReady=false;
            MediaItem mediaItem = MediaItem.fromUri(Uri.parse(uri));
            // setMediaItems replaces the whole playlist with this single item, and prepare then
            // starts loading it.
            playerController.setMediaItems(ImmutableList.of(mediaItem));
            playerController.prepare();
            // With playWhenReady true, playback begins on its own once enough is buffered.
            playerController.setPlayWhenReady(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key counts as interaction, even keys that are then passed over.
        userInteracted = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // Keys other than back are reported as unhandled, and the activity's default key handling
        // is skipped for them.
        return false;
    }

    public final void releasePlayer() {
        try {
            // The tasks are removed before the player is released and nulled, so neither runs
            // against a released player.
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
                // Nulling the player is what the null checks in playMedia, onPause and onResume
                // use to tell that a rebuild is needed.
                playerController = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The player is torn down on every pause and rebuilt in onResume, which goes on from the
        // position kept here.
        if (playerController != null) resumePosition = playerController.getCurrentPosition();
        releasePlayer();
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // Right after onCreate the player still exists, so this block is skipped and only
            // playMedia and the seek run.
            if (playerController == null) {
                initPlayer();
                // releasePlayer took the progress tasks off the handler when the screen paused.
                handler.post(progressTask);
                handler.post(startTask);
            }
            playMedia(streamUrl);
            // The seek must follow playMedia, since setMediaItems resets the position to the
            // item's start.
            playerController.seekTo(resumePosition);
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
        try {
            if (playerController != null) {
                // Playback is paused and stopped before the activity is finished, so sound ends
                // before the player is released in onDestroy.
                playerController.setPlayWhenReady(false);
                playerController.stop();
            }
        }catch (Exception e){}
        super.onBackPressed();
    }

}
