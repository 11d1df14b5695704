// Stand-in for Glide's GifDrawable, a resource class key in the registry.
package gif;

public class GifDrawable {
}
