// Stand-in for a saved-state value that turns itself into a Bundle.
package statestore;

import android.os.Bundle;

public interface BundleSource {
    Bundle toBundle();
}
