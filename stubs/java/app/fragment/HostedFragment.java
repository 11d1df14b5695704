// Stand-in for a fragment that takes an IntentSender result.
package app.fragment;

import android.content.Intent;

public class HostedFragment {
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
