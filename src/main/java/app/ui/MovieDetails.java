package app.ui;

import java.util.ArrayList;

/** A movie's TMDb details as MovieDetailsActivity.parseMovie fills them. */
public final class MovieDetails {
    /**
     * Until a field is set, it keeps the Java default: null, 0 or 0.0.
     */
    public String title, overview, releaseDate, tagline, status, backdropUrl, posterUrl, cast, trailerKey, trailerUrl;
    public double voteAverage;
    public int runtime;
    public ArrayList<String> genres;
}
