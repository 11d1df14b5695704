// Stand-in for a page-change listener: scroll state, selection and scroll offset.
package events;

public interface PageChangeListener {
    void onPageScrollStateChanged(int state);

    void onPageSelected(int position);

    void onPageScrolled(int position, float offset);
}
