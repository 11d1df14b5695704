// Stand-in for Glide's ExifInterfaceImageHeaderParser, registered in the registry.
package bitmap;

public class ExifInterfaceImageHeaderParser {
}
