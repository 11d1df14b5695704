// Stand-in for Material's TabLayout.OnTabSelectedListener: told which tab was selected.
package events;

public interface ResultCallback {
    void onResponse(CallbackResponse response);
}
