// Stand-in for a library registry host.
package registry;

public interface RegistryHost {
}
