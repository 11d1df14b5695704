// Stand-in for Play services tasks' OnSuccessListener.
package l7;

public interface e_2 {
    void c(Object result);
}
