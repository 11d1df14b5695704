/*
 * Builds a full-screen series catalogue from a locally stored JSON file picked by
 * dashboard.serverId. It follows the same steps as the movie screen: parse the file into json and
 * pkgs, add one tab per package, load a blurred background from the first entry's icon, and fill a
 * shuffled grid from the first package. It uses pkg_series and the series keys, copies only DbId
 * into AppUtils, and passes different selector numbers to the shared listener, adapter and task
 * classes. A failure in one try block does not stop the later ones.
 */
package com.vellaria.tv;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import tasks.PostedTask;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.AppUtils;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;

import app.ui.EditorActionListener;
import app.ui.CategoryLoadCallback;
import app.ui.BackgroundImageTarget;
import app.ui.SearchTextWatcher;
import app.ui.MediaAdapter;
import app.ui.SeriesItem;
import app.ui.SeriesCatClickListener;
import app.ui.SearchFocusListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import images.BlurTransformation;

public class SeriesCatFull extends AppCompatActivity {

    public RecyclerView recyclerView;
    /**
     * Raw list of SeriesItem objects backing MediaAdapter; it is null until onCreate creates it.
     */
    public ArrayList items;
    public JSONObject json;
    public JSONArray pkgs;

    /**
     * This static field is separate from the movie screen's field of the same name and is
     * overwritten by each new instance's onCreate.
     */
    public static LinearLayout linearBack;
    public TabLayout tabLayout;

    public EditText searchInput;
    public ImageView searchIcon;
    public android.widget.TextView messageText;
    public View contentView;



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_series_cat_full);

        int mShowFlags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION; // hide navigation bars
        getWindow().getDecorView().setSystemUiVisibility(mShowFlags);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        try {
            recyclerView = findViewById(R.id.recyclerView);
            messageText = findViewById(R.id.messageText);
            contentView = findViewById(R.id.contentView);
            items = new ArrayList<>();
            linearBack = findViewById(R.id.LinearBack_);
            tabLayout = findViewById(R.id.tabAll);
            // At density 1.5 an item is 198 px, so a 1280 px screen gets 1280 / 198 = 6 columns;
            // Math.max keeps at least one.
            float dpWidth = 132f; // desired item width in dp
            float scale = getResources().getDisplayMetrics().density;
            int itemWidthPx = Math.round(dpWidth * scale);
            int screenWidthPx = getResources().getDisplayMetrics().widthPixels;
            int spanCount = Math.max(screenWidthPx / itemWidthPx, 1); // Ensure spanCount is at least 1
            GridLayoutManager gridLayoutManager = new GridLayoutManager(spanCount);
            recyclerView.setLayoutManager(gridLayoutManager);
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }

        try{
            ImageView back = findViewById(R.id.back2);
            // If back2 is missing, the exception is swallowed silently; SeriesCatClickListener
            // gets 0 here and 1 for the search icon.
            back.setOnClickListener(new SeriesCatClickListener(this,0));
        }catch(Exception e){}


        try {
            // Read and parse the JSON data
            json = new JSONObject(AppUtils.readFile(this, "series_server"+ dashboard.serverId +".txt"));
            pkgs = json.getJSONArray("packages");
            AppUtils.dbId = json.getString("DbId");

            for (int i = 0; i < pkgs.length(); i++) { // one tab per package
                // A package named Drama with 8 series gets the label "Drama (8)".
                TabLayout.Tab tab = tabLayout.newTab().setText(pkgs.getJSONObject(i).getString("pkg_name")+" ("+pkgs.getJSONObject(i).getJSONArray("pkg_series").length()+")");
                tabLayout.addTab(tab);
            }

            // A tab is selected only when there are more than two tabs and getTabAt(2) returns non-null,
            // which avoids the null failure that the movie screen can hit.
            if (tabLayout.getTabCount()>2 && tabLayout.getTabAt(2)!=null) {
                tabLayout.getTabAt(2).select();
            }
        } catch (Exception e) {
            Toast.makeText(this, "Error loading data: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }

        try {
            tabLayout.setOnTabSelectedListener(new CategoryLoadCallback(this,1));
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }

        try {
            // The first series of the first package gives the background; if pkgs is null or an
            // array is empty, the exception becomes a toast.
            RequestBuilder requestBuilder = Glide
                    .getRetriever(this)
                    .get(this).load(pkgs.getJSONObject(0).getJSONArray("pkg_series").getJSONObject(0).getString("series_icon"))
                    .transform(new CenterCrop(), new BlurTransformation());
            requestBuilder.into(new BackgroundImageTarget(1));
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }

        // pkgs is null when reading or parsing failed, which shows "No data found" instead of a
        // grid.
        if (pkgs != null && pkgs.length() > 0) {

            try {
                JSONArray series = pkgs.getJSONObject(0).getJSONArray("pkg_series");

                // The fourth SeriesItem argument is series_date. If any of the four keys is
                // missing, the loop stops, and the shuffle and setAdapter are skipped.
                for (int i = 0; i < series.length(); i++) {
                    JSONObject seriesObject = series.getJSONObject(i);

                    // Create a new series object and add it to the list
                    SeriesItem sr = new SeriesItem(seriesObject.getString("series_name"),
                            seriesObject.getString("series_icon"),
                            seriesObject.getString("series_id"),
                            seriesObject.getString("series_date"));
                    items.add(sr);
                }
                // Shuffling before the adapter is built gives a different order each time the
                // screen opens.
                Collections.shuffle(items);

                // Selector 1 here, where the movie screen passes 0, tells MediaAdapter this list
                // holds series.
                MediaAdapter adapter = new MediaAdapter(this, items, 1);
                recyclerView.setAdapter(adapter);

            } catch (JSONException e) {
                Toast.makeText(this, "Error parsing series: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "No data found", Toast.LENGTH_SHORT).show();
        }

        try{

            // Runs PostedTask 27 on the main thread about 500 ms after onCreate.
            new Handler().postDelayed(new PostedTask(27,this), 500);

        }catch(Exception e){
        }

        //Search
        try{
            // Initialize views
            searchInput = findViewById(R.id.search);
            // SearchTextWatcher and SearchFocusListener are both built with 3, and
            // EditorActionListener with 1; each receives this activity.
            searchIcon = findViewById(R.id.searchIcon);

            // Set custom keyboard options
            searchInput.setImeOptions(
                    EditorInfo.IME_ACTION_SEARCH | EditorInfo.IME_FLAG_NO_EXTRACT_UI
            );

            // Search button click listener
            searchIcon.setOnClickListener(new SeriesCatClickListener(this,1));

            // Text change listener
            searchInput.addTextChangedListener(new SearchTextWatcher(3,this));

            // Focus change listener
            searchInput.setOnFocusChangeListener(new SearchFocusListener(3,this));

            // Handle keyboard search action
            searchInput.setOnEditorActionListener(new EditorActionListener(this,1));

        }catch(Exception e){
        }

    }

}
