// Stand-in for the measurement service: its host and the worker events are queued on.
package analytics.internal;

public class MeasurementService {
    public MeasurementHost measurementHost;
    public final Worker worker = new Worker();

    public Worker getWorker() {
        return worker;
    }

    public static class Worker {
        public void enqueue(Runnable task) {
            task.run();
        }
    }
}
