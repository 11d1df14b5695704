// Stand-in for a holder of one value: the header map for the RTSP header builder, or wrapped content.
package i9;

import p8.t_2;

public class a_2 {
    public final Object t;

    public a_2(int kind) {
        t = new t_2();
    }

    public a_2(Object value) {
        t = value;
    }
}
