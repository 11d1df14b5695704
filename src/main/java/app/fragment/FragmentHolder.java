package app.fragment;

/**
 * Holds a single ConfigKeys, which is set once at construction.
 */
public final class FragmentHolder {
    public final ConfigKeys fragmentManager;

    public FragmentHolder(ConfigKeys fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
