/*
 * Runs the main TV dashboard screen. onCreate inflates the layout, sets lock icons for eleven
 * servers from MainActivity.responseJson, and fills in the expiry date and account type. It also
 * shows the date and time, starts a looping background video, and gives each tile a click listener
 * with an integer code. loadServerList shows a progress dialog and queues a download of one server
 * type's list into the app files directory. Progress and the outcome go to the callback objects it
 * attaches. onCreate must run before loadServerList, onKeyDown or onBackPressed, because those
 * read fields that only onCreate assigns.
 */
package com.vellaria.tv;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.androidnetworking.common.ANRequest;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import tasks.DelayedTask;

import app.ui.DashboardFocusRunnable;
import app.ui.DashboardClickListener;
import app.ui.DashboardTileClickListener;
import app.ui.LoopingPreparedListener;
import app.ui.AnswerCallback;

import org.json.JSONException;

public class dashboard extends AppCompatActivity {

    /**
     * Set on the first key press so that the automatic focus on server1Layout happens only once
     * per activity instance.
     */
    public Boolean initialFocusDone = false;

    /**
     * Created when the activity object is built, so it posts to that thread's looper. onCreate
     * uses it for the first delayed clock task.
     */
    public final Handler handler = new Handler();

    /**
     * The app's internal files directory, assigned in onCreate. loadServerList uses it as the
     * download directory, so it is null until onCreate has run.
     */
    public String filesPath;

    /**
     * Static, so every dashboard instance shares one value. loadServerList reads it when it builds
     * both the request URL and the saved file name.
     */
    public static String serverId;

    /**
     * Assigned by each loadServerList call, which replaces the reference to any earlier dialog.
     */
    public ProgressDialog progressDialog;


    public TextView timeText, dateText, serverText;


    public ImageView acInfoIcon;

    public ImageView acConfigIcon;

    public LinearLayout liveTvLayout, moviesLayout, seriesLayout;

    public VideoView videoView;
    /**
     * Click codes are 8 to 13 for servers 1 to 6 and 0 to 4 for servers 7 to 11, all handled by
     * DashboardTileClickListener.
     */
    public LinearLayout server1Layout, server2Layout, server3Layout, server4Layout, server5Layout, server6Layout, server7Layout, server8Layout, server9Layout,server10Layout,server11Layout;

    public LinearLayout mainServers;

    /**
     * onBackPressed hides this section and shows mainServers again.
     */
    public LinearLayout serverSection;



    @Override
    public final void onPause() {
        // The catch ignores any exception from pause, including the case where videoView has not
        // yet been assigned.
        super.onPause();
        try {
            videoView.pause();
        }catch (Exception e){}
    }

    @Override
    public final void onResume() {
        // onResume also runs right after onCreate, so start is called a second time after the one
        // in onCreate.
        super.onResume();
        try {
            videoView.start();
        }catch (Exception e){}
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Solicitar o foco uma vez ao pressionar qualquer tecla
        if (!initialFocusDone) {
            server1Layout.requestFocus();
            initialFocusDone = true; // Garantir que isso aconteça apenas uma vez
        }
        // The first press is still passed on to super, so it also moves focus or triggers the
        // key's normal action.
        return super.onKeyDown(keyCode, event);
    }





    @Override
    public final void onBackPressed() {
        // While the server section is showing, Back only collapses it and does not close the
        // activity.
        if (serverSection.getVisibility() == View.VISIBLE) {
            serverSection.setVisibility(View.GONE);
            mainServers.setVisibility(View.VISIBLE);

            // The delay of 600 ms gives the visibility change time to lay out before
            // DashboardFocusRunnable runs with code 0.
            new android.os.Handler().postDelayed(new DashboardFocusRunnable(this, 0), 600);
            return;
        }
        // When the section is hidden, Back falls through to the default behaviour of finishing the
        // activity.
        super.onBackPressed();
    }




    /**
     * Static, so callers pass the activity whose fields it uses and updates. The method only
     * queues the request and returns at once; the result arrives later through the listeners.
     */
    public static void loadServerList(dashboard activity, String serverType) {
        // The dialog is indeterminate and stays on the activity field. The callbacks receive the
        // same activity object.
        activity.progressDialog = ProgressDialog.show(activity, "", "Downloading List...", true);

        // The URL reads serverId and MainActivity.code when it is built. A null in either
        // becomes the text "null" in the query string rather than failing.
        String apiUrl = "https://apk.tvservice.example/app/" + serverType + "_list.php?id=" + serverId + "&code=" + MainActivity.code;
        String filePath = activity.filesPath;
        // The file name joins the server type and serverId, so each type and server pair gets its own
        // file under filesPath. Calling this again for the same pair reuses that name.
        String fileName = serverType + "_server" + serverId + ".txt";

        HashMap<String, List<String>> headers = new HashMap<>();
        HashMap params = new HashMap<>();
        HashMap files = new HashMap<>();
        // The map is new at this point, so get returns null and a fresh list is always created.
        // The contains check keeps the cookie value to a single entry.
        List<String> cookieList = headers.get("Cookie");
        if (cookieList == null) {
            cookieList = new ArrayList<>();
            headers.put("Cookie", cookieList);
        }
        if (!cookieList.contains("your cookie")) {
            cookieList.add("your cookie");

        }

        ANRequest request = new ANRequest();
        // Every map field starts out empty rather than null. The assignments to headers, params
        // and files further down then replace three of these maps with the locals.
        request.headers = new HashMap<>();
        request.queryParameters = new HashMap<>();
        request.pathParameters = new HashMap<>();
        request.bodyParameters = new HashMap<>();
        request.params = new HashMap<>();
        request.files = new HashMap<>();
        request.fileParameters = new HashMap<>();
        request.body = null;
        request.method = 1;
        request.requestType = 0;
        request.responseEncoding = 2;
        request.url = apiUrl;
        request.directoryPath = filePath;
        request.fileName = fileName;
        request.headers = headers;
        request.params = params;
        request.files = files;
        request.userAgent = "your user agent";
        // Progress and the outcome are passed to separate callback objects. The download listener is
        // given serverType so the failure can be tied to the list that was requested.
        request.downloadProgressListener = new handlers.ResponseHandler(16, activity);
        request.downloadListener = new AnswerCallback(3, activity, serverType);
        // Hands the request to the shared dispatcher instance. Nothing after this line waits for
        // the download.
        app.util.DispatchHolder.getInstance().enqueue(request);


    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below can find a view.
        setContentView(R.layout.activity_dashboard);
        // Hides the navigation bar, keeps the screen awake, and makes the window fullscreen.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);



        ImageView buyButton = findViewById(R.id.buy);
        buyButton.setFocusable(true);
        buyButton.setClickable(true);
        buyButton.setOnClickListener(new DashboardClickListener(this, 0));

        mainServers = findViewById(R.id.main_servers);
        serverSection = findViewById(R.id.server_section);
        serverText = findViewById(R.id.server_text_);

        // The directory must be known before loadServerList can be reached through a tile click.
        filesPath = getApplicationContext().getFilesDir().getPath();

        liveTvLayout = findViewById(R.id.LiveTV_);
        moviesLayout = findViewById(R.id.Movies_);
        seriesLayout = findViewById(R.id.Series_);


        liveTvLayout.setFocusable(true);
        liveTvLayout.setClickable(true);

        moviesLayout.setFocusable(true);
        moviesLayout.setClickable(true);

        seriesLayout.setFocusable(true);
        seriesLayout.setClickable(true);

        LinearLayout returnButton = findViewById(R.id.return_);
        returnButton.setOnClickListener(new DashboardClickListener(this, 1));
        returnButton.setFocusable(true);
        returnButton.setClickable(true);

        liveTvLayout.setOnClickListener(new DashboardTileClickListener(this, 5));
        moviesLayout.setOnClickListener(new DashboardTileClickListener(this, 6));
        seriesLayout.setOnClickListener(new DashboardTileClickListener(this, 7));

        // Each sN value counts as unlocked only if it equals the Integer 1. A String "1" or a Long
        // 1 fails equals and shows locked. A missing key throws JSONException, which skips the
        // remaining icons and the account type.
        try {
            // Verificar o status de cada servidor e definir o ícone apropriado
            if (MainActivity.responseJson.getJSONObject("servers").get("s1").equals(1)) {
                ((ImageView) findViewById(R.id.iconLive1)).setImageResource(R.drawable.unlocked);
            } else {
                ((ImageView) findViewById(R.id.iconLive1)).setImageResource(R.drawable.locked);
            }

            if (MainActivity.responseJson.getJSONObject("servers").get("s2").equals(1)) {
                ((ImageView) findViewById(R.id.iconLive2)).setImageResource(R.drawable.unlocked);
            } else {
                ((ImageView) findViewById(R.id.iconLive2)).setImageResource(R.drawable.locked);
            }

            if (MainActivity.responseJson.getJSONObject("servers").get("s3").equals(1)) {
                ((ImageView) findViewById(R.id.iconLive3)).setImageResource(R.drawable.unlocked);
            } else {
                ((ImageView) findViewById(R.id.iconLive3)).setImageResource(R.drawable.locked);
            }

            if (MainActivity.responseJson.getJSONObject("servers").get("s4").equals(1)) {
                ((ImageView) findViewById(R.id.iconLive4)).setImageResource(R.drawable.unlocked);
            } else {
                ((ImageView) findViewById(R.id.iconLive4)).setImageResource(R.drawable.locked);
            }

            if (MainActivity.responseJson.getJSONObject("servers").get("s5").equals(1)) {
                ((ImageView) findViewById(R.id.iconLive5)).setImageResource(R.drawable.unlocked);
            } else {
                ((ImageView) findViewById(R.id.iconLive5)).setImageResource(R.drawable.locked);
            }

            if (MainActivity.responseJson.getJSONObject("servers").get("s6").equals(1)) {
                ((ImageView) findViewById(R.id.iconLive6)).setImageResource(R.drawable.unlocked);
            } else {
                ((ImageView) findViewById(R.id.iconLive6)).setImageResource(R.drawable.locked);
            }

            if (MainActivity.responseJson.getJSONObject("servers").get("s7").equals(1)) {
                ((ImageView) findViewById(R.id.iconLive7)).setImageResource(R.drawable.unlocked);
            } else {
                ((ImageView) findViewById(R.id.iconLive7)).setImageResource(R.drawable.locked);
            }

            if (MainActivity.responseJson.getJSONObject("servers").get("s8").equals(1)) {
                ((ImageView) findViewById(R.id.iconLive8)).setImageResource(R.drawable.unlocked);
            } else {
                ((ImageView) findViewById(R.id.iconLive8)).setImageResource(R.drawable.locked);
            }

            if (MainActivity.responseJson.getJSONObject("servers").get("s9").equals(1)) {
                ((ImageView) findViewById(R.id.iconLive9)).setImageResource(R.drawable.unlocked);
            } else {
                ((ImageView) findViewById(R.id.iconLive9)).setImageResource(R.drawable.locked);
            }

            if (MainActivity.responseJson.getJSONObject("servers").get("s10").equals(1)) {
                ((ImageView) findViewById(R.id.iconLive10)).setImageResource(R.drawable.unlocked);
            } else {
                ((ImageView) findViewById(R.id.iconLive10)).setImageResource(R.drawable.locked);
            }

            if (MainActivity.responseJson.getJSONObject("servers").get("s11").equals(1)) {
                ((ImageView) findViewById(R.id.iconLive11)).setImageResource(R.drawable.unlocked);
            } else {
                ((ImageView) findViewById(R.id.iconLive11)).setImageResource(R.drawable.locked);
            }


            ((TextView) findViewById(R.id.exp)).setText(getIntent().getStringExtra("expiry_date"));
            TextView typeView = findViewById(R.id.type);

            // When lastStatus is 1, fullaccess is compared with the strings "1" and "0". A numeric
            // fullaccess matches neither, so typeView keeps its layout text. Any lastStatus other
            // than 0 or 1 also leaves it unchanged.
            if (MainActivity.lastStatus.equals(1)){

                if (MainActivity.responseJson.get("fullaccess").equals("1")){
                    typeView.setText("Full Access");
                }

                if (MainActivity.responseJson.get("fullaccess").equals("0")){
                    typeView.setText(getIntent().getStringExtra("account_type"));
                }

            }

            if (MainActivity.lastStatus.equals(0)){
                typeView.setText(getIntent().getStringExtra("account_type"));

            }


        } catch (JSONException e) {
            // Shows only the exception message in a short toast. The code after the try block
            // still runs.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }




        acInfoIcon = findViewById(R.id.ac_info);
        acInfoIcon.setFocusable(true);
        acInfoIcon.setClickable(true);
        acInfoIcon.setOnClickListener(new DashboardClickListener(this, 2));


        acConfigIcon = findViewById(R.id.ac_config);
        acConfigIcon.setFocusable(true);
        acConfigIcon.setClickable(true);
        acConfigIcon.setOnClickListener(new DashboardClickListener(this, 3));

        timeText = findViewById(R.id.timeD);
        dateText = findViewById(R.id.dateD);

        // Full month name, two-digit day, a comma with no space, and a four-digit year, in the
        // device locale.
        String currentDate = new SimpleDateFormat("MMMM dd,yyyy", Locale.getDefault()).format(new Date());
        dateText.setText(currentDate);

        // Inicialize TextView para mostrar o tempo
        String currentTime = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
        timeText.setText(currentTime);

        // The first run is posted one second after the initial time text is set, so the clock
        // shows a value right away.
        Runnable clock_action = new DelayedTask(11, this);

        // Defina a execução do Runnable após 1000 milissegundos (1 segundo)
        handler.postDelayed(clock_action, 1000);


        videoView = findViewById(R.id.videoView);

        // Playback errors go to MediaErrorListener with code 1.
        videoView.setOnErrorListener(new app.ui.MediaErrorListener(1));


        server1Layout = findViewById(R.id.server1);
        // Each server tile is made focusable and clickable so a remote's D-pad can reach and
        // activate it.
        server1Layout.setFocusable(true);
        server1Layout.setClickable(true);

        server6Layout = findViewById(R.id.server6);
        server6Layout.setFocusable(true);
        server6Layout.setClickable(true);

        server2Layout = findViewById(R.id.server2);
        server2Layout.setFocusable(true);
        server2Layout.setClickable(true);

        server7Layout = findViewById(R.id.server7);
        server7Layout.setFocusable(true);
        server7Layout.setClickable(true);

        server8Layout = findViewById(R.id.server8);
        server8Layout.setFocusable(true);
        server8Layout.setClickable(true);

        server9Layout = findViewById(R.id.server9);
        server9Layout.setFocusable(true);
        server9Layout.setClickable(true);

        server10Layout = findViewById(R.id.server10);
        server10Layout.setFocusable(true);
        server10Layout.setClickable(true);

        server11Layout = findViewById(R.id.server11);
        server11Layout.setFocusable(true);
        server11Layout.setClickable(true);

        server3Layout = findViewById(R.id.server3);
        server3Layout.setFocusable(true);
        server3Layout.setClickable(true);

        server4Layout = findViewById(R.id.server4);
        server4Layout.setFocusable(true);
        server4Layout.setClickable(true);

        server5Layout = findViewById(R.id.server5);
        server5Layout.setFocusable(true);
        server5Layout.setClickable(true);


        server1Layout.setOnClickListener(new DashboardTileClickListener(this, 8));
        server2Layout.setOnClickListener(new DashboardTileClickListener(this, 9));
        server3Layout.setOnClickListener(new DashboardTileClickListener(this, 10));
        server4Layout.setOnClickListener(new DashboardTileClickListener(this, 11));
        server5Layout.setOnClickListener(new DashboardTileClickListener(this, 12));
        server6Layout.setOnClickListener(new DashboardTileClickListener(this, 13));
        server7Layout.setOnClickListener(new DashboardTileClickListener(this, 0));
        server8Layout.setOnClickListener(new DashboardTileClickListener(this, 1));
        server9Layout.setOnClickListener(new DashboardTileClickListener(this, 2));
        server10Layout.setOnClickListener(new DashboardTileClickListener(this, 3));
        server11Layout.setOnClickListener(new DashboardTileClickListener(this, 4));




        try {
            // Builds an android.resource URI from the package name and a fixed numeric resource
            // id.
            Uri videoUri = Uri.parse("android.resource://" + getPackageName() + "/2131886085");
            this.videoView.setVideoURI(videoUri);
            this.videoView.start();
            // The prepared listener is attached after start is called. Any exception in this block
            // is ignored, so the screen still opens without the video.
            this.videoView.setOnPreparedListener(new LoopingPreparedListener(1));
        } catch (Exception e) {
        }

        // Runs DashboardFocusRunnable with code 1 after 500 ms, separate from the code 0 focus
        // step that Back uses.
        new android.os.Handler().postDelayed(new DashboardFocusRunnable(this, 1), 500);

    }



}
