/*
 * Keeps a deferred deep-link request URL with the time it was stored, and handles the network
 * response to that request. enqueueRequest builds the URL from a path and bundle strings and
 * records it, with the current time, in session data; hasStoredDeepLink and isRetryDue read that
 * timestamp to tell whether a request is stored and whether the configured retry delay has passed.
 * onResponse checks status and error, marks the link as checked, parses the JSON body, requires an
 * installed activity able to view the link, logs a campaign event, saves the link and timestamp to
 * shared preferences and then broadcasts an action.
 */
package analytics.internal;

import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import compat.ApiCompat;
import component.MeasurementSystem;
import storage.Timestamp;

public final class DeferredDeepLinkHandler implements ResponseListener {
    public final MeasurementHost host;

    public DeferredDeepLinkHandler(MeasurementHost host) {
        this.host = host;
    }

    /**
     * Stores nothing when the host is disabled or the bundle is empty, since url then stays null.
     * Example: path "p" with bundle {a: "1"} gives "p?a=1".
     */
    public void enqueueRequest(String str, Bundle bundle) {
        MeasurementHost host2 = this.host;
        SessionStore sessionStore = host2.sessionStore;
        SessionData sessionData = host2.sessionData;
        MeasurementHost.requireInitialized(sessionStore);
        sessionStore.ensureOpen();
        if (!host2.isDisabled()) {
            String url = null;
            if (!bundle.isEmpty()) {
                Uri.Builder builder = new Uri.Builder();
                builder.path(str);
                for (String str2 : bundle.keySet()) {
                    builder.appendQueryParameter(str2, bundle.getString(str2));
                }
                url = builder.build().toString();
            }
            if (!TextUtils.isEmpty(url)) {
                MeasurementHost.requireSession(sessionData);
                // Storing a URL also resets the timestamp that hasStoredDeepLink and isRetryDue
                // read.
                sessionData.pendingUrl.set(url);
                Timestamp timestamp = sessionData.retryTimestamp;
                // Fails fast if the clock is missing
                host2.clock.getClass();
                timestamp.set(System.currentTimeMillis());
            }
        }
    }

    public boolean hasStoredDeepLink() {
        SessionData sessionData = this.host.sessionData;
        MeasurementHost.requireSession(sessionData);
        // A timestamp of zero or below counts as no stored request.
        return sessionData.retryTimestamp.get() > 0;
    }

    public boolean isRetryDue() {
        if (hasStoredDeepLink()) {
            MeasurementHost host2 = this.host;
            // Fails fast if the clock is missing
            host2.clock.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            SessionData sessionData = host2.sessionData;
            MeasurementHost.requireSession(sessionData);
            // Strictly greater: with a delay of 60000 ms, a request stored at time 1000 is due at
            // 61001, not at 61000.
            if (currentTimeMillis - sessionData.retryTimestamp.get() > host2.config.getLong(null, ConfigKeys.RETRY_DELAY_KEY)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onResponse(int i, Throwable th, byte[] bArr) {
        MeasurementHost host2 = this.host;
        DiagnosticsLogger diagnosticsLogger = host2.logger;
        // Only 200, 204 and 304 count as a successful response
        if (i != 200 && i != 204 && i != 304) {
            MeasurementHost.requireInitialized(diagnosticsLogger);
            diagnosticsLogger.warning.log(i, th, "Network Request for Deferred Deep Link failed. response, exception");
            return;
        }
        // A non-null throwable fails the request even with a success status.
        if (th != null) {
            MeasurementHost.requireInitialized(diagnosticsLogger);
            diagnosticsLogger.warning.log(i, th, "Network Request for Deferred Deep Link failed. response, exception");
            return;
        }
        SessionData sessionData = host2.sessionData;
        MeasurementHost.requireSession(sessionData);
        // Set before the body is examined, so an empty, linkless or malformed body still counts as
        // checked.
        sessionData.deepLinkChecked.set(true);
        if (bArr == null || bArr.length == 0) {
            MeasurementHost.requireInitialized(diagnosticsLogger);
            diagnosticsLogger.info.log("Deferred Deep Link response empty.");
            return;
        }
        // Decodes with the platform default charset.
        String str = new String(bArr);
        try {
            JSONObject jSONObject = new JSONObject(str);
            String optString = jSONObject.optString("deeplink", "");
            if (TextUtils.isEmpty(optString)) {
                MeasurementHost.requireInitialized(diagnosticsLogger);
                diagnosticsLogger.info.log("Deferred Deep Link is empty.");
                return;
            }
            String optString2 = jSONObject.optString("gclid", "");
            String optString3 = jSONObject.optString("gbraid", "");
            String optString4 = jSONObject.optString("gad_source", "");
            // A missing timestamp defaults to 0.0.
            double optDouble = jSONObject.optDouble("timestamp", 0.0d);
            Bundle bundle = new Bundle();
            MeasurementSystem measurementSystem = host2.player;
            MeasurementHost.requireSession(measurementSystem);
            MeasurementHost host3 = (MeasurementHost) measurementSystem.host;
            // Accepts the link only if at least one installed activity can handle a VIEW intent
            // for it.
            List<ResolveInfo> activities = TextUtils.isEmpty(optString) ? null : host3.context.getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_VIEW, Uri.parse(optString)), 0);
            if (activities == null || activities.isEmpty()) {
                MeasurementHost.requireInitialized(diagnosticsLogger);
                diagnosticsLogger.warning.logValidation("Deferred Deep Link validation failed. gclid, gbraid, deep link", optString2, optString3, optString);
                return;
            }
            if (!TextUtils.isEmpty(optString3)) {
                bundle.putString("gbraid", optString3);
            }
            if (!TextUtils.isEmpty(optString4)) {
                bundle.putString("gad_source", optString4);
            }
            // gclid is always put, even when empty, while gbraid and gad_source are added only
            // when non-empty.
            bundle.putString("gclid", optString2);
            bundle.putString("_cis", "ddp");
            // The event is logged before persisting, so it stays logged even if saving the link
            // fails below.
            host2.eventLogger.logEvent("auto", "_cmp", bundle);
            if (!TextUtils.isEmpty(optString)) {
                Context context = host3.context;
                try {
                    SharedPreferences.Editor edit = context.getSharedPreferences("google.analytics.deferred.deeplink.prefs", Context.MODE_PRIVATE).edit();
                    edit.putString("deeplink", optString);
                    // Stores the double's raw bits in a long, so a reader must convert back with
                    // Double.longBitsToDouble; 0.0 stores as 0.
                    edit.putLong("timestamp", Double.doubleToRawLongBits(optDouble));
                    // A failed commit returns without broadcasting, so the broadcast goes out only
                    // after the link is saved.
                    if (!edit.commit()) {
                        return;
                    }
                } catch (RuntimeException e) {
                    MeasurementHost host4 = (MeasurementHost) host2.player.host;
                    DiagnosticsLogger diagnosticsLogger2 = host4.logger;
                    MeasurementHost.requireInitialized(diagnosticsLogger2);
                    diagnosticsLogger2.error.log("Failed to persist Deferred Deep Link. exception", e);
                    return;
                }
                Intent intent = new Intent("android.google.analytics.action.DEEPLINK_ACTION");
                // Before Upside Down Cake a plain broadcast is sent; from that release on, options
                // built through ApiCompat are passed as a Bundle.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    context.sendBroadcast(intent);
                } else {
                    ApiCompat.sendBroadcast(context, intent, ApiCompat.prepareBroadcastOptions(BroadcastOptions.makeBasic()).toBundle());
                }
            }
        } catch (JSONException e) {
            // A body that is not a JSON object ends here, after the link was already marked as
            // checked.
            MeasurementHost.requireInitialized(diagnosticsLogger);
            diagnosticsLogger.error.log("Failed to parse the Deferred Deep Link response. exception", e);
        }
    }
}
