// Stand-in for Glide's GlideUrl, a model class key in the registry.
package loader;

public class UrlModel {
}
