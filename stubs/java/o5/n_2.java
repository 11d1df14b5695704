// Stand-in for an RTSP header-name helper: the name as given.
package o5;

public final class n_2 {
    public static String a(String name) {
        return name;
    }
}
