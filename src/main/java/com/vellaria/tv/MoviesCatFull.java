/*
 * Builds a full-screen movie catalogue from a locally stored JSON file picked by
 * dashboard.serverId. onCreate reads the file once into json and pkgs, adds one tab per package
 * labelled with its movie count, loads a blurred background from the first movie's icon and fills
 * a grid with the first package's movies in shuffled order. Tab changes, the back and search icons
 * and the search box are handled by listener objects that are given this activity. Each step has
 * its own try block, so a failure in one still lets the later steps run.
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

import app.ui.CatFullClickListener;
import app.ui.EditorActionListener;
import app.ui.CategoryLoadCallback;
import app.ui.BackgroundImageTarget;
import app.ui.SearchTextWatcher;
import app.ui.MediaAdapter;
import app.ui.MovieItem;
import app.ui.SearchFocusListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import images.BlurTransformation;

public class MoviesCatFull extends AppCompatActivity {
    public RecyclerView recyclerView;
    /**
     * Raw list of MovieItem objects backing MediaAdapter; it stays null until onCreate creates it.
     */
    public ArrayList items;
    public JSONObject json;
    public JSONArray pkgs;

    /**
     * Static, so every instance of this class shares it, and it holds the view from whichever
     * instance last ran onCreate.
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

        setContentView(R.layout.activity_movies_cat_full);

        // With no immersive flag, the hidden navigation bar returns at the first user interaction;
        // FLAG_KEEP_SCREEN_ON keeps the display awake while this window is visible.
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
            // Columns are the screen width divided by the item width in pixels, rounded down: at
            // density 2.0 an item is 264 px, so a 1920 px screen gets 7 columns; the max with 1
            // still gives one column on a screen narrower than an item.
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
            // If back2 is missing, the exception is swallowed without a toast;
            // CatFullClickListener gets 0 here and 1 for the search icon.
            ImageView back = findViewById(R.id.back2);
            back.setOnClickListener(new CatFullClickListener(this,0));
        }catch(Exception e){}

        try {
            // Read and parse the JSON data
            json = new JSONObject(AppUtils.readFile(this, "movies_server"+ dashboard.serverId +".txt"));
            pkgs = json.getJSONArray("packages");
            // DbId and MoviesURL are stored in static fields on AppUtils, so they stay set for other
            // screens after this one closes.
            AppUtils.dbId = json.getString("DbId");
            AppUtils.serverUrl = json.getString("MoviesURL");
            for (int i = 0; i < pkgs.length(); i++) { // one tab per package
                // A package named Action with 12 movies gets the label "Action (12)".
                TabLayout.Tab tab = tabLayout.newTab().setText(pkgs.getJSONObject(i).getString("pkg_name")+" ("+pkgs.getJSONObject(i).getJSONArray("pkg_movies").length()+")");
                    tabLayout.addTab(tab);
            }
            // The third tab is selected only when at least three packages exist; the listener is
            // attached later, so CategoryLoadCallback is not told about this selection.
            if (tabLayout.getTabAt(2) != null) tabLayout.getTabAt(2).select();
            } catch (Exception e) {

            Toast.makeText(this, "Error loading data: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }

        try {
            tabLayout.setOnTabSelectedListener(new CategoryLoadCallback(this,0));
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }

        try {
            // If pkgs is null or either array is empty, the exception becomes a toast and no
            // background is loaded.
            RequestBuilder requestBuilder = Glide
                    .getRetriever(this)
                    .get(this).load(pkgs.getJSONObject(0).getJSONArray("pkg_movies").getJSONObject(0).getString("movie_icon"))
                    .transform(new CenterCrop(), new BlurTransformation());
            requestBuilder.into(new BackgroundImageTarget(0));

            } catch (Exception e) {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
    }

        // pkgs is still null when the file could not be read or parsed, which shows "No data
        // found" instead of a grid.
        if (pkgs != null && pkgs.length() > 0) {

            try {
                JSONArray movies = pkgs.getJSONObject(0).getJSONArray("pkg_movies");

                // A movie missing any of the four keys throws, which ends the loop and skips the
                // shuffle and setAdapter, so nothing is shown even though earlier movies are
                // already in items.
                for (int i = 0; i < movies.length(); i++) {
                    JSONObject movieObject = movies.getJSONObject(i);

                    // Create a new Movie object and add it to the list
                    MovieItem mov = new MovieItem(movieObject.getString("movie_name"),
                            movieObject.getString("movie_icon"),
                            movieObject.getString("movie_id"),
                            movieObject.getString("movie_ext"));
                    items.add(mov);
                }
                Collections.shuffle(items);
                // Create an adapter for the RecyclerView
                MediaAdapter adapter =new MediaAdapter(this,items,0);
                recyclerView.setAdapter(adapter);

            } catch (JSONException e) {
                Toast.makeText(this, "Error parsing movies: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "No data found", Toast.LENGTH_SHORT).show();
        }



        try{

            // new Handler() uses the looper of the calling thread, here the main thread, so
            // PostedTask runs there about 500 ms later.
            new Handler().postDelayed(new PostedTask(26,this), 500);

        }catch(Exception e){
        }

        //Search
        try{
            // Initialize views
            searchInput = findViewById(R.id.search);
            // SearchTextWatcher is built with 1 and SearchFocusListener with 2, and each of the
            // four search listeners receives this activity.
            searchIcon = findViewById(R.id.searchIcon);

            // Set custom keyboard options
            searchInput.setImeOptions(
                    EditorInfo.IME_ACTION_SEARCH | EditorInfo.IME_FLAG_NO_EXTRACT_UI
            );

            // Search button click listener
            searchIcon.setOnClickListener(new CatFullClickListener(this,1));

            // Text change listener
            searchInput.addTextChangedListener(new SearchTextWatcher(1,this));

            // Focus change listener
            searchInput.setOnFocusChangeListener(new SearchFocusListener(2,this));

            // Handle keyboard search action
            searchInput.setOnEditorActionListener(new EditorActionListener(this,0));

        }catch(Exception e){
        }


    }


}
