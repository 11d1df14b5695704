// Stand-in for Play services BaseGmsClient: connects with an account accessor and scopes; its failure listener.
package p6;

public class e_2 {
    public c_2 H;

    public Object s() {
        return null;
    }

    public void k(Object accessor, Object scopes) {
    }
}
