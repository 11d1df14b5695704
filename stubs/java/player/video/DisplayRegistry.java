// Stand-in for the display listener registration of the frame release helper.
package player.video;

import app.dispatch.DispatchAdapter;

public interface DisplayRegistry {
    void register(DispatchAdapter listener);

    void onReset();
}
