// Stand-in for Play services' GoogleApiManager: the connected clients by key.
package apimanager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ApiManager {
    public final Map<ApiKey, Object> clients = new ConcurrentHashMap<>();
}
