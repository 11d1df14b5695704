package actions;

/** Tells the offers sheet where it was opened from: 13 the login screen, 14 the dashboard. */
public final class IntActionListener {
    public final int mode;

    public IntActionListener(int mode) {
        this.mode = mode;
    }
}
