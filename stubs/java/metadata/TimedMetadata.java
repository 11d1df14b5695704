// Stand-in for timed metadata of a stream.
package metadata;

public class TimedMetadata {
}
