// Stand-in for Fast Android Networking's request builder: URL, form parameters, user agent and headers of a string request.
package network;

import com.androidnetworking.common.ANRequest;

import java.util.ArrayList;
import java.util.HashMap;

public class HttpRequest {
    public final HashMap<String, String> params = new HashMap<>();
    public String userAgent;
    private final ANRequest request = new ANRequest();

    public HttpRequest(String url) {
        request.url = url;
    }

    public void addHeader(String name, String value) {
        request.headers.computeIfAbsent(name, key -> new ArrayList<>()).add(value);
    }

    // Form parameters make it a POST, none a GET.
    public ANRequest build() {
        request.params = params;
        request.userAgent = userAgent;
        request.method = params.isEmpty() ? 0 : 1;
        return request;
    }
}
