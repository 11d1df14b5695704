// Stand-in for Picasso: starts image requests for a URL or a drawable resource.
package images;

public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader get() {
        return INSTANCE;
    }

    public ImageRequest loadUrl(String url) {
        return new ImageRequest(url, 0);
    }

    public ImageRequest loadResource(int resourceId) {
        return new ImageRequest(null, resourceId);
    }
}
