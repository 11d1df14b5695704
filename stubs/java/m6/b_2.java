// Stand-in for Play services' ConnectionResult: its status code (0 is success).
package m6;

public class b_2 {
    public int t;
}
