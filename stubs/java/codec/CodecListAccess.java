// Stand-in for the media codec list access: codec infos and feature checks.
package codec;

import android.media.MediaCodecInfo;

public interface CodecListAccess {
    int getCodecCount();

    MediaCodecInfo getCodecInfo(int index);

    boolean isSecurePlaybackSupported(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities);

    boolean isFeatureRequired(String feature, MediaCodecInfo.CodecCapabilities capabilities);

    boolean requiresSecureDecoder();
}
