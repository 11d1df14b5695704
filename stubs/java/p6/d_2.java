// Stand-in for Play services BaseGmsClient's connection-result callback.
package p6;

import m6.b_2;

public interface d_2 {
    void y(b_2 result);
}
