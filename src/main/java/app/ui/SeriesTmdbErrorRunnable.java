/*
 * Shows a TMDb lookup error on its SeriesDetailsTask's activity: type 0 reports that no result was
 * found for the title, and any other type reports an invalid result, the same messages
 * MovieTmdbErrorRunnable uses for movies.
 */
package app.ui;

import com.vellaria.tv.SeriesDetailsActivity;

public final class SeriesTmdbErrorRunnable implements Runnable {
    public final int type;
    public final SeriesDetailsTask owner;

    public SeriesTmdbErrorRunnable(SeriesDetailsTask seriesDetailsTask, int type) {
        this.type = type;
        this.owner = seriesDetailsTask;
    }

    public final void run() {
        SeriesDetailsTask seriesDetailsTask = this.owner;
        switch (type) {
            case 0:
                SeriesDetailsActivity activity = seriesDetailsTask.activity;
                activity.showError("No TMDb result found for this title.");
                return;
            default:
                SeriesDetailsActivity activity2 = seriesDetailsTask.activity;
                activity2.showError("Invalid TMDb result.");
                return;
        }
    }
}
