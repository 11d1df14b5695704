package app.ui;

/** Tells the offers sheet where it was opened from: 13 the login screen, 14 the dashboard. */
public final class OffersOrigin {
    public final int mode;

    public OffersOrigin(int mode) {
        // The value is stored as given. Nothing limits it to 13 or 14.
        this.mode = mode;
    }
}
