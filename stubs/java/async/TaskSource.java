// Stand-in for Firebase Deferred as subscribed here: hands its value to a callback.
package async;

import deferred.DeferredCallback;

public interface TaskSource {
    void subscribe(DeferredCallback callback);
}
