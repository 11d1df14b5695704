/*
 * Bundles many unrelated callback roles into one class. The final kind field, fixed at
 * construction, is read only by createDigest, getConfigValue and toString, and every other method
 * behaves the same for all instances. Most DRM methods throw IllegalStateException or do nothing,
 * the extractor output methods throw UnsupportedOperationException, load callbacks never ask for a
 * retry, and codec queries go straight to MediaCodecList. Profile-install results are logged. With
 * kind 14, createDigest returns an executor that shutdownExecutor can stop, and there is no other
 * instance state.
 */
package analytics.internal;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaDrmException;
import android.os.Build;
import android.util.Log;
import android.view.View;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import codec.CodecListAccess;
import com.google.android.gms.internal.measurement.b4_2;
import com.google.android.gms.internal.measurement.d4_2;
import com.google.android.gms.internal.measurement.e3_2;
import com.google.android.gms.internal.measurement.FlagFactory;
import com.google.android.gms.internal.measurement.g4_2;
import com.google.android.gms.internal.measurement.h4_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.gms.internal.measurement.j4_2;
import com.google.android.gms.internal.measurement.o4_2;
import com.google.android.gms.internal.measurement.p4_2;
import com.google.android.gms.internal.measurement.t3_2;
import com.google.android.gms.internal.measurement.u3_2;
import com.google.android.gms.internal.measurement.x4_2;
import com.google.android.gms.internal.measurement.y4_2;
import common.Callback;
import compat.LegacyInsetsController;
import config.Options;
import digest.DigestWrapper;
import drm.DrmCryptoSettings;
import drm.DrmSessionRequest;
import drm.DrmSessionToken;
import drm.MediaDrmBridge;
import dynamite.ModuleSelectionPolicy;
import dynamite.ModuleVersions;
import events.ChangeListener;
import extractor.OutputSink;
import extractor.Failures;
import extractor.ExtractorInput;
import extractor.SeekIndex;
import extractor.SampleSink;
import extractor.UnseekableMapping;
import loading.LoadCallback;
import loading.LoadTask;
import loading.RetryAction;
import loading.LoadRunner;
import menu.presenter.MenuCallback;
import androidx.appcompat.view.menu.MenuBuilder;
import module.ModuleSelection;
import player.PlayerIdentity;
import profile.DiagnosticListener;
import profile.InstallResultCallback;
import seeker.StreamSeeker;
import source.MediaLoadable;
import transport.ResourcePool;
import transport.TransportUtil;
import view.InsetsControllerApi30;

public final class MultiRoleHandler implements FlagReader, MediaDrmBridge, ResourcePool, OutputSink, MenuCallback, InstallResultCallback, LoadCallback, StreamSeeker, Callback, DiagnosticListener, CodecListAccess, ModuleSelectionPolicy {
    /**
     * Shared instances for kinds 0 to 11: kinds 0 to 10 each pick one flag in getConfigValue, and
     * 11 takes its default branch; all twelve get a SHA-256 wrapper from createDigest.
     */
    public static final MultiRoleHandler KIND_0 = new MultiRoleHandler(0);

    public static final MultiRoleHandler KIND_1 = new MultiRoleHandler(1);

    public static final MultiRoleHandler KIND_2 = new MultiRoleHandler(2);

    public static final MultiRoleHandler KIND_3 = new MultiRoleHandler(3);

    public static final MultiRoleHandler KIND_4 = new MultiRoleHandler(4);

    public static final MultiRoleHandler KIND_5 = new MultiRoleHandler(5);

    public static final MultiRoleHandler KIND_6 = new MultiRoleHandler(6);

    public static final MultiRoleHandler KIND_7 = new MultiRoleHandler(7);

    public static final MultiRoleHandler KIND_8 = new MultiRoleHandler(8);

    public static final MultiRoleHandler KIND_9 = new MultiRoleHandler(9);

    public static final MultiRoleHandler KIND_10 = new MultiRoleHandler(10);

    public static final MultiRoleHandler KIND_11 = new MultiRoleHandler(11);

    // Selects which of the shared roles this instance plays.
    public final int kind;

    /**
     * Sets kind 19, which matches no case in the switches, so those methods take their default
     * paths. On SDK 30 and above it builds the API 30 insets controller with the view, otherwise
     * the legacy one.
     */
    public MultiRoleHandler(View view) {
        kind = 19;
        if (Build.VERSION.SDK_INT >= 30) {
            new InsetsControllerApi30(21, view).view = view;
        } else {
            new LegacyInsetsController(21, view);
        }
    }

    public MultiRoleHandler(int kind) {
        this.kind = kind;
    }

    public MultiRoleHandler(int kind, Object unused) {
        this.kind = kind;
    }

    /**
     * Fixes kind at 24, which also matches no switch case, so createDigest, getConfigValue and
     * toString take their default paths.
     */
    public MultiRoleHandler(MultiRoleHandler first, Options options, MultiRoleHandler second) {
        kind = 24;
    }

    @Override
    public void addListener(ChangeListener listener) {
    }

    @Override
    public boolean canRestoreSession(String mimeType, byte[] sessionId) {
        throw new IllegalStateException();
    }

    /**
     * The argument must be a List, or the cast throws ClassCastException; an empty list is left
     * unchanged.
     */
    @Override
    public void clearList(Object list) {
        ((List) list).clear();
    }

    @Override
    public void onTracksEnded() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void closeSession(byte[] sessionId) {
    }

    /**
     * Each call returns a new unseekable map built with the same fixed constant.
     */
    @Override
    public SeekIndex createSeekMap() {
        return new UnseekableMapping(-9223372036854775807L);
    }

    @Override
    public DrmSessionRequest createMediaDrmSession(byte[] scope, List schemeData, int keyType, HashMap optionalParameters) {
        throw new IllegalStateException();
    }

    @Override
    public DrmCryptoSettings createCryptoConfig() {
        throw new IllegalStateException();
    }

    @Override
    public SampleSink track(int id, int type) {
        throw new UnsupportedOperationException();
    }

    /**
     * Kind 14 returns a cached thread pool whose threads are named from the "grpc-okhttp-%d"
     * pattern. Every other kind returns a new wrapper around a SHA-256 MessageDigest.
     */
    @Override
    public Object createDigest() {
        switch (kind) {
            case 14:
                return Executors.newCachedThreadPool(TransportUtil.threadFactory("grpc-okhttp-%d"));
            default:
                {
                    DigestWrapper digest;
                    try {
                        digest = new DigestWrapper(MessageDigest.getInstance("SHA-256"));
                    } catch (NoSuchAlgorithmException e) {
                        // null is returned only if propagate returns normally instead of throwing.
                        Failures.propagate(e);
                        digest = null;
                    }
                    return digest;
                }
        }
    }

    /**
     * True only for the exact pair "secure-playback" and "video/avc"; capabilities is not read, so
     * "secure-playback" with "video/hevc" gives false.
     */
    @Override
    public boolean isSecurePlaybackSupported(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities) {
        return "secure-playback".equals(feature) && "video/avc".equals(mimeType);
    }

    @Override
    public long read(ExtractorInput input) {
        return -1L;
    }

    /**
     * Valid indexes for getCodecInfo run from 0 to this count minus one.
     */
    @Override
    public int getCodecCount() {
        return MediaCodecList.getCodecCount();
    }

    @Override
    public MediaCodecInfo getCodecInfo(int index) {
        return MediaCodecList.getCodecInfoAt(index);
    }

    /**
     * The local version wins: if it is nonzero, choice becomes -1 and the remote version is never
     * queried. Otherwise the remote lookup runs with true, and a nonzero result sets choice to 1.
     * For example, local 0 and remote 5 give choice 1. When both are 0, choice keeps its default
     * from ModuleSelection.
     */
    @Override
    public ModuleSelection resolveResult(Context context, String moduleId, ModuleVersions versions) {
        ModuleSelection result = new ModuleSelection();
        if ((result.localVersion = versions.getLocalVersion(context, moduleId)) != 0) {
            result.choice = -1;
            return result;
        }
        if ((result.remoteVersion = versions.getRemoteVersion(context, moduleId, true)) != 0) {
            result.choice = 1;
        }
        return result;
    }

    /**
     * Kinds 0 to 10 each return one flag value: a String for 0 and 1, a Long for 2, an Integer for
     * 3 and 10, and a Boolean for the rest. Any other kind, including 11, 19 and 24, falls to the
     * default branch. Each flag is created with an id, a name and a default.
     */
    @Override
    public Object getConfigValue() {
        switch (this.kind) {
            case 0:
                {
                    // The static holder's get() runs before each factory call in the FlagFactory
                    // branches.
                    e3_2.t.get();
                    return (String) FlagFactory.INSTANCE.createString(56, "measurement.rb.attribution.uri_authority", "google-analytics.com").get();
                }
            case 1:
                {
                    e3_2.t.get();
                    return (String) FlagFactory.INSTANCE.createString(80, "measurement.rb.attribution.user_properties", "_npa,npa|_fot,fot").get();
                }
            case 2:
                {
                    e3_2.t.get();
                    return (Long) FlagFactory.INSTANCE.createLong(57, 864000000L, "measurement.rb.attribution.max_queue_time").get();
                }
            case 3:
                {
                    e3_2.t.get();
                    // The Long flag is narrowed to int, so the default 1000L becomes 1000; a
                    // stored value above Integer.MAX_VALUE would wrap around.
                    return (int) ((Long) FlagFactory.INSTANCE.createLong(24, 1000L, "measurement.rb.max_trigger_registrations_per_day").get()).longValue();
                }
            case 4:
                {
                    e3_2.t.get();
                    return (Boolean) FlagFactory.INSTANCE.createBoolean(10, "measurement.config.default_flag_values", true).get();
                }
            case 5:
                {
                    // The returned value comes from the static a field, not from the cast local.
                    u3_2 flagSource = (u3_2) t3_2.t.s.s;
                    return (Boolean) u3_2.a.get();
                }
            case 6:
                {
                    y4_2 flagSource = (y4_2) x4_2.t.s.s;
                    return (Boolean) y4_2.a.get();
                }
            case 7:
                {
                    p4_2 flagSource = (p4_2) o4_2.t.s.s;
                    return (Boolean) p4_2.a.get();
                }
            case 8:
                {
                    g4_2.t.get();
                    // Unlike the other Boolean flags, this one is built through h4_2's own
                    // factory.
                    return (Boolean) h4_2.factory.createBoolean(1, "measurement.rb.attribution.client2", true).get();
                }
            case 9:
                {
                    j4_2 flagSource = (j4_2) i4_2.t.s.s;
                    return (Boolean) j4_2.a.get();
                }
            case 10:
                {
                    e3_2.t.get();
                    return (int) ((Long) FlagFactory.INSTANCE.createLong(71, 100000L, "measurement.upload.max_events_per_day").get()).longValue();
                }
            default:
                {
                    d4_2 flagSource = (d4_2) b4_2.t.s.s;
                    boolean booleanValue = (Boolean) d4_2.a.get();
                    // Boxes the flag into a new Boolean object instead of returning the cached
                    // value.
                    return new Boolean(booleanValue);
                }
        }
    }

    @Override
    public void setCallback(byte[] sessionId, PlayerIdentity player) {
    }

    @Override
    public void startSeek(long position) {
    }

    @Override
    public void logCompressedProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Codes 1 to 8, 10 and 11 each map to a fixed result name; 9 and any unlisted code give an
     * empty message.
     */
    @Override
    public void onResultReceived(int code, Object data) {
        String message;
        switch (code) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                message = "";
                break;
        }
        // Failure results carry the causing exception as their data.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message);
            return;
        }
        // For codes 6, 7 and 8, data must be a Throwable or null, or the cast throws
        // ClassCastException.
        Log.e("ProfileInstaller", message, (Throwable) data);
    }

    /**
     * The cast rejects tasks that are not MediaLoadable; after that the completion is ignored.
     */
    @Override
    public void onLoadCompleted(LoadTask task, long elapsedRealtimeMs, long loadDurationMs) {
        MediaLoadable loadable = (MediaLoadable) task;
    }

    /**
     * Every error is final: DONT_RETRY is returned whatever the error or errorCount, after the
     * same MediaLoadable cast.
     */
    @Override
    public RetryAction onLoadError(LoadTask task, IOException error, int errorCount) {
        MediaLoadable loadable = (MediaLoadable) task;
        return LoadRunner.DONT_RETRY;
    }

    @Override
    public void onLoadCanceled(LoadTask task, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
        MediaLoadable loadable = (MediaLoadable) task;
    }

    @Override
    public void onSessionChanged(MenuBuilder menu, boolean allMenusAreClosing) {
    }

    /**
     * Returning false leaves opening the submenu to other handlers.
     */
    @Override
    public boolean onSubMenuOpened(MenuBuilder subMenu) {
        return false;
    }

    /**
     * The argument must be an ExecutorService, such as the pool createDigest returns for kind 14.
     * shutdown() lets queued tasks finish but accepts no new ones.
     */
    @Override
    public void shutdownExecutor(Object executor) {
        ((ExecutorService) executor).shutdown();
    }

    @Override
    public DrmSessionToken openSession(byte[] sessionId) {
        throw new IllegalStateException();
    }

    @Override
    public void onSeekMap(SeekIndex seekIndex) {
        throw new UnsupportedOperationException();
    }

    /**
     * Every call fails with a checked MediaDrmException, so callers must handle it rather than
     * receive key data.
     */
    @Override
    public byte[] closeKeySession() throws MediaDrmException {
        throw new MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.");
    }

    @Override
    public void release() {
    }

    @Override
    public void restoreKeys(byte[] sessionId, byte[] keySetId) {
        throw new IllegalStateException();
    }

    @Override
    public byte[] provideProvisionResponse(byte[] scope, byte[] response) {
        throw new IllegalStateException();
    }

    @Override
    public void applyResponse(byte[] response) {
        throw new IllegalStateException();
    }

    @Override
    public Map requireSession(byte[] sessionId) {
        throw new IllegalStateException();
    }

    /**
     * No secure decoder is ever requested, and isFeatureRequired below reports no feature as
     * required.
     */
    @Override
    public boolean requiresSecureDecoder() {
        return false;
    }

    @Override
    public boolean isFeatureRequired(String feature, MediaCodecInfo.CodecCapabilities capabilities) {
        return false;
    }

    /**
     * Always reports crypto type 1, whatever the kind.
     */
    @Override
    public int getCryptoType() {
        return 1;
    }

    @Override
    public String toString() {
        // Only kind 21, reachable through the int constructors, prints "{}", the empty map's text.
        // Every other kind uses Object's class-name-and-hash form.
        switch (this.kind) {
            case 21:
                return Collections.emptyMap().toString();
        }
        return super.toString();
    }
}
