package com.vellaria.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.ui.LoginResponseHandler;
import app.ui.MainActivityTask;

import com.bumptech.glide.AppUtils;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;

/** Shared steps of the job tests: the stub server, the looper, and the way in behind the activation check. */
final class AppSupport {
    private AppSupport() { }

    static void server() {
        stubserver.StubServer.start();
    }

    /** Runs the main looper until the condition holds; background work (requests, pictures) goes on meanwhile. */
    static void waitFor(BooleanSupplier condition) {
        // The limit is fifteen seconds of wall-clock time, because requests and picture loads run
        // on threads the looper clock does not drive.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // Runs the queued main-thread work before each check, so callbacks posted by
            // background threads get delivered.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                // The short sleep lets background threads progress without busy spinning.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not reached in time");
    }

    /** Starts the activity that the given one started last, as Android would. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The intent is passed on so the new activity receives the extras its caller set.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** What an accepting activation server would send: servers 1, 2 and 7 unlocked, one device, paid or not. */
    static JSONObject account(String lastVersion, String paid) throws Exception {
        JSONObject servers = new JSONObject(), info = new JSONObject();
        for (int n = 1; n <= 11; n++) {
            // Only servers 1, 2 and 7 are on. Server 7 has live (_l) but no movies (_m) or series
            // (_s), which the no-content tests rely on.
            int on = n == 1 || n == 2 || n == 7 ? 1 : 0;
            servers.put("s" + n, on);
            info.put("s" + n + "_l", on).put("s" + n + "_m", n == 7 ? 0 : on).put("s" + n + "_s", n == 7 ? 0 : on);
        }
        JSONArray devices = new JSONArray().put(new JSONObject().put("deviceid", "tv-1").put("name", "Living Room TV")
                .put("lastconnected", "2026-12-01").put("lastip", "10.0.0.5").put("flag", "pt"));
        return new JSONObject().put("statu", "success").put("last_version", lastVersion).put("fullaccess", "0")
                .put("account_paid", paid).put("account_type", "Standard").put("expiry_date", "2027-06-30")
                .put("active_devices", "1").put("max_devices", "2").put("activated_date", "2026-06-30")
                .put("devices", devices).put("servers", servers).put("serversInfo", info)
                .put("OffertsLink", "https://apk.streamapp.example/portal/offers.php")
                .put("OrderLink", "https://apk.streamapp.example/portal/order.php");
    }

    /**
     * Types the code, lets the app's own request for it be refused by the activation stand-in, then hands
     * the login screen's response handler an accepting answer, encoded as the server encodes it.
     */
    static void accept(MainActivity main, JSONObject answer) {
        main.codeInput.setText("1234-5678-9012-3456");
        // Advances looper time by 500 ms so any delayed reaction to the typed code runs before the
        // wait for the refusal.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // An error on the field marks the app's own request as refused. The accepting answer is
        // fed in only after that, so the two answers do not race.
        waitFor(() -> main.codeInput.getError() != null);
        // The answer goes through xorWithKey, the same encoding the handler expects from the
        // server.
        new LoginResponseHandler(new MainActivityTask(main, 2)).onResponse(AppUtils.xorWithKey(answer.toString()));
    }

    /** The dashboard as a successful login opens it. */
    static dashboard dashboard(String paid) throws Exception {
        server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // last_version equals the app's own versionName, so the account reports the version
        // already installed.
        accept(main, account(MainActivity.versionName, paid));
        return next(main, dashboard.class);
    }
}
