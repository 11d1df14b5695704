// Stand-in for Play services' OnConnectionFailedListener.
package p6;

import m6.b_2;

public interface c_2 {
    void e(b_2 result);
}
