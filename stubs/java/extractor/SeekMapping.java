// Stand-in for an extractor seek map.
package extractor;

public interface SeekMapping {
}
