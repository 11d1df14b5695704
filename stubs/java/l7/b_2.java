// Stand-in for Play services tasks' OnCanceledListener.
package l7;

public interface b_2 {
    void o();
}
