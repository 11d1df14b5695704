// Stand-in for ExoPlayer's period-side listeners: upstream format changes and load progress notices.
package source;

public interface PeriodCallback {
    void onSourceChanged();

    void notifyChange(int i);

    void notifyDone();
}
