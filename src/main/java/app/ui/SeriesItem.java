package app.ui;

/** Plain data holder for one series card: name, icon URL, series id and date. */
public final class SeriesItem {
    public final String name;
    public final String icon;
    public final String id;
    public final String date;

    /**
     * Values are stored as given, with no null check.
     */
    public SeriesItem(String name, String icon, String id, String date) {
        this.name = name;
        this.icon = icon;
        this.id = id;
        this.date = date;
    }
}
