// Stand-in for a loadable task run by the loader.
package loader;

public interface LoadTask {
}
