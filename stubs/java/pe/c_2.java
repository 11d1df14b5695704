// Stand-in for kotlinx FlowCollector.
package pe;

public interface c_2 {
}
