// Stand-in for a pooled resource factory: creates, releases and resets pooled objects.
package transport;

public interface ResourcePool {
    Object createDigest();

    void shutdownExecutor(Object executor);

    void clearList(Object list);
}
