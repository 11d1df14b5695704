// Stand-in for Picasso's shared key builder.
package imaging;

public final class CacheKeys {
    public static final StringBuilder keyBuilder = new StringBuilder();
}
