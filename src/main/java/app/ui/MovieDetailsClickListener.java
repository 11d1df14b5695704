/*
 * One click handler serves the movie details screen's buttons, each instance fixed to one action
 * by mode. Playing records the movie as recently watched and opens player_movies with its id,
 * name, image and extension.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.AppUtils;
import com.vellaria.tv.MovieDetailsActivity;
import com.vellaria.tv.player_movies;

/** Buttons of the movie details screen: 0 back, 1 trailer sound on/off, 2 play the movie, 3 open the trailer. */
public final class MovieDetailsClickListener implements View.OnClickListener {
    public final MovieDetailsActivity activity;
    public final int mode;

    public MovieDetailsClickListener(MovieDetailsActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        MovieDetailsActivity a = activity;
        switch (mode) {
            case 0:
                a.finish();
                break;
            case 1:
                MovieDetailsActivity.toggleTrailerSound(a);
                break;
            case 2:
                String name = a.getIntent().getStringExtra("name");
                // A movie that is played joins the recently watched list.
                AppUtils.addLastWatchedMovie(a, a.movieId, name, a.imagePath, a.movieExt);
                a.startActivity(new Intent(a, player_movies.class).putExtra("id", a.movieId).putExtra("name", name)
                        .putExtra("img", a.imagePath).putExtra("ext", a.movieExt));
                break;
            default:
                // This branch covers mode 3 and any other unlisted mode. With no trailerTitle the
                // click does nothing; otherwise trailerTitle is parsed as a URI and opened with
                // ACTION_VIEW, and a failure to start an app, such as none handling it, shows a
                // toast.
                if (a.trailerTitle == null) return;
                try {
                    a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(a.trailerTitle)));
                } catch (Exception e) {
                    Toast.makeText(a, "Unable to open trailer", Toast.LENGTH_SHORT).show();
                }
        }
    }
}
