// Stand-in for the activity result callback: receives one launcher result.
package activityresult;

public interface ResultListener {
    void onResult(Object result);
}
