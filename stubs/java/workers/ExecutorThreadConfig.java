// Stand-in for Glide's executor thread factory settings.
package workers;

public class ExecutorThreadConfig {
    public boolean preventNetworkOperations;
}
