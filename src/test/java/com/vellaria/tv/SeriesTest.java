/*
 * Robolectric tests that walk the series section: catalogue, then TMDB details, then the episodes
 * request, then the series player. They cover tabs and search, trailers, episode switching and
 * auto-advance, favourites, recently watched, saved progress and failures. The helpers run in
 * order: catalogue() opens the grid for a chosen server, details() opens a card's details and
 * waits for TMDB, and play() presses Play and returns the player started once the episodes arrive.
 * The saved episode index lives in the "myPref" preferences under a key ending with the series id,
 * and the tests both read and pre-set it.
 */
package com.vellaria.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Time on the simulated main looper moves only through idle() or the AppSupport waits, so every
 * delayed step needs one of them.
 */
@RunWith(RobolectricTestRunner.class)
public class SeriesTest {

    @Test
    public void catalogueListsPackagesAndSearchFindsSeries() throws Exception {
        SeriesCatFull sc = catalogue();
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < sc.tabLayout.getTabCount(); i++) tabs.add(sc.tabLayout.tabs.get(i).view.getText().toString());
        assertEquals(List.of("Recently watched", "Favorites", "Drama (2)", "Crime (1)"), tabs);
        assertEquals(List.of("Harbor Lights", "The Quiet Valley"), titles(sc));
        // The backdrop starts as a ColorDrawable and is replaced with a picture asynchronously.
        AppSupport.waitFor(() -> !(SeriesCatFull.linearBack.getBackground() instanceof ColorDrawable));
        // Crime is index 3, after Recently watched, Favorites and Drama.
        sc.tabLayout.tabs.get(3).view.performClick();
        assertEquals(List.of("Cold Ledger"), titles(sc));
        sc.searchIcon.performClick();
        assertEquals(View.VISIBLE, sc.searchInput.getVisibility());
        // The lowercase query matches "The Quiet Valley", so matching ignores case.
        sc.searchInput.setText("valley");
        assertEquals(List.of("The Quiet Valley"), titles(sc));
    }

    @Test
    public void cardOpensDetailsFromTmdbWithTrailer() throws Exception {
        SeriesDetailsActivity d = details(catalogue(), "Harbor Lights");
        assertEquals("7001", d.getIntent().getStringExtra("id"));
        assertEquals("Harbor Lights", d.titleView.getText().toString());
        // For series, the meta line adds a season count and an episode count after the year and
        // rating: 2020, ★ 8.1, 1 season, 3 episodes.
        assertEquals("2020   ★ 8.1   1 season   3 episodes", d.metaView.getText().toString());
        assertEquals("Starring: Eva Lind, Marco Sala", d.castView.getText().toString());
        assertEquals("Returning Series", d.statusView.getText().toString());
        // TMDB has no backdrop for it (null): the card's picture stays behind the details
        AppSupport.waitFor(() -> shadowOf(d.heroBackdrop.getDrawable()).getCreatedFromResId() != R.drawable.poster_placeholder);
        assertEquals(2, d.genresContainer.getChildCount());
        assertEquals(View.VISIBLE, d.youtubePlayerView.getVisibility());
        // The trailer button opens the YouTube watch URL for the video id through ACTION_VIEW.
        d.trailerButton.performClick();
        Intent trailer = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, trailer.getAction());
        assertEquals("https://www.youtube.com/watch?v=HarborLgt01", trailer.getDataString());
    }

    @Test
    public void playAsksForEpisodesAndOpensPlayer() throws Exception {
        SeriesDetailsActivity d = details(catalogue(), "The Quiet Valley");
        d.playButton.performClick();
        // Play first asks the server for the episode list, and the player is started only after
        // that reply, hence the wait.
        AppSupport.waitFor(() -> shadowOf(d).peekNextStartedActivity() != null);
        Intent play = shadowOf(d).peekNextStartedActivity();
        assertEquals(player_series.class.getName(), play.getComponent().getClassName());
        assertEquals("7002", play.getStringExtra("id"));
        assertEquals("The Quiet Valley", play.getStringExtra("name"));
        assertEquals("2018", play.getStringExtra("date"));
        // The episodes travel as a JSON array string in "data". Index 1 is the second episode,
        // "S01E02 - Thaw".
        JSONArray episodes = new JSONArray(play.getStringExtra("data"));
        assertEquals(2, episodes.length());
        assertEquals("S01E02 - Thaw", episodes.getJSONObject(1).getString("episode_name"));
    }

    @Test
    public void playerPlaysEpisodesAndTheListSwitchesThem() throws Exception {
        player_series p = play(details(catalogue(), "Harbor Lights"));
        assertEquals("S01E01 - Arrival", p.titleView.getText().toString());
        // The episode stream URL is base + "series/" + id + "/" + episode number + ".mp4", here
        // 7001 and episode 1.
        assertEquals("http://vod.tvservice.example/s1/series/7001/1.mp4", p.streamUrl);
        AppSupport.waitFor(() -> p.loadingProgress.getVisibility() == View.GONE);
        assertTrue(p.playerController.isPlaying());
        // Previous is disabled on the first episode.
        assertFalse(p.previousButton.isEnabled());
        p.nextButton.performClick();
        assertEquals("S01E02 - The Storm", p.titleView.getText().toString());
        assertEquals("http://vod.tvservice.example/s1/series/7001/2.mp4", p.streamUrl);
        // After moving to the second episode, the stored value is "1", so the saved index is
        // zero-based.
        assertEquals("1", p.getSharedPreferences("myPref", 0).getString("series_id_db1_1_7001", null));
        p.previousButton.performClick();
        assertEquals("S01E01 - Arrival", p.titleView.getText().toString());
        // The menu key opens the episodes panel, which is visible after its 500 ms animation.
        p.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        idle(500);
        assertEquals(View.VISIBLE, p.episodesPanel.getVisibility());
        // Picking the third row plays episode 3 and closes the panel. Next is then disabled,
        // because episode 3 is the last.
        p.episodesRecycler.getChildAt(2).performClick();
        idle(500);
        assertEquals("S01E03 - Low Tide", p.titleView.getText().toString());
        assertEquals(View.GONE, p.episodesPanel.getVisibility());
        assertFalse(p.nextButton.isEnabled());
    }

    @Test
    public void longPressAndPlayerButtonToggleFavourite() throws Exception {
        SeriesCatFull sc = catalogue();
        View card = card(sc, "Harbor Lights");
        card.performLongClick();
        assertEquals(View.VISIBLE, card.findViewById(R.id.fav).getVisibility());
        sc.tabLayout.tabs.get(1).view.performClick();
        assertEquals(List.of("Harbor Lights"), titles(sc));
        // This test opens the details screen by hand, with a 1 s idle and no wait on the loading
        // bar, before playing.
        card(sc, "Harbor Lights").performClick();
        idle(1000);
        SeriesDetailsActivity d = AppSupport.next(sc, SeriesDetailsActivity.class);
        player_series p = play(d);
        // The player heart removes the favourite, so the rebuilt Favorites tab is empty.
        p.findViewById(R.id.fav).performClick();
        sc.tabLayout.tabs.get(1).view.performClick();
        assertEquals(List.of(), titles(sc));
    }

    @Test
    public void playedSeriesIsListedAsRecentlyWatched() throws Exception {
        SeriesCatFull sc = catalogue();
        sc.tabLayout.tabs.get(0).view.performClick();
        assertEquals(List.of(), titles(sc));
        // The grid returns to Drama because the empty Recently watched tab has no card for the
        // series.
        sc.tabLayout.tabs.get(2).view.performClick();
        play(details(sc, "The Quiet Valley"));
        sc.tabLayout.tabs.get(0).view.performClick();
        assertEquals(List.of("The Quiet Valley"), titles(sc));
    }

    @Test
    public void seriesUnknownToTmdbShowsErrorAndStillPlays() throws Exception {
        SeriesCatFull sc = catalogue();
        sc.tabLayout.tabs.get(3).view.performClick();
        SeriesDetailsActivity d = details(sc, "Cold Ledger");
        assertEquals("Series details unavailable", d.metaView.getText().toString());
        assertEquals("No TMDb result found for this title.", d.overviewView.getText().toString());
        assertEquals(View.GONE, d.trailerButton.getVisibility());
        // A series with no TMDB match still fetches its episodes and plays the first one.
        assertEquals("S01E01 - Opening Balance", play(d).titleView.getText().toString());
    }

    @Test
    public void failedEpisodesRequestIsToldAndPlayCanBeRetried() throws Exception {
        catalogue();
        // The id 9999 makes the episodes request fail. The grid is opened first, so the server set
        // by catalogue() is in place.
        Intent intent = new Intent().putExtra("id", "9999").putExtra("name", "Harbor Lights").putExtra("img", "").putExtra("date", "2020");
        SeriesDetailsActivity d = Robolectric.buildActivity(SeriesDetailsActivity.class, intent).setup().get();
        d.playButton.performClick();
        // Play is disabled while the request runs and enabled again on failure, so it can be
        // retried. No player is started.
        AppSupport.waitFor(() -> d.playButton.isEnabled());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Episodes not available"));
        assertNull(shadowOf(d).getNextStartedActivity());
    }

    @Test
    public void savedEpisodeIsResumedAndPlaybackMovesOnUntilTheLast() throws Exception {
        SeriesDetailsActivity d = details(catalogue(), "Harbor Lights");
        // Pre-setting index 1 makes the player start at the second episode, "S01E02 - The Storm".
        d.getSharedPreferences("myPref", 0).edit().putString("series_id_db1_1_7001", "1").commit();
        player_series p = play(d);
        assertEquals("S01E02 - The Storm", p.titleView.getText().toString());
        AppSupport.waitFor(() -> p.playerReady);
        // Seeking to 500 ms before the end lets the episode finish within the 1 s idle. The player
        // then moves to the next episode and saves index 2.
        p.playerController.seekTo(p.playerController.getDuration() - 500);
        idle(1000);
        assertEquals("S01E03 - Low Tide", p.titleView.getText().toString());
        assertEquals("2", p.getSharedPreferences("myPref", 0).getString("series_id_db1_1_7001", null));
        p.nextButton.performClick();
        AppSupport.waitFor(() -> p.playerReady);
        p.playerController.seekTo(p.playerController.getDuration() - 500);
        idle(1000);
        // At the last episode, finishing does not advance: the index stays at 2 and the title is
        // unchanged.
        assertEquals(2, p.currentEpisode);
        assertEquals("S01E03 - Low Tide", p.titleView.getText().toString());
    }

    @Test
    public void playerControlsSeekPauseOpenExternallyAndSaveProgressForTheCard() throws Exception {
        SeriesCatFull sc = catalogue();
        player_series p = play(details(sc, "The Quiet Valley"));
        AppSupport.waitFor(() -> p.playerReady);
        // Two forwards and one rewind from the start, while paused, leave the display at 00:30.
        p.forwardButton.performClick();
        p.forwardButton.performClick();
        p.rewindButton.performClick();
        p.playPauseButton.performClick();
        assertFalse(p.playerController.isPlaying());
        idle(1100);
        assertEquals("00:30", p.currentTimeView.getText().toString());
        // The total of 45:00 has no hours field, unlike the movie player's 01:45:00, so hours
        // appear only for an hour or more.
        assertEquals("45:00", p.totalTimeView.getText().toString());
        p.findViewById(R.id.playerEXT_).performClick();
        // The external button starts a chooser, and the wrapped intent carries the stream URL as
        // data.
        Intent chooser = shadowOf(p).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://vod.tvservice.example/s1/series/7002/1.mp4", chooser.getDataString());
        // Seeking to half the duration saves 50 percent, which the Drama card shows after its tab
        // is clicked again.
        p.playerController.seekTo(p.playerController.getDuration() / 2);
        idle(1100);
        sc.tabLayout.tabs.get(2).view.performClick();
        SeekBar progress = card(sc, "The Quiet Valley").findViewById(R.id.progress1);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(50, progress.getProgress());
    }

    @Test
    public void episodeWithoutANameIsListedAndPlaysItsOwnStream() throws Exception {
        // The second server uses an https base and holds a series whose episodes lack names.
        player_series p = play(details(catalogue(R.id.server2), "Office on Mars"));
        p.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        idle(500);
        View row = p.episodesRecycler.getChildAt(2);
        // A row with no episode name still shows its number as "3. ".
        assertEquals("3. ", ((TextView) ((ViewGroup) row).getChildAt(0)).getText().toString());
        row.performClick();
        idle(500);
        assertEquals("https://vod.tvservice.example/s2/series/8001/3.mp4", p.streamUrl);
        // The selected row plays its own stream, 3.mp4, and currentEpisode is the zero-based 2.
        assertEquals(2, p.currentEpisode);
    }

    @Test
    public void catalogueWithoutItsListSaysNoDataFound() {
        // The static server id is set directly, and the catalogue is built without an intent.
        dashboard.serverId = "4";
        SeriesCatFull sc = Robolectric.buildActivity(SeriesCatFull.class).setup().get();
        idle(600);
        assertEquals(2, sc.tabLayout.getTabCount());
        assertEquals("No data found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pausedEpisodeGoesOnFromWhereItWasWithItsTimesMoving() throws Exception {
        SeriesDetailsActivity d = details(catalogue(), "The Quiet Valley");
        d.playButton.performClick();
        AppSupport.waitFor(() -> shadowOf(d).peekNextStartedActivity() != null);
        ActivityController<player_series> c = Robolectric.buildActivity(player_series.class, shadowOf(d).getNextStartedActivity()).setup();
        player_series p = c.get();
        AppSupport.waitFor(() -> p.playerReady);
        // half a second off the once-a-second tick, so that the check below is clear of its phase
        idle(5500);
        long paused = p.playerController.getCurrentPosition();
        c.pause().resume();
        AppSupport.waitFor(() -> p.playerReady);
        idle(2000);
        // Equality with paused + 2000 shows that the episode resumed from the paused position and
        // that the clock kept moving.
        assertEquals(player_series.formatTime(p, paused + 2000), p.currentTimeView.getText().toString());
    }

    /**
     * The first server is the default for all tests but the nameless-episode one.
     */
    private static SeriesCatFull catalogue() throws Exception {
        return catalogue(R.id.server1);
    }

    /** The series catalogue as the dashboard opens it: the given server, then Series, after the list download. */
    private static SeriesCatFull catalogue(int server) throws Exception {
        dashboard home = AppSupport.dashboard("1");
        // The server is chosen by view id, so the caller's R.id constant selects the tile clicked.
        home.findViewById(server).performClick();
        home.seriesLayout.performClick();
        AppSupport.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        SeriesCatFull sc = AppSupport.next(home, SeriesCatFull.class);
        // After 600 ms of idling, the catalogue's delayed work has run before tests read tabs or
        // cards.
        idle(600);
        return sc;
    }

    /**
     * The 1 s idle lets the card's delayed start of the details screen happen before next() looks
     * for it.
     */
    private static SeriesDetailsActivity details(SeriesCatFull sc, String title) {
        card(sc, title).performClick();
        idle(1000);
        SeriesDetailsActivity d = AppSupport.next(sc, SeriesDetailsActivity.class);
        AppSupport.waitFor(() -> d.loadingBar.getVisibility() == View.GONE);
        return d;
    }

    /**
     * Unlike the movie helper, this does not wait for playerReady. Tests that read positions or
     * times wait for it themselves.
     */
    private static player_series play(SeriesDetailsActivity d) {
        d.playButton.performClick();
        AppSupport.waitFor(() -> shadowOf(d).peekNextStartedActivity() != null);
        return AppSupport.next(d, player_series.class);
    }

    /**
     * Only attached children are searched. On a miss, the error lists the sorted visible titles.
     */
    private static View card(SeriesCatFull sc, String title) {
        RecyclerView grid = sc.recyclerView;
        for (int i = 0; i < grid.getChildCount(); i++) {
            View card = grid.getChildAt(i);
            if (title.equals(((TextView) card.findViewById(R.id.seriesTitle)).getText().toString())) return card;
        }
        throw new AssertionError("no card " + title + " in " + titles(sc));
    }

    /**
     * Sorting makes the assertions independent of grid order. An empty grid yields an empty list.
     */
    private static List<String> titles(SeriesCatFull sc) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < sc.recyclerView.getChildCount(); i++) {
            titles.add(((TextView) sc.recyclerView.getChildAt(i).findViewById(R.id.seriesTitle)).getText().toString());
        }
        titles.sort(null);
        return titles;
    }

    /**
     * Advances the simulated main-looper clock by ms and runs every task that falls due in that
     * window.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
