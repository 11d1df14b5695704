// Stand-in for an extractor input.
package extractor;

public interface InputReader {
}
