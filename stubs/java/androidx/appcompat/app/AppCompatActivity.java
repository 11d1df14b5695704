// Stand-in for AndroidX's ComponentActivity/AppCompatActivity: the app's activity base on android.app.Activity.
package androidx.appcompat.app;

import android.app.Activity;
import android.app.FragmentManager;

import androidx.lifecycle.LifecycleRegistry;

public class AppCompatActivity extends Activity {
    public final LifecycleRegistry s = new LifecycleRegistry();

    public FragmentManager getSupportFragmentManager() {
        return getFragmentManager();
    }
}
