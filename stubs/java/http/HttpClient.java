// Stand-in for the HTTP client built from a builder.
package http;

public class HttpClient {
    public final DiskCache cache;

    public HttpClient(ClientBuilder builder) {
        this.cache = builder.cache;
    }
}
