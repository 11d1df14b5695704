// Stand-in for a Play services connection-failure callback.
package n6;

import m6.b_2;

public interface h_2 {
    void e(b_2 result);
}
