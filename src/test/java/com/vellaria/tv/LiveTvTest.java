/*
 * Robolectric tests of the live TV player activity, run against the stub server's channel lists.
 * Most tests skip the dashboard. open sets the static dashboard.serverId and writes the list file
 * before building the player. list fetches that list from the server, and playing combines the two
 * and waits until the player's ExoPlayer is playing. The tests then drive the activity through
 * clicks, list item clicks and key codes sent straight to onKeyDown. They check the resulting
 * stream address, the overlay views and the saved favourites.
 */
package com.vellaria.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.AppUtils;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LiveTvTest {

    @Test
    public void liveTvFromDashboardListsPackagesAndPlaysFirstChannel() throws Exception {
        // The player is started asynchronously, so the test waits with peekNextStartedActivity.
        // Peeking leaves the intent in place for AppSupport.next to consume.
        dashboard home = AppSupport.dashboard("1");
        home.server1Layout.performClick();
        home.liveTvLayout.performClick();
        AppSupport.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        player p = AppSupport.next(home, player.class);
        AppSupport.waitFor(() -> p.progressBar.getVisibility() == View.GONE);

        // The first category row is the favourites count, followed by the list's categories with
        // their channel counts. The first real category, News, is the one shown at start.
        assertEquals("[Favorites (0), News (3), Sports (2), Kids (2)]", names(p.listCat).toString());
        assertEquals("[Metro News 24, World Report, Business Today]", names(p.listChannels).toString());
        assertEquals("News", p.cat_title.getText().toString());
        assertEquals("1 Metro News 24", p.id.getText() + " " + p.live_channel.getText());
        // The address ends in the first channel's stream id. Row 1 below has stream_id 102 and
        // plays /102, and streamErrorShowsNoSignal breaks playback by changing the list's LiveURL
        // field.
        assertEquals("http://live.tvservice.example/s1/live/101", p.currentUrl);
        // assertSame checks that the view is bound to this exact player instance, not merely to
        // some player.
        assertSame(p.exoPlayer, p.playerView.player);
        assertTrue(p.exoPlayer.isPlaying());
        assertEquals(View.GONE, p.streamStatus.getVisibility());
        assertEquals(View.GONE, p.no_signal.getVisibility());
    }

    /** Starts the player as the dashboard does after the live list download of the given server (shorter than the dashboard way). */
    private static player open(String server, String list) throws Exception {
        // Both steps must happen before the activity is built, because the player reads the server
        // id and its list during setup. writeString replaces any list left from an earlier call.
        dashboard.serverId = server;
        Files.writeString(RuntimeEnvironment.getApplication().getFilesDir().toPath().resolve("live_server" + server + ".txt"), list);
        return Robolectric.buildActivity(player.class).setup().get();
    }

    private static String list(String server) throws Exception {
        // Makes sure the stub server is running before the URL is opened. The body is decoded as
        // UTF-8 text so it can be written back unchanged, or edited as JSON.
        AppSupport.server();
        try (InputStream in = new URL("https://apk.tvservice.example/app/live_list.php?id=" + server + "&code=1234").openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static player playing(String server) throws Exception {
        player p = open(server, list(server));
        AppSupport.waitFor(() -> p.exoPlayer != null && p.exoPlayer.isPlaying());
        return p;
    }

    /** The rows the list shows on screen. */
    private static List<String> names(ListView list) {
        // getChildCount counts only rows laid out on screen, not adapter items. Idling first
        // applies any pending adapter refresh or layout before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        return names;
    }

    private static void key(player p, int code) {
        // Calling onKeyDown directly bypasses focus and view dispatch, so the activity's own key
        // handling sees every code.
        p.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void zapWithKeysRowsAndCategories() throws Exception {
        player p = playing("1");
        // A click on the video area hides the full menu, as menusToggleAndReturnLeaves shows. The
        // UP and DOWN keys that follow are expected to zap channels, not move within the lists.
        p.v_player_layout.performClick();
        // UP moves to the next channel in the current category: channel 1, stream 101, becomes
        // channel 2, stream 102, with the category name shown as sub. DOWN then goes back to 101.
        key(p, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals("2 World Report News", p.id.getText() + " " + p.live_channel.getText() + " " + p.sub.getText());
        assertEquals("http://live.tvservice.example/s1/live/102", p.currentUrl);
        assertEquals(View.VISIBLE, p.menu1.getVisibility());
        key(p, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals("http://live.tvservice.example/s1/live/101", p.currentUrl);

        key(p, KeyEvent.KEYCODE_ENTER);
        assertTrue(p.listChannels.isShown());

        // Position 0 is Favorites and 1 is News, so position 2 picks Sports. Within Sports,
        // position 1 is Arena Sports 2, numbered 2, which plays stream 112.
        p.listCat.performItemClick(null, 2, 0);
        assertEquals("Sports", p.cat_title.getText().toString());
        assertEquals("[Arena Sports 1, Arena Sports 2]", names(p.listChannels).toString());
        p.listChannels.performItemClick(null, 1, 0);
        assertEquals("2 Arena Sports 2 Sports", p.id.getText() + " " + p.live_channel.getText() + " " + p.sub.getText());
        assertEquals("http://live.tvservice.example/s1/live/112", p.currentUrl);
        AppSupport.waitFor(() -> p.exoPlayer.isPlaying());
    }

    @Test
    public void heartAndKey3AddAndRemoveTvFavourites() throws Exception {
        player p = playing("1");
        // Row 1 is World Report. The heart adds it, and the check reads the stored stream_id 102
        // and the favourites count now shown in the first category row.
        ImageView heart = p.listChannels.getChildAt(1).findViewById(R.id.FavButtonIMG);
        heart.performClick();
        assertEquals("Added to favorites!", toastLine());
        assertEquals(R.drawable.ic_favorite, shadowOf(heart.getDrawable()).getCreatedFromResId());
        assertEquals("102", AppUtils.getTvFavorites(p).getJSONObject(0).getString("stream_id"));
        assertEquals("Favorites (1)", names(p.listCat).get(0));

        // Key 3 acts on the selected row, so selecting row 1 toggles World Report: the first press
        // removes it, and the second press adds it back without a checked toast. That is why the
        // Favorites category then lists only World Report.
        p.listChannels.setSelection(1);
        key(p, KeyEvent.KEYCODE_3);
        assertEquals("Removed from favorites!", toastLine());
        assertEquals(0, AppUtils.getTvFavorites(p).length());
        assertEquals("Favorites (0)", names(p.listCat).get(0));
        key(p, KeyEvent.KEYCODE_3);
        p.listCat.performItemClick(null, 0, 0);
        assertEquals("[World Report]", names(p.listChannels).toString());
    }

    private static String toastLine() {
        // The toast uses a custom layout, so its text is read from the sub_title view inside it
        // rather than from the toast's own text.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.sub_title)).getText().toString();
    }

    @Test
    public void searchShowsMatchesAndCloses() throws Exception {
        player p = playing("1");
        p.searchButton.performClick();
        assertEquals(View.VISIBLE, p.search.getVisibility());
        assertEquals(View.GONE, p.searchButton.getVisibility());
        assertTrue(p.search.hasFocus());
        InputMethodManager imm = p.getSystemService(InputMethodManager.class);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        // Typing filters without pressing search, and the match ignores case: REP finds World
        // Report. The search editor action then hides the field and brings back the button.
        p.search.setText("REP");
        assertEquals("Search result for (REP)", p.cat_title.getText().toString());
        assertEquals("[World Report]", names(p.listChannels).toString());
        p.search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(View.GONE, p.search.getVisibility());
        assertEquals(View.VISIBLE, p.searchButton.getVisibility());
    }

    @Test
    public void searchFieldClosesFromItsClearIconOrOnFocusLoss() throws Exception {
        player p = playing("1");
        // Key 1 opens the search field with focus. idle(0) runs the posted work before the
        // touches: a touch near the left edge keeps the field open, while one a pixel inside the
        // right edge, where the clear icon sits, closes it. A later loss of focus closes it too.
        key(p, KeyEvent.KEYCODE_1);
        assertTrue(p.search.hasFocus());
        idle(0);
        p.search.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(View.VISIBLE, p.search.getVisibility());
        p.search.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, p.search.getRight() - 1, 1, 0));
        assertEquals(View.GONE, p.search.getVisibility());
        assertEquals(View.VISIBLE, p.searchButton.getVisibility());
        key(p, KeyEvent.KEYCODE_1);
        p.listChannels.requestFocus();
        assertEquals(View.GONE, p.search.getVisibility());
    }

    @Test
    public void overlayShowsClockBitrateAndHidesBannerAfterFiveSeconds() throws Exception {
        player p = open("1", list("1"));
        // Read straight after setup, before playback starts.
        assertEquals("0%", p.status.getText().toString());
        AppSupport.waitFor(() -> p.exoPlayer.isPlaying());
        // The clock is cleared first, so the pattern check proves it was rewritten during the
        // following second.
        p.time.setText("");
        idle(1000);
        assertTrue(p.time.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
        assertTrue(p.date.getText().toString().matches("\\d\\d/\\d\\d/\\d{4}"));
        assertTrue(p.bitrate.getText().toString(), p.bitrate.getText().toString().matches("[\\d.]+ [MK]?b/s"));

        p.v_player_layout.performClick();
        // The banner timer restarts on each key. UP comes at 0 and DOWN at 3000, so the banner
        // must still show at 3000+4900 and be gone at 3000+5000.
        key(p, KeyEvent.KEYCODE_DPAD_UP);
        idle(3000);
        key(p, KeyEvent.KEYCODE_DPAD_DOWN);
        idle(4900);
        assertEquals(View.VISIBLE, p.menu1.getVisibility());
        idle(100);
        assertEquals(View.GONE, p.menu1.getVisibility());
    }

    @Test
    public void castAndExternalPlayerHandOverTheStream() throws Exception {
        player p = playing("1");
        p.findViewById(R.id.playerExt).performClick();
        Intent chooser = shadowOf(p).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("http://live.tvservice.example/s1/live/101 video/*", view.getData() + " " + view.getType());

        p.findViewById(R.id.cast).performClick();
        AlertDialog install = (AlertDialog) ShadowDialog.getLatestDialog();
        // Without the cast app's package installed, a dialog is shown and nothing is started.
        assertTrue(shadowOf(install).getMessage().toString().contains("not installed"));
        assertNull(shadowOf(p).getNextStartedActivity());
        // a TV box without an app store: nothing answers the store's address
        shadowOf(p.getApplication()).checkActivities(true);
        install.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals("Unable to open the app store.", ShadowToast.getTextOfLatestToast());
        shadowOf(p.getApplication()).checkActivities(false);
        PackageInfo cast = new PackageInfo();
        cast.packageName = "com.instantbits.cast.webvideo";
        // Once the package is known, the cast button sends the stream address to that package
        // directly.
        shadowOf(p.getPackageManager()).installPackage(cast);
        p.findViewById(R.id.cast).performClick();
        Intent sent = shadowOf(p).getNextStartedActivity();
        assertEquals("com.instantbits.cast.webvideo", sent.getPackage());
        assertEquals("http://live.tvservice.example/s1/live/101", sent.getDataString());
    }

    @Test
    public void playerWithoutItsListSaysSoAndStaysOpen() throws Exception {
        dashboard.serverId = "4";
        // No list file is written for server 4 here. The player must show two toasts, keep
        // packages null and stay open rather than finish.
        player p = Robolectric.buildActivity(player.class).setup().get();
        idle(1500);
        assertFalse(p.isFinishing());
        assertNull(p.packages);
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void menusToggleAndReturnLeaves() throws Exception {
        player p = playing("1");
        assertEquals(View.VISIBLE, p.fullMenu.getVisibility());
        p.v_player_layout.performClick();
        assertEquals(View.GONE, p.fullMenu.getVisibility());
        p.v_player_layout.performClick();
        assertEquals(View.VISIBLE, p.fullMenu.getVisibility());
        p.findViewById(R.id.swipe).performClick();
        assertEquals(View.GONE, p.fullMenuCategorie.getVisibility());
        p.findViewById(R.id.swipe).performClick();
        assertEquals(View.VISIBLE, p.fullMenuCategorie.getVisibility());
        p.findViewById(R.id.return_).performClick();
        assertTrue(p.isFinishing());
        // After return, the player may already be released to null, and the check accepts that as
        // well as a stopped player.
        assertFalse(p.exoPlayer != null && p.exoPlayer.isPlaying());
    }

    @Test
    public void streamErrorShowsNoSignal() throws Exception {
        // Pointing LiveURL at an address the server does not serve makes playback fail. The
        // no-signal view then replaces the progress and status views, with the banner shown.
        player p = open("1", new JSONObject(list("1")).put("LiveURL", "http://live.tvservice.example/s9/live/").toString());
        AppSupport.waitFor(() -> p.no_signal.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, p.progressBar.getVisibility());
        assertEquals(View.GONE, p.streamStatus.getVisibility());
        assertEquals(View.VISIBLE, p.menu1.getVisibility());
    }

    @Test
    public void favouritesAndSearchNotAvailableOnServer4() throws Exception {
        // Server 4 with a valid list: the heart, key 3 and the search button all refuse, and key 3
        // saves no favourite.
        player p = open("4", list("1"));
        p.listChannels.getChildAt(0).findViewById(R.id.FavButtonIMG).performClick();
        assertEquals("The feature is not available on server 4", ShadowToast.getTextOfLatestToast());
        p.listChannels.setSelection(0);
        key(p, KeyEvent.KEYCODE_3);
        assertEquals(0, AppUtils.getTvFavorites(p).length());
        p.searchButton.performClick();
        assertEquals("The search feature is not available on server 4", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, p.search.getVisibility());
    }

    @Test
    public void directUrlServerPlaysAddressesFromThePackageList() throws Exception {
        dashboard home = AppSupport.dashboard("1");
        // Server 7 plays addresses from its direct address list instead of LiveURL plus an id. The
        // second row plays the next address, 702.
        home.server7Layout.performClick();
        home.liveTvLayout.performClick();
        AppSupport.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        player p = AppSupport.next(home, player.class);
        AppSupport.waitFor(() -> p.exoPlayer.isPlaying());
        assertEquals("http://live.tvservice.example/s7/direct/71/701", p.currentUrl);
        p.listChannels.performItemClick(null, 1, 0);
        assertEquals("http://live.tvservice.example/s7/direct/71/702", p.currentUrl);
        AppSupport.waitFor(() -> p.exoPlayer.isPlaying());
    }

    /** The address list is asked where the stub has none, so it never arrives. */
    @Test
    public void upBeforeTheDirectAddressListArrivesLeavesThePlayerRunning() throws Exception {
        // The wait here is only for state on the main thread. UP must still move to channel 2
        // without finishing the activity.
        player p = open("7", new JSONObject(list("7")).put("directURL", "http://live.tvservice.example/s7/gone/").toString());
        p.v_player_layout.performClick();
        key(p, KeyEvent.KEYCODE_DPAD_UP);
        assertFalse(p.isFinishing());
        assertEquals("2", p.id.getText().toString());
    }
}
