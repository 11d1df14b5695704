// Stand-in for a Handler callback that hands messages to its owner (none handled here).
package d3;

import android.os.Handler;
import android.os.Message;

public class e_2 implements Handler.Callback {
    public e_2(int kind, Object owner) {
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
