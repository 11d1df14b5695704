/*
 * When a tab is selected, rebuilds the list on a movies screen (mode 0) or a series screen (any
 * other mode) from JSON. Tab 0 reads last-watched items and tab 1 reads favorites through
 * AppUtils, while later tabs index into the host's pkgs array. Each entry becomes a MovieItem or
 * SeriesItem in the host's items list, which is cleared, refilled, shuffled and handed to a new
 * MediaAdapter on the host's recyclerView. The host must be the activity type that matches the
 * mode.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.AppUtils;
import com.vellaria.tv.MoviesCatFull;
import com.vellaria.tv.SeriesCatFull;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CategoryLoadCallback implements TabLayout.OnTabSelectedListener {

    public final int mode;
    public final AppCompatActivity host;

    public CategoryLoadCallback(AppCompatActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public void onTabSelected(final TabLayout.Tab tab) {
        switch (mode) {
            case 0:
                MoviesCatFull mc = (MoviesCatFull) host;
                // The pkgs check guards every tab, so an empty category list also blocks the
                // last-watched and favorites tabs and shows "No data found".
                if (mc.pkgs != null && mc.pkgs.length() > 0) {
                    try {
                        // The message is cleared and the content shown before parsing starts, so a
                        // JSONException later on still leaves the content view visible.
                        mc.messageText.setText("");
                        AppUtils.hideKeyboard(mc);
                        mc.messageText.setVisibility(View.GONE);
                        mc.contentView.setVisibility(View.VISIBLE);
                        
                        JSONArray movies = null;
                        // Tabs 0 and 1 are fixed lists. For example, tab 4 falls through to pkgs
                        // entry 2 and reads its pkg_movies array.
                        if (tab.position == 0) movies = AppUtils.getLastWatchedMovies(mc);
                        if (tab.position == 1) movies = AppUtils.getFavoriteMovies(mc);
                        // positions after the first two map to category entries
                        if (tab.position > 1) movies = mc.pkgs.getJSONObject(tab.position - 2).getJSONArray("pkg_movies");
                        
                        mc.items.clear();
                        // Every entry must carry all four string keys. A missing key throws
                        // JSONException, which stops the rebuild before the adapter is replaced
                        // and shows a toast.
                        for (int i = 0; i < movies.length(); i++) {
                            JSONObject m = movies.getJSONObject(i);
                            mc.items.add(new MovieItem(
                                m.getString("movie_name"),
                                m.getString("movie_icon"),
                                m.getString("movie_id"),
                                m.getString("movie_ext")
                            ));
                        }
                        
                        // The list is shuffled on every tab selection, so the order in items never
                        // follows the JSON order.
                        Collections.shuffle(mc.items);
                        // The third argument tells MediaAdapter which kind of item it holds: 0
                        // here for movies, 1 below for series.
                        MediaAdapter adapter = new MediaAdapter(mc, mc.items, 0);
                        mc.recyclerView.setAdapter(adapter);
                    } catch (JSONException e) {
                        Toast.makeText(mc, "Error parsing movies: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mc, "No data found", Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                SeriesCatFull sc = (SeriesCatFull) host;
                if (sc.pkgs != null && sc.pkgs.length() > 0) {
                    try {
                        sc.messageText.setText("");
                        AppUtils.hideKeyboard(sc);
                        sc.messageText.setVisibility(View.GONE);
                        sc.contentView.setVisibility(View.VISIBLE);
                        
                        JSONArray series = null;
                        if (tab.position == 0) series = AppUtils.getLastWatchedSeries(sc);
                        if (tab.position == 1) series = AppUtils.getFavoriteSeries(sc);
                        // positions after the first two map to category entries
                        if (tab.position > 1) series = sc.pkgs.getJSONObject(tab.position - 2).getJSONArray("pkg_series");
                        
                        sc.items.clear();
                        // This follows the same flow as the movie branch, but reads series_* keys
                        // and uses series_date where movies use an extension.
                        for (int i = 0; i < series.length(); i++) {
                            JSONObject s = series.getJSONObject(i);
                            sc.items.add(new SeriesItem(
                                s.getString("series_name"),
                                s.getString("series_icon"),
                                s.getString("series_id"),
                                s.getString("series_date")
                            ));
                        }
                        
                        Collections.shuffle(sc.items);
                        MediaAdapter adapter = new MediaAdapter(sc, sc.items, 1);
                        sc.recyclerView.setAdapter(adapter);
                    } catch (JSONException e) {
                        Toast.makeText(sc, "Error parsing series: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(sc, "No data found", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
