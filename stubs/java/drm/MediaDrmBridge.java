// Stand-in for the media DRM interface the player talks to.
package drm;

import android.media.MediaDrmException;

import events.ChangeListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import player.PlayerIdentity;

public interface MediaDrmBridge {
    void addListener(ChangeListener listener);

    boolean canRestoreSession(String mimeType, byte[] sessionId);

    void closeSession(byte[] sessionId);

    DrmSessionRequest createMediaDrmSession(byte[] scope, List schemeData, int keyType, HashMap optionalParameters);

    DrmCryptoSettings createCryptoConfig();

    DrmSessionToken openSession(byte[] sessionId);

    byte[] closeKeySession() throws MediaDrmException;

    void restoreKeys(byte[] sessionId, byte[] keySetId);

    byte[] provideProvisionResponse(byte[] scope, byte[] response);

    void applyResponse(byte[] response);

    Map requireSession(byte[] sessionId);

    void setCallback(byte[] sessionId, PlayerIdentity player);

    int getCryptoType();

    void release();
}
