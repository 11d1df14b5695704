/*
 * Routes the outcome of a network request back to the screen that started it. One object listens
 * for both string answers and downloads, and kind decides how owner and extra are cast and what
 * follows. Most success and failure branches first dismiss a ProgressDialog carried in extra. A
 * kind-3 download finishes through onDownloadComplete, not onResponse.
 */
package app.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import com.bumptech.glide.AppUtils;
import com.vellaria.tv.MainActivity;
import com.vellaria.tv.MoviesCatFull;
import com.vellaria.tv.SeriesCatFull;
import com.vellaria.tv.SeriesDetailsActivity;
import com.vellaria.tv.account_config;
import com.vellaria.tv.account_info;
import com.vellaria.tv.dashboard;
import com.vellaria.tv.player;
import com.vellaria.tv.player_series;

import com.androidnetworking.interfaces.DownloadListener;
import errors.RequestError;
import instanceid.InstanceIdStore;
import requests.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer of a string request, picked by kind: 0 the series' episodes (opens player_series), 4 the
 * live package's direct channel addresses (plays the first); 1 removing a device (account_config),
 * 2 logging this device out (account_info), 3 a server list download (dashboard; extra is the list type).
 */
public final class AnswerCallback implements ResponseCallback, DownloadListener {
    /**
     * Picks the branch in every callback except onDownloadComplete, and must match what owner and
     * extra hold, or the casts throw ClassCastException.
     */
    public final int kind;
    /**
     * For kinds 0, 3 and 4 owner is the screen itself; for kinds 1 and 2 it is a
     * DeviceDialogListener whose host is the screen.
     */
    public final Object owner;
    /**
     * For every kind but 3 this is the ProgressDialog; for kind 3 it is the list type string.
     */
    public final Object extra;

    public AnswerCallback(int kind, Object owner, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    /**
     * There is no branch for kind 3, so a string answer with that kind does nothing.
     */
    @Override
    public void onResponse(String response) {
        switch (kind) {
            // This branch clears trailerStarted and re-enables Play, as the failure branch does,
            // then passes the raw response on unparsed as the data extra.
            case 0: {
                SeriesDetailsActivity a = (SeriesDetailsActivity) owner;
                ((ProgressDialog) extra).dismiss();
                a.trailerStarted = false;
                a.playButton.setEnabled(true);
                String name = a.getIntent().getStringExtra("name");
                AppUtils.addLastWatchedSeries(a, a.movieId, name, a.imagePath, a.seriesDate);
                a.startActivity(new Intent(a, player_series.class).putExtra("id", a.movieId).putExtra("name", name)
                        .putExtra("img", a.imagePath).putExtra("date", a.seriesDate).putExtra("data", response));
                return;
            }
            case 4: {
                player p = (player) owner;
                ((ProgressDialog) extra).dismiss();
                // An empty array makes getJSONObject(0) throw, and the exception's message is
                // shown as a toast instead of starting playback.
                try {
                    p.directChannels = new JSONArray(response);
                    p.currentUrl = p.directChannels.getJSONObject(0).getString("ch");
                    p.playUrl(p.currentUrl);
                } catch (Exception e) {
                    Toast.makeText(p, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            // The dialog is not dismissed here. It is put on the activity, and the answer goes to
            // an InstanceIdStore built around that activity, as onError does for failures.
            case 1: {
                account_config activity = (account_config) ((DeviceDialogListener) owner).host;
                activity.loadingDialog = (ProgressDialog) extra;
                new InstanceIdStore((Object) activity).onResponse(response);
                return;
            }
            case 2: {
                account_info activity = (account_info) ((DeviceDialogListener) owner).host;
                ((ProgressDialog) extra).dismiss();
                try {
                    // The answer goes through AppUtils.xorWithKey before parsing. The msg toast
                    // shows on any outcome, and only a statu of success clears the stored code and
                    // reopens MainActivity with CLEAR_TOP. A missing key lands in the
                    // JSONException branch.
                    JSONObject json = new JSONObject(AppUtils.xorWithKey(response));
                    Toast.makeText(activity, json.getString("msg"), Toast.LENGTH_LONG).show();
                    if (json.getString("statu").equals("success")) {
                        AppUtils.putPref(activity.getApplicationContext(), "code", null);
                        activity.startActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    }
                } catch (JSONException e) {
                    Toast.makeText(activity, "Invalid server answer", Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
    }

    @Override
    public void onDownloadComplete() {
        dashboard activity = (dashboard) owner;
        activity.progressDialog.dismiss();
        // No kind is checked here: "live" opens player, "movies" opens MoviesCatFull, and any
        // other extra, null included, opens SeriesCatFull.
        Class<?> screen = "live".equals(extra) ? player.class : "movies".equals(extra) ? MoviesCatFull.class : SeriesCatFull.class;
        activity.startActivity(new Intent(activity, screen));
    }

    @Override
    public void onError(RequestError error) {
        // Each branch undoes the waiting state of its onResponse counterpart; kind 1 passes null
        // on rather than the error.
        switch (kind) {
            case 1: {
                account_config activity = (account_config) ((DeviceDialogListener) owner).host;
                activity.loadingDialog = (ProgressDialog) extra;
                new InstanceIdStore((Object) activity).onError(null);
                return;
            }
            case 2:
                ((ProgressDialog) extra).dismiss();
                Toast.makeText(((DeviceDialogListener) owner).host, "Network Request Failed", Toast.LENGTH_SHORT).show();
                return;
            case 3:
                ((dashboard) owner).progressDialog.dismiss();
                Toast.makeText((dashboard) owner, "Could not download the " + extra + " list: " + error.getMessage(), Toast.LENGTH_LONG).show();
                return;
            case 0: {
                SeriesDetailsActivity a = (SeriesDetailsActivity) owner;
                ((ProgressDialog) extra).dismiss();
                a.trailerStarted = false;
                a.playButton.setEnabled(true);
                Toast.makeText(a, "Episodes not available: " + error.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
            case 4:
                ((ProgressDialog) extra).dismiss();
                Toast.makeText((player) owner, error.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
