/*
 * Robolectric tests of the code login screen, the intro screen, the update dialog and the offers
 * bottom sheet, all run against the stub server started before each test. open builds MainActivity
 * into the main field, which the helpers read. refusal, updateDialog and offersAfterRefusal all
 * work on that activity, and refusal needs a request already started. Codes typed, pasted, scanned
 * or loaded from preferences are formatted into dash groups of four, and a full 16-digit code
 * submits itself. The tests check the toasts, the field error, the dialogs and the started intents
 * that follow each answer.
 */
package com.vellaria.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;

import app.ui.OffersBottomSheet;

import com.bumptech.glide.AppUtils;
import com.journeyapps.barcodescanner.CaptureActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private MainActivity main;

    @Before
    public void start() {
        AppSupport.server();
    }

    private MainActivity open() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return main;
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Lets the login request go out and waits for the licence server's refusal; returns its toast. */
    private String refusal() {
        // Toasts are reset so that the toast returned belongs to this request only. The progress
        // dialog must already be showing, because submission starts as soon as a full code is
        // entered or a button is pressed.
        ShadowToast.reset();
        assertTrue(main.progressDialog.isShowing());
        idle(500);
        AppSupport.waitFor(() -> !main.progressDialog.isShowing());
        assertEquals("Invalid Code !", main.codeInput.getError().toString());
        // A refused code must not open the dashboard or any other screen.
        assertNull(shadowOf(main).getNextStartedActivity());
        return ShadowToast.getTextOfLatestToast();
    }

    private static String refused(String code) {
        return "The code " + code + " is not active. Choose an offer to activate it.";
    }

    private AlertDialog updateDialog() throws Exception {
        // The accepted account carries version 3.2, which differs from the app's own. This leads
        // to the update dialog instead of the dashboard.
        open();
        AppSupport.accept(main, AppSupport.account("3.2", "1"));
        assertNull(shadowOf(main).getNextStartedActivity());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void introTapOpensLoginAtOnceAndBackOpensItToo() {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // A tap on the intro video opens login at once. Idling 7 seconds afterwards shows that the
        // intro's timed start does not open a second login.
        first.videoView.performClick();
        AppSupport.next(first, MainActivity.class);
        idle(7000);
        assertNull(shadowOf(first).getNextStartedActivity());
        FirstActivity other = Robolectric.buildActivity(FirstActivity.class).setup().get();
        other.onBackPressed();
        AppSupport.next(other, MainActivity.class);
    }

    @Test
    public void typedCodeIsFormattedSubmittedAndRefused() {
        open();
        idle(500);
        // Each appended digit is reformatted, with a dash after every fourth digit, and the
        // sixteenth digit submits the code by itself. 1234567812345678 becomes
        // 1234-5678-1234-5678.
        for (char c : "1234567812345678".toCharArray()) main.codeInput.append(String.valueOf(c));
        assertEquals("1234-5678-1234-5678", main.codeInput.getText().toString());
        assertEquals("Please wait...", shadowOf(main.progressDialog).getMessage().toString());
        assertEquals(refused("1234-5678-1234-5678"), refusal());
        // responseJson is static and keeps the refusal's answer, which includes the offers page
        // address.
        assertEquals("https://apk.streamapp.example/portal/offers.php", MainActivity.responseJson.optString("OffertsLink"));
        assertFalse(main.isSubmitting);
    }

    @Test
    public void loginButtonAndDoneSubmitAgainAfterARefusal() {
        open();
        idle(500);
        // setText with 16 digits submits once, and refusal consumes that answer. The login button
        // and the Done action each submit the same code again.
        main.codeInput.setText("1111222233334444");
        refusal();
        main.loginButton.performClick();
        assertEquals(refused("1111-2222-3333-4444"), refusal());
        main.codeInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(refused("1111-2222-3333-4444"), refusal());
    }

    /** The request fails as the stub's certificate is not trusted for it. */
    @Test
    public void loginWhoseRequestFailedIsSentAgainWithTheLoginButton() throws Exception {
        open();
        idle(500);
        SSLSocketFactory trusted = HttpsURLConnection.getDefaultSSLSocketFactory();
        // A context with an empty trust manager array accepts no certificate, so the HTTPS request
        // fails during the handshake. The finally block restores the previous factory, so the
        // resend below and later tests can connect.
        SSLContext untrusting = SSLContext.getInstance("TLS");
        untrusting.init(null, new TrustManager[0], null);
        HttpsURLConnection.setDefaultSSLSocketFactory(untrusting.getSocketFactory());
        try {
            main.codeInput.setText("1111222233334444");
            idle(500);
            AppSupport.waitFor(() -> !main.progressDialog.isShowing());
            assertEquals("Network Request Failed", ShadowToast.getTextOfLatestToast());
        } finally {
            HttpsURLConnection.setDefaultSSLSocketFactory(trusted);
        }
        main.loginButton.performClick();
        assertEquals(refused("1111-2222-3333-4444"), refusal());
    }

    @Test
    public void acceptedLoginSavesCodeAndOpensDashboard() throws Exception {
        open();
        // With the app's own version, the accepted answer saves the dashed code and opens the
        // dashboard directly.
        AppSupport.accept(main, AppSupport.account(MainActivity.versionName, "0"));
        assertEquals("1234-5678-9012-3456", AppUtils.getPref(main.getApplicationContext(), "code"));
        assertEquals(Integer.valueOf(0), MainActivity.lastStatus);
        Intent dash = shadowOf(main).getNextStartedActivity();
        assertEquals(dashboard.class.getName(), dash.getComponent().getClassName());
        // The dashboard intent carries the code, the device limit and the devices list as extras.
        assertEquals("1234-5678-9012-3456", dash.getStringExtra("code"));
        assertEquals("2", dash.getStringExtra("max_devices"));
        assertTrue(dash.getStringExtra("devices").contains("Living Room TV"));
    }

    @Test
    public void savedCodeIsFilledAndSubmittedByItself() {
        AppUtils.putPref(RuntimeEnvironment.getApplication(), "code", "1111-2222-3333-4444");
        // A code saved under the code key fills the field on open and is submitted without any
        // input.
        open();
        assertEquals("1111-2222-3333-4444", main.codeInput.getText().toString());
        assertEquals(refused("1111-2222-3333-4444"), refusal());
    }

    @Test
    public void freeCodeIsRefusedLikeAnyOther() {
        open();
        idle(500);
        main.freeButton.performClick();
        // The free button fills in the all-zero code and submits it like any other.
        assertEquals("0000-0000-0000-0000", main.codeInput.getText().toString());
        assertEquals(refused("0000-0000-0000-0000"), refusal());
    }

    @Test
    public void qrIconStartsScannerAndScannedCodeIsSubmitted() {
        open();
        idle(500);
        // A touch two pixels inside the field's right edge lands on its QR icon.
        float x = main.codeInput.getRight() - 2;
        main.codeInput.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, 10, 0));
        org.robolectric.shadows.ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The same request code is passed to onActivityResult in badScanResultsAreRejected.
        assertEquals(49374, scan.requestCode);
        assertEquals("Scan your QR code", scan.intent.getStringExtra("PROMPT_MESSAGE"));
        // Clearing the scanner intent keeps refusal's check for started activities from seeing it.
        shadowOf(main).clearNextStartedActivities();
        // A scan result that is already dashed is accepted into the field and submitted.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "5555-6666-7777-8888"));
        assertEquals("5555-6666-7777-8888", main.codeInput.getText().toString());
        assertEquals(refused("5555-6666-7777-8888"), refusal());
    }

    @Test
    public void otherVersionShowsUpdateAndAutoUpdateDownloadsAndInstalls() throws Exception {
        AlertDialog dialog = updateDialog();
        assertEquals("Auto Update", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        // The Auto Update button must queue exactly one download request.
        DownloadManager dm = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadowDm = shadowOf(dm);
        assertEquals(1, shadowDm.getRequestCount());
        android.database.Cursor queued = dm.query(new DownloadManager.Query());
        queued.moveToFirst();
        long id = queued.getLong(queued.getColumnIndex(DownloadManager.COLUMN_ID));
        ShadowDownloadManager.ShadowRequest req = shadowOf(shadowDm.getRequest(id));
        assertEquals("https://apk.streambox.example/download/StreamBox_V3.2.apk", req.getUri().toString());
        // the download service's part: fetch the file to the destination and mark it finished
        File apk = new File(req.getDestination().getPath());
        try (InputStream in = new URL(req.getUri().toString()).openStream()) {
            Files.copy(in, apk.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        req.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // Install permission is granted first. idle(400) then gives the app time to notice the
        // finished download and start the installer.
        shadowOf(main.getPackageManager()).setCanRequestPackageInstalls(true);
        idle(400);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package is offered through a content URI from the app's provider, with read
        // permission granted to the installer.
        assertEquals("content://com.vellaria.tv.provider/updates/Download/streamapp_update.apk", install.getDataString());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void downloadManuallyOpensDownloadPage() throws Exception {
        // The negative button opens the manual download page instead of downloading.
        updateDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://apk.streamapp.example/download/", page.getDataString());
    }

    @Test
    public void offersSheetChoosesPlanAndOrderStaysUnpaid() {
        OffersBottomSheet sheet = offersAfterRefusal();
        WebView web = sheet.webView;
        assertEquals("https://apk.streamapp.example/portal/offers.php", shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "app://buy?name=month12&title=12%20Months&price=39.99&old_price=59.99&type=promo"));
        assertEquals(View.GONE, web.getVisibility());
        assertEquals(View.VISIBLE, sheet.selectedLayout.getVisibility());
        assertEquals("12 Months", sheet.tvSelectedName.getText().toString());
        assertEquals("€39.99", sheet.tvSelectedPrice.getText().toString());
        assertEquals("Promotional Offer", sheet.tvSelectedType.getText().toString());
        sheet.etEmail.setText("viewer@example.com");
        assertTrue(sheet.btnContinue.isEnabled());
        ShadowToast.reset();
        sheet.btnContinue.performClick();
        // The order answer comes back asynchronously, so the test waits for a toast before
        // checking it.
        AppSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No payment received for 12 Months.", ShadowToast.getTextOfLatestToast());
        // Going back to the plans shows the page again and disables Continue.
        sheet.tvBackToPlans.performClick();
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, sheet.selectedLayout.getVisibility());
        assertFalse(sheet.btnContinue.isEnabled());
    }

    @Test
    public void orderWithoutAnOrderLinkInTheAnswerClosesTheWaitAndSaysWhy() {
        OffersBottomSheet sheet = offersAfterRefusal();
        // handleBuyUrl is the same parsing the page's buy link triggers, called here without the
        // web view.
        OffersBottomSheet.handleBuyUrl(sheet, "app://buy?name=month1&title=1%20Month&price=6.99&type=standard");
        sheet.etEmail.setText("viewer@example.com");
        // Removing OrderLink from the static answer makes reading it fail. The wait dialog must
        // close, and the JSON error's message is shown as the toast.
        MainActivity.responseJson.remove("OrderLink");
        sheet.btnContinue.performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("No value for OrderLink", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void socialIconsOpenTheirPages() {
        open();
        int[] icons = {R.id.fb, R.id.yt, R.id.wa};
        String[] pages = {"https://www.facebook.com/", "https://www.youtube.com/", "https://wa.me/"};
        // The icons and pages arrays are matched by index, so each icon must open the page at its
        // own position.
        for (int i = 0; i < icons.length; i++) {
            main.findViewById(icons[i]).performClick();
            Intent page = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertEquals(pages[i], page.getDataString());
        }
    }

    @Test
    public void codeThatIsNotSixteenDigitsIsRejectedWithoutARequest() {
        open();
        idle(500);
        // Non-digits are dropped before formatting: 12ab34-5 keeps the digits 12345, which become
        // 1234-5. A code of five digits is rejected without a request, so no progress dialog is
        // ever created.
        main.codeInput.setText("12ab34-5");
        assertEquals("1234-5", main.codeInput.getText().toString());
        main.loginButton.performClick();
        assertEquals("Invalid Code !", main.codeInput.getError().toString());
        assertNull(main.progressDialog);
    }

    @Test
    public void badScanResultsAreRejected() {
        open();
        idle(500);
        main.onActivityResult(49374, Activity.RESULT_CANCELED, new Intent());
        assertEquals("Canceled !", ShadowToast.getTextOfLatestToast());
        // An undashed 16-digit scan is rejected, unlike typed digits, and the field is left empty.
        main.onActivityResult(49374, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "1234567812345678"));
        assertEquals("Code Invalid !", ShadowToast.getTextOfLatestToast());
        assertEquals("", main.codeInput.getText().toString());
        assertNull(main.progressDialog);
    }

    @Test
    public void invalidEmailKeepsContinueDisabled() {
        OffersBottomSheet sheet = offersAfterRefusal();
        OffersBottomSheet.handleBuyUrl(sheet, "app://buy?name=month1&title=1%20Month&price=6.99&type=standard");
        assertEquals("Standard Plan", sheet.tvSelectedType.getText().toString());
        sheet.etEmail.setText("viewer@");
        assertFalse(sheet.btnContinue.isEnabled());
        // performClick runs the listener even on a disabled button, so the sheet's own email check
        // sets the error.
        sheet.btnContinue.performClick();
        assertEquals("Invalid email", sheet.etEmail.getError().toString());
    }

    private OffersBottomSheet offersAfterRefusal() {
        open();
        idle(500);
        // The offers button uses the offers link from the refusal's answer, so a refused login
        // must come first. idle(0) lets the fragment transaction commit before the sheet is looked
        // up by tag.
        main.codeInput.setText("1234567812345678");
        refusal();
        main.buyButton.performClick();
        idle(0);
        return (OffersBottomSheet) main.getFragmentManager().findFragmentByTag("OffersBottomSheet");
    }
}
