// Stand-in for the back callback registry state: the callbacks, the active one and whether any is enabled.
package navigation;

import java.util.ArrayList;

import app.dispatch.CallbackRegistration;

public class RegistryState {
    public final ArrayList callbacks = new ArrayList();
    public final ArrayList overlayCallbacks = new ArrayList();
    public Object active;
    public int activeState;
    public Object activeEvent;
    public boolean enabled;

    public void refresh() {
        enabled = false;
        for (Object callback : callbacks) {
            enabled |= ((CallbackRegistration) callback).enabled;
        }
    }
}
