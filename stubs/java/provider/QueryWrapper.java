// Stand-in for AndroidX FontsProvider's ContentQueryWrapper: releasing the provider client.
package provider;

public interface QueryWrapper {
    void close();
}
