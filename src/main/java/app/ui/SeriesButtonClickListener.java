/*
 * Handles the series details screen's buttons, with type choosing the action: 0 closes the
 * activity, 1 toggles trailer sound, 2 starts loading the series, and any other type opens
 * placeholderText as a URI. Type 2 sends a series info request built from the server id, the
 * series id and MainActivity.code, and passes a progress dialog along with the activity to
 * AnswerCallback, which receives the response.
 */
package app.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.vellaria.tv.MainActivity;
import com.vellaria.tv.SeriesDetailsActivity;
import com.vellaria.tv.dashboard;
import network.HttpRequest;

import http.HttpRequestFactory;

public final class SeriesButtonClickListener implements View.OnClickListener {
    public final int type;
    public final SeriesDetailsActivity activity;

    public SeriesButtonClickListener(SeriesDetailsActivity seriesDetailsActivity, int type) {
        this.type = type;
        this.activity = seriesDetailsActivity;
    }

    public final void onClick(View view) {
        SeriesDetailsActivity seriesDetailsActivity = this.activity;
        switch (type) {
            case 0:
                seriesDetailsActivity.finish();
                return;
            case 1:
                SeriesDetailsActivity.toggleTrailerSound(seriesDetailsActivity);
                return;
            case 2:
                String str = seriesDetailsActivity.movieId;
                // A null or blank movieId stops here, before any request is made.
                if (str == null || str.trim().isEmpty()) {
                    Toast.makeText(seriesDetailsActivity, "Series ID not found.", Toast.LENGTH_SHORT).show();
                    return;
                } else if (!seriesDetailsActivity.trailerStarted) {
                    seriesDetailsActivity.trailerStarted = true;
                    seriesDetailsActivity.playButton.setEnabled(false);
                    // The indeterminate dialog has no title and goes to AnswerCallback together
                    // with the activity.
                    ProgressDialog dialog = ProgressDialog.show(seriesDetailsActivity, "", "Preparing series...", true);
                    HttpRequest request = HttpRequestFactory.create("https://apk.media.example/app/series_info.php?id=" + dashboard.serverId + "&sid=" + seriesDetailsActivity.movieId + "&code=" + MainActivity.code);
                    request.userAgent = "your user agent";
                    request.addHeader("Cookie", "your cookie");
                    request.build().submit(new AnswerCallback(0, seriesDetailsActivity, dialog));
                    return;
                } else {
                    return;
                }
            default:
                String str2 = seriesDetailsActivity.placeholderText;
                // A null or empty placeholderText does nothing; if starting the view intent
                // throws, for example when no app handles the URI, a short toast is shown.
                if (str2 != null && !str2.isEmpty()) {
                    try {
                        seriesDetailsActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(seriesDetailsActivity.placeholderText)));
                        return;
                    } catch (Exception e) {
                        Toast.makeText(seriesDetailsActivity, "Unable to open trailer", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
