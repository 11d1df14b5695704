// Stand-in for the fragment manager: its fragment store, launched requests and saved state.
package app.fragment;

import android.os.Bundle;

import java.util.ArrayDeque;

public class FragmentManager {
    public final FragmentStore fragmentStore = new FragmentStore();
    public final ArrayDeque launchedRequests = new ArrayDeque();
    public boolean stateSaved;

    public boolean isStateSaved() {
        return stateSaved;
    }

    public Bundle saveAllState() {
        stateSaved = true;
        return new Bundle();
    }

    public void runPending() {
    }
}
