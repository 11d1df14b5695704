/*
 * Plays an intro clip chosen by screen orientation in full screen with the screen kept on, and
 * posts a DeferredAction to run seven seconds after creation. The video view gets a click, an
 * error and a prepared listener, each built with a mode number or this activity. Pressing back
 * leads on to MainActivity.
 */
package com.vellaria.tv;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import tasks.DeferredAction;

import app.ui.StartClickListener;
import app.ui.MediaErrorListener;
import app.ui.VideoScaleListener;

public class FirstActivity extends AppCompatActivity {

    public VideoView videoView;
    /**
     * Created on the thread running the constructor, so it uses that thread's looper; it holds the
     * delayed DeferredAction.
     */
    public final Handler handler = new Handler();
    public Boolean started = false;

    @Override
    public final void onBackPressed() {
        // The default back handling runs first, then MainActivity is started, so back leads
        // forward to the main screen rather than only leaving this one.
        super.onBackPressed();
        Intent i=new Intent(this, MainActivity.class);
        startActivity(i);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        // Hides both the navigation bar and the status bar for the intro.
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        videoView = findViewById(R.id.videoView);
        videoView.setOnClickListener(new StartClickListener(this));
        videoView.setOnErrorListener(new MediaErrorListener(0));
        videoView.setOnPreparedListener(new VideoScaleListener(this, 0));
        // Any exception while loading or starting the clip is swallowed, so the deferred action
        // below is still posted.
        try {

            // Raw video resource ids: landscape and portrait intro clips
            if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
                String path = "android.resource://" + getPackageName() + "/2131886082";
                Uri u = Uri.parse(path);
                videoView.setVideoURI(u);
                videoView.requestFocus();
                videoView.start();
            }


            // A separate check rather than an else, so an orientation that is neither landscape
            // nor portrait sets no clip at all.
            if (getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT){
                String path = "android.resource://" + getPackageName() + "/2131886083";
                Uri u = Uri.parse(path);
                videoView.setVideoURI(u);
                videoView.requestFocus();
                videoView.start();
            }
        }catch (Exception ignored){}
        Runnable runnable = new DeferredAction(10, this);
        // The 7000 ms delay counts from creation and does not depend on whether the clip started
        // or how long it plays.
        handler.postDelayed(runnable, 7000);
    }
}
