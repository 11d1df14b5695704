// Stand-in for kotlinx FlowCollector.
package kotlinx.coroutines.flow;

public interface FlowCollector {
}
