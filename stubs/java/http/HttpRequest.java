// Stand-in for a log transport request: URL, API key and body.
package http;

public class HttpRequest {
    public Object url;
    public Object apiKey;
    public Object body;
}
