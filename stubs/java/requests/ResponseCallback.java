// Stand-in for Fast Android Networking's StringRequestListener: gets a string request's answer or error on the main thread.
package requests;

import errors.RequestError;

public interface ResponseCallback {
    void onResponse(String response);

    void onError(RequestError error);
}
