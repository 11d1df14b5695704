/*
 * Drives the dashboard under Robolectric after a simulated successful login. Each test builds it
 * through AppSupport, clicks views and checks visible text, drawables, started intents, dialogs
 * and toasts. Requests go to the test server. Tests that wait for downloads or server answers poll
 * the main looper with AppSupport.waitFor, while plain clicks are checked at once. The account
 * answer unlocks servers 1, 2 and 7, and server 7 has live only, which several tests rely on.
 */
package com.vellaria.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.ui.OffersBottomSheet;

import com.bumptech.glide.AppUtils;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @Test
    public void overviewShowsAccountServersClockAndLoopingVideo() throws Exception {
        dashboard home = AppSupport.dashboard("1");
        assertEquals("2027-06-30", text(home, R.id.exp));
        assertEquals("Standard", text(home, R.id.type));
        for (int n = 1; n <= 11; n++) {
            // Icon ids are looked up by name, so each of the eleven servers is checked with one
            // loop.
            int icon = home.getResources().getIdentifier("iconLive" + n, "id", home.getPackageName());
            int expected = n == 1 || n == 2 || n == 7 ? R.drawable.unlocked : R.drawable.locked;
            assertEquals("server " + n, expected, shadowOf(((ImageView) home.findViewById(icon)).getDrawable()).getCreatedFromResId());
        }
        assertFalse(text(home, R.id.dateD).isEmpty());
        // The clock formats real wall time. Sleeping over a second makes the seconds differ, and
        // idling one looper second lets the reposted tick run; two rounds show that it keeps
        // reposting itself.
        for (int tick = 0; tick < 2; tick++) {
            String before = home.timeText.getText().toString();
            Thread.sleep(1100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertNotEquals(before, home.timeText.getText().toString());
        }
        assertTrue(shadowOf(home.videoView).getVideoURIString().endsWith("/" + R.raw.background_landscape));
        // A fresh player handed to the registered prepared listener must come out looping.
        MediaPlayer media = new MediaPlayer();
        shadowOf(home.videoView).getOnPreparedListener().onPrepared(media);
        assertTrue(media.isLooping());
    }

    @Test
    public void choosingServerOpensItsSectionAndBackReturnsToServers() throws Exception {
        dashboard home = AppSupport.dashboard("1");
        LinearLayout[] servers = {home.server1Layout, home.server2Layout, home.server3Layout, home.server4Layout, home.server5Layout,
                home.server6Layout, home.server7Layout, home.server8Layout, home.server9Layout, home.server10Layout, home.server11Layout};
        for (int n = 1; n <= 11; n++) {
            servers[n - 1].performClick();
            assertEquals(String.valueOf(n), dashboard.serverId);
            assertEquals("Server " + n, home.serverText.getText().toString());
            assertEquals(View.VISIBLE, home.serverSection.getVisibility());
            assertEquals(View.GONE, home.mainServers.getVisibility());
            assertTrue(home.liveTvLayout.isFocused());
            if (n % 2 == 0) home.onBackPressed();
            else home.findViewById(R.id.return_).performClick();
            // Lets delayed view changes finish before the layout is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            assertEquals(View.GONE, home.serverSection.getVisibility());
            assertEquals(View.VISIBLE, home.mainServers.getVisibility());
            assertFalse(home.liveTvLayout.isFocused());
            // Only the Back path is expected to put focus on the first server.
            if (n % 2 == 0) assertTrue("focus after Back from server " + n, home.server1Layout.isFocused());
        }
        // Back on the server list itself finishes the dashboard.
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void liveMoviesSeriesDownloadTheServerListThenOpenTheirScreen() throws Exception {
        dashboard home = AppSupport.dashboard("1");
        home.server2Layout.performClick();
        Object[][] sections = {{home.liveTvLayout, "live", player.class}, {home.moviesLayout, "movies", MoviesCatFull.class},
                {home.seriesLayout, "series", SeriesCatFull.class}};
        for (Object[] s : sections) {
            ((View) s[0]).performClick();
            assertTrue(home.progressDialog.isShowing());
            AppSupport.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
            assertFalse(home.progressDialog.isShowing());
            assertEquals(((Class<?>) s[2]).getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            // The saved file is named after the section and server, such as movies_server2.txt in
            // the app's files folder.
            assertEquals(list(s[1] + "_list.php?id=2"), Files.readString(new java.io.File(home.filesPath, s[1] + "_server2.txt").toPath()));
        }
    }

    @Test
    public void accountInfoShowsAccountAndLogoutIsRefused() throws Exception {
        dashboard home = AppSupport.dashboard("1");
        home.acInfoIcon.performClick();
        account_info info = AppSupport.next(home, account_info.class);
        assertEquals("1234-5678-9012-3456", text(info, R.id.info_code));
        assertEquals("2027-06-30", text(info, R.id.info_expiry));
        assertEquals("1 / 2", text(info, R.id.info_devices));
        assertEquals("2026-06-30", text(info, R.id.info_activated));
        assertEquals("Standard", text(info, R.id.info_type));

        info.findViewById(R.id.info_logout).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Logout Confirmation", ((TextView) shadowOf(ask).getCustomTitleView()).getText().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("was not removed"));
        assertNull(shadowOf(info).getNextStartedActivity());
        assertEquals("1234-5678-9012-3456", AppUtils.getPref(info, "code"));

        info.findViewById(R.id.info_close).performClick();
        assertTrue(info.isFinishing());
    }

    @Test
    public void devicesListsAccountDevicesAndRemovalIsRefused() throws Exception {
        dashboard home = AppSupport.dashboard("1");
        home.acConfigIcon.performClick();
        account_config config = AppSupport.next(home, account_config.class);
        assertEquals("1 / 2", text(config, R.id.config_count));
        ListView list = config.findViewById(R.id.config_list);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("1 Living Room TV 2026-12-01 10.0.0.5", text(row, R.id.id) + " " + text(row, R.id.name) + " "
                + text(row, R.id.last_date) + " " + text(row, R.id.last_ip));

        list.performItemClick(row, 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("was not removed"));
        assertFalse(config.loadingDialog.isShowing());
        assertNull(shadowOf(config).getNextStartedActivity());
    }

    @Test
    public void buyOpensOffersSheet() throws Exception {
        dashboard home = AppSupport.dashboard("0");
        home.findViewById(R.id.buy).performClick();
        // The sheet's fragment transaction commits asynchronously, so the looper must run before
        // the sheet can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        OffersBottomSheet sheet = (OffersBottomSheet) home.getSupportFragmentManager().findFragmentByTag("OffersBottomSheet");
        assertNotNull(sheet);
        assertTrue(sheet.getDialog().isShowing());
        assertEquals("https://apk.streamapp.example/portal/offers.php", shadowOf(sheet.webView).getLastLoadedUrl());
    }

    @Test
    public void fullAccessAndUnpaidAccountsShowTheirType() throws Exception {
        AppSupport.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppSupport.accept(main, AppSupport.account(MainActivity.versionName, "1").put("fullaccess", "1"));
        assertEquals("Full Access", text(AppSupport.next(main, dashboard.class), R.id.type));
        assertEquals("Standard", text(AppSupport.dashboard("0"), R.id.type));
    }

    @Test
    public void devicesAreRefusedToNonPremiumAccountsWithRedToast() throws Exception {
        dashboard home = AppSupport.dashboard("0");
        home.acConfigIcon.performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        View toast = ShadowToast.getLatestToast().getView();
        assertEquals("This option available only on Premium Accounts.", text(toast, R.id.message));
    }

    @Test
    public void sectionsTheServerLacksShowNoContentToastWithoutDownloading() throws Exception {
        dashboard home = AppSupport.dashboard("1");
        home.server7Layout.performClick();
        home.moviesLayout.performClick();
        assertEquals("There are currently no movies available on this server. Please check back later.", ShadowToast.getTextOfLatestToast());
        home.seriesLayout.performClick();
        assertEquals("There are currently no series available on this server. Please check back later.", ShadowToast.getTextOfLatestToast());
        home.onBackPressed();
        home.server3Layout.performClick();
        home.liveTvLayout.performClick();
        assertEquals("There are currently no channels available on this server. Please check back later.", ShadowToast.getTextOfLatestToast());
        assertNull(home.progressDialog);
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void failedListDownloadShowsErrorAndOpensNothing() throws Exception {
        dashboard home = AppSupport.dashboard("1");
        // After login the shared answer is changed so server 7 claims movies. The dashboard then
        // tries the download, which the test expects to fail with an error toast and no new
        // screen.
        MainActivity.responseJson.getJSONObject("serversInfo").put("s7_m", 1);
        home.server7Layout.performClick();
        home.moviesLayout.performClick();
        AppSupport.waitFor(() -> !home.progressDialog.isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Could not download the movies list"));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Fetches the same list straight from the test server, so the saved file can be compared byte
     * for byte as text.
     */
    private static String list(String query) throws Exception {
        try (InputStream in = new URL("https://apk.tvservice.example/app/" + query).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
