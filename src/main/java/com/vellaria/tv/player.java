/*
 * Full-screen live TV player activity: it reads the current server's JSON config file, shows its
 * packages and channels in two lists, and plays the chosen channel in an ExoPlayer. The player's
 * HTTP data source hands transfers to a PlayerLoadListener. A stream URL is either LiveURL
 * followed by the channel's stream_id or, when the config has directURL, the channel's "ch" entry
 * in directChannels. Remote-key channel switches reset the labels and the state string to "0",
 * store a fresh random token in n, schedule a delayed check with it and call playUrl. The player
 * is released in onPause and onDestroy and rebuilt in onResume, or by playUrl when none exists.
 */
package com.vellaria.tv;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.AppUtils;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import playback.SourceFactorySupplier;

import datasource.HttpSourceFactory;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.atomic.AtomicLong;

import listeners.CategoryItemClickListener;
import listeners.FocusChangeHandler;

import app.events.TouchActivityListener;

import app.ui.ChannelAdapter;
import app.ui.ChannelItemClickListener;
import app.ui.EditorActionListener;
import app.ui.AnswerCallback;
import app.ui.MixedListAdapter;
import app.ui.PlayerActionClickListener;
import app.ui.PlayerClickListener;
import app.ui.PlayerEventHandler;
import app.ui.PlayerLoadListener;
import app.ui.PlayerTickRunnable;
import ui.ExternalPlayerClickListener;
import app.ui.SearchTextWatcher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.common.collect.ImmutableList;

import http.HttpRequestFactory;

import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;

import tasks.IndexedRunnable;

import com.google.common.base.Preconditions;

public class player extends AppCompatActivity {

    /**
     * Seed for the state string: every assignment of state in this class writes "0", either as
     * this value plus "" or as the literal.
     */
    public static final int INITIAL_STATE;

    static {
        INITIAL_STATE = 0;
    }

    public StyledPlayerView playerView;
    public SimpleExoPlayer exoPlayer;
    public ChannelAdapter channelsAdapter;
    public MixedListAdapter channelsAdapterMixed;
    public JSONObject config;
    public JSONArray channels;
    public JSONArray packages;
    public JSONArray directChannels;
    /**
     * Compared as a string; handleNoSignal treats "0" as "no retry pending" and restarts playback
     * only for any other value.
     */
    public String state;
    public String streamPacketId;
    public String currentUrl;
    public ListView listChannels;
    public ListView listCat;
    public LinearLayout menu;
    public LinearLayout menu1;
    public LinearLayout fullMenu;
    public LinearLayout fullMenuCategorie;
    public ProgressBar progressBar;
    public TextView streamStatus;
    public TextView status;
    public TextView bitrate;
    public TextView live_channel;
    public TextView cat_title;
    public TextView no_signal;
    public TextView search;
    public TextView id;
    public TextView time;
    public TextView date;
    public TextView sub;
    public TextView resolution;
    public FrameLayout v_player_layout;
    public ImageView searchButton;
    public ImageView logo2;
    /**
     * Token for the latest channel switch; each switch draws a new value in 0..9999998 and passes
     * the same number to scheduleStreamCheck, so a delayed task can be matched against the current
     * n.
     */
    public Integer n;

    /**
     * All tick runnables, stream checks and bitrate updates run on this main-thread handler, so
     * they may touch views directly; onDestroy clears its whole queue.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    // Bitrate mesuré en continu via l'horloge + compteur de bytes
    public final AtomicLong bytesCounter = new AtomicLong(0);
    /**
     * Time in elapsedRealtime milliseconds at which the current bitrate window started; 0 makes
     * updateBitrate start a new window at the next call.
     */
    public volatile long lastSampleTime = 0;
    /**
     * Bits per second from the byte counter; -1 or any value at or below zero means unknown and is
     * shown as "...".
     */
    public volatile long measuredBitrate = -1;
    /**
     * Bitrate declared by the current video format, used only when no measured value is available;
     * playUrl resets it to -1 for each new stream.
     */
    public volatile long streamBitrate   = -1;
    /**
     * The int argument picks which tick behaviour the runnable performs; these two instances are
     * kept as fields so removeCallbacks can find them again before each re-post.
     */
    public final PlayerTickRunnable playerInitializer = new PlayerTickRunnable(this, 2);
    public final PlayerTickRunnable bitrateUpdater    = new PlayerTickRunnable(this, 3);

    @Override
    public final void onBackPressed() {
        try {
            // Reset to "0" so any later handleNoSignal call shows the no-signal view instead of
            // restarting playback.
            state = "0";
            if (exoPlayer != null) {
                // Playback is stopped before the activity finishes; onPause then releases the
                // player.
                exoPlayer.setPlayWhenReady(false);
                exoPlayer.stop();
            }
        } catch (Exception ignored) {}
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);

        // Hides the navigation bar and keeps the screen on for the whole session.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        listCat      = findViewById(R.id.listCats);
        listChannels = findViewById(R.id.listSubtitles);
        // state is set to "0" before initPlayer, whose listeners may read it.
        state        = INITIAL_STATE + "";

        playerView      = findViewById(R.id.view_vlc_layout);
        menu1           = findViewById(R.id.menu_footer);
        // menu and fullMenu are bound to the same view, so checks on either read the same
        // visibility.
        menu            = findViewById(R.id.fullmenu);
        fullMenu        = findViewById(R.id.fullmenu);
        fullMenuCategorie = findViewById(R.id.menu_cats);
        progressBar     = findViewById(R.id.LoadingProgressBar);
        status          = findViewById(R.id.loading_p);
        streamStatus    = findViewById(R.id.Loading_Status);
        v_player_layout = findViewById(R.id.player);

        WebView webView = findViewById(R.id.WV);
        logo2            = findViewById(R.id.logo2);
        live_channel     = findViewById(R.id.name2);
        cat_title        = findViewById(R.id.cat_title);
        bitrate          = findViewById(R.id.bitrate);
        no_signal         = findViewById(R.id.no_signal);
        search            = findViewById(R.id.search);
        searchButton      = findViewById(R.id.search_btn);
        id               = findViewById(R.id.id2);
        time             = findViewById(R.id.time2);
        date             = findViewById(R.id.date2);
        sub              = findViewById(R.id.sub2);
        resolution        = findViewById(R.id.resolution2);

        // Initial token, so n is never null when the first delayed check compares against it.
        n = new Random().nextInt(9999999);

        // The player must exist before the first playUrl further down; playUrl would build one
        // anyway if it were missing.
        initPlayer();

        ImageView cast = findViewById(R.id.cast);
        cast.setOnClickListener(new PlayerClickListener(this, 0));

        ImageView swipe = findViewById(R.id.swipe);
        swipe.setFocusable(true);
        swipe.setClickable(true);
        swipe.setOnClickListener(new PlayerClickListener(this, 1));

        ImageView return_ = findViewById(R.id.return_);
        return_.setFocusable(true);
        return_.setClickable(true);
        return_.setOnClickListener(new PlayerActionClickListener(this, 1));

        ImageView playerExt = findViewById(R.id.playerExt);
        playerExt.setOnClickListener(new ExternalPlayerClickListener(this, playerExt, 0));

        try {
            // The config comes from a file per server, named from dashboard.serverId, for example
            // live_server2.txt for server 2. If reading or parsing fails, packages stays null.
            config   = new JSONObject(AppUtils.readFile(this, "live_server" + dashboard.serverId + ".txt"));
            packages = config.getJSONArray("packages");
            channelsAdapterMixed = new MixedListAdapter(this, 1);
            listCat.setAdapter(channelsAdapterMixed);
            ((TextView) findViewById(R.id.server_text_)).setText("Server " + dashboard.serverId);
            ((TextView) findViewById(R.id.server_text2_)).setText("Server " + dashboard.serverId);
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }

        try {
            // Uses the first package and its first channel as the starting point. If the config
            // block above failed, packages is null and this line throws, so only the error toast
            // is shown.
            channels = packages.getJSONObject(0).getJSONArray("pkg_channels");
            cat_title.setText(packages.getJSONObject(0).getString("pkg_name"));
            channelsAdapter = new ChannelAdapter(this);
            listChannels.setAdapter(channelsAdapter);
            state = "0";
            streamPacketId  = channels.getJSONObject(0).get("stream_id").toString();
            // The on-screen number is 1-based, so the first channel shows "1".
            id.setText("1");
            live_channel.setText(channels.getJSONObject(0).get("stream_name").toString());

            // An empty stream_icon falls back to the bundled round icon instead of asking Picasso
            // for an empty URL.
            if (!channels.getJSONObject(0).get("stream_icon").toString().isEmpty()) {
                RequestCreator request = Picasso.get().load(channels.getJSONObject(0).get("stream_icon").toString());
                request.placeholder(R.drawable.icon_round);
                request.into(logo2);
            } else {
                RequestCreator request = Picasso.get().load(R.drawable.icon_round);
                request.placeholder(R.drawable.icon_round);
                request.into(logo2);
            }

            // In direct mode nothing plays yet: the channel list for package 0 is fetched from
            // directURL plus pkg_id, with a blocking progress dialog, and AnswerCallback type 4
            // handles the reply.
            if (config.has("directURL")) {
                ProgressDialog nDialog = ProgressDialog.show(this, "", "Download List...", true);
                HttpRequestFactory.create(
                        config.getString("directURL").toString() + packages.getJSONObject(0).get("pkg_id").toString())
                        .build().submit(new AnswerCallback(4, this, nDialog));
            } else {
                // LiveURL is joined directly with stream_id, for example a base ending in "/live/"
                // and id 1234 give ".../live/1234".
                currentUrl = config.getString("LiveURL") + channels.getJSONObject(0).get("stream_id");
                playUrl(currentUrl);
            }
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }

        listCat.setOnItemClickListener(new CategoryItemClickListener(3, this));

        // Date and time are filled in at once so the labels are not empty during the one-second
        // wait before timeUpdater first runs.
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        date.setText(dateFormat.format(new Date()));
        DateFormat dateFormat2 = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        time.setText(dateFormat2.format(new Date()));
        PlayerTickRunnable timeUpdater = new PlayerTickRunnable(this, 1);
        handler.postDelayed(timeUpdater, 1000);

        // Shows a search action on the keyboard and keeps it from switching to the full-screen
        // extract editor.
        search.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_SEARCH);
        searchButton.setOnClickListener(new PlayerActionClickListener(this, 2));
        search.addTextChangedListener(new SearchTextWatcher(4, this));
        search.setOnTouchListener(new TouchActivityListener(4, this));
        search.setOnFocusChangeListener(new FocusChangeHandler(5, this));
        search.setOnEditorActionListener(new EditorActionListener(this, 2));
        v_player_layout.setOnClickListener(new PlayerActionClickListener(this, 0));
        listChannels.setOnItemClickListener(new ChannelItemClickListener(this));

        // Starts the type-0 tick half a second after creation.
        handler.postDelayed(new PlayerTickRunnable(this, 0), 500);
    }

    @Override
    public final void onDestroy() {
        // Passing null removes every pending runnable and message, so no tick or stream check runs
        // after the player is released.
        handler.removeCallbacksAndMessages(null);
        releasePlayer();
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any handled key whose branch breaks still reaches the final return true, so keys 1, 2,
        // 3, Up, Down, Center and Enter are always consumed; only other keys reach the superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_1:
                // Key 1 opens the search field, but only while the channel menu is showing.
                if (menu.getVisibility() == View.VISIBLE) {
                    searchButton.setVisibility(View.GONE);
                    search.setVisibility(View.VISIBLE);
                    search.requestFocus();
                    AppUtils.showKeyboard(search);
                    return true;
                }
                break;

            case KeyEvent.KEYCODE_2:
                if (fullMenu.getVisibility() == View.VISIBLE) {
                    // Key 2 hands the current stream URL to AppUtils.playInWebCastPlayer while the
                    // menu is open.
                    AppUtils.playInWebCastPlayer(this, currentUrl);
                    return true;
                }
                break;

            case KeyEvent.KEYCODE_3:
                int selected = listChannels.getSelectedItemPosition();
                // Favorites are toggled only when a row is selected and the server is not "4".
                // AppUtils.isTvFavorite decides whether the stream is already a favorite.
                if (selected != AdapterView.INVALID_POSITION && !dashboard.serverId.equals("4")) {
                    try {
                        // The selected row index is used directly as an index into channels, so
                        // the list rows must stay in the same order as that array.
                        String streamId = channels.getJSONObject(selected).getString("stream_id");
                        if (AppUtils.isTvFavorite(this, streamId)) {
                            AppUtils.removeTvFavorite(this, streamId);
                            // Both adapters are refreshed so favorite markers change in the
                            // channel list and in the category list.
                            channelsAdapter.notifyDataSetChanged();
                            channelsAdapterMixed.notifyDataSetChanged();
                            Toast toast1 = new Toast(getApplicationContext());
                            toast1.setGravity(Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
                            toast1.setDuration(Toast.LENGTH_SHORT);
                            // The toast uses a custom layout with the channel icon and name; a
                            // failed icon load falls back to live_tv_black.
                            View v = getLayoutInflater().inflate(R.layout.custom_toast, null);
                            ImageView imageView = v.findViewById(R.id.flag);
                            if (!channels.getJSONObject(selected).getString("stream_icon").isEmpty()) {
                                RequestCreator request = Picasso.get().load(channels.getJSONObject(selected).getString("stream_icon"));
                                request.placeholder(R.drawable.live_tv_black);
                                request.error(R.drawable.live_tv_black);
                                request.into(imageView);
                            } else {
                                RequestCreator request = Picasso.get().load(R.drawable.live_tv_black);
                                request.placeholder(R.drawable.live_tv_black);
                                request.into(imageView);
                            }
                            ((TextView) v.findViewById(R.id.name)).setText(channels.getJSONObject(selected).getString("stream_name"));
                            ((TextView) v.findViewById(R.id.sub_title)).setText("Removed from favorites!");
                            toast1.setView(v);
                            toast1.show();
                        } else {
                            AppUtils.addTvFavorite(this,
                                    channels.getJSONObject(selected).getString("stream_id"),
                                    channels.getJSONObject(selected).getString("stream_name"),
                                    channels.getJSONObject(selected).getString("stream_icon"));
                            channelsAdapter.notifyDataSetChanged();
                            channelsAdapterMixed.notifyDataSetChanged();
                            Toast toast1 = new Toast(getApplicationContext());
                            toast1.setGravity(Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
                            toast1.setDuration(Toast.LENGTH_SHORT);
                            View v = getLayoutInflater().inflate(R.layout.custom_toast, null);
                            ImageView imageView = v.findViewById(R.id.flag);
                            if (!channels.getJSONObject(selected).getString("stream_icon").isEmpty()) {
                                RequestCreator request = Picasso.get().load(channels.getJSONObject(selected).getString("stream_icon"));
                                request.placeholder(R.drawable.live_tv_black);
                                request.error(R.drawable.live_tv_black);
                                request.into(imageView);
                            } else {
                                RequestCreator request = Picasso.get().load(R.drawable.live_tv_black);
                                request.placeholder(R.drawable.live_tv_black);
                                request.into(imageView);
                            }
                            ((TextView) v.findViewById(R.id.name)).setText(channels.getJSONObject(selected).getString("stream_name"));
                            ((TextView) v.findViewById(R.id.sub_title)).setText("Added to favorites!");
                            toast1.setView(v);
                            toast1.show();
                        }
                        // Returns only after a successful toggle; a JSONException shows its
                        // message and then ends at the method's final return true.
                        return true;
                    } catch (JSONException e) {
                        Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            // Up switches to the next channel in the list
            case KeyEvent.KEYCODE_DPAD_UP:
                // Up is handled only while the menu is hidden and a next row exists. With no row
                // selected the position is -1, so Up moves to row 0.
                if (fullMenu.getVisibility() != View.VISIBLE
                        && listChannels.getSelectedItemPosition() < listChannels.getCount() - 1) {
                    try {
                        menu1.setVisibility(View.VISIBLE);
                        // The fresh token is stored in n before being passed to
                        // scheduleStreamCheck, so the check scheduled here matches n until the
                        // next switch replaces it.
                        int n1 = new Random().nextInt(9999999);
                        n = n1;
                        scheduleStreamCheck(n1);
                        int sel = listChannels.getSelectedItemPosition();
                        listChannels.smoothScrollToPosition(sel + 1);
                        listChannels.setSelection(sel + 1);
                        // Back to "0" so a failure on the new channel shows no-signal rather than
                        // a restart.
                        state = INITIAL_STATE + "";
                        bitrate.setText("...");
                        resolution.setText("...");
                        streamStatus.setText("Loading...");
                        // Shows the new row's 1-based number: moving from row 4 to row 5 shows
                        // "6".
                        id.setText((sel + 1) + 1 + "");
                        live_channel.setText(channels.getJSONObject(sel + 1).get("stream_name").toString());
                        sub.setText(cat_title.getText().toString());
                        streamPacketId = channels.getJSONObject(sel + 1).get("stream_id").toString();
                        if (!channels.getJSONObject(sel + 1).get("stream_icon").toString().isEmpty()) {
                            RequestCreator request1 = Picasso.get().load(channels.getJSONObject(sel + 1).get("stream_icon").toString());
                            request1.placeholder(R.drawable.icon_round);
                            request1.into(logo2);
                        } else {
                            RequestCreator request1 = Picasso.get().load(R.drawable.icon_round);
                            request1.placeholder(R.drawable.icon_round);
                            request1.into(logo2);
                        }
                        if (config.has("directURL")) {
                            // In direct mode the URL comes from directChannels, which the
                            // directURL download fills in.
                            currentUrl = directChannels.getJSONObject(sel + 1).getString("ch").toString();
                            playUrl(currentUrl);
                        } else {
                            currentUrl = config.getString("LiveURL") + channels.getJSONObject(sel + 1).get("stream_id");
                            playUrl(currentUrl);
                        }
                        return true;
                    } catch (Exception e) {
                        Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            // Down switches to the previous channel in the list
            case KeyEvent.KEYCODE_DPAD_DOWN:
                // Down is handled only while the menu is hidden and the selection is not on the
                // first row.
                if (fullMenu.getVisibility() != View.VISIBLE && listChannels.getSelectedItemPosition() != 0) {
                    try {
                        menu1.setVisibility(View.VISIBLE);
                        int n1 = new Random().nextInt(9999999);
                        n = n1;
                        scheduleStreamCheck(n1);
                        int sel = listChannels.getSelectedItemPosition();
                        listChannels.smoothScrollToPosition(sel - 1);
                        listChannels.setSelection(sel - 1);
                        state = INITIAL_STATE + "";
                        bitrate.setText("...");
                        resolution.setText("...");
                        streamStatus.setText("Loading...");
                        // Shows the new row's 1-based number: moving from row 4 to row 3 shows
                        // "4".
                        id.setText((sel - 1) + 1 + "");
                        live_channel.setText(channels.getJSONObject(sel - 1).get("stream_name").toString());
                        sub.setText(cat_title.getText().toString());
                        streamPacketId = channels.getJSONObject(sel - 1).get("stream_id").toString();
                        if (!channels.getJSONObject(sel - 1).get("stream_icon").toString().isEmpty()) {
                            RequestCreator request1 = Picasso.get().load(channels.getJSONObject(sel - 1).get("stream_icon").toString());
                            request1.placeholder(R.drawable.icon_round);
                            request1.into(logo2);
                        } else {
                            RequestCreator request1 = Picasso.get().load(R.drawable.icon_round);
                            request1.placeholder(R.drawable.icon_round);
                            request1.into(logo2);
                        }
                        if (config.has("directURL")) {
                            currentUrl = directChannels.getJSONObject(sel - 1).getString("ch").toString();
                            playUrl(currentUrl);
                        } else {
                            currentUrl = config.getString("LiveURL") + channels.getJSONObject(sel - 1).get("stream_id");
                            playUrl(currentUrl);
                        }
                        return true;
                    } catch (Exception e) {
                        Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                // Center or Enter opens the menu with a 700 ms bounce-in and gives focus to the
                // channel list; if the menu is already visible the key is just consumed.
                if (menu.getVisibility() == View.GONE) {
                    listChannels.requestFocus();
                    menu.setVisibility(View.VISIBLE);
                    YoYo.with(Techniques.BounceInDown).duration(700).repeat(0).playOn(menu);
                    return true;
                }
                break;

            default:
                return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The player is fully released while the activity is in the background; onResume builds a
        // new one.
        releasePlayer();
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // Rebuilds the player released in onPause and restarts the last URL; currentUrl is
            // null until a first channel has been chosen, so nothing plays then.
            if (exoPlayer == null) initPlayer();
            if (currentUrl != null && !currentUrl.isEmpty()) playUrl(currentUrl);
        } catch (Exception ignored) {}
    }

    /**
     * Runs an IndexedRunnable of type 3 for this token five seconds later; callers set n to the
     * same token first.
     */
    public final void scheduleStreamCheck(int requestId) {
        IndexedRunnable checkTask = new IndexedRunnable(requestId, 3, this);
        handler.postDelayed(checkTask, 5000);
    }

    /**
     * Starts a new stream in the existing player, building one first if it was released. Any
     * exception ends the call without a message.
     */
    public final void playUrl(String url) {
        Log.d("urllll", url);
        try {
            if (exoPlayer == null) initPlayer();
            // Zeroes both bitrate sources so a value from the previous channel is never shown for
            // the new one.
            bytesCounter.set(0);
            measuredBitrate = -1;
            streamBitrate   = -1;
            lastSampleTime  = SystemClock.elapsedRealtime();

            bitrate.setText("...");
            // Switches the overlay to the loading view: no-signal hidden, status text and progress
            // bar shown.
            no_signal.setVisibility(View.GONE);
            streamStatus.setText("Loading...");
            streamStatus.setVisibility(View.VISIBLE);
            status.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);

            resetBitrateTracking();

            MediaItem mediaItem = MediaItem.fromUri(Uri.parse(url));
            // setMediaItems with a one-item list replaces whatever the player held before; prepare
            // and setPlayWhenReady(true) then start it as soon as it can.
            exoPlayer.setMediaItems(ImmutableList.of(mediaItem));
            exoPlayer.prepare();
            exoPlayer.setPlayWhenReady(true);
        } catch (Exception ignored) {}
    }

    public final void initPlayer() {
        // Any earlier player is released first, so only one instance holds the surface and the
        // handler callbacks.
        releasePlayer();

        // The same listener instance serves as the HTTP data source's transfer listener.
        PlayerLoadListener eventListener = new PlayerLoadListener(this);

        HttpSourceFactory dataSourceFactory = new HttpSourceFactory();
        // Allows a redirect that changes scheme, for example http to https.
        dataSourceFactory.allowCrossProtocolRedirects = true;
        dataSourceFactory.userAgent = "VellaRia";
        dataSourceFactory.transferListener = eventListener;

        // The renderers factory, wrapped in DefaultMediaSourceFactory via SourceFactorySupplier,
        // decides how this player decodes and loads media.
        DefaultRenderersFactory rendererFactory = new DefaultRenderersFactory(player.this);
        rendererFactory.extensionRendererMode = 2;

        ExoPlayer.Builder exoBuilder = new ExoPlayer.Builder(this, rendererFactory);

        // The builder may only be configured before it has been used
        DefaultMediaSourceFactory factory = new DefaultMediaSourceFactory(dataSourceFactory);
        Preconditions.checkState(!exoBuilder.buildCalled);
        exoBuilder.mediaSourceFactorySupplier = new SourceFactorySupplier(1, factory);
        Preconditions.checkState(!exoBuilder.buildCalled);
        // Marks the builder as used before the player is built from it, so any later attempt to
        // configure it fails the checkState calls above.
        exoBuilder.buildCalled = true;

        exoPlayer = new SimpleExoPlayer(exoBuilder);

        playerView.setUseController(false);
        // FILL stretches the video to the view, ignoring its aspect ratio; the built-in controller
        // is off because the activity draws its own overlays.
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
        playerView.setPlayer(exoPlayer);

        // Two handlers of different types are added; both stay attached until the player is
        // released.
        exoPlayer.addListener(new PlayerEventHandler(player.this, 0));
        exoPlayer.addListener(new PlayerEventHandler(player.this, 1));

        // Removing before posting keeps only one pending copy of playerInitializer in the queue.
        handler.removeCallbacks(playerInitializer);
        handler.post(playerInitializer);

        resetBitrateTracking();
    }

    public final void releasePlayer() {
        // Stops the bitrate and player ticks first so neither runs against a player that is being
        // released.
        try { handler.removeCallbacks(bitrateUpdater); } catch (Exception ignored) {}
        try {
            handler.removeCallbacks(playerInitializer);
            // The view is detached before release so it no longer points to the old player.
            if (playerView != null) playerView.setPlayer(null);
            if (exoPlayer != null) {
                exoPlayer.stop();
                exoPlayer.release();
                // Setting the field to null is what makes initPlayer, onResume and playUrl build a
                // new player; a second call finds null here and only removes callbacks.
                exoPlayer = null;
            }
        } catch (Exception ignored) {}
    }

    /**
     * Starts a new measurement window now and re-posts bitrateUpdater right away. streamBitrate is
     * left unchanged here; playUrl clears it.
     */
    public final void resetBitrateTracking() {
        try {
            bytesCounter.set(0);
            measuredBitrate = -1;
            lastSampleTime  = SystemClock.elapsedRealtime();
            handler.removeCallbacks(bitrateUpdater);
            handler.post(bitrateUpdater);
        } catch (Exception ignored) {}
    }

    public static void updateBitrate(player activity) {
        try {
            long now = SystemClock.elapsedRealtime();
            // A zero start time, which happens only if the window was never started, begins a new
            // window now instead of measuring from the clock's origin.
            if (activity.lastSampleTime == 0) activity.lastSampleTime = now;

            long elapsed = now - activity.lastSampleTime;
            // Bytes keep building up until at least 700 ms have passed, so short intervals do not
            // give noisy rates. Example: 350,000 bytes over 1,000 ms give 350,000 × 8000 / 1000 =
            // 2,800,000 b/s.
            if (elapsed >= 700) {
                long bytes = activity.bytesCounter.getAndSet(0);
                // A window with no bytes keeps the previous measured value but still starts a new
                // window.
                if (bytes > 0) {
                    // bytes per elapsed milliseconds -> bits per second
                    long bps = (bytes * 8000L) / elapsed;
                    if (bps > 0) activity.measuredBitrate = bps;
                }
                activity.lastSampleTime = now;
            }

            // Only a positive declared bitrate replaces streamBitrate, so formats with no declared
            // bitrate keep the last known value.
            if (activity.exoPlayer != null && activity.exoPlayer.getVideoFormat() != null) {
                if (activity.exoPlayer.getVideoFormat().bitrate > 0) {
                    activity.streamBitrate = activity.exoPlayer.getVideoFormat().bitrate;
                }
            }

            // The measured rate wins; the declared rate is used only while nothing has been
            // measured, and "..." is shown when neither is positive.
            long bps = activity.measuredBitrate > 0 ? activity.measuredBitrate : activity.streamBitrate;
            activity.bitrate.setText(bps > 0 ? formatBitrate(bps) : "...");
        } catch (Exception ignored) {}
    }

    /**
     * Picks a unit by size, using Locale.US so the decimal mark is always a dot: 1,500,000 gives
     * "1.50 Mb/s", 64,000 gives "64 Kb/s", 500 gives "500 b/s", and zero or negative gives "...".
     */
    public static String formatBitrate(long bps) {
        try {
            if (bps >= 1_000_000) return String.format(Locale.US, "%.2f Mb/s", bps / 1_000_000f);
            if (bps >= 1_000)     return String.format(Locale.US, "%.0f Kb/s", bps / 1_000f);
            if (bps > 0)          return bps + " b/s";
        } catch (Exception ignored) {}
        return "...";
    }

    /**
     * Handles a stream failure in two steps: with state "0" it shows the no-signal view. Otherwise
     * it sets state to "0" and replays currentUrl once, so a second failure without a new state
     * value shows no-signal.
     */
    public static void handleNoSignal(player activity) {
        try {
            if ("0".equals(activity.state)) {
                activity.no_signal.setVisibility(View.VISIBLE);
                activity.streamStatus.setVisibility(View.GONE);
                activity.progressBar.setVisibility(View.GONE);
                activity.status.setVisibility(View.GONE);
                activity.menu1.setVisibility(View.VISIBLE);
                // A fresh token means a pending stream check no longer matches n.
                activity.n = new Random().nextInt(9999999);
            } else {
                activity.streamStatus.setText("Under Restarting...");
                activity.streamStatus.setVisibility(View.VISIBLE);
                activity.status.setVisibility(View.VISIBLE);
                activity.progressBar.setVisibility(View.VISIBLE);
                activity.no_signal.setVisibility(View.GONE);
                activity.state = "0";
                // The same URL is replayed through playUrl, which resets the bitrate fields and
                // the loading overlay.
                activity.playUrl(activity.currentUrl);
            }
        } catch (Exception ignored) {}
    }
}
