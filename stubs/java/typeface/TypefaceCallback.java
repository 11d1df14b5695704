// Stand-in for AndroidX fonts' FontRequestCallback: told when a typeface is ready.
package typeface;

import android.graphics.Typeface;

public interface TypefaceCallback {
    void onTypefaceReady(Typeface typeface);
}
