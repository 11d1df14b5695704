// Stand-in for a saved-state provider: gives the state to save as a Bundle.
package savedstate;

import android.os.Bundle;

public interface StateProvider {
    Bundle saveState();
}
