// Stand-in for a fragment host: its fragment manager.
package app.fragment;

public class FragmentHost {
    public FragmentManager manager;
}
