// Stand-in for the CCT log transport request: URL, API key and body.
package cct;

public class HttpRequest {
    public Object url;
    public Object apiKey;
    public Object body;
}
