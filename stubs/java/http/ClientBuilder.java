// Stand-in for the HTTP client builder: its disk cache.
package http;

public class ClientBuilder {
    public DiskCache cache;
}
