// Stand-in for the API 29 audio attributes call.
package audio;

import android.media.AudioAttributes;

public final class AudioApi29 {
    public static void setAllowedCapturePolicy(AudioAttributes.Builder builder, int policy) {
        builder.setAllowedCapturePolicy(policy);
    }
}
