// Stand-in for Glide's UrlLoader.StreamFactory, registered in the registry.
package modelfactory;

public class UrlLoaderFactory {
    public UrlLoaderFactory(int kind) {
    }
}
