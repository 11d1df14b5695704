// Stand-in for the API 32 audio attributes call.
package audio;

import android.media.AudioAttributes;

public final class AudioApi32 {
    public static void setSpatializationBehavior(AudioAttributes.Builder builder, int behavior) {
        builder.setSpatializationBehavior(behavior);
    }
}
