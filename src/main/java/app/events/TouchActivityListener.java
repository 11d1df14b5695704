/*
 * One touch listener serves several screens: a mode fixed at construction picks the branch, and
 * the shared target is cast to the type that branch expects. Mode 0 schedules a popup resize on a
 * press inside a showing popup and cancels it on release. Modes 1 and 4 act only on a release over
 * an edit field's trailing drawable: 1 starts a QR scan and 4 swaps the search field for its
 * button. Modes 2 and 3 restart control timers on press or move, and any other mode dismisses an
 * in-app message on an outside touch.
 */
package app.events;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ListPopupWindow;

import app.inapp.DismissType;
import app.inappdisplay.InAppDisplay;
import app.inappdisplay.InAppHolder;
import app.inappinternal.DismissListener;
import app.inapplogging.Logger;
import com.google.zxing.integration.android.IntentIntegrator;

import com.bumptech.glide.AppUtils;
import com.vellaria.tv.MainActivity;
import com.vellaria.tv.MovieDetailsActivity;
import com.vellaria.tv.SeriesDetailsActivity;
import com.vellaria.tv.player;
import com.journeyapps.barcodescanner.CaptureActivity;

import java.util.Map;

public final class TouchActivityListener implements View.OnTouchListener {
    public final int mode;
    public final Object target;

    /**
     * The mode must match the runtime type of target, or the cast in onTouch throws a
     * ClassCastException.
     */
    public TouchActivityListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (mode) {
            case 0:
                ListPopupWindow listPopup = (ListPopupWindow) target;
                ListPopupWindow.ResizePopupRunnable resizeRunnable = listPopup.pendingRunnable;
                Handler handler = listPopup.handler;
                PopupWindow popupWindow = listPopup.popupWindow;
                int action = event.getAction();
                // getX and getY are relative to the touched view, so they are checked against the
                // popup's size: in a 300-wide popup, x 299 passes and x 300 fails.
                int rawX = (int) event.getX();
                int rawY = (int) event.getY();
                if (action != MotionEvent.ACTION_DOWN || popupWindow == null || !popupWindow.isShowing() || rawX < 0 || rawX >= popupWindow.getWidth() || rawY < 0 || rawY >= popupWindow.getHeight()) {
                    // A release cancels a resize that is still pending; every other event that
                    // misses the press-inside case does nothing.
                    if (action == MotionEvent.ACTION_UP) {
                        handler.removeCallbacks(resizeRunnable);
                    }
                    return false;
                }
                // The resize runs 250 ms after the press unless a release removes it first; false
                // is returned so the touch still reaches the view.
                handler.postDelayed(resizeRunnable, 250);
                return false;
            case 1:
                MainActivity mainActivity = (MainActivity) target;
                // Only a release on the trailing drawable counts
                if (event.getAction() != MotionEvent.ACTION_UP || event.getRawX() < (((float) mainActivity.codeInput.getRight()) - mainActivity.codeInput.getCompoundDrawables()[2].getBounds().width())) {
                    // getRawX is on screen while getRight is in parent coordinates: with a right
                    // edge of 1000 and a 48-pixel drawable, a release at raw x 951 returns here
                    // and one at 952 goes on.
                    return false;
                }
                // In landscape no scan starts, but the touch is still consumed.
                if (mainActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    // Each qualifying release in portrait replaces the activity's integrator with
                    // a new one.
                    mainActivity.scanIntegrator = new IntentIntegrator(mainActivity);
                    IntentIntegrator integrator = mainActivity.scanIntegrator;
                    integrator.extras.put("PROMPT_MESSAGE", "Scan your QR code");
                    integrator.extras.put("SCAN_ORIENTATION_LOCKED", Boolean.valueOf(true));
                    Activity scanActivity = integrator.activity;
                    // The library's CaptureActivity is used when the integrator names no capture
                    // screen.
                    if (integrator.captureActivity == null) {
                        integrator.captureActivity = CaptureActivity.class;
                    }
                    Class captureClass = integrator.captureActivity;
                    Intent intent = new Intent(scanActivity, captureClass);
                    intent.setAction("com.google.zxing.client.android.SCAN");
                    // CLEAR_TOP removes activities above an existing capture activity in the task,
                    // and CLEAR_WHEN_TASK_RESET drops the scanner when the task is reset.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                    // Copy every extra into the intent with its matching type
                    for (Object item : integrator.extras.entrySet()) {
                        Map.Entry entry = (Map.Entry) item;
                        String key = (String) entry.getKey();
                        Object value = entry.getValue();
                        if (value instanceof Integer) {
                            intent.putExtra(key, (Integer) value);
                            continue;
                        }
                        if (value instanceof Long) {
                            intent.putExtra(key, (Long) value);
                            continue;
                        }
                        if (value instanceof Boolean) {
                            intent.putExtra(key, (Boolean) value);
                            continue;
                        }
                        if (value instanceof Double) {
                            intent.putExtra(key, (Double) value);
                            continue;
                        }
                        if (value instanceof Float) {
                            intent.putExtra(key, (Float) value);
                            continue;
                        }
                        if (value instanceof Bundle) {
                            intent.putExtra(key, (Bundle) value);
                            continue;
                        }
                        if (value instanceof int[]) {
                            intent.putExtra(key, (int[]) value);
                            continue;
                        }
                        if (value instanceof long[]) {
                            intent.putExtra(key, (long[]) value);
                            continue;
                        }
                        if (value instanceof boolean[]) {
                            intent.putExtra(key, (boolean[]) value);
                            continue;
                        }
                        if (value instanceof double[]) {
                            intent.putExtra(key, (double[]) value);
                            continue;
                        }
                        if (value instanceof float[]) {
                            intent.putExtra(key, (float[]) value);
                            continue;
                        }
                        if (value instanceof String[]) {
                            intent.putExtra(key, (String[]) value);
                            continue;
                        }
                        // Any other type is sent as its toString text; the prompt message is a
                        // String and arrives here unchanged, while the orientation lock is a
                        // Boolean and took the boolean branch.
                        intent.putExtra(key, value.toString());
                    }
                    // The scan result comes back through the activity's onActivityResult under the
                    // integrator's request code.
                    scanActivity.startActivityForResult(intent, integrator.requestCode);
                }
                return true;
            case 2:
                // Modes 2 and 3 return false for every event, so the touch still reaches the views
                // below; only presses and moves restart the timers.
                if (!(event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE)) {
                    return false;
                }
                MovieDetailsActivity movieDetailsActivity = (MovieDetailsActivity) target;
                movieDetailsActivity.resetHideTimer();
                return false;
            case 3:
                if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                    ((SeriesDetailsActivity) target).showControlsTemporarily();
                }
                return false;
            case 4:
                player player2 = (player) target;
                // Only a release on the trailing drawable closes the search field
                if (event.getAction() != MotionEvent.ACTION_UP || event.getRawX() < (((float) player2.search.getRight()) - player2.search.getCompoundDrawables()[2].getBounds().width())) {
                    return false;
                }
                // The keyboard is hidden before the field goes away.
                AppUtils.hideKeyboard(player2);
                // The search button takes the field's place.
                player2.search.setVisibility(View.GONE);
                player2.searchButton.setVisibility(View.VISIBLE);
                // Focus moves to the channel list because the focused search field is now gone.
                player2.listChannels.requestFocus();
                return true;
            default:
                // Reached for every mode other than 0 to 4, including negative ones.
                InAppHolder inAppHolder = (InAppHolder) target;
                InAppDisplay inAppDisplay = inAppHolder.display;
                // Touches inside the message return false, so its own views can handle them.
                if (event.getAction() != MotionEvent.ACTION_OUTSIDE) {
                    return false;
                }
                if (inAppDisplay.callbacks != null) {
                    ((DismissListener) inAppDisplay.callbacks).onDismissed(DismissType.UNKNOWN_DISMISS_TYPE);
                }
                Activity activity = inAppHolder.activity;
                Logger.debug("Dismissing fiam");
                inAppDisplay.dismiss(activity);
                // Clearing both after dismissing means a later outside touch finds no callbacks to
                // notify.
                inAppDisplay.currentMessage = null;
                inAppDisplay.callbacks = null;
                return true;
        }
    }
}
