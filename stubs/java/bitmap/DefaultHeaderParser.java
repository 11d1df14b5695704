// Stand-in for Glide's DefaultImageHeaderParser, registered in the registry.
package bitmap;

public class DefaultHeaderParser {
}
