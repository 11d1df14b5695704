// Stand-in for AppCompat's AppCompatActivity: the app's activity base on android.app.Activity, with ComponentActivity's lifecycle registry.
package androidx.appcompat.app;

import android.app.Activity;
import android.app.FragmentManager;

import androidx.lifecycle.LifecycleRegistry;

public class AppCompatActivity extends Activity {
    public final LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry();

    /**
     * This gives the framework fragment manager, unlike AppCompat, which gives its androidx one.
     */
    public FragmentManager getSupportFragmentManager() {
        return getFragmentManager();
    }
}
