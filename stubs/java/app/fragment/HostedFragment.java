// Stand-in for a fragment that takes an IntentSender or permission request result.
package app.fragment;

import android.content.Intent;

public class HostedFragment {
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
