/*
 * Delivers a launched request's result back to the fragment that made it. The mode decides how the
 * result object is read. Mode 0 expects a map from permission name to Boolean and turns it into
 * the arrays a permission callback takes, while any other mode expects an ActivityResultData. Both
 * paths take the oldest entry from the manager's launchedRequests queue and find its fragment by
 * who in the fragment store. They log a warning instead when the queue is empty or the fragment is
 * gone.
 */
package app.fragment;

import app.result.ActivityResultData;
import activityresult.ResultListener;

import android.content.pm.PackageManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.Map;

public final class ResultCallback implements ResultListener {

    public final int mode;
    public final FragmentManager manager;

    public ResultCallback(FragmentManager manager, int mode) {
        this.mode = mode;
        this.manager = manager;
    }

    // Mode 0 handles permission results, other modes IntentSender results
    @Override
    public final void onResult(Object result) {
        switch (this.mode) {
            case 0:
                {
                    Map map = (Map) result;
                    // Permissions and grant codes come from keySet and values of the same map, so
                    // pairing permission i with result i relies on both views iterating in the
                    // same order.
                    String[] permissions = (String[]) map.keySet().toArray(new String[0]);
                    ArrayList resultValues = new ArrayList(map.values());
                    int[] grantResults = new int[resultValues.size()];
                    for (int i = 0; i < resultValues.size(); i++) {
                        // True becomes PERMISSION_GRANTED and false becomes PERMISSION_DENIED, so
                        // a two-entry map holding true then false gives {GRANTED, DENIED}.
                        grantResults[i] = (Boolean) resultValues.get(i)
                                ? PackageManager.PERMISSION_GRANTED
                                : PackageManager.PERMISSION_DENIED;
                    }

                    FragmentManager fm = this.manager;
                    // pollFirst removes the request before the fragment lookup, so a result for an
                    // unknown fragment still uses up its queue entry; results are matched to
                    // requests only by launch order.
                    LaunchedRequest poll = (LaunchedRequest) fm.launchedRequests.pollFirst();
                    if (poll == null) {
                        Log.w("FragmentManager", "No permissions were requested for " + this);
                    } else {
                        String fragmentWho = poll.who;
                        HostedFragment fragment = fm.fragmentStore.findFragmentByWho(fragmentWho);
                        if (fragment == null) {
                        	Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + fragmentWho);
                        } else {
                            fragment.onRequestPermissionsResult(poll.requestCode, permissions, grantResults);
                        }
                    }
                    return;
                }
            default:
                {
                    ActivityResultData outcome = (ActivityResultData) result;
                    FragmentManager fm = this.manager;
                    // Same oldest-first matching as mode 0, and the request code comes from the
                    // queued request rather than from the result.
                    LaunchedRequest poll = (LaunchedRequest) fm.launchedRequests.pollFirst();
                    if (poll == null) {
                        Log.w("FragmentManager", "No IntentSenders were started for " + this);
                    } else {
                        String who = poll.who;
                        int requestCode = poll.requestCode;

                        HostedFragment fragment =
                                fm.fragmentStore.findFragmentByWho(who); // look up the fragment by its who
                        if (fragment == null) {
                            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + who);
                        } else {
                            fragment.onActivityResult(
                                    requestCode, outcome.resultCode, outcome.data); // pass result code and data intent
                        }
                    }
                    return;
                }
        }
    }
}
