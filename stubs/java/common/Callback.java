// Stand-in for a marker callback interface with no methods of its own.
package common;

public interface Callback {
}
