package app.ui;

import java.util.ArrayList;

/** A series' TMDb details as SeriesDetailsTask fills them. */
public final class SeriesInfo {
    public String title, overview, firstAirDate, tagline, status, backdropUrl, posterUrl, cast, trailerKey, trailerUrl;
    public double rating;
    public int seasonCount, episodeCount;
    /**
     * genres starts as an empty list, so parse can add to it without a null check.
     */
    public ArrayList<String> genres = new ArrayList<>();
}
