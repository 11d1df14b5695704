// Stand-in for a page-change listener: scroll state, selection and scroll offset.
package n;

public interface x0 {
    void j(int state);

    void s(int position);

    void t(int position, float offset);
}
