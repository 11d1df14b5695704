// Stand-in for Guava's list multimap of RTSP headers: name to values.
package p8;

import java.util.LinkedHashMap;

public class t_2 extends LinkedHashMap<Object, Object> {
}
