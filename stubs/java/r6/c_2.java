// Stand-in for Play services' telemetry client: its service.
package r6;

public class c_2 {
    public Object service;

    public Object t() {
        return service;
    }
}
