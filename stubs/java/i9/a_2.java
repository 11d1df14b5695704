// Stand-in for a holder of one value: the header map for the RTSP header builder, or wrapped content.
package i9;

import collect.ListMultimap;

public class a_2 {
    public final Object t;

    public a_2(int kind) {
        t = new ListMultimap();
    }

    public a_2(Object value) {
        t = value;
    }
}
