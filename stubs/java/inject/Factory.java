// Stand-in for a dependency-injection factory.
package inject;

public interface Factory {
    Object create();
}
