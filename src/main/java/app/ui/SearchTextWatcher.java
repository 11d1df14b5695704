/*
 * Reacts to text edits for one of several screens, chosen by mode, with target cast to that
 * screen's type. Mode 0 submits a login code once it is complete. Modes 1 and 3 rerun a movie or
 * series search on each change and refill the screen's list through a new MediaAdapter. Mode 2
 * enables the offer sheet's continue button only for a valid email, and any other mode searches
 * the player's channels. A target of the wrong type fails with ClassCastException on the first
 * edit.
 */
package app.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.widget.Toast;

import com.bumptech.glide.AppUtils;
import com.vellaria.tv.MainActivity;
import com.vellaria.tv.MoviesCatFull;
import com.vellaria.tv.SeriesCatFull;
import com.vellaria.tv.player;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SearchTextWatcher implements TextWatcher {
    public final int mode;
    public final Object target;

    public SearchTextWatcher(int mode,Object target){
        this.mode = mode;
        this.target=target;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
            switch (mode){
            case 0:
                MainActivity activity=(MainActivity) target;
                // 19 characters is 16 digits plus three dashes, the full grouped code. The length
                // is read from the activity's codeInput rather than from the edited text.
                if(activity.codeInput.getText().length()==19){
                    MainActivity.hideKeyboard(activity);
                    activity.submitCode();}
            break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after){
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
            // Mode 0 is handled in afterTextChanged, so it does nothing here.
            switch (mode){
            case 0:
            break;
            case 1:
            String key = s.toString();
            MoviesCatFull moviesActivity = (MoviesCatFull) target;
            JSONArray array = AppUtils.searchMovies(key, moviesActivity.pkgs);
            // The first search result only feeds this log line; the search then runs again, and
            // that second result fills the list.
            Log.d("Search", array.toString());

            array = AppUtils.searchMovies(s.toString(), moviesActivity.pkgs);
            // items is cleared before the refill, so a search with no matches leaves an empty
            // list.
            moviesActivity.items.clear();

            for (int i = 0; i < array.length(); i++) {
                try {
                    JSONObject obj = array.getJSONObject(i);

                    String name = obj.getString("movie_name");
                    String icon = obj.getString("movie_icon");
                    String movieId = obj.getString("movie_id");
                    String ext = obj.getString("movie_ext");

                    moviesActivity.items.add(new MovieItem(name, icon, movieId, ext));

                } catch (JSONException e) {
                    Toast.makeText(moviesActivity, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            // A new adapter is made on each keystroke, in mode 0 so it binds these entries as
            // MovieItem.
            MediaAdapter adapter = new MediaAdapter(moviesActivity, moviesActivity.items, 0);
            moviesActivity.recyclerView.setAdapter(adapter);
            break;
            case 2:
            OffersBottomSheet sheet = (OffersBottomSheet) target;
            String email=s==null?"":s.toString().trim();
            // Uses the same trimmed-address rule that EmailSubmitListener checks on click; the
            // button is fully shown only when the rule passes and is otherwise dimmed to 0.5
            // alpha.
            if(!TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()){sheet.btnContinue.setEnabled(true);sheet.btnContinue.setAlpha(1f);}
            else{sheet.btnContinue.setEnabled(false);sheet.btnContinue.setAlpha(.5f);}
            break;
            case 3:
            key = s.toString();
            SeriesCatFull seriesActivity = (SeriesCatFull) target;
            array = AppUtils.searchSeries(key, seriesActivity.pkgs);
            Log.d("Search", array.toString());

            array = AppUtils.searchSeries(s.toString(), seriesActivity.pkgs);
            seriesActivity.items.clear();

            for (int i = 0; i < array.length(); i++) {
                try {
                    JSONObject obj = array.getJSONObject(i);

                    String name = obj.getString("series_name");
                    String icon = obj.getString("series_icon");
                    // These series values are stored in a SeriesItem, which MediaAdapter mode 1
                    // reads back as name, icon and id.
                    String seriesId = obj.getString("series_id");
                    String date = obj.getString("series_date");

                    seriesActivity.items.add(new SeriesItem(name, icon, seriesId, date));

                } catch (JSONException e) {
                    Toast.makeText(seriesActivity, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            // Mode 1 makes the adapter bind these entries as SeriesItem.
            adapter = new MediaAdapter(seriesActivity, seriesActivity.items, 1);
            seriesActivity.recyclerView.setAdapter(adapter);
            break;
            default:
            player playerActivity = (player) target;
            try{
                // The query comes from playerActivity.search rather than s. Any exception is shown
                // as a toast, and the list adapter is swapped only if every earlier step
                // succeeded.
                JSONArray jsonA = playerActivity.packages;

                playerActivity.channels = AppUtils.searchChannels(playerActivity.search.getText().toString(), jsonA);
                playerActivity.cat_title.setText("Search result for ("+playerActivity.search.getText().toString()+")");
                playerActivity.channelsAdapter = new ChannelAdapter(playerActivity);
                playerActivity.listChannels.setAdapter(playerActivity.channelsAdapter);
            }catch (Exception e){
                Toast.makeText(playerActivity, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
            break;
        }}
}
