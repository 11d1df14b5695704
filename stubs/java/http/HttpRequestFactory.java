// Stand-in for Fast Android Networking's AndroidNetworking entry point: starts a string request for a URL.
package http;

import network.HttpRequest;

public final class HttpRequestFactory {
    public static HttpRequest create(String url) {
        return new HttpRequest(url);
    }
}
