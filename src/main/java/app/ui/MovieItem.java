package app.ui;

/** One movie card: name, icon URL, movie id and file extension. */
public final class MovieItem {
    public final String name;
    public final String icon;
    public final String id;
    public final String ext;

    /**
     * Values are stored as given, with no null check.
     */
    public MovieItem(String name, String icon, String id, String ext) {
        this.name = name;
        this.icon = icon;
        this.id = id;
        this.ext = ext;
    }
}
