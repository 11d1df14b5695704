// Stand-in for Play services' telemetry client: its service.
package telemetry;

public class TelemetryClient {
    public Object service;

    public Object getService() {
        return service;
    }
}
