/*
 * Gathers many unrelated callback, adapter and parser roles in one class. Each instance holds a
 * single target object, and every method casts target to the type its role needs and then reads,
 * updates or forwards to it. The roles cover reading notification parameters from a Bundle, RTSP
 * load and session callbacks that update a StreamingPeriod's errors and seek fields, and counting
 * down a SegmentedPeriod's preparation. They also cover Matroska element handlers that fill an
 * MkvParser's track and block state, cascading-menu hover scheduling, bottom-sheet insets
 * handling, font content-provider queries, XML manifest parsing and writing a client stream's
 * headers. Apart from choosing the int constructor's target, kind is read only by toString, so a
 * caller must call only the methods that match the target it supplied. The Matroska block handler
 * keeps its progress in the parser's blockState between calls.
 */
package app.media;

import android.content.ClipData;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import app.dispatch.DispatchAdapter;

import com.vellaria.tv.SeriesDetailsActivity;
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource.RtspPlaybackException;
import com.google.android.gms.internal.measurement.CachedValue;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import parsing.ParserException;

import loading.RetryAction;
import loading.LoadCallback;
import loading.LoadTask;
import loading.LoadRunner;
import loading.StreamParser;

import menu.HoverRunnable;

import app.fragment.FragmentHolder;

import source.StreamGroup;
import source.StreamGroups;
import source.PeriodCallback;
import source.ContinueCallback;
import source.LoadingSource;

import transport.Headers;

import instanceid.InstanceIdStore;

import java.io.IOException;
import java.net.BindException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.MissingFormatArgumentException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import extractor.ExtractorInput;
import extractor.OutputSink;
import extractor.SeekIndex;
import extractor.KeyInfo;
import extractor.SampleSink;

import com.google.android.gms.tasks.OnCompleteListener;

import menu.MenuCallback;

import segmented.SegmentedPeriod;

import widget.HoverListener;
import widget.ItemClickListener;

import rtsp.TrackTiming;
import rtsp.PacketExtractor;
import rtsp.PeriodTask;
import rtsp.TrackLoader;
import rtsp.StreamingPeriod;
import rtsp.TransportMismatch;

import org.json.JSONArray;
import org.json.JSONException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import insets.InsetsListener;
import insets.InsetsSnapshot;

import lifecycle.Resettable;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import androidx.core.provider.FontProvider.ContentQueryWrapper;

import matroska.MkvParser;

import accessibility.ViewCommand;

import storage.Repository;

import ui.behavior.ParcelDecoder;

import text.TokenIterator;

public class TaggedWrapper implements OnCompleteListener, HoverListener, ContentQueryWrapper, ContinueCallback, MenuCallback, ItemClickListener, ViewCommand, OutputSink, LoadCallback, PeriodCallback, InsetsListener, Resettable, StreamParser, inject.Factory, view.ContentCompat {
    // Selects which of the wrapped behaviours this instance provides.
    public final int kind;
    /**
     * The object each method casts to the type its role expects; a method called on an instance
     * built for another role fails at that cast with ClassCastException when target is not null.
     */
    public final Object target;

    public TaggedWrapper(int kind) {
        this.kind = kind;
        // Kind 23 gets an empty ArrayList, kind 27 the XmlPullParserFactory that parse later asks
        // for parsers, and every other kind an AtomicLong starting at zero.
        switch (kind) {
            case 23:
                this.target = Lists.newArrayList();
                return;
            case 27:
                try {
                    this.target = XmlPullParserFactory.newInstance();
                    return;
                } catch (XmlPullParserException e) {
                    // The failure is reported and the branch then throws, so construction never
                    // completes without a factory.
                    errors.Failures.fail("Couldn't create XmlPullParserFactory instance", e);
                    throw null;
                }
            default:
                this.target = new AtomicLong();
                return;
        }
    }

    /**
     * Builds a kind 0 wrapper around an empty AtomicReference, then registers with pending,
     * through whenAvailable, a DispatchAdapter tagged 19 that holds this wrapper.
     */
    public TaggedWrapper(deferred.Deferred pending) {
        this.kind = 0;
        this.target = new AtomicReference();
        pending.whenAvailable(new DispatchAdapter(19, this));
    }

    /**
     * Returns true when either the short key gcm.n.e or its long form gcm.notification.e holds
     * exactly the text 1; a missing key, true or any other value gives false.
     */
    public static boolean hasNotificationFlag(Bundle bundle) {
        if ("1".equals(bundle.getString("gcm.n.e"))) {
            return true;
        }
        return "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    /**
     * Wraps an AccessibilityNodeInfo.CollectionItemInfo as kind 24; the heading argument to obtain
     * is always false and selected is passed last.
     */
    public static TaggedWrapper collectionItem(boolean selected, int rowIndex, int rowSpan, int columnIndex, int columnSpan) {
        return new TaggedWrapper(24, AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected));
    }

    /**
     * Drops only the short prefix, for log messages: gcm.n.title becomes title, while
     * gcm.notification.title and unprefixed keys come back unchanged.
     */
    public static String stripGcmPrefix(String str) {
        return str.startsWith("gcm.n.") ? str.substring("gcm.n.".length()) : str;
    }

    /**
     * Uses id directly as an index into the period's trackLoaders list, so an id outside the list
     * throws IndexOutOfBoundsException, and getClass throws NullPointerException when that slot
     * holds null.
     */
    @Override
    public SampleSink track(int id, int type) {
        TrackLoader trackLoader = (TrackLoader) ((StreamingPeriod) this.target).trackLoaders.get(id);
        trackLoader.getClass();
        return trackLoader.output;
    }

    /**
     * Reads through getStringValue, so both the short and long key forms work. A missing or empty
     * value gives null, and text that Integer.parseInt rejects, such as 12.5 or abc, is logged
     * with the stripped key and also gives null.
     */
    public Integer getIntegerValue(String str) {
        String stringValue = getStringValue(str);
        if (TextUtils.isEmpty(stringValue)) {
            return null;
        }
        try {
            return Integer.valueOf(Integer.parseInt(stringValue));
        } catch (NumberFormatException e) {
            Log.w("NotificationParams", "Couldn't parse value of " + stripGcmPrefix(str) + "(" + stringValue + ") into an int");
            return null;
        }
    }

    /**
     * Same lookup and null rules as getIntegerValue: text such as [1,2] yields a two-element
     * array, while malformed JSON is logged and gives null so callers fall back to a default.
     */
    public JSONArray getJsonArrayValue(String str) {
        String stringValue = getStringValue(str);
        if (TextUtils.isEmpty(stringValue)) {
            return null;
        }
        try {
            return new JSONArray(stringValue);
        } catch (JSONException e) {
            Log.w("NotificationParams", "Malformed JSON for key " + stripGcmPrefix(str) + ": " + stringValue + ", falling back to default");
            return null;
        }
    }

    /**
     * Resolves a display string in three steps. A literal value under str2 wins; otherwise str2
     * plus _loc_key names a string resource in package str, and str2 plus _loc_args, if present,
     * supplies its format arguments. Null means no usable value, whether from a missing key, an
     * unknown resource name or too few arguments.
     */
    public String getLocalizedValue(Resources resources, String str, String str2) {
        String stringValue = getStringValue(str2);
        if (!TextUtils.isEmpty(stringValue)) {
            return stringValue;
        }
        String stringValue2 = getStringValue(str2 + "_loc_key");
        if (TextUtils.isEmpty(stringValue2)) {
            return null;
        }
        // getIdentifier returns 0 when no string resource of that name exists in the package,
        // which is logged and treated as no value.
        int identifier = resources.getIdentifier(stringValue2, "string", str);
        if (identifier == 0) {
            Log.w("NotificationParams", stripGcmPrefix(str2 + "_loc_key") + " resource not found: " + str2 + " Default value will be used.");
            return null;
        }
        JSONArray jsonArrayValue = getJsonArrayValue(str2 + "_loc_args");
        // Each JSON element becomes text through optString, so numbers and booleans are passed as
        // strings: an array of 3 and true becomes the strings 3 and true.
        String[] strArr = jsonArrayValue == null ? null : new String[jsonArrayValue.length()];
        if (strArr != null) {
            for (int i = 0; i < strArr.length; i++) {
                strArr[i] = jsonArrayValue.optString(i);
            }
        }
        // Without _loc_args the resource text is returned as is, with no formatting.
        if (strArr == null) {
            return resources.getString(identifier);
        }
        // Too few arguments for the resource's format specifiers throws
        // MissingFormatArgumentException, which is logged and mapped to null; extra arguments are
        // ignored by the formatter.
        try {
            return resources.getString(identifier, strArr);
        } catch (MissingFormatArgumentException e) {
            Log.w("NotificationParams", "Missing format argument for " + stripGcmPrefix(str2) + ": " + Arrays.toString(strArr) + " Default value will be used.", e);
            return null;
        }
    }

    /**
     * True for exactly 1 or for true in any letter case; a missing key, 0, yes or any other text
     * gives false, since Boolean.parseBoolean returns false for null.
     */
    public boolean getBooleanValue(String str) {
        String stringValue = getStringValue(str);
        return "1".equals(stringValue) || Boolean.parseBoolean(stringValue);
    }

    /**
     * Looks up str in the wrapped Bundle copy. When str is absent and uses the short gcm.n.
     * prefix, the long gcm.notification. form is tried, so gcm.n.title can be answered by
     * gcm.notification.title. If neither key exists, the original key is read and getString
     * returns null.
     */
    public String getStringValue(String str) {
        Bundle bundle = (Bundle) this.target;
        if (!bundle.containsKey(str) && str.startsWith("gcm.n.")) {
            String fallbackKey;
            if (!str.startsWith("gcm.n.")) {
                fallbackKey = str;
            } else {
                fallbackKey = str.replace("gcm.n.", "gcm.notification.");
            }
            if (bundle.containsKey(fallbackKey)) {
                str = fallbackKey;
            }
        }
        return bundle.getString(str);
    }

    /**
     * Returns a new TokenIterator over charSequence that is given this wrapper and the decoder;
     * each call starts a fresh iterator.
     */
    public Iterator iterator(ParcelDecoder parcelDecoder, CharSequence charSequence) {
        return new TokenIterator(this, parcelDecoder, charSequence);
    }

    /**
     * A TransportMismatch error triggers one retry of the period while hasRetried is false; any
     * later mismatch, and every other error, is stored as playbackError instead of being thrown
     * here.
     */
    public void onSessionError(RtspPlaybackException error) {
        StreamingPeriod period = (StreamingPeriod) this.target;
        if ((error instanceof TransportMismatch) && !period.hasRetried) {
            StreamingPeriod.retry(period);
        } else {
            period.playbackError = error;
        }
    }

    @Override
    public void onLoadCanceled(LoadTask loadTask, long elapsedMs, long durationMs, boolean released) {
        rtsp.RtpLoadable loadable = (rtsp.RtpLoadable) loadTask;
    }

    /**
     * Reconciles the period with the per-track timings reported when playback starts. Loads whose
     * URI paths are missing from timings make the session client restart, and matching loaders get
     * their first RTP timestamp and sequence number. Any pending seek is then finished or
     * reissued, and startPositionUs is recorded as a loader's next start only while a seek is
     * pending and its target still equals the request.
     */
    public void onPlaybackStarted(long startPositionUs, ImmutableList timings) {
        // Only the path of each track URI is compared in the next loop, so URIs that differ only
        // in host or query still count as present.
        ArrayList paths = new ArrayList(timings.size());
        for (int i = 0; i < timings.size(); i++) {
            String path = ((TrackTiming) timings.get(i)).uri.getPath();
            // getClass throws NullPointerException for a track URI without a path, before any
            // period state is touched.
            path.getClass();
            paths.add(path);
        }
        // Each load whose path is absent from timings deactivates and restarts the session client.
        // With a pending seek, restartPending is set and the three seek fields are set to
        // -9223372036854775807, the value this method treats as unset.
        for (int i = 0; i < ((StreamingPeriod) this.target).loadInfos.size(); i++) {
            if (!paths.contains(((rtsp.LoadInfo) ((StreamingPeriod) this.target).loadInfos.get(i)).loadable.spec.uri.getPath())) {
                rtsp.SessionClient sessionClient = (rtsp.SessionClient) ((StreamingPeriod) this.target).clientRef.client;
                sessionClient.active = false;
                sessionClient.restart();
                if (((StreamingPeriod) this.target).isSeekPending()) {
                    StreamingPeriod period = (StreamingPeriod) this.target;
                    period.restartPending = true;
                    period.seekTargetUs = -9223372036854775807L;
                    period.requestedSeekUs = -9223372036854775807L;
                    period.resumePositionUs = -9223372036854775807L;
                }
            }
        }
        // For each timing, the first loader that is not canceled and whose loadable URI equals the
        // timing URI receives that timing; this uses full URI equality, unlike the path check
        // above.
        for (int i = 0; i < timings.size(); i++) {
            TrackTiming timing = (TrackTiming) timings.get(i);
            StreamingPeriod period = (StreamingPeriod) this.target;
            Uri uri = timing.uri;
            ArrayList trackLoaders = period.trackLoaders;
            int index = 0;
            rtsp.RtpLoadable loadable = null;
            while (true) {
                if (index >= trackLoaders.size()) {
                    break;
                }
                if (!((TrackLoader) trackLoaders.get(index)).canceled) {
                    rtsp.LoadInfo loadInfo = ((TrackLoader) trackLoaders.get(index)).info;
                    if (loadInfo.loadable.spec.uri.equals(uri)) {
                        loadable = loadInfo.loadable;
                        break;
                    }
                }
                index++;
            }
            if (loadable != null) {
                long rtpTimestamp = timing.rtpTimestamp;
                // A timestamp equal to the unset value is skipped, and neither the timestamp nor
                // the sequence number is overwritten once the extractor has read its first packet.
                if (rtpTimestamp != -9223372036854775807L) {
                    PacketExtractor packetExtractor = loadable.extractor;
                    packetExtractor.getClass();
                    if (!packetExtractor.firstPacketRead) {
                        loadable.extractor.firstTimestamp = rtpTimestamp;
                    }
                }
                int sequenceNumber = timing.sequenceNumber;
                PacketExtractor packetExtractor2 = loadable.extractor;
                packetExtractor2.getClass();
                if (!packetExtractor2.firstPacketRead) {
                    loadable.extractor.firstSequence = sequenceNumber;
                }
                // While a seek is pending and its target still equals the requested position, the
                // loader is told to start its next output at startPositionUs with this timing's
                // RTP timestamp.
                if (((StreamingPeriod) this.target).isSeekPending()) {
                    StreamingPeriod seekingPeriod = (StreamingPeriod) this.target;
                    if (seekingPeriod.seekTargetUs == seekingPeriod.requestedSeekUs) {
                        long timestamp = timing.rtpTimestamp;
                        loadable.nextStartUs = startPositionUs;
                        loadable.nextTimestamp = timestamp;
                    }
                }
            }
        }
        // Finishes a pending seek. If no newer request arrived, so target equals request, both
        // fields are cleared; otherwise the target is cleared and seekTo is called with the newer
        // request, so target 5000000 with request 8000000 calls seekTo(8000000).
        if (((StreamingPeriod) this.target).isSeekPending()) {
            long seekTarget = ((StreamingPeriod) this.target).seekTargetUs;
            long requestedSeek = ((StreamingPeriod) this.target).requestedSeekUs;
            if (seekTarget == requestedSeek) {
                ((StreamingPeriod) this.target).seekTargetUs = -9223372036854775807L;
                ((StreamingPeriod) this.target).requestedSeekUs = -9223372036854775807L;
                return;
            } else {
                ((StreamingPeriod) this.target).seekTargetUs = -9223372036854775807L;
                ((StreamingPeriod) this.target).seekTo(requestedSeek);
                return;
            }
        }
        // Without a pending seek, a stored resume position is applied only after a retry has
        // happened, then cleared so it is used once.
        long resumePosition = ((StreamingPeriod) this.target).resumePositionUs;
        if (resumePosition != -9223372036854775807L && ((StreamingPeriod) this.target).hasRetried) {
            ((StreamingPeriod) this.target).seekTo(resumePosition);
            ((StreamingPeriod) this.target).resumePositionUs = -9223372036854775807L;
        }
    }

    /**
     * Runs once per sample wrapper as each finishes preparing. pendingPrepareCount must start at
     * the number of wrappers, since only the call that brings it to zero or below builds the
     * combined track groups and reports the period as prepared.
     */
    public void onPeriodPrepared() {
        SegmentedPeriod period = (SegmentedPeriod) this.target;
        int remaining = period.pendingPrepareCount - 1;
        period.pendingPrepareCount = remaining;
        if (remaining > 0) {
            return;
        }
        // The first pass sums the group counts so the array can be sized exactly; assertPrepared
        // guards every read of a wrapper's groups.
        segmented.SampleWrapper[] wrappers = period.wrappers;
        int length = wrappers.length;
        int total = 0;
        for (int i = 0; i < length; i++) {
            wrappers[i].assertPrepared();
            total += wrappers[i].groups.length;
        }
        StreamGroup[] groups = new StreamGroup[total];
        segmented.SampleWrapper[] wrappers2 = period.wrappers;
        int position = 0;
        // The second pass copies groups in wrapper order: wrappers holding 2 and 3 groups fill
        // slots 0 to 1 and 2 to 4 of a five-slot array.
        for (segmented.SampleWrapper wrapper : wrappers2) {
            wrapper.assertPrepared();
            int count = wrapper.groups.length;
            int i = 0;
            while (i < count) {
                wrapper.assertPrepared();
                groups[position] = wrapper.groups.get(i);
                i++;
                position++;
            }
        }
        // The track groups are set before the callback runs, so the callback can read them from
        // the period.
        period.trackGroups = new StreamGroups(groups);
        period.callback.onPrepared(period);
    }

    /**
     * Stores, rather than throws, a preparation error with message str, keeping iOException as the
     * cause when there is one.
     */
    public void setPreparationError(String str, IOException iOException) {
        StreamingPeriod period = (StreamingPeriod) this.target;
        period.preparationError = iOException == null ? new IOException(str) : new IOException(str, iOException);
    }

    /**
     * Returns a copy of the bundle holding only keys that start with google.c.a. or equal from: of
     * the keys from, google.c.a.e and gcm.n.title, the first two remain.
     */
    public Bundle filterBundle() {
        Bundle bundle = (Bundle) this.target;
        Bundle bundle2 = new Bundle((Bundle) this.target);
        // Keys are read from the original bundle while removals go to the copy, so the key set
        // being iterated is never modified.
        for (String str : bundle.keySet()) {
            if (!str.startsWith("google.c.a.") && !str.equals("from")) {
                bundle2.remove(str);
            }
        }
        return bundle2;
    }

    /**
     * Passes the ready flag to the coordinator's transport together with the coordinator's own
     * stream.
     */
    public void notifyReady(boolean z) {
        transport.StreamCoordinator coordinator = (transport.StreamCoordinator) this.target;
        coordinator.transport.notifyReady(coordinator.stream, z);
    }

    /**
     * The ContentInfo accessors here and below delegate straight to the wrapped platform object of
     * a kind 20 instance.
     */
    @Override
    public ClipData getClip() {
        return ((ContentInfo) this.target).getClip();
    }

    @Override
    public void notifyChange(int i) {
        ((events.EventSink) this.target).notifyChange(i);
    }

    @Override
    public void notifyDone() {
        ((events.EventSink) this.target).notifyDone();
    }

    @Override
    public void close() {
        // Releases the client acquired by the Context and Uri constructor; target is null when no
        // provider matched, and then nothing happens.
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        if (contentProviderClient != null) {
            contentProviderClient.release();
        }
    }

    @Override
    public boolean perform(View view) {
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.target;
        // Returns false, leaving the view untouched, when the behavior reports that this view
        // cannot be swipe-dismissed.
        if (!swipeDismissBehavior.canSwipeDismissView(view)) {
            return false;
        }
        boolean isRtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int direction = swipeDismissBehavior.swipeDirection;
        // Moves the view one width to the left when direction is 0 in right-to-left layout or 1 in
        // left-to-right layout, and one width to the right otherwise; alpha 0 then hides it.
        view.offsetLeftAndRight((direction == 0 && isRtl) || (direction == 1 && !isRtl) ? -view.getWidth() : view.getWidth());
        view.setAlpha(0.0f);
        // The owner is told, so it removes the view it now hides.
        if (swipeDismissBehavior.listener != null) {
            swipeDismissBehavior.listener.onDismiss(view);
        }
        return true;
    }

    /**
     * Builds a new Repository on each call, with the pair's first element as the option set and
     * its second as the preference store.
     */
    @Override
    public Object create() {
        parsing.ValuePair pair = (parsing.ValuePair) this.target;
        return new Repository((settings.OptionSet) pair.first, (prefs.PrefStore) pair.second);
    }

    /**
     * Rebuilds the sheet's edge callback for each new insets value. The old callback is
     * unregistered from the bottom-sheet behavior, and a new one is made from the sheet container
     * and these insets, attached to the dialog window and registered.
     */
    @Override
    public InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets) {
        BottomSheetDialog dialog = (BottomSheetDialog) this.target;
        sheet.EdgeCallback edgeCallback = dialog.edgeCallback;
        // Removing the old callback first keeps at most one edge callback registered, so insets
        // from an earlier pass stop being applied.
        if (edgeCallback != null) {
            dialog.behavior.callbacks.remove(edgeCallback);
        }
        BottomSheetDialog dialog2 = (BottomSheetDialog) this.target;
        dialog2.edgeCallback = new sheet.EdgeCallback(dialog2.sheetContainer, insets);
        ((BottomSheetDialog) this.target).edgeCallback.attach(((BottomSheetDialog) this.target).getWindow());
        BottomSheetDialog dialog3 = (BottomSheetDialog) this.target;
        BottomSheetBehavior bottomSheetBehavior = dialog3.behavior;
        sheet.EdgeCallback edgeCallback2 = dialog3.edgeCallback;
        ArrayList arrayList = bottomSheetBehavior.callbacks;
        // contains guards against registering the same callback object twice.
        if (!arrayList.contains(edgeCallback2)) {
            arrayList.add(edgeCallback2);
        }
        // The insets are returned unchanged rather than consumed, so other listeners and views
        // still receive them.
        return insets;
    }

    /**
     * Counts the latch down once per completed task, whether the task succeeded, failed or was
     * canceled, so a waiting thread is released in every outcome.
     */
    @Override
    public void onComplete(com.google.android.gms.tasks.Task task) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Returns true as soon as any FragmentHolder in the Toolbar's mMenuHostHelper.u list has a
     * fragment manager whose state is saved. It returns false with no click listener, or when no
     * holder has saved state. The listener must itself be a TaggedWrapper wrapping a Toolbar, or
     * the casts fail.
     */
    @Override
    public boolean onMenuItemSelected(MenuBuilder menuModel, MenuItem menuItem) {
        ItemClickListener listener = ((ActionMenuView) this.target).mOnMenuItemClickListener;
        if (listener != null) {
            for (FragmentHolder holder : (CopyOnWriteArrayList<FragmentHolder>) ((Toolbar) ((TaggedWrapper) listener).target).mMenuHostHelper.u) {
                if (holder.fragmentManager.isStateSaved()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onSeekMap(SeekIndex seekIndex) {
    }

    /**
     * Posts a PeriodTask tagged 0 to the period's handler so the work runs on that handler's
     * thread instead of the caller's.
     */
    @Override
    public void onTracksEnded() {
        StreamingPeriod period = (StreamingPeriod) this.target;
        period.handler.post(new PeriodTask(period, 0));
    }

    /**
     * Returns null when no provider client was acquired and, after logging, when the call into the
     * provider raises RemoteException.
     */
    @Override
    public Cursor query(Uri uri, String[] strArr, String[] strArr2) {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        if (contentProviderClient == null) {
            return null;
        }
        try {
            // The selection query = ? is filled from strArr2, strArr is the projection, and no
            // sort order or cancellation signal is passed.
            return contentProviderClient.query(uri, strArr, "query = ?", strArr2, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    /**
     * Schedules the hover action for a menu shown in the cascade. Pending hover work is cleared,
     * the menu is found among the showing menus, and a HoverRunnable is posted 200 ms later with
     * menuModel as its token.
     */
    @Override
    public void onItemHoverEnter(MenuBuilder menuModel, menu.MenuEntry menuEntry) {
        menu.CascadingPopup popup = (menu.CascadingPopup) this.target;
        // A null token removes every pending callback and message on the handler, not only those
        // of this menu.
        popup.handler.removeCallbacksAndMessages(null);
        ArrayList arrayList = popup.showingMenus;
        int size = arrayList.size();
        int i = 0;
        // A linear search by reference for the showing entry built on menuModel; i becomes -1 when
        // that menu is not shown, and then nothing is scheduled.
        while (true) {
            if (i >= size) {
                i = -1;
                break;
            } else if (menuModel == ((menu.PopupInfo) arrayList.get(i)).menu) {
                break;
            } else {
                i++;
            }
        }
        if (i == -1) {
            return;
        }
        int nextIndex = i + 1;
        // The popup after the hovered one, or null when the hovered menu is last in the cascade,
        // is handed to the runnable.
        menu.PopupInfo nextInfo = nextIndex < arrayList.size() ? (menu.PopupInfo) arrayList.get(nextIndex) : null;
        // Using menuModel as the token lets onItemHoverExit cancel exactly this posting with
        // removeCallbacksAndMessages(menuModel).
        popup.handler.postAtTime(new HoverRunnable(this, nextInfo, menuEntry, menuModel, 13), menuModel, SystemClock.uptimeMillis() + 200);
    }

    @Override
    public void onTimeout() {
        SeriesDetailsActivity seriesDetailsActivity = (SeriesDetailsActivity) this.target;
        seriesDetailsActivity.showControlsTemporarily();
    }

    /**
     * Parses one XML manifest from the stream: a fresh pull parser is taken from the shared
     * factory on each call, the stream becomes its input, and a ManifestParser built with the URI
     * text reads it.
     */
    @Override
    public Object parse(Uri uri, loading.DataStream dataStream) throws IOException {
        try {
            XmlPullParser xmlPullParser = ((XmlPullParserFactory) this.target).newPullParser();
            // A null encoding lets the pull parser work out the character encoding from the stream
            // itself.
            xmlPullParser.setInput(dataStream, null);
            return (manifest.StreamManifest) new manifest.ManifestParser(uri.toString()).parse(xmlPullParser);
        } catch (XmlPullParserException e) {
            // XML syntax errors become a malformed-manifest ParserException; IOException from
            // reading the stream passes through as declared.
            throw ParserException.forMalformedManifest(null, e);
        }
    }

    /**
     * Forwards the request to the period's own callback with the period, so which sample wrapper
     * asked is not passed on.
     */
    @Override
    public void onContinueLoadingRequested(LoadingSource loadingSource) {
        segmented.SampleWrapper wrapper = (segmented.SampleWrapper) loadingSource;
        SegmentedPeriod period = (SegmentedPeriod) this.target;
        period.callback.onContinueLoadingRequested(period);
    }

    /**
     * Passes the close on to the menu view's builder callback only when one is set.
     */
    @Override
    public void onMenuClosed(MenuBuilder menuModel) {
        InstanceIdStore instanceIdStore = ((ActionMenuView) this.target).mMenuBuilderCallback;
        if (instanceIdStore != null) {
            instanceIdStore.onMenuClosed(menuModel);
        }
    }

    /**
     * Decides whether a failed RTP load is retried. Before preparation the error is stored as the
     * preparation error. After it, a BindException cause is retried while bindRetries was below 3,
     * and other errors are stored as a playback error naming the load's URI. Every path except the
     * bind retry returns no retry.
     */
    @Override
    public RetryAction onLoadError(LoadTask loadTask, IOException iOException, int errorCount) {
        rtsp.RtpLoadable loadable = (rtsp.RtpLoadable) loadTask;
        StreamingPeriod period = (StreamingPeriod) this.target;
        if (!period.prepared) {
            period.preparationError = iOException;
        } else if (iOException.getCause() instanceof BindException) {
            int retries = period.bindRetries;
            period.bindRetries = retries + 1;
            // bindRetries grows on every bind failure: counts 0, 1 and 2 give three retries, and
            // from 3 on no retry is returned; the counter is not reset here.
            if (retries < 3) {
                return LoadRunner.RETRY;
            }
        } else {
            period.playbackError = new RtspPlaybackException(loadable.spec.uri.toString(), iOException);
        }
        return LoadRunner.DONT_RETRY;
    }

    @Override
    public void onLoadCompleted(LoadTask loadTask, long elapsedMs, long durationMs) {
        rtsp.RtpLoadable loadable = (rtsp.RtpLoadable) loadTask;
        StreamingPeriod period = (StreamingPeriod) this.target;
        // A load that completes with no bytes triggers one retry of the period; after a retry has
        // happened it returns at once, and no loader is finished in either case.
        if (period.loadedBytes() == 0) {
            if (!period.hasRetried) {
                StreamingPeriod.retry(period);
                return;
            }
            return;
        }
        int i = 0;
        while (true) {
            if (i >= period.trackLoaders.size()) {
                break;
            }
            TrackLoader trackLoader = (TrackLoader) period.trackLoaders.get(i);
            // Loaders are matched by object identity with the completed loadable, and only the
            // first match is finished.
            if (trackLoader.info.loadable == loadable) {
                trackLoader.finish();
                break;
            }
            i++;
        }
        // The progress status is set to 1 whether or not a loader matched.
        period.progress.status = 1;
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) this.target).getFlags();
    }

    /**
     * Kind 20 prints the wrapped ContentInfo inside ContentInfoCompat braces; other kinds use
     * Object's default class-and-hash text.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 20:
                return "ContentInfoCompat{" + ((ContentInfo) this.target) + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public ContentInfo getWrapped() {
        return (ContentInfo) this.target;
    }

    /**
     * Writes the request headers for a client stream whose path is a slash plus the method's full
     * name. With a payload, the stream is switched to GET and the payload travels base64-encoded
     * in the query string: method a.B/C with bytes 1, 2, 3 gives /a.B/C?AQID.
     */
    public void writeHeaders(Headers headers, byte[] payload) {
        tracing.Tracer.begin();
        try {
            String path = "/" + (String) ((client.ClientStream) this.target).method.fullName;
            if (payload != null) {
                ((client.ClientStream) this.target).useGet = true;
                path = path + "?" + com.google.common.io.BaseEncoding.base64().encode(payload);
            }
            // The write happens under the stream state's lock so that it does not interleave with
            // other code holding that lock.
            synchronized (((client.ClientStream) this.target).state.lock) {
                client.ClientStreamState.writeHeaders(((client.ClientStream) this.target).state, headers, path);
            }
        } catch (Throwable th) {
            // On failure the tracer is touched as in the normal path; anything it throws is
            // attached as suppressed, and the original throwable is rethrown.
            try {
                tracing.Tracer.impl.getClass();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        tracing.Tracer.impl.getClass();
    }

    /**
     * Cancels only the hover work that onItemHoverEnter posted with this menu as its token.
     */
    @Override
    public void onItemHoverExit(MenuBuilder menuModel, MenuItem menuItem) {
        ((menu.CascadingPopup) this.target).handler.removeCallbacksAndMessages(menuModel);
    }

    /**
     * Same posting as onTracksEnded, but with task tag 1.
     */
    @Override
    public void onSourceChanged() {
        StreamingPeriod period = (StreamingPeriod) this.target;
        period.handler.post(new PeriodTask(period, 1));
    }

    @Override
    public int getSource() {
        return ((ContentInfo) this.target).getSource();
    }

    /**
     * Handles one integer element for the Matroska parser. Track values go into parser.track after
     * assertInTrack, and block, cluster and seek values go into the parser's own fields.
     * Unsupported encoding, compression, encryption or version settings throw a
     * malformed-container ParserException, and ids matched by no case are ignored.
     */
    public void integerElement(int id, long value) throws ParserException {
        MkvParser parser = (MkvParser) this.target;
        // Id 20529 skips the whole switch and ends in the ContentEncodingOrder check at the
        // bottom, which accepts only 0.
        if (id != 20529) {
            boolean flag = true;
            // ContentEncodingScope is accepted only with value 1; any other value throws.
            if (id == 20530) {
                if (value != 1) {
                    throw ParserException.forMalformedContainer("ContentEncodingScope " + value + " not supported", null);
                }
                return;
            }
            switch (id) {
                case 131:
                    parser.assertInTrack(id);
                    // Integer track fields take a narrowing cast, so values beyond int range wrap
                    // around.
                    parser.track.type = (int) value;
                    return;
                case 136:
                    parser.assertInTrack(id);
                    matroska.MkvTrack defaultFlagTrack = parser.track;
                    if (value != 1) {
                        flag = false;
                    }
                    defaultFlagTrack.flagDefault = flag;
                    return;
                case 155:
                    // Durations and times go through the parser's scaleTimecode rather than being
                    // stored raw.
                    parser.blockDurationUs = parser.scaleTimecode(value);
                    return;
                case 159:
                    parser.assertInTrack(id);
                    parser.track.channelCount = (int) value;
                    return;
                case 176:
                    parser.assertInTrack(id);
                    parser.track.width = (int) value;
                    return;
                case 179:
                    parser.assertInCues(id);
                    // Cue times and cue positions are collected only inside cues, which
                    // assertInCues checks.
                    parser.cueTimesUs.add(parser.scaleTimecode(value));
                    return;
                case 186:
                    parser.assertInTrack(id);
                    parser.track.height = (int) value;
                    return;
                case 215:
                    parser.assertInTrack(id);
                    parser.track.number = (int) value;
                    return;
                case 231:
                    parser.clusterTimecodeUs = parser.scaleTimecode(value);
                    return;
                case 238:
                    parser.blockAdditionalId = (int) value;
                    return;
                case 241:
                    // Only the first position after cueClusterSeen was last cleared is kept; later
                    // values are skipped until that flag is cleared again.
                    if (!parser.cueClusterSeen) {
                        parser.assertInCues(id);
                        parser.cueClusterPositions.add(value);
                        parser.cueClusterSeen = true;
                        return;
                    }
                    return;
                case 251:
                    // Only the presence of this element matters; its value is ignored.
                    parser.blockHasReferenceBlock = true;
                    return;
                case 16871:
                    parser.assertInTrack(id);
                    parser.track.blockAddIdType = (int) value;
                    return;
                // The compression, doc type version, EBML version, encryption algorithm and cipher
                // mode checks each accept one fixed value, or 1 to 2 for the doc type version, and
                // throw otherwise.
                case 16980:
                    if (value != 3) {
                        throw ParserException.forMalformedContainer("ContentCompAlgo " + value + " not supported", null);
                    }
                    return;
                case 17029:
                    if (value < 1 || value > 2) {
                        throw ParserException.forMalformedContainer("DocTypeReadVersion " + value + " not supported", null);
                    }
                    return;
                case 17143:
                    if (value != 1) {
                        throw ParserException.forMalformedContainer("EBMLReadVersion " + value + " not supported", null);
                    }
                    return;
                case 18401:
                    if (value != 5) {
                        throw ParserException.forMalformedContainer("ContentEncAlgo " + value + " not supported", null);
                    }
                    return;
                case 18408:
                    if (value != 1) {
                        throw ParserException.forMalformedContainer("AESSettingsCipherMode " + value + " not supported", null);
                    }
                    return;
                case 21420:
                    // Seek positions are stored relative to the segment content, so the base is
                    // added: a value of 4096 with content starting at 59 gives 4155.
                    parser.seekEntryPosition = parser.segmentContentPosition + value;
                    return;
                case 21432:
                    // Stereo codes are remapped: 0 stays 0, 1 becomes 2, 3 becomes 1 and 15
                    // becomes 3, while any other value leaves the track's current setting
                    // unchanged.
                    int stereoMode = (int) value;
                    parser.assertInTrack(id);
                    if (stereoMode != 0) {
                        if (stereoMode != 1) {
                            if (stereoMode == 3) {
                                parser.track.stereoMode = 1;
                                return;
                            } else if (stereoMode == 15) {
                                parser.track.stereoMode = 3;
                                return;
                            } else {
                                return;
                            }
                        } else {
                            parser.track.stereoMode = 2;
                            return;
                        }
                    }
                    parser.track.stereoMode = 0;
                    return;
                case 21680:
                    parser.assertInTrack(id);
                    parser.track.displayWidth = (int) value;
                    return;
                case 21682:
                    parser.assertInTrack(id);
                    parser.track.displayUnit = (int) value;
                    return;
                case 21690:
                    parser.assertInTrack(id);
                    parser.track.displayHeight = (int) value;
                    return;
                case 21930:
                    parser.assertInTrack(id);
                    matroska.MkvTrack forcedFlagTrack = parser.track;
                    if (value != 1) {
                        flag = false;
                    }
                    forcedFlagTrack.flagForced = flag;
                    return;
                case 21998:
                    parser.assertInTrack(id);
                    parser.track.maxBlockAdditionId = (int) value;
                    return;
                case 22186:
                    parser.assertInTrack(id);
                    parser.track.codecDelayNs = value;
                    return;
                case 22203:
                    parser.assertInTrack(id);
                    parser.track.seekPreRollNs = value;
                    return;
                case 25188:
                    parser.assertInTrack(id);
                    parser.track.audioBitDepth = (int) value;
                    return;
                case 30114:
                    parser.discardPadding = value;
                    return;
                case 30321:
                    // Projection types 0 to 3 are stored as is; other values leave the current
                    // setting unchanged.
                    int projectionType = (int) value;
                    parser.assertInTrack(id);
                    if (projectionType != 0) {
                        if (projectionType != 1) {
                            if (projectionType == 2) {
                                parser.track.projectionType = 2;
                                return;
                            } else if (projectionType == 3) {
                                parser.track.projectionType = 3;
                                return;
                            } else {
                                return;
                            }
                        } else {
                            parser.track.projectionType = 1;
                            return;
                        }
                    }
                    parser.track.projectionType = 0;
                    return;
                case 2352003:
                    parser.assertInTrack(id);
                    parser.track.defaultSampleDurationNs = (int) value;
                    return;
                case 2807729:
                    parser.timecodeScale = value;
                    return;
                default:
                    // Colour elements sit in a second switch; ids matching none of its cases reach
                    // the final return and are ignored.
                    switch (id) {
                        case 21945:
                            parser.assertInTrack(id);
                            int colorRange = (int) value;
                            // Range codes are swapped, with 1 stored as 2 and 2 as 1; other values
                            // are ignored.
                            if (colorRange != 1) {
                                if (colorRange == 2) {
                                    parser.track.colorRange = 1;
                                    return;
                                }
                                return;
                            }
                            parser.track.colorRange = 2;
                            return;
                        case 21946:
                            parser.assertInTrack(id);
                            // toColorTransfer returns -1 for a code it does not map, and then the
                            // track keeps its previous transfer.
                            int colorTransfer = color.ColorCodes.toColorTransfer((int) value);
                            if (colorTransfer != -1) {
                                parser.track.colorTransfer = colorTransfer;
                                return;
                            }
                            return;
                        case 21947:
                            parser.assertInTrack(id);
                            // hasColorInfo is set even when the colour space code cannot be
                            // mapped.
                            parser.track.hasColorInfo = true;
                            int colorSpace = color.ColorCodes.toColorSpace((int) value);
                            if (colorSpace != -1) {
                                parser.track.colorSpace = colorSpace;
                                return;
                            }
                            return;
                        case 21948:
                            parser.assertInTrack(id);
                            parser.track.maxContentLuminance = (int) value;
                            return;
                        case 21949:
                            parser.assertInTrack(id);
                            parser.track.maxFrameAverageLuminance = (int) value;
                            return;
                        default:
                            return;
                    }
            }
        }
        // Reached only for id 20529.
        if (value != 0) {
            throw ParserException.forMalformedContainer("ContentEncodingOrder " + value + " not supported", null);
        }
    }

    /**
     * Handles one binary element. Block ids 161 and 163 parse a block header and its lacing into
     * the parser's sample sizes, then write the samples to the track output. blockState carries
     * progress between calls: 0 means no header read, 1 the track number read, and 2 sizes and
     * timing known. Other ids copy bytes into track or seek fields, and unknown ids throw.
     */
    public void binaryElement(int id, int contentSize, ExtractorInput input) throws ParserException {
        MkvParser parser = (MkvParser) this.target;
        matroska.VarintReader varintReader = parser.varintReader;
        SparseArray tracks = parser.tracks;
        mediacore.ParsableByteArray seekIdBuffer = parser.seekEntryIdBytes;
        mediacore.ParsableByteArray scratch = parser.scratch;
        if (id == 161 || id == 163) {
            if (parser.blockState == 0) {
                // The track number is a varint of at most 8 bytes; its length is kept because the
                // sizes below are measured after it.
                parser.blockTrackNumber = (int) varintReader.readUnsignedVarint(input, false, true, 8);
                parser.blockTrackNumberLength = varintReader.lastLength;
                // Block duration is reset to the unset value so a duration from an earlier block
                // is not reused.
                parser.blockDurationUs = -9223372036854775807L;
                parser.blockState = 1;
                // Emptying the scratch buffer starts the new block's header at index 0 of
                // scratch.data.
                scratch.reset(0);
            }
            matroska.MkvTrack track = (matroska.MkvTrack) tracks.get(parser.blockTrackNumber);
            // Blocks for tracks that were never declared are skipped whole: the content after the
            // track number is skipped and the state returns to 0.
            if (track == null) {
                input.skipFully(contentSize - parser.blockTrackNumberLength);
                parser.blockState = 0;
                return;
            }
            track.output.getClass();
            if (parser.blockState == 1) {
                // Bytes 0 and 1 of the header hold the relative timecode and byte 2 the flags.
                parser.readScratch(input, 3);
                // Bits 1-2 of the flags byte select the lacing mode.
                int lacing = (scratch.data[2] & 6) >> 1;
                // Without lacing there is one sample filling the rest of the block: content 1000
                // with a 1-byte track number gives 1000 - 1 - 3 = 996 bytes.
                if (lacing == 0) {
                    parser.blockSampleCount = 1;
                    int[] sizes = parser.blockSampleSizes;
                    if (sizes == null) {
                        sizes = new int[1];
                    } else if (sizes.length < 1) {
                        sizes = new int[Math.max(sizes.length * 2, 1)];
                    }
                    parser.blockSampleSizes = sizes;
                    sizes[0] = contentSize - parser.blockTrackNumberLength - 3;
                } else {
                    parser.readScratch(input, 4);
                    // Byte 3 holds the sample count minus one, so 3 means 4 samples and 255 means
                    // 256.
                    int sampleCount = (scratch.data[3] & 0xff) + 1;
                    parser.blockSampleCount = sampleCount;
                    int[] sizes = parser.blockSampleSizes;
                    if (sizes == null) {
                        sizes = new int[sampleCount];
                    } else if (sizes.length < sampleCount) {
                        // The sizes array grows to the larger of double its length and the needed
                        // count, so the same array is reused across blocks.
                        sizes = new int[Math.max(sizes.length * 2, sampleCount)];
                    }
                    parser.blockSampleSizes = sizes;
                    if (lacing != 2) {
                        if (lacing == 1) {
                            // Xiph lacing: each size is a run of 255 bytes ended by a smaller byte.
                            int index = 0;
                            int total = 0;
                            int headerSize = 4;
                            int last;
                            int[] sampleSizes;
                            while (true) {
                                // Sizes are read for every sample but the last, which takes
                                // whatever content remains.
                                last = parser.blockSampleCount - 1;
                                sampleSizes = parser.blockSampleSizes;
                                if (index >= last) {
                                    break;
                                }
                                sampleSizes[index] = 0;
                                while (true) {
                                    int next = headerSize + 1;
                                    parser.readScratch(input, next);
                                    // Size bytes are summed until one below 255 ends the size: 255
                                    // then 10 gives 265, and headerSize advances by one per byte
                                    // read.
                                    int sizeByte = scratch.data[headerSize] & 0xff;
                                    int size = parser.blockSampleSizes[index] += sizeByte;
                                    if (sizeByte != 255) {
                                        total += size;
                                        index++;
                                        headerSize = next;
                                        break;
                                    }
                                    headerSize = next;
                                }
                            }
                            // For example, content 600 with a 1-byte track number, a 7-byte header
                            // and earlier sizes totalling 400 leaves 192 for the last sample.
                            sampleSizes[last] = contentSize - parser.blockTrackNumberLength - headerSize - total;
                        } else {
                            if (lacing != 3) {
                                throw ParserException.forMalformedContainer("Unexpected lacing value: " + lacing, null);
                            }
                            // EBML lacing: the first size is a varint, the rest are signed differences.
                            int index = 0;
                            int total = 0;
                            int headerSize = 4;
                            int last;
                            int[] sampleSizes;
                            while (true) {
                                last = parser.blockSampleCount - 1;
                                sampleSizes = parser.blockSampleSizes;
                                if (index >= last) {
                                    break;
                                }
                                sampleSizes[index] = 0;
                                int next = headerSize + 1;
                                parser.readScratch(input, next);
                                // A zero first byte has no marker bit, so no varint width can be
                                // found.
                                if (scratch.data[headerSize] == 0) {
                                    throw ParserException.forMalformedContainer("No valid varint length mask found", null);
                                }
                                int width = 0;
                                int end;
                                long readValue;
                                while (true) {
                                    // The position of the first set bit gives the varint width:
                                    // 0x81 has it at the top, width 0, one byte; 0x40 0x05 has
                                    // width 1, two bytes.
                                    if (width >= 8) {
                                        readValue = 0L;
                                        end = next;
                                        break;
                                    }
                                    // The shift binds after the subtraction, so the mask is 1 <<
                                    // (7 - width): 0x80, then 0x40, and so on.
                                    int mask = 1 << 7 - width;
                                    if ((scratch.data[headerSize] & mask) == 0) {
                                        width++;
                                        continue;
                                    }
                                    end = next + width;
                                    parser.readScratch(input, end);
                                    // The marker bit is cleared and the following width bytes are
                                    // appended big-endian, so 0x40 0x05 gives 5.
                                    readValue = scratch.data[headerSize] & 0xff & ~mask;
                                    for (; next < end; next++) {
                                        readValue = readValue << 8 | scratch.data[next] & 0xff;
                                    }
                                    if (index > 0) {
                                        // Later sizes are signed differences stored with a bias of
                                        // 2^(7*width+6) - 1: a one-byte 0xBF reads 63 and becomes
                                        // 0, and 0xBE becomes -1.
                                        readValue -= (1L << width * 7 + 6) - 1L;
                                    }
                                    break;
                                }
                                // Values outside int range are rejected before the narrowing cast.
                                if (readValue < -2147483648L || readValue > 2147483647L) {
                                    throw ParserException.forMalformedContainer("EBML lacing sample size out of range.", null);
                                }
                                int size = (int) readValue;
                                int[] currentSizes = parser.blockSampleSizes;
                                // Each difference is added to the previous size: a first size of
                                // 100 followed by differences 0 and -1 gives 100, 100 and 99.
                                if (index != 0) {
                                    size += currentSizes[index - 1];
                                }
                                currentSizes[index] = size;
                                total += size;
                                index++;
                                headerSize = end;
                            }
                            sampleSizes[last] = contentSize - parser.blockTrackNumberLength - headerSize - total;
                        }
                    } else {
                        // Fixed-size lacing splits the remaining content equally: content 1001
                        // with a 1-byte track number leaves 996, which 4 samples share as 249
                        // each, and any remainder from the division is dropped.
                        int available = contentSize - parser.blockTrackNumberLength - 4;
                        int count = parser.blockSampleCount;
                        Arrays.fill(sizes, 0, count, available / count);
                    }
                }
                byte[] data = scratch.data;
                // data[0] is a signed byte, so the shift keeps its sign and the timecode is a
                // signed 16-bit value: bytes 0xFF 0xFE give -2, and 0x00 0x10 give 16.
                int high = data[0] << 8;
                int relativeTimecode = data[1] & 0xff | high;
                long clusterTime = parser.clusterTimecodeUs;
                // Block time is the scaled relative timecode added to the current cluster's time.
                parser.blockTimeUs = parser.scaleTimecode(relativeTimecode) + clusterTime;
                // Flags become 1 for tracks of type 2, or for id 163 when the top bit of the flags
                // byte is set; otherwise they are 0.
                parser.blockFlags = track.type != 2 && (id != 163 || (scratch.data[2] & 0x80) != 128) ? 0 : 1;
                parser.blockState = 2;
                parser.blockSampleIndex = 0;
            }
            // Id 163 writes each sample and commits it straight away, then returns to state 0 for
            // the next block.
            if (id == 163) {
                while (true) {
                    int index = parser.blockSampleIndex;
                    if (index >= parser.blockSampleCount) {
                        break;
                    }
                    int written = parser.writeSampleData(input, track, parser.blockSampleSizes[index], false);
                    long blockTime = parser.blockTimeUs;
                    // Each later sample is offset by its index times defaultSampleDurationNs
                    // divided by 1000: sample 2 with 20000000 adds 40000 to the block time.
                    parser.commitSampleToOutput(track, parser.blockSampleIndex * track.defaultSampleDurationNs / 1000 + blockTime, parser.blockFlags, written, 0);
                    parser.blockSampleIndex++;
                }
                parser.blockState = 0;
                return;
            }
            // For id 161, samples are written with the final flag true and each size is replaced
            // by the count writeSampleData returns; nothing is committed here, and blockState
            // stays 2.
            while (true) {
                int index = parser.blockSampleIndex;
                if (index >= parser.blockSampleCount) {
                    return;
                }
                int[] sizes = parser.blockSampleSizes;
                sizes[index] = parser.writeSampleData(input, track, sizes[index], true);
                parser.blockSampleIndex++;
            }
        }
        // Non-block binary elements are read whole into fields, and any id not listed here throws.
        if (id != 165) {
            if (id != 16877) {
                if (id != 16981) {
                    if (id != 18402) {
                        if (id != 21419) {
                            if (id != 25506) {
                                // Projection data and codec private data are stored as new arrays
                                // of exactly contentSize bytes.
                                if (id != 30322) {
                                    throw ParserException.forMalformedContainer("Unexpected id: " + id, null);
                                }
                                parser.assertInTrack(id);
                                input.readFully(parser.track.projectionData = new byte[contentSize], 0, contentSize);
                                return;
                            }
                            parser.assertInTrack(id);
                            input.readFully(parser.track.codecPrivate = new byte[contentSize], 0, contentSize);
                            return;
                        }
                        // The seek id is right-aligned in a zeroed 4-byte buffer and read as an
                        // unsigned big-endian int, so the 2 bytes 0x12 0x34 give 0x1234, or 4660.
                        Arrays.fill(seekIdBuffer.data, (byte) 0);
                        input.readFully(seekIdBuffer.data, 4 - contentSize, contentSize);
                        seekIdBuffer.setPosition(0);
                        parser.seekEntryId = (int) seekIdBuffer.readUnsignedInt();
                        return;
                    }
                    // The key id is read before assertInTrack runs and is stored in a KeyInfo
                    // whose other arguments are 1, 0 and 0.
                    byte[] keyId = new byte[contentSize];
                    input.readFully(keyId, 0, contentSize);
                    parser.assertInTrack(id);
                    parser.track.cryptoData = new KeyInfo(1, 0, 0, keyId);
                    return;
                }
                parser.assertInTrack(id);
                input.readFully(parser.track.sampleStrippedBytes = new byte[contentSize], 0, contentSize);
                return;
            }
            parser.assertInTrack(id);
            matroska.MkvTrack current = parser.track;
            int addIdType = current.blockAddIdType;
            // Configuration bytes are kept only for the two block-addition types matched here; for
            // any other type the element is skipped unread.
            if (addIdType != 1685485123 && addIdType != 1685480259) {
                input.skipFully(contentSize);
                return;
            }
            input.readFully(current.dolbyVisionConfigBytes = new byte[contentSize], 0, contentSize);
            return;
        }
        // Block additions are handled only in state 2; in any other state the method returns
        // without reading or skipping.
        if (parser.blockState == 2) {
            matroska.MkvTrack track = (matroska.MkvTrack) tracks.get(parser.blockTrackNumber);
            int additionalId = parser.blockAdditionalId;
            mediacore.ParsableByteArray supplemental = parser.supplementalData;
            // Only addition id 4 on a track whose codec id is V_VP9 is kept, in supplementalData
            // resized to contentSize; all others are skipped.
            if (additionalId == 4 && "V_VP9".equals(track.codecId)) {
                supplemental.reset(contentSize);
                input.readFully(supplemental.data, 0, contentSize);
                return;
            }
            input.skipFully(contentSize);
            return;
        }
    }

    public TaggedWrapper(CachedValue measurement, measure.Options measureOptions) {
        this.kind = 18;
        this.target = measurement;
    }

    /**
     * Kind 13 keeps its own copy of the bundle, so later changes to the caller's Bundle do not
     * reach the getters.
     */
    public TaggedWrapper(Bundle bundle) {
        this.kind = 13;
        this.target = new Bundle(bundle);
    }

    /**
     * Kind 8 holds an unstable provider client for the URI's authority;
     * acquireUnstableContentProviderClient returns null when no provider matches, which close and
     * query both handle.
     */
    public TaggedWrapper(Context context, Uri uri) {
        this.kind = 8;
        this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    /**
     * The general form stores kind and target as given, with no check that they match.
     */
    public TaggedWrapper(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    public TaggedWrapper(ContentInfo contentInfo) {
        this.kind = 20;
        // getClass throws NullPointerException on a null contentInfo, so a kind 20 instance built
        // here always has a target.
        contentInfo.getClass();
        this.target = contentInfo;
    }
}
