// Stand-in for PerfMark: trace sections (not recorded).
package tracing;

public class Tracer {
    public static final Tracer impl = new Tracer();

    public static void begin() {
    }
}
