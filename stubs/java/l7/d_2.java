// Stand-in for Play services tasks' OnFailureListener.
package l7;

public interface d_2 {
    void F(Exception e);
}
