package app.fragment;

/**
 * Holds a single FragmentManager, which is set once at construction.
 */
public final class FragmentHolder {
    public final FragmentManager fragmentManager;

    public FragmentHolder(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
