// Stand-in for a Firebase component provider.
package providers;

public interface ProviderHandle {
}
