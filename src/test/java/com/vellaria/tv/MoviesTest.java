/*
 * Robolectric tests that walk the movie section from the dashboard to the catalogue grid, then the
 * details screen, then the player. They check package tabs, search, focus effects, TMDB-filled
 * details, trailers, favourites, recently watched, saved progress and errors. The helpers chain in
 * that order: movies() opens the grid, details() clicks a card and waits for its TMDB load, and
 * play() presses Play and waits until the player is ready. Because time moves only when a test
 * idles the main looper, each step idles or waits before reading activity fields and static fields
 * such as MoviesCatFull.linearBack and AppUtils.serverUrl.
 */
package com.vellaria.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.AppUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Under Robolectric the activities, views and main looper are simulated, so delayed posts and
 * animations run only when a test idles the looper or waits on a condition.
 */
@RunWith(RobolectricTestRunner.class)
public class MoviesTest {

    /** Server 1, Movies: the grid the dashboard opens once the movies list is downloaded. */
    private static MoviesCatFull movies() throws Exception {
        // The server tile and then the Movies tile must be clicked in this order, and the grid
        // only exists once the dashboard has started it, hence the wait before next().
        dashboard home = AppSupport.dashboard("1");
        home.server1Layout.performClick();
        home.moviesLayout.performClick();
        AppSupport.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        MoviesCatFull grid = AppSupport.next(home, MoviesCatFull.class);
        // Delayed work in the grid runs only in this window. Without it, early checks could see an
        // unbound list or an unset background.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return grid;
    }

    /**
     * The search covers only the child views the RecyclerView currently has attached, so a card
     * scrolled out of view is not found. On a miss, the AssertionError lists the sorted titles
     * that were visible.
     */
    private static View card(MoviesCatFull grid, String title) {
        for (int i = 0; i < grid.recyclerView.getChildCount(); i++) {
            View card = grid.recyclerView.getChildAt(i);
            if (title.equals(((TextView) card.findViewById(R.id.movieTitle)).getText().toString())) return card;
        }
        throw new AssertionError("no card " + title + " in " + titles(grid));
    }

    /**
     * The titles are sorted with natural String order (a null comparator), so assertions do not
     * depend on grid order. An empty grid gives an empty list, which the tests compare with
     * List.of().
     */
    private static List<String> titles(MoviesCatFull grid) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.recyclerView.getChildCount(); i++) {
            titles.add(((TextView) grid.recyclerView.getChildAt(i).findViewById(R.id.movieTitle)).getText().toString());
        }
        titles.sort(null);
        return titles;
    }

    /**
     * Indices follow the tab order checked in the first test: 0 is Recently watched, 1 is
     * Favorites, 2 is Action and 3 is Comedy. Clicking a tab that is already selected still
     * rebinds the grid, which is how the favourites tests refresh it.
     */
    private static void tab(MoviesCatFull grid, int index) {
        grid.tabLayout.tabs.get(index).view.performClick();
    }

    /** Clicks the card and, after its fade, opens the details screen it starts; waits for TMDB. */
    private static MovieDetailsActivity details(MoviesCatFull grid, String title) {
        card(grid, title).performClick();
        // The details screen starts only after this delay, so next() would find no started
        // activity if it came sooner.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        MovieDetailsActivity d = AppSupport.next(grid, MovieDetailsActivity.class);
        // The loading bar is hidden once the TMDB lookup ends, whether or not it found the title,
        // so this wait also serves the no-result tests.
        AppSupport.waitFor(() -> d.loadingBar.getVisibility() == View.GONE);
        return d;
    }

    private static player_movies play(MovieDetailsActivity d) {
        d.playButton.performClick();
        player_movies p = AppSupport.next(d, player_movies.class);
        // The stream is not prepared on start. Tests that read times, positions or errors need
        // this flag first.
        AppSupport.waitFor(() -> p.playerReady);
        return p;
    }

    @Test
    public void browseShowsPackagesAsTabsAndTheFirstPackageInTheGrid() throws Exception {
        MoviesCatFull grid = movies();
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < grid.tabLayout.getTabCount(); i++) tabs.add(grid.tabLayout.tabs.get(i).view.getText().toString());
        // The two fixed tabs come first, and each package tab shows its item count: Action (3)
        // matches the three titles below, and Comedy (2) matches the two shown after switching.
        assertEquals(List.of("Recently watched", "Favorites", "Action (3)", "Comedy (2)"), tabs);
        assertEquals(List.of("Blue River", "Iron Harbor", "Night Convoy"), titles(grid));
        // The movie base URL is set from the chosen server. The player later appends the id and
        // extension to it.
        assertEquals("http://vod.tvservice.example/s1/movie/", AppUtils.serverUrl);
        // The grid's backdrop is set asynchronously, so it can still be null right after the grid
        // opens.
        AppSupport.waitFor(() -> MoviesCatFull.linearBack.getBackground() != null);

        tab(grid, 3);
        assertEquals(List.of("Summer at Grandma's", "The Lost Umbrella"), titles(grid));
        // A movie that was never played has its progress bar hidden on the card.
        assertEquals(View.GONE, card(grid, "The Lost Umbrella").findViewById(R.id.progress1).getVisibility());
        grid.findViewById(R.id.back2).performClick();
        assertTrue(grid.isFinishing());
    }

    @Test
    public void focusedPosterGrowsShowsPlayIconAndFadesItsPictureBehindTheGrid() throws Exception {
        MoviesCatFull grid = movies();
        View card = card(grid, "Night Convoy");
        card.requestFocus();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // After 200 ms the focus animation has scaled the card to 1.08.
        assertEquals(1.08f, card.getScaleX(), 0.001f);
        assertEquals(View.VISIBLE, card.findViewById(R.id.moviePlayIcon).getVisibility());
        // The background becomes a TransitionDrawable, which cross-fades from the previous picture
        // to the focused poster.
        AppSupport.waitFor(() -> MoviesCatFull.linearBack.getBackground() instanceof TransitionDrawable);

        card(grid, "Blue River").requestFocus();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // Moving focus to another card reverses the first card's state: its play icon is hidden
        // and its scale returns to 1.0 within 400 ms.
        assertEquals(View.GONE, card.findViewById(R.id.moviePlayIcon).getVisibility());
        assertEquals(1.0f, card.getScaleX(), 0.001f);
    }

    @Test
    public void searchShowsMatchesFromEveryPackage() throws Exception {
        MoviesCatFull grid = movies();
        // One click on the icon shows the field, focuses it and opens the soft keyboard, and all
        // three are asserted.
        grid.searchIcon.performClick();
        assertEquals(View.VISIBLE, grid.searchInput.getVisibility());
        assertTrue(grid.searchInput.hasFocus());
        InputMethodManager imm = grid.getSystemService(InputMethodManager.class);
        assertTrue(shadowOf(imm).isSoftInputVisible());

        grid.searchInput.setText("umbrella");
        // The grid is showing Action, yet the lowercase query finds the Comedy title "The Lost
        // Umbrella". This shows that matching ignores case and spans every package.
        assertEquals(List.of("The Lost Umbrella"), titles(grid));
        // The search action hides the keyboard and clears focus from the field.
        grid.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertFalse(shadowOf(imm).isSoftInputVisible());
        assertFalse(grid.searchInput.hasFocus());
    }

    @Test
    public void cardOpensDetailsFilledFromTmdb() throws Exception {
        MovieDetailsActivity d = details(movies(), "Iron Harbor");
        Intent sent = d.getIntent();
        assertEquals("5002", sent.getStringExtra("id"));
        // The name extra keeps the year ("Iron Harbor 2021"), but the title view shows "Iron
        // Harbor" without it.
        assertEquals("Iron Harbor 2021", sent.getStringExtra("name"));
        assertEquals("mkv", sent.getStringExtra("ext"));
        assertEquals("http://img.tvservice.example/movies/5002.png", sent.getStringExtra("img"));
        assertEquals("Iron Harbor", d.titleView.getText().toString());
        // The meta line joins year, rating and runtime with three spaces: 2021, ★ 6.8, 105 min.
        assertEquals("2021   ★ 6.8   105 min", d.metaView.getText().toString());
        assertEquals("Dock workers uncover a smuggling ring hidden in a shipyard.", d.overviewView.getText().toString());
        assertEquals("Starring: Leo Brandt, Ines Moura, Sam Okafor", d.castView.getText().toString());
        assertEquals("Released", d.statusView.getText().toString());
        // This title shows no quote, whereas Blue River shows one in typographic quotes.
        assertEquals(View.GONE, d.quoteView.getVisibility());
        assertEquals(3, d.genresContainer.getChildCount());
        // One genre chip is added per genre, and the third of three is Thriller.
        assertEquals("Thriller", ((TextView) d.genresContainer.getChildAt(2)).getText().toString());
        assertEquals(View.VISIBLE, d.attributionView.getVisibility());
    }

    @Test
    public void trailerStartsByItselfAndItsButtonsWork() throws Exception {
        MovieDetailsActivity d = details(movies(), "Blue River");
        assertEquals("“Every current leads home.”", d.quoteView.getText().toString());
        assertEquals(View.VISIBLE, d.youTubePlayerView.getVisibility());
        AppSupport.waitFor(() -> d.trailerPlayer != null);
        // The trailer's video id is loaded into the embedded player, which is created
        // asynchronously, hence the wait on trailerPlayer.
        assertEquals("BlueRivTrlr", d.youTubePlayerView.legacyTubePlayerView.webViewYouTubePlayer.videoId);

        // The close button toggles mute instead of closing: the first click mutes and the second
        // unmutes, as the command log shows after the initial loadVideo at 0.0.
        d.closeTrailerButton.performClick();
        assertTrue(d.trailerMuted);
        d.closeTrailerButton.performClick();
        assertEquals(List.of("loadVideo('BlueRivTrlr', 0.0)", "mute", "unMute"), d.youTubePlayerView.legacyTubePlayerView.webViewYouTubePlayer.commands);

        // The trailer button hands the same video id to an ACTION_VIEW intent for the YouTube
        // watch URL.
        d.trailerButton.performClick();
        Intent open = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://www.youtube.com/watch?v=BlueRivTrlr", open.getDataString());
        d.backButton.performClick();
        assertTrue(d.isFinishing());
    }

    @Test
    public void playStreamsTheMovieAndSavesTheWatchedPercentageTheCardShows() throws Exception {
        MoviesCatFull grid = movies();
        player_movies p = play(details(grid, "Iron Harbor"));
        // The stream URL is the server's movie base plus id plus "." plus ext, here
        // ".../s1/movie/" + "5002" + ".mkv".
        assertEquals("http://vod.tvservice.example/s1/movie/5002.mkv", p.streamUrl);
        assertEquals(View.GONE, p.loadingProgress.getVisibility());
        assertEquals("Iron Harbor 2021", ((TextView) p.findViewById(R.id.title2)).getText().toString());

        // The listener is called as if the user dragged the bar to 40.
        shadowOf(p.seekBar).getOnSeekBarChangeListener().onProgressChanged(p.seekBar, 40, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The total 01:45:00 shows hours, while 40 percent of 105 minutes is 42:00 and is shown
        // without hours. The pattern lets the seconds run 0 to 9 during the 2 s idle.
        assertEquals("01:45:00", p.totalTimeView.getText().toString());
        assertTrue(p.currentTimeView.getText().toString().matches("42:0\\d"));
        // The watched percentage is stored as the string "40" under a key that ends with the movie
        // id.
        assertEquals("40", AppUtils.getPref(p, "movie_percentage_db1_1_5002"));

        p.findViewById(R.id.back2).performClick();
        assertTrue(p.isFinishing());
        // Clicking the Action tab rebinds the grid, so the card reads the saved percentage and
        // shows its bar at 40.
        tab(grid, 2);
        SeekBar progress = card(grid, "Iron Harbor").findViewById(R.id.progress1);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(40, progress.getProgress());
    }

    @Test
    public void longPressMarksAFavouriteThatTheFavouritesTabLists() throws Exception {
        MoviesCatFull grid = movies();
        // A long press toggles the favourite mark on the card right away.
        card(grid, "Iron Harbor").performLongClick();
        assertEquals(View.VISIBLE, card(grid, "Iron Harbor").findViewById(R.id.fav).getVisibility());

        tab(grid, 1);
        assertEquals(List.of("Iron Harbor"), titles(grid));
        assertEquals(View.VISIBLE, card(grid, "Iron Harbor").findViewById(R.id.fav).getVisibility());
        // A second long press clears the mark. The Favorites tab is clicked again to rebind, and
        // the list is then empty.
        card(grid, "Iron Harbor").performLongClick();
        tab(grid, 1);
        assertEquals(List.of(), titles(grid));
    }

    @Test
    public void playedMovieIsListedUnderRecentlyWatched() throws Exception {
        MoviesCatFull grid = movies();
        // Nothing has been played in a fresh test, so Recently watched starts empty.
        tab(grid, 0);
        assertEquals(List.of(), titles(grid));
        // The grid must go back to a package tab, because Night Convoy has no card in the empty
        // Recently watched tab.
        tab(grid, 2);
        play(details(grid, "Night Convoy")).finish();
        tab(grid, 0);
        assertEquals(List.of("Night Convoy"), titles(grid));
    }

    @Test
    public void titleWithoutTmdbEntryShowsNoResult() throws Exception {
        MovieDetailsActivity d = details(movies(), "Night Convoy");
        // With no TMDB match, the meta and overview show fixed fallback texts. The trailer button
        // is hidden but Play stays visible.
        assertEquals("Movie details unavailable", d.metaView.getText().toString());
        assertEquals("No TMDb result found for this title.", d.overviewView.getText().toString());
        assertEquals(View.GONE, d.trailerButton.getVisibility());
        assertEquals(View.VISIBLE, d.playButton.getVisibility());
    }

    @Test
    public void onlyYouTubeVideosCountAsTrailers() throws Exception {
        MoviesCatFull grid = movies();
        tab(grid, 3);
        MovieDetailsActivity d = details(grid, "Summer at Grandma's");
        // A matched title with a 95-minute runtime follows the same meta format as Iron Harbor.
        assertEquals("2022   ★ 7.0   95 min", d.metaView.getText().toString());
        // TMDB has no backdrop for it (null): the card's picture stays behind the details
        AppSupport.waitFor(() -> shadowOf(d.heroBackdrop.getDrawable()).getCreatedFromResId() != R.drawable.poster_placeholder);
        // Neither trailer control is shown for this title, and the cast line is hidden rather than
        // left empty.
        assertEquals(View.GONE, d.trailerButton.getVisibility());
        assertEquals(View.GONE, d.youTubePlayerView.getVisibility());
        assertEquals(View.GONE, d.castView.getVisibility());
    }

    @Test
    public void playerFavouriteButtonAgreesWithTheCardMark() throws Exception {
        MoviesCatFull grid = movies();
        // A favourite set by long press is read by the player, whose heart then starts filled as
        // ic_favorite.
        card(grid, "Blue River").performLongClick();
        player_movies p = play(details(grid, "Blue River"));
        View fav = p.findViewById(R.id.fav);
        assertEquals(R.drawable.ic_favorite, shadowOf(((ImageView) fav).getDrawable()).getCreatedFromResId());
        // Clicking the player's heart switches it to ic_favorite_empty and removes the movie from
        // the Favorites tab.
        fav.performClick();
        assertEquals(R.drawable.ic_favorite_empty, shadowOf(((ImageView) fav).getDrawable()).getCreatedFromResId());
        tab(grid, 1);
        assertEquals(List.of(), titles(grid));
    }

    @Test
    public void movieMarkedFromThePlayerHeartPlaysItsOwnFileFromFavourites() throws Exception {
        MoviesCatFull grid = movies();
        // A favourite added from the player heart must keep the mkv extension, so playing it from
        // Favorites builds the same URL as before.
        play(details(grid, "Iron Harbor")).findViewById(R.id.fav).performClick();
        tab(grid, 1);
        assertEquals("http://vod.tvservice.example/s1/movie/5002.mkv", play(details(grid, "Iron Harbor")).streamUrl);
    }

    @Test
    public void emptyMovieListOpensTheCatalogueAndSaysNoDataFound() throws Exception {
        dashboard home = AppSupport.dashboard("1");
        // The entry is put into MainActivity's static response JSON before server 3 is clicked, so
        // it is in place when the Movies tile is pressed.
        MainActivity.responseJson.getJSONObject("serversInfo").put("s3_m", 1);
        home.server3Layout.performClick();
        home.moviesLayout.performClick();
        AppSupport.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        MoviesCatFull grid = AppSupport.next(home, MoviesCatFull.class);
        // With an empty list, only the two fixed tabs appear, and a toast reports it.
        assertEquals(2, grid.tabLayout.getTabCount());
        assertEquals("No data found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void catalogueWithoutItsListSaysNoDataFound() {
        // The static server id is set directly, and the grid is built without an intent, bypassing
        // the dashboard.
        dashboard.serverId = "4";
        MoviesCatFull grid = Robolectric.buildActivity(MoviesCatFull.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(2, grid.tabLayout.getTabCount());
        assertEquals("No data found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pausedMovieGoesOnFromWhereItWasWithItsTimesMoving() throws Exception {
        MovieDetailsActivity d = details(movies(), "Blue River");
        d.playButton.performClick();
        ActivityController<player_movies> c = Robolectric.buildActivity(player_movies.class, shadowOf(d).getNextStartedActivity()).setup();
        player_movies p = c.get();
        AppSupport.waitFor(() -> p.playerReady);
        // half a second off the once-a-second tick, so that the check below is clear of its phase
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5500));
        // This is the position just before pausing. It is compared after resume with the 2 s that
        // follow added.
        long paused = p.playerController.getCurrentPosition();
        c.pause().resume();
        AppSupport.waitFor(() -> p.playerReady);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // Equality with paused + 2000 shows that playback resumed from the paused point and that
        // the time display kept ticking.
        assertEquals(player_movies.formatTime(p, paused + 2000), p.currentTimeView.getText().toString());
    }

    /** No list entry points at a missing stream, so the player is started as a card would start it, with an id the server lacks. */
    @Test
    public void streamThatFailsShowsTheErrorInsteadOfLoading() throws Exception {
        MoviesCatFull grid = movies();
        // The intent carries the same id, name and ext extras a card sends, but no img.
        player_movies p = Robolectric.buildActivity(player_movies.class, new Intent(grid, player_movies.class)
                .putExtra("id", "5999").putExtra("name", "Gone Movie").putExtra("ext", "mp4")).setup().get();
        AppSupport.waitFor(() -> p.loadingProgress.getVisibility() == View.GONE);
        // When the stream fails, the loading progress is hidden and the status text shows the HTTP
        // code in place of the spinner.
        assertEquals("Error: Response code: 404", p.loadingStatus.getText().toString());
        assertEquals(View.VISIBLE, p.loadingStatus.getVisibility());
    }
}
