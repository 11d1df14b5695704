// Stand-in for Guava's list multimap of RTSP headers: name to values.
package collect;

import java.util.LinkedHashMap;

public class ListMultimap extends LinkedHashMap<Object, Object> {
}
