/*
 * Shows a TMDb lookup error on the activity of the MovieDetailsTask that posted it.
 * MovieDetailsTask sends type 0 when the search has no results and type 1 when the first result
 * has no usable id; any type other than 0 shows "Invalid TMDb result."
 */
package app.ui;

import com.vellaria.tv.MovieDetailsActivity;

public final class MovieTmdbErrorRunnable implements Runnable {
    public final int type;
    public final MovieDetailsTask parent;

    public MovieTmdbErrorRunnable(MovieDetailsTask movieDetailsTask, int type) {
        this.type = type;
        this.parent = movieDetailsTask;
    }

    public final void run() {
        MovieDetailsTask movieDetailsTask = this.parent;
        switch (type) {
            case 0:
                MovieDetailsActivity movieDetailsActivity = movieDetailsTask.activity;
                movieDetailsActivity.showError("No TMDb result found for this title.");
                return;
            default:
                MovieDetailsActivity movieDetailsActivity2 = movieDetailsTask.activity;
                movieDetailsActivity2.showError("Invalid TMDb result.");
                return;
        }
    }
}
