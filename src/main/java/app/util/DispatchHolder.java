/*
 * Holds two untyped slots, first and second, whose meaning is set by the kind that a constructor
 * picks, and each method casts those slots to the types its kind stores. The media-source
 * callbacks use resolveMediaPeriod to map a child period into the outer timeline, then post a task
 * to the ListenerHost's event handler. The stream-observer methods forward signals to a downstream
 * observer held in one slot. Other methods cover request queueing, bottom-sheet inset padding,
 * emoji span collection, activity-result cleanup, manifest filtering, an auto-init setting lookup
 * and constraint-set XML loading. Calling a method on a holder built with another kind fails at
 * its casts or dereferences.
 */
package app.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;
import android.util.Xml;
import android.view.Choreographer;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;


import app.dispatch.DispatchAdapter;
import app.dispatch.ResultRegistry;

import deferred.Deferred;

import bundles.BundleCompat;

import callbacks.ResultCallback;

import com.bumptech.glide.AppUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import constraint.ConstraintAttrs;
import constraint.ConstraintEntry;
import constraint.ConstraintSet;

import decoder.DecoderStats;

import datasource.DataSource;
import datasource.DefaultSource;
import datasource.HttpSourceFactory;
import datasource.SourceFactory;
import loading.DataStream;
import loading.StreamParser;

import decode.HeaderListener;

import disposables.Disposable;

import com.androidnetworking.common.ANRequest;
import com.google.android.material.internal.ViewUtils.RelativePadding;

import drm.DrmListener;

import emoji.EmojiProcessCallback;
import emoji.EmojiGlyph;
import playback.DrmErrorTask;
import emoji.SpanWrapper;
import emoji.SpannableBuffer;

import errors.FatalErrors;

import firebase.AppHandle;

import functions.Consumer;

import graphics.InsetValues;

import handler.HandlerWrapper;

import hosts.TaskHost;

import image.AnimatedResource;

import inapp.InAppSettings;
import inapp.SourceHolder;

import insets.InsetsImpl;
import insets.InsetsListener;
import insets.InsetsSnapshot;

import load.DecodeOptions;

import logging.LogText;

import manifest.StreamManifest;

import operators.PeekOperator;

import pending.PendingNotifier;

import playback.ListenerHost;
import playback.LoadErrorTask;
import playback.DrmSessionAcquiredTask;
import playback.MediaDataTask;
import playback.PeriodEventTask;
import playback.LoadEventTask;
import playback.SourceEntry;

import providers.ProviderHandle;

import registry.RegistryHost;

import render.RendererListener;

import app.result.ActivityResultData;

import reactive.CompletionObserver;
import rx.ItemObserver;
import reactive.StreamObserver;

import rxerrors.CompositeError;

import rxinternal.DisposableSlots;

import rxstate.DisposableCell;
import rxstate.DisposableRef;

import sheet.SheetInsetsState;

import source.LoadData;
import source.LoadInfo;
import source.MediaSourceListener;
import source.PeriodId;

import tasks.EventTask;

import textinput.EditTextWatcher;
import textinput.EditableFactory;

import androidx.appcompat.app.AppCompatActivity;

import video.VideoSize;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

//多用途类，各方法按 kind 分派行为
public class DispatchHolder implements CompletionObserver, InsetsListener, EmojiProcessCallback, ItemObserver, MediaSourceListener, DrmListener, SourceFactory, StreamObserver, StreamParser {
    /**
     * Shared holder created lazily by getInstance; volatile so the double-checked locking there
     * never hands out a partly built object.
     */
    public static volatile DispatchHolder instance;
    /**
     * Fixed at construction and read by the switch in each multi-kind method to decide how first
     * and second are cast.
     */
    public final int kind;
    /**
     * Untyped slot whose content depends on kind, for example a Handler, an observer, a
     * SpannableBuffer or a ResultRegistry.
     */
    public Object first;
    public Object second;

    /**
     * Kind 4 captures the calling thread's Choreographer and Looper, so it must be built on the
     * thread that will use them. Kind 19 seeds the HashMap read by snapshotMap. Every other kind,
     * including the kind 0 made by getInstance, gets the concurrent set and counter that enqueue
     * uses.
     */
    public DispatchHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 4:
                Choreographer choreographer = Choreographer.getInstance();
                this.first = choreographer;
                this.second = Looper.myLooper();
                return;
            case 19:
                this.first = new HashMap();
                return;
            default:
                // A set backed by ConcurrentHashMap, so enqueue can add requests from several
                // threads without outside locking.
                this.first = Collections.newSetFromMap(new ConcurrentHashMap<>());
                this.second = new AtomicInteger();
                return;
        }
    }

    /**
     * The flag is not read, and both slots stay null until something assigns them.
     */
    public DispatchHolder(int kind, boolean flag) {
        this.kind = kind;
    }

    public DispatchHolder(int kind, Object firstValue, Object secondValue) {
        this.kind = kind;
        this.first = firstValue;
        this.second = secondValue;
    }

    public DispatchHolder(Object value) {
        this.kind = 26;
        this.first = value;
        this.second = null;
    }

    /**
     * The slot arguments come in reverse order from the three-argument constructor: the first
     * parameter fills second.
     */
    public DispatchHolder(Object secondValue, Object firstValue, int kind, boolean flag) {
        this.kind = kind;
        this.second = secondValue;
        this.first = firstValue;
    }

    /**
     * The handler is dropped when the listener is null, so postEvent, postToHandler and
     * dispatchNotify find first null and post nothing.
     */
    public DispatchHolder(Handler handler, RendererListener listener) {
        this.kind = 22;
        this.first = listener != null ? handler : null;
        this.second = listener;
    }

    public DispatchHolder(RegistryHost registryHost) {
        this.kind = 21;
        this.first = new HashMap();
        this.second = registryHost;
    }

    public DispatchHolder(AppCompatActivity componentHost) {
        this.kind = 18;
        HttpSourceFactory httpSourceFactory = new HttpSourceFactory();
        // Keeps the application context rather than the activity, so the DataSource instances made
        // later by createDataSource do not hold the activity.
        this.first = componentHost.getApplicationContext();
        this.second = httpSourceFactory;
    }

    public DispatchHolder(Deferred source, ProviderHandle provider) {
        this.kind = 20;
        SourceHolder sourceHolder = new SourceHolder();
        sourceHolder.source = source;
        // The DispatchAdapter is registered on the deferred before the holder is stored, so it can
        // fill sourceHolder once the source becomes available.
        source.whenAvailable(new DispatchAdapter(4, sourceHolder));
        this.first = sourceHolder;
        this.second = provider;
    }

    /**
     * Same kind as the single-Object constructor, but the callback goes into second and first
     * stays null.
     */
    public DispatchHolder(ResultCallback callback) {
        this.kind = 26;
        this.first = null;
        this.second = callback;
    }

    /**
     * Builds parallel color and stop arrays of the colors list's length. positions must be at
     * least that long and hold Float values, and colors must hold Integer values, or the loop
     * throws.
     */
    public DispatchHolder(ArrayList colors, ArrayList positions) {
        this.kind = 25;
        int size = colors.size();
        this.first = new int[size];
        this.second = new float[size];
        for (int index = 0; index < size; index++) {
            ((int[]) this.first)[index] = ((Integer) colors.get(index)).intValue();
            ((float[]) this.second)[index] = ((Float) positions.get(index)).floatValue();
        }
    }

    /**
     * Two-color case: the start color sits at stop 0 and the end color at stop 1.
     */
    public DispatchHolder(int startColor, int endColor) {
        this.kind = 25;
        this.first = new int[]{startColor, endColor};
        this.second = new float[]{0.0f, 1.0f};
    }

    /**
     * Three-color case: the center color sits at stop 0.5, halfway between the ends.
     */
    public DispatchHolder(int startColor, int centerColor, int endColor) {
        this.kind = 25;
        this.first = new int[]{startColor, centerColor, endColor};
        this.second = new float[]{0.0f, 0.5f, 1.0f};
    }

    /**
     * Only the registry and the key are kept, the pair that clearPendingResult works on; appUtils
     * is not stored.
     */
    public DispatchHolder(ResultRegistry resultRegistry, String key, AppUtils appUtils) {
        this.kind = 16;
        this.first = resultRegistry;
        this.second = key;
    }

    public DispatchHolder(EditText editText) {
        this.kind = 17;
        this.first = editText;
        // The watcher is attached before the editable factory is swapped, so it already sees text
        // set through the new factory.
        EditTextWatcher editTextWatcher = new EditTextWatcher(editText);
        this.second = editTextWatcher;
        editText.addTextChangedListener(editTextWatcher);
        // Double-checked locking on EditableFactory.lock means only one shared factory is ever
        // built, even when several EditTexts are set up at once.
        if (EditableFactory.instance == null) {
            Object lock = EditableFactory.lock;
            synchronized (lock) {
                if (EditableFactory.instance == null) {
                    EditableFactory editableFactory = new EditableFactory();
                    try {
                        // Loads the class without initializing it. If the lookup throws,
                        // watcherClass stays unset but the factory is still published.
                        EditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, EditableFactory.class.getClassLoader());
                    } catch (Throwable ignored) {
                        //类不存在时忽略
                    }
                    EditableFactory.instance = editableFactory;
                }
            }
        }
        // Every EditText set up this way shares the same factory instance.
        editText.setEditableFactory(EditableFactory.instance);
    }

    /**
     * Only second is filled; first stays null.
     */
    public DispatchHolder(TaskHost taskHost) {
        this.kind = 3;
        this.second = taskHost;
    }

    /**
     * Decodes through HeaderListener, which gets the requested width, height and options. Returns
     * null after logging whenever the decoded drawable is not an AnimatedImageDrawable, so callers
     * must handle null.
     */
    public static AnimatedResource decodeAnimatedImage(ImageDecoder.Source source, int width, int height, DecodeOptions options) throws IOException {
        Drawable decodeDrawable = ImageDecoder.decodeDrawable(source, new HeaderListener(width, height, options));
        if (decodeDrawable instanceof AnimatedImageDrawable) {
            return new AnimatedResource(1, (AnimatedImageDrawable) decodeDrawable);
        }
        LogText.describe("Received unexpected drawable type for animated image, failing: ", decodeDrawable);
        return null;
    }

    private final void postToHandler(DecoderStats counters) {
        // Entering and leaving the counters' monitor makes this thread wait for any other holder
        // of that lock before the task is posted.
        synchronized (counters) {
        }
        Handler handler = (Handler) this.first;
        // first is null when the holder was built with a null listener, and then nothing is
        // posted.
        if (handler != null) {
            handler.post(new EventTask(6, this, counters));
        }
    }

    public static DispatchHolder getInstance() {
        // The first check skips locking once the instance exists, and the second check inside the
        // lock stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (DispatchHolder.class) {
                if (instance == null) {
                    instance = new DispatchHolder(0);
                }
            }
        }
        return instance;
    }

    @Override
    public void onLoadStarted(int windowIndex, PeriodId periodId, LoadInfo loadInfo, LoadData loadData) {
        // Events whose period cannot be matched to this source entry resolve to null and are
        // dropped without posting. The same rule holds for every media callback below.
        Pair resolvedPeriod = resolveMediaPeriod(windowIndex, periodId);
        if (resolvedPeriod != null) {
            ((HandlerWrapper) ((ListenerHost) this.second).eventHandler).post(new LoadEventTask(this, resolvedPeriod, loadInfo, loadData, 2));
        }
    }

    @Override
    public void onDrmSessionManagerError(int windowIndex, PeriodId periodId, Exception error) {
        Pair resolvedPeriod = resolveMediaPeriod(windowIndex, periodId);
        if (resolvedPeriod != null) {
            ((HandlerWrapper) ((ListenerHost) this.second).eventHandler).post(new DrmErrorTask(this, resolvedPeriod, error, 2));
        }
    }

    public void clearPendingResult() {
        // first and second must hold the ResultRegistry and the key given to the kind 16
        // constructor.
        ResultRegistry resultRegistry = (ResultRegistry) this.first;
        String key = (String) this.second;
        Bundle pendingResults = resultRegistry.pendingResults;
        LinkedHashMap parsedPendingResults = resultRegistry.parsedPendingResults;
        // The key's request-code mapping is removed only if the key is not in launchedKeys, so a
        // launch that is still outstanding keeps its mapping.
        if (!resultRegistry.launchedKeys.contains(key)) {
            Integer requestCode = (Integer) resultRegistry.keyToRequestCode.remove(key);
            if (requestCode != null) {
                resultRegistry.requestCodeToKey.remove(requestCode);
            }
        }
        resultRegistry.keyToCallback.remove(key);
        // Results for this key that are still waiting, whether parsed or raw in the Bundle, are
        // logged and discarded, so a later registration under the same key will not receive them.
        if (parsedPendingResults.containsKey(key)) {
            Log.w("ActivityResultRegistry", "Dropping pending result for request " + key + ": " + parsedPendingResults.get(key));
            parsedPendingResults.remove(key);
        }
        if (pendingResults.containsKey(key)) {
            Object result;
            // From API 34 BundleCompat does the typed lookup. Older levels read the parcelable
            // untyped and set it to null unless it is an ActivityResultData, so the cast in the
            // log line cannot fail.
            if (Build.VERSION.SDK_INT >= 34) {
                result = BundleCompat.getParcelable(key, pendingResults);
            } else {
                result = pendingResults.getParcelable(key);
                if (!ActivityResultData.class.isInstance(result)) {
                    result = null;
                }
            }
            Log.w("ActivityResultRegistry", "Dropping pending result for request " + key + ": " + ((ActivityResultData) result));
            pendingResults.remove(key);
        }
        // Pending observers are notified only when a lifecycle entry still exists for the key.
        if (resultRegistry.keyToLifecycle.get(key) == null) {
            return;
        }
        PendingNotifier.notifyPending();
    }

    @Override
    public void onUpstreamDiscarded(int windowIndex, PeriodId periodId) {
        Pair resolvedPeriod = resolveMediaPeriod(windowIndex, periodId);
        if (resolvedPeriod != null) {
            ((HandlerWrapper) ((ListenerHost) this.second).eventHandler).post(new PeriodEventTask(this, resolvedPeriod, 2));
        }
    }

    @Override
    public void onDrmSessionAcquired(int windowIndex, PeriodId periodId, int state) {
        Pair resolvedPeriod = resolveMediaPeriod(windowIndex, periodId);
        if (resolvedPeriod != null) {
            ((HandlerWrapper) ((ListenerHost) this.second).eventHandler).post(new DrmSessionAcquiredTask(this, resolvedPeriod, state, 0));
        }
    }

    /**
     * Posts nothing when first is null, which happens for a kind 22 holder built with a null
     * listener.
     */
    public void postEvent(VideoSize videoSize) {
        Handler handler = (Handler) this.first;
        if (handler != null) {
            handler.post(new EventTask(12, this, videoSize));
        }
    }

    @Override
    public void onComplete() {
        // Kind 2 reports completion to the CompletionObserver in second. Every other kind sends it
        // to the ItemObserver in first.
        switch (this.kind) {
            case 2:
                ((CompletionObserver) this.second).onComplete();
                return;
            case 11:
                ((ItemObserver) this.first).onComplete();
                return;
            default:
                ((ItemObserver) this.first).onComplete();
                return;
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Kind 2 stores the disposable once in the ref in first. Kinds 11 and 12 replace whatever
        // disposable the cell or ref in second held. Every other kind passes the subscription
        // straight downstream.
        switch (this.kind) {
            case 2:
                DisposableSlots.setOnce((DisposableRef) this.first, disposable);
                return;
            case 11:
                DisposableSlots.replace((DisposableCell) this.second, disposable);
                return;
            case 12:
                DisposableSlots.replace((DisposableRef) this.second, disposable);
                return;
            default:
                ((StreamObserver) this.first).onSubscribe(disposable);
                return;
        }
    }

    @Override
    public void onNext(Object item) {
        switch (this.kind) {
            case 11:
                ((ItemObserver) this.first).onNext(item);
                return;
            case 12:
                ((ItemObserver) this.first).onNext(item);
                return;
            case 23:
                ((StreamObserver) this.first).onNext(item);
                return;
            // Default path: the PeekOperator callback sees each item before it goes downstream. If
            // the callback throws, a fatal error is rethrown, any other error goes downstream
            // through onError, and the item itself is not forwarded.
            default:
                StreamObserver observer = (StreamObserver) this.first;
                try {
                    ((Consumer) ((PeekOperator) this.second).callback).accept(item);
                } catch (Throwable error) {
                    FatalErrors.throwIfFatal(error);
                    observer.onError(error);
                    return;
                }
                observer.onNext(item);
                return;
        }
    }

    @Override
    public Object getHolderValue() {
        // Stays null until onSpanAdded first creates the buffer, so callers get null when no span
        // was added.
        return (SpannableBuffer) this.first;
    }

    @Override
    public void onLoadCompleted(int windowIndex, PeriodId periodId, LoadInfo loadInfo, LoadData loadData) {
        Pair resolvedPeriod = resolveMediaPeriod(windowIndex, periodId);
        if (resolvedPeriod != null) {
            ((HandlerWrapper) ((ListenerHost) this.second).eventHandler).post(new LoadEventTask(this, resolvedPeriod, loadInfo, loadData, 1));
        }
    }

    @Override
    public InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets) {
        boolean isRtl;
        SheetInsetsState state = (SheetInsetsState) this.first;
        RelativePadding initialPadding = (RelativePadding) this.second;
        int start = initialPadding.start;
        int end = initialPadding.end;
        int bottom = initialPadding.bottom;
        InsetsImpl insetsImpl = insets.impl;
        // Two inset sets are read from the same snapshot, one with mask 519 for padding and
        // margins, one with mask 32 for the gesture bottom.
        InsetValues systemInsets = insetsImpl.getInsets(519);
        InsetValues gestureInsets = insetsImpl.getInsets(32);
        BottomSheetBehavior behavior = (BottomSheetBehavior) state.behavior;
        // The top inset is recorded on the behavior every time, whatever the padding and margin
        // flags say.
        behavior.insetTop = systemInsets.top;
        // In RTL, start padding goes on the right and end padding on the left.
        if (view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            isRtl = true;
        } else {
            isRtl = false;
        }
        // Each side starts from the view's current padding and is recomputed only when its flag is
        // on, so switched-off sides keep their current value.
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        boolean padBottom = behavior.paddingBottomSystemWindowInsets;
        if (padBottom) {
            // Bottom padding is the initial bottom padding plus the system window bottom inset,
            // which is also stored on the behavior; for example 16 plus 48 gives 64.
            paddingBottom = (behavior.insetBottom = insets.systemWindowBottom()) + bottom;
        }
        if (behavior.paddingLeftSystemWindowInsets) {
            // The padding base comes from the initial relative padding, not the current padding,
            // so repeated inset passes do not add up. For example, with start 16, end 8 and RTL,
            // left becomes 8 plus the left inset.
            paddingLeft = (isRtl ? end : start) + systemInsets.left;
        }
        if (behavior.paddingRightSystemWindowInsets) {
            // Mirror of the left case: with start 16 and RTL, right padding is 16 plus the right
            // inset, for example 16 plus 24 gives 40.
            paddingRight = (isRtl ? start : end) + systemInsets.right;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        boolean marginUpdated = false;
        // A margin is changed only when its flag is on and the value differs, which keeps
        // marginUpdated false when nothing moves.
        if (behavior.marginLeftSystemWindowInsets && marginLayoutParams.leftMargin != systemInsets.left) {
            marginLayoutParams.leftMargin = systemInsets.left;
            marginUpdated = true;
        }
        if (behavior.marginRightSystemWindowInsets && marginLayoutParams.rightMargin != systemInsets.right) {
            marginLayoutParams.rightMargin = systemInsets.right;
            marginUpdated = true;
        }
        if (behavior.marginTopSystemWindowInsets && marginLayoutParams.topMargin != systemInsets.top) {
            marginLayoutParams.topMargin = systemInsets.top;
            marginUpdated = true;
        }
        // setLayoutParams requests a new layout, so it is called only when at least one margin
        // really changed.
        if (marginUpdated) {
            view.setLayoutParams(marginLayoutParams);
        }
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        boolean handleGestureInsets = state.handleGestureInsets;
        if (handleGestureInsets) {
            behavior.gestureInsetBottom = gestureInsets.bottom;
        }
        // The peek height depends on the bottom inset and the gesture inset, so it is recomputed
        // only when one of those was handled.
        if (!padBottom && !handleGestureInsets) {
            return insets;
        }
        behavior.updatePeekHeight();
        return insets;
    }

    @Override
    public void onLoadError(int windowIndex, PeriodId periodId, LoadInfo loadInfo, LoadData loadData, IOException error, boolean wasCanceled) {
        Pair resolvedPeriod = resolveMediaPeriod(windowIndex, periodId);
        if (resolvedPeriod != null) {
            ((HandlerWrapper) ((ListenerHost) this.second).eventHandler).post(new LoadErrorTask(this, resolvedPeriod, loadInfo, loadData, error, wasCanceled, 0));
        }
    }

    @Override
    public DataSource createDataSource() {
        // Each call builds a new DefaultSource around the stored context and a new source from the
        // HTTP factory.
        return new DefaultSource((Context) this.first, ((HttpSourceFactory) this.second).createDataSource());
    }

    @Override
    public boolean onSpanAdded(CharSequence charSequence, int start, int end, EmojiGlyph glyph) {
        // Glyphs with flag bit 4 set are skipped, but true is still returned so processing goes
        // on.
        if ((glyph.flags & 4) > 0) {
            return true;
        }
        // The buffer is created on the first span only. Text that is already Spannable is wrapped
        // directly; other text is first copied into a SpannableString.
        if (((SpannableBuffer) this.first) == null) {
            this.first = new SpannableBuffer(charSequence instanceof Spannable ? (Spannable) charSequence : new SpannableString(charSequence));
        }
        ((SpannableBuffer) this.first).setSpan(new SpanWrapper(glyph), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return true;
    }

    @Override
    public void onMediaPeriodCreated(int windowIndex, PeriodId periodId) {
        Pair resolvedPeriod = resolveMediaPeriod(windowIndex, periodId);
        if (resolvedPeriod != null) {
            ((HandlerWrapper) ((ListenerHost) this.second).eventHandler).post(new PeriodEventTask(this, resolvedPeriod, 0));
        }
    }

    public void enqueue(ANRequest request) {
        try {
            ((Set) this.first).add(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // incrementAndGet gives increasing numbers starting at 1 for the first request of this
            // holder.
            request.sequenceNumber = ((AtomicInteger) this.second).incrementAndGet();
            // Priority 4 goes to the network executor; every other priority goes to the CPU
            // executor.
            if (request.priority == 4) {
                ((ExecutorHolder) ValueHolder.getInstance().value).networkExecutor.submit(new RequestRunnable(request));
            } else {
                ((ExecutorHolder) ValueHolder.getInstance().value).cpuExecutor.submit(new RequestRunnable(request));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reset() {
        // Clears both slots; any method that reads them afterwards will fail until they are set
        // again.
        this.first = null;
        this.second = null;
    }

    @Override
    public Object parse(Uri uri, DataStream stream) throws IOException {
        // The wrapped parser in first does the actual parsing.
        StreamManifest manifest = (StreamManifest) ((StreamParser) this.first).parse(uri, stream);
        List keys = (List) this.second;
        // A null or empty key list returns the manifest unchanged; otherwise only the copy made
        // with those keys is returned.
        return (keys == null || keys.isEmpty()) ? manifest : (StreamManifest) manifest.copyWithKeys(keys);
    }

    public void dispatchNotify(DecoderStats counters) {
        // Kind 22 posts EventTask variant 6 through postToHandler. Every other kind posts variant
        // 13 the same way, after the same monitor wait.
        switch (this.kind) {
            case 22:
                postToHandler(counters);
                return;
            default:
                synchronized (counters) {
                }
                Handler handler = (Handler) this.first;
                if (handler != null) {
                    handler.post(new EventTask(13, this, counters));
                    return;
                }
                return;
        }
    }

    @Override
    public void onError(Throwable error) {
        // Kind 2 sends errors to the CompletionObserver in second. Kinds 11 and 12 send them to
        // the ItemObserver in first. Kind 23 first lets the peek callback see the error.
        switch (this.kind) {
            case 2:
                ((CompletionObserver) this.second).onError(error);
                return;
            case 11:
                ((ItemObserver) this.first).onError(error);
                return;
            case 12:
                ((ItemObserver) this.first).onError(error);
                return;
            case 23:
                try {
                    ((Consumer) ((PeekOperator) this.second).callback).accept(error);
                } catch (Throwable nested) {
                    FatalErrors.throwIfFatal(nested);
                    // If the callback itself throws, both errors reach downstream together as one
                    // CompositeError, so neither is lost; a fatal one is rethrown first.
                    error = new CompositeError(error, nested);
                }
                ((StreamObserver) this.first).onError(error);
                return;
            default:
                ((StreamObserver) this.first).onError(error);
                return;
        }
    }

    public Boolean onBackKey(KeyEvent keyEvent) {
        // Only the back key on release is handled. Null means the event is not
        // this method's concern. False means no listener is set, and true means the listener was
        // clicked with the view in first.
        if (keyEvent == null || keyEvent.getKeyCode() != KeyEvent.KEYCODE_BACK || keyEvent.getAction() != KeyEvent.ACTION_UP) {
            return null;
        }
        View.OnClickListener onClickListener = (View.OnClickListener) this.second;
        if (onClickListener == null) {
            return Boolean.FALSE;
        }
        onClickListener.onClick((ViewGroup) this.first);
        return Boolean.TRUE;
    }

    public Pair resolveMediaPeriod(int windowIndex, PeriodId periodId) {
        // first must hold the SourceEntry of the child source whose events are being mapped.
        SourceEntry sourceEntry = (SourceEntry) this.first;
        PeriodId resolvedId = null;
        // A null period id skips matching and yields a pair with a null id. A non-null id that
        // matches no stored period returns null.
        if (periodId != null) {
            int index = 0;
            while (true) {
                if (index >= sourceEntry.periodIds.size()) {
                    break;
                }
                // Matching uses only windowSequence; the first stored period with the same
                // sequence wins.
                if (((PeriodId) sourceEntry.periodIds.get(index)).windowSequence == periodId.windowSequence) {
                    Object periodUid = periodId.periodUid;
                    Object uid = sourceEntry.uid;
                    // The period uid is paired with the entry's uid, so equal child uids from
                    // different entries stay distinct in the outer timeline.
                    resolvedId = periodId.withPeriodUid(Pair.create(uid, periodUid));
                    break;
                }
                index++;
            }
            if (resolvedId == null) {
                return null;
            }
        }
        // The child window index is shifted by the entry's offset; for example window 2 in an
        // entry with offset 3 becomes window 5.
        return Pair.create(windowIndex + sourceEntry.windowOffset, resolvedId);
    }

    @Override
    public void onMediaPeriodReleased(int windowIndex, PeriodId periodId) {
        Pair resolvedPeriod = resolveMediaPeriod(windowIndex, periodId);
        if (resolvedPeriod != null) {
            ((HandlerWrapper) ((ListenerHost) this.second).eventHandler).post(new PeriodEventTask(this, resolvedPeriod, 1));
        }
    }

    @Override
    public void onLoadRetried(int windowIndex, PeriodId periodId, LoadInfo loadInfo, LoadData loadData) {
        Pair resolvedPeriod = resolveMediaPeriod(windowIndex, periodId);
        if (resolvedPeriod != null) {
            ((HandlerWrapper) ((ListenerHost) this.second).eventHandler).post(new LoadEventTask(this, resolvedPeriod, loadInfo, loadData, 0));
        }
    }

    @Override
    public void onUpstreamChanged(int windowIndex, PeriodId periodId, LoadData loadData) {
        Pair resolvedPeriod = resolveMediaPeriod(windowIndex, periodId);
        if (resolvedPeriod != null) {
            ((HandlerWrapper) ((ListenerHost) this.second).eventHandler).post(new MediaDataTask(this, resolvedPeriod, loadData, 0));
        }
    }

    public synchronized Map snapshotMap() {
        // The unmodifiable copy is built on the first call and cached in second, so later calls
        // return the same snapshot without copying again.
        if (((Map) this.second) == null) {
            this.second = Collections.unmodifiableMap(new HashMap<>((HashMap) this.first));
        }
        return (Map) this.second;
    }

    @Override
    public void onDownstreamChanged(int windowIndex, PeriodId periodId, LoadData loadData) {
        Pair resolvedPeriod = resolveMediaPeriod(windowIndex, periodId);
        if (resolvedPeriod != null) {
            ((HandlerWrapper) ((ListenerHost) this.second).eventHandler).post(new MediaDataTask(this, resolvedPeriod, loadData, 1));
        }
    }

    public boolean isAutoInitEnabled() {
        InAppSettings settings = (InAppSettings) this.first;
        AppHandle firstHandle = settings.app;
        firstHandle.checkAlive();
        // A stored preference wins. Without one the manifest meta-data decides, and without that
        // the AtomicBoolean in second decides.
        boolean hasPreference = ((Application) firstHandle.application).getSharedPreferences("com.google.firebase.inappmessaging", Context.MODE_PRIVATE).contains("auto_init");
        AppHandle appHandle = settings.app;
        if (!hasPreference) {
            appHandle.checkAlive();
            Context context = (Application) appHandle.application;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    // No PackageManager means the manifest cannot be read, so the in-memory
                    // default is used.
                    return ((AtomicBoolean) this.second).get();
                }
                // Without PackageManager.GET_META_DATA, metaData would be null and
                // the manifest flag could never be read.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                // The key is checked for presence here and read again below; presence alone does
                // not fix the answer.
                if (applicationInfo != null && applicationInfo.metaData != null && applicationInfo.metaData.containsKey("firebase_inapp_messaging_auto_data_collection_enabled")) {
                    appHandle.checkAlive();
                    context = (Application) appHandle.application;
                    try {
                        PackageManager metaPackageManager = context.getPackageManager();
                        if (metaPackageManager == null) {
                            return true;
                        }
                        ApplicationInfo metaApplicationInfo = metaPackageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                        // Any failure or absence on this second read gives true; otherwise the
                        // manifest's boolean value is returned.
                        return (metaApplicationInfo == null || metaApplicationInfo.metaData == null || !metaApplicationInfo.metaData.containsKey("firebase_inapp_messaging_auto_data_collection_enabled")) ? true : metaApplicationInfo.metaData.getBoolean("firebase_inapp_messaging_auto_data_collection_enabled");
                    } catch (PackageManager.NameNotFoundException ignored) {
                        return true;
                    }
                }
                return ((AtomicBoolean) this.second).get();
            } catch (PackageManager.NameNotFoundException ignored) {
                // A missing package name also falls back to the in-memory default rather than
                // failing.
                return ((AtomicBoolean) this.second).get();
            }
        }
        appHandle.checkAlive();
        SharedPreferences sharedPreferences = ((Application) appHandle.application).getSharedPreferences("com.google.firebase.inappmessaging", Context.MODE_PRIVATE);
        // The contains check is repeated on a fresh preferences handle; if the key is missing
        // there the result is true.
        return sharedPreferences.contains("auto_init") ? sharedPreferences.getBoolean("auto_init", true) : true;
    }

    /**
     * Builds one ConstraintSet from the parser's current position and stores it in the SparseArray
     * in second under the id taken from the first "id" attribute. Nothing is stored when no such
     * attribute exists.
     */
    public void loadConstraintSet(Context context, XmlResourceParser xmlResourceParser) {
        ConstraintSet constraintSet = new ConstraintSet();
        int attributeCount = xmlResourceParser.getAttributeCount();
        for (int index = 0; index < attributeCount; index++) {
            String attributeName = xmlResourceParser.getAttributeName(index);
            String attributeValue = xmlResourceParser.getAttributeValue(index);
            // Attributes with other names, or with a null name or value, are skipped; the method
            // returns after the first id attribute, so later attributes are never seen.
            if (attributeName == null || attributeValue == null || !"id".equals(attributeName)) {
                continue;
            }
            int id;
            // A value with a slash is resolved by the name after the first '/', so
            // "@+id/title" looks up "title" as an id resource in the app package.
            if (attributeValue.contains("/")) {
                String substring = attributeValue.substring(attributeValue.indexOf('/') + 1);
                String packageName = context.getPackageName();
                // getIdentifier returns 0 when no such resource exists, and 0 is not -1, so the
                // numeric fallback below does not run in that case.
                id = context.getResources().getIdentifier(substring, "id", packageName);
            } else {
                id = -1;
            }
            // Only a value without a slash reaches this fallback. Everything after the first
            // character is parsed as a decimal integer, and a non-numeric remainder throws
            // NumberFormatException.
            if (id == -1) {
                if (attributeValue.length() > 1) {
                    id = Integer.parseInt(attributeValue.substring(1));
                } else {
                    // A one-character value keeps id -1, and the set is still stored under -1.
                    Log.e("ConstraintLayoutStates", "error in parsing id");
                }
            }
            try {
                // Parsing starts from the parser's current event and stops at END_DOCUMENT or
                // at the closing constraintset tag.
                int eventType = xmlResourceParser.getEventType();
                ConstraintEntry constraintEntry = null;
                parsing:
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    // For a START_DOCUMENT event the tag name is read and discarded, and the loop
                    // simply moves to the next event.
                    if (eventType != XmlPullParser.START_DOCUMENT) {
                        if (eventType != XmlPullParser.START_TAG) {
                            if (eventType == XmlPullParser.END_TAG) {
                                // End tags are compared lowercased, while start tags below are
                                // matched case-sensitively.
                                switch (xmlResourceParser.getName().toLowerCase(Locale.ROOT)) {
                                    case "guideline":
                                    case "constraint":
                                    case "constraintoverride":
                                        // The finished entry is stored under its view id,
                                        // replacing any earlier entry for that id, and cleared so
                                        // child tags that follow need a new parent.
                                        constraintSet.constraints.put(constraintEntry.viewId, constraintEntry);
                                        constraintEntry = null;
                                        break;
                                    case "constraintset":
                                        // The labeled break leaves the whole loop, so events after
                                        // the closing set tag are left for the caller's parser.
                                        break parsing;
                                    default:
                                        break;
                                }
                            }
                        } else {
                            // Tags that open an entry replace any entry still open. Child tags
                            // need an open entry and otherwise throw with the parser line number.
                            switch (xmlResourceParser.getName()) {
                                case "Layout":
                                    if (constraintEntry == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                    }
                                    constraintEntry.layout.load(context, Xml.asAttributeSet(xmlResourceParser));
                                    break;
                                case "Motion":
                                    if (constraintEntry == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                    }
                                    constraintEntry.motion.load(context, Xml.asAttributeSet(xmlResourceParser));
                                    break;
                                case "ConstraintOverride":
                                    // The third argument is true only for ConstraintOverride,
                                    // which marks the entry as an override.
                                    constraintEntry = ConstraintSet.createEntry(context, Xml.asAttributeSet(xmlResourceParser), true);
                                    break;
                                case "PropertySet":
                                    if (constraintEntry == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                    }
                                    constraintEntry.propertySet.load(context, Xml.asAttributeSet(xmlResourceParser));
                                    break;
                                case "Transform":
                                    if (constraintEntry == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                    }
                                    constraintEntry.transform.load(context, Xml.asAttributeSet(xmlResourceParser));
                                    break;
                                case "Guideline":
                                    constraintEntry = ConstraintSet.createEntry(context, Xml.asAttributeSet(xmlResourceParser), false);
                                    constraintEntry.layout.isGuideline = true;
                                    break;
                                case "Barrier":
                                    constraintEntry = ConstraintSet.createEntry(context, Xml.asAttributeSet(xmlResourceParser), false);
                                    constraintEntry.layout.helperType = 1;
                                    break;
                                case "Constraint":
                                    constraintEntry = ConstraintSet.createEntry(context, Xml.asAttributeSet(xmlResourceParser), false);
                                    break;
                                case "CustomAttribute":
                                case "CustomMethod":
                                    if (constraintEntry == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                    }
                                    // Custom attributes and methods go into the entry's
                                    // customAttributes, which parseCustom fills from the parser at
                                    // its current tag.
                                    ConstraintAttrs.parseCustom(context, xmlResourceParser, constraintEntry.customAttributes);
                                    break;
                                default:
                                    break;
                            }
                        }
                    } else {
                        xmlResourceParser.getName();
                    }
                    eventType = xmlResourceParser.next();
                }
            } catch (XmlPullParserException e) {
                // A parse error is logged rather than thrown, and the partly filled set is still
                // stored below.
                Log.e("ConstraintSet", "Error parsing XML resource", e);
            } catch (IOException e) {
                Log.e("ConstraintSet", "Error parsing XML resource", e);
            }
            ((SparseArray) this.second).put(id, constraintSet);
            // Returning here stops the attribute scan after the first id attribute has been
            // handled.
            return;
        }
    }
}
