// Stand-in for a fragment that takes an activity result.
package app.fragment;

import android.content.Intent;

public class FragmentEntry {
    public void deliverResult(int requestCode, int resultCode, Intent data) {
    }
}
