/*
 * Packs many unrelated roles into one class. The constructor sets type, which records what value
 * holds, and each interface method casts value to the kind it needs. For example, type 2 forwards
 * completion events to a sink, 16 keeps an EnumMap of consent sources, 28 keeps an AtomicLong
 * counter and 21 a memory cache. Type 0, or any int with no case of its own, holds an
 * ExecutorHolder. Methods such as logEvent, dispatchEvent, onApplyWindowInsets and the loading
 * methods check no type, so they work only on a holder whose value has the matching kind, as set
 * through the (int, Object) constructor.
 */
package app.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.media.AudioAttributes;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.dispatch.DispatchAdapter;

import audio.AudioApi29;
import audio.AudioApi32;

import coordinator.ChildLayoutParams;

import dash.DashSource;

import diagnostics.LogChannel;

import emoji.TextViewWrapper;

import loading.LoadCallback;
import loading.LoadRunner;
import loading.LoadTask;
import loading.RetryAction;

import mediacore.MediaLog;
import mediacore.Util;

import analytics.internal.ConsentSource;
import analytics.internal.ConsentType;
import analytics.internal.EventComponent;
import analytics.internal.EventInterceptor;
import analytics.internal.MeasurementService;
import analytics.internal.MeasurementHost;
import analytics.internal.DiagnosticsLogger;
import analytics.internal.LogEventTask;

import pipeline.MemoryCache;

import source.LoadingSource;

import counters.Counter;

import java.io.IOException;
import java.util.ConcurrentModificationException;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

import insets.InsetsImpl;
import insets.InsetsListener;
import insets.InsetsSnapshot;

import reactive.StreamObserver;

public final class ValueHolder implements reactive.CompletionObserver, InsetsListener, StreamObserver, LoadCallback, EventInterceptor, LoadingSource, Counter {

	/**
	 * volatile, so the double-checked locking in getInstance shows other threads a fully built
	 * holder.
	 */
	public static volatile ValueHolder instance;

	/**
	 * Builds the shared instance lazily with type 0, which takes the default branch and holds an
	 * ExecutorHolder; the second null check inside the lock stops two racing threads from each
	 * creating one.
	 */
	public static ValueHolder getInstance() {
		if (instance == null) {
			synchronized (ValueHolder.class) {
				if (instance == null) {
					instance = new ValueHolder(0);
				}
			}
		}
		return instance;
	}


	// The meaning of value depends on type
	public final int type;
	public Object value;


	/**
	 * The sink becomes value, and type 2 sends onSubscribe, onError and onComplete to it.
	 */
	public ValueHolder(completable.CompletableOperator source, reactive.CompletionObserver sink) {
		this.type = 2;
		this.value = sink;
	}

	/**
	 * Starts with an empty AtomicReference and registers a DispatchAdapter that wraps this holder
	 * through the provider's whenAvailable.
	 */
	public ValueHolder(deferred.Deferred analyticsProvider) {
		this.type = 27;
		this.value = new AtomicReference<>();
		analyticsProvider.whenAvailable(new DispatchAdapter(20, this));
	}

	public ValueHolder(int type) {
		this.type = type;
		// Only 6, 16 and 28 get their own value; every other type, 0 included, gets a new
		// ExecutorHolder and so three new executors.
		switch (type) {
			case 6:
				this.value = new HashMap<>();
				return;
			case 16:
				this.value = new EnumMap<>(ConsentType.class);
				return;
			case 28:
				this.value = new AtomicLong();
				return;
			default:
				this.value = new ExecutorHolder();
				return;
		}
	}

	public ValueHolder(TextView textView) {
		this.type = 11;
		this.value = new TextViewWrapper(textView);
	}

	public ValueHolder(audio.AudioSettings audioAttrs) {
		this.type = 13;
		AudioAttributes.Builder b = new AudioAttributes.Builder()
			.setContentType(audioAttrs.contentType)
			.setFlags(audioAttrs.flags)
			.setUsage(audioAttrs.usage);
		// Each setter runs only on an API level that has it, so below 29 the capture policy, and
		// below 32 the spatialization behavior, stay at the builder defaults.
		int sdk = Util.SDK_INT;
		if (sdk >= 29) AudioApi29.setAllowedCapturePolicy(b, audioAttrs.allowedCapturePolicy);
		if (sdk >= 32) AudioApi32.setSpatializationBehavior(b, audioAttrs.spatializationBehavior);
		this.value = b.build();
	}

	public ValueHolder(int type, boolean enable) {
		this.type = type;
	}

	public ValueHolder(EnumMap<?, ?> source) {
		this.type = 16;
		// putAll copies the entries into a new map, so later setConsent or putConsentCode calls do
		// not write into source.
		this.value = new EnumMap<>(ConsentType.class);
		((EnumMap) this.value).putAll(source);
	}


	public void setConsent(ConsentType event, ConsentSource status) {
		((EnumMap<ConsentType, ConsentSource>) value).put(event, status);
	}

	public void putConsentCode(ConsentType event, int code) {
		// Maps a numeric code to a source: -10 gives MANIFEST, both -20 and 0 give API, and an
		// unlisted code such as 5 gives UNSET.
		ConsentSource status = switch (code) {
			case -30 -> ConsentSource.TCF;
			case -20 -> ConsentSource.API;
			case -10 -> ConsentSource.MANIFEST;
			case 0 -> ConsentSource.API;
			case 30 -> ConsentSource.INITIALIZATION;
			default -> ConsentSource.UNSET;
		};
		((EnumMap<ConsentType, ConsentSource>) value).put(event, status);
	}


	@Override
	public String toString() {
		if (type == 10) {
			return ((JSONObject) value).toString();
		}
		if (type == 16) {
			// A leading "1" is followed by one code per ConsentType in declaration order, and a
			// type with no entry writes UNSET's code.
			StringBuilder builder = new StringBuilder("1");
			for (ConsentType event : ConsentType.values()) {
				ConsentSource status = ((EnumMap<ConsentType, ConsentSource>) value).get(event);
				if (status == null) status = ConsentSource.UNSET;
				builder.append(status.code);
			}
			return builder.toString();
		}
		return super.toString();
	}

	/**
	 * Counts only on a type 28 holder, where value is an AtomicLong.
	 */
	@Override
	public void increment() {
		((AtomicLong) value).getAndAdd(1);
	}

	public ValueHolder(Context context) {
		this.type = 21;
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Uses the large-heap memory class only when the application flags include
		// FLAG_LARGE_HEAP.
		int memoryClass = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0
			? activityManager.getLargeMemoryClass()
			: activityManager.getMemoryClass();
		long availableBytes = (long) memoryClass * 1024 * 1024;
		// Example: a memory class of 256 gives 268,435,456 bytes, and one seventh of that gives a
		// cache of 38,347,922 bytes.
		int cacheSize = (int) (availableBytes / 7); // 1/7 of available memory
		this.value = new MemoryCache(cacheSize);
	}

	public ValueHolder(boolean state) {
		this.type = 1;
		this.value = new AtomicBoolean(state);
	}


	public ValueHolder(int type, Object value) {
		this.type = type;
		this.value = value;
	}

	@Override
	public void logEvent(String packageName, String action, Bundle data) {
		MeasurementService host = (MeasurementService) this.value;
		// A null or empty package name is logged as an error on the host's logger, when there is
		// one, and the event is dropped without being queued.
		if (TextUtils.isEmpty(packageName)) {
			MeasurementHost hostSS = host.measurementHost;
			if (hostSS != null) {
				DiagnosticsLogger logger = hostSS.logger;
				MeasurementHost.ensureInitialized(logger);
				logger.error.logWithArg("AppId not known when logging event", action);
			}
			return;
		}
		// Otherwise the event is queued as a LogEventTask on the service's worker instead of being
		// handled within this call.
		host.getWorker().enqueue(new LogEventTask(
			this,
			packageName,
			action,
			data
		));
	}

	// Picks the log channel for the level and flags, then logs with up to three arguments
	public void dispatchEvent(int level, String eventName, List aurumParams, boolean isNonPersonalized, boolean isCustom) {
		EventComponent dispatcher = (EventComponent) this.value;
		// Channels by level: 1 gives verbose, 2 an error channel, 4 debug, 5 a warning channel,
		// and anything else, 3 included, gives info. For 2 and 5, isNonPersonalized takes
		// precedence and picks the monitor channel; if it is false, isCustom false picks the
		// service channel and true the plain one. Every branch calls ensureInitialized before
		// reading the channel.
		LogChannel eventCounter = switch (level - 1) {
			case 0 -> {
				DiagnosticsLogger logger = ((MeasurementHost) dispatcher.host).logger;
				MeasurementHost.ensureInitialized(logger);
				yield logger.verbose;
			}
			case 1 -> {
				if (isNonPersonalized) {
					DiagnosticsLogger logger = ((MeasurementHost) dispatcher.host).logger;
					MeasurementHost.ensureInitialized(logger);
					yield logger.errorMonitor;
				}
				if (!isCustom) {
					DiagnosticsLogger logger = ((MeasurementHost) dispatcher.host).logger;
					MeasurementHost.ensureInitialized(logger);
					yield logger.errorService;
				}
				DiagnosticsLogger logger = ((MeasurementHost) dispatcher.host).logger;
				MeasurementHost.ensureInitialized(logger);
				yield logger.error;
			}
			case 3 -> {
				DiagnosticsLogger logger = ((MeasurementHost) dispatcher.host).logger;
				MeasurementHost.ensureInitialized(logger);
				yield logger.debug;
			}
			case 4 -> {
				if (isNonPersonalized) {
					DiagnosticsLogger logger = ((MeasurementHost) dispatcher.host).logger;
					MeasurementHost.ensureInitialized(logger);
					yield logger.warningMonitor;
				}
				if (!isCustom) {
					DiagnosticsLogger logger = ((MeasurementHost) dispatcher.host).logger;
					MeasurementHost.ensureInitialized(logger);
					yield logger.warningService;
				}
				DiagnosticsLogger logger = ((MeasurementHost) dispatcher.host).logger;
				MeasurementHost.ensureInitialized(logger);
				yield logger.warning;
			}
			default -> {
				DiagnosticsLogger logger = ((MeasurementHost) dispatcher.host).logger;
				MeasurementHost.ensureInitialized(logger);
				yield logger.info;
			}
		};
		// An empty list or one longer than three logs the name alone and drops the parameters; the
		// two-argument call takes eventName last, unlike the others.
		switch (aurumParams.size()) {
			case 3 -> eventCounter.logWithThreeArgs(eventName, aurumParams.get(0), aurumParams.get(1), aurumParams.get(2));
			case 2 -> eventCounter.logWithTwoArgs(aurumParams.get(0), aurumParams.get(1), eventName);
			case 1 -> eventCounter.logWithArg(eventName, aurumParams.get(0));
			default -> eventCounter.log(eventName);
		}
	}

	@Override
	public void onSubscribe(disposables.Disposable message) {
		// Type 2 hands the disposable to the sink; any other type stores it through
		// DisposalHelper.setOnce in the ForwardingObserver held as value.
		switch (this.type) {
			case 2:
				((reactive.CompletionObserver) this.value).onSubscribe(message);
				break;
			default:
				disposal.DisposalHelper.setOnce((operators.ForwardingObserver) this.value, message);
				break;
		}
	}

	/**
	 * Checks no type and always passes data to the ForwardingObserver's downstream, so it works
	 * only when value is a ForwardingObserver.
	 */
	@Override
	public void onNext(Object data) {
		((StreamObserver) ((operators.ForwardingObserver) this.value).downstream).onNext(data);
	}

	@Override
	public void onError(Throwable throwable) {
		switch (this.type) {
			case 2:
				((reactive.CompletionObserver) this.value).onComplete();
				break;
			default:
				((StreamObserver) ((operators.ForwardingObserver) this.value).downstream).onError(throwable);
				break;
		}
	}

	@Override
	public void onComplete() {
		switch (this.type) {
			case 2:
				((reactive.CompletionObserver) this.value).onComplete();
				break;
			default:
				((StreamObserver) ((operators.ForwardingObserver) this.value).downstream).onComplete();
				break;
		}
	}

	@Override
	public InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets_raw) {
		InsetsImpl insets = insets_raw.impl;
		CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.value;
		// Work runs only when the insets differ from the last ones seen, so repeating identical
		// insets changes nothing and requests no layout.
		if (!Objects.equals(coordinatorLayout.mLastInsets, insets_raw)) {
			coordinatorLayout.mLastInsets = insets_raw;
			// The status bar background is drawn only for a positive top inset, and setWillNotDraw
			// is true only when there is neither that background nor a view background.
			boolean drawBackground = insets_raw.topInset() > 0;
			coordinatorLayout.mDrawStatusBarBackground = drawBackground;
			coordinatorLayout.setWillNotDraw(!drawBackground && coordinatorLayout.getBackground() == null);
			if (!insets.isConsumed()) {
				for (int i = 0, childCount = coordinatorLayout.getChildCount(); i < childCount; ++i) {
					View child = coordinatorLayout.getChildAt(i);
					// A fitting child's behavior takes the insets first; once it consumes them, no later child sees them.
					if (child.getFitsSystemWindows() && ((ChildLayoutParams) child.getLayoutParams()).behavior != null
							&& (insets_raw = ((ChildLayoutParams) child.getLayoutParams()).behavior.onApplyWindowInsets(coordinatorLayout, child, insets_raw)).impl.isConsumed()) {
						break;
					}
				}
			}
			coordinatorLayout.requestLayout();
		}
		// Returns the insets after any child behavior replaced them, or the input as it came when
		// it matched the last insets.
		return insets_raw;
	}

	@Override
	public void onLoadCanceled(LoadTask source, long loadTimeMs, long durationMs, boolean wasCanceled) {
	}

	@Override
	public RetryAction onLoadError(LoadTask mediaLoadData, IOException error, int errorCount) {
		// Any load error ends time resolution: it is logged, the source gets
		// handleTimeOffsetError(true), and DONT_RETRY stops further attempts.
		dash.UtcTimingCallback callback = (dash.UtcTimingCallback) this.value;
		DashSource mediaSource = callback.mediaSource;
		MediaLog.warn("DashMediaSource", "Failed to resolve time offset.", error);
		mediaSource.handleTimeOffsetError(true);
		return LoadRunner.DONT_RETRY;
	}

	@Override
	public void onLoadCompleted(LoadTask mediaLoadData, long loadTimeMs, long durationMs) {
		dash.UtcTimingCallback callback = (dash.UtcTimingCallback) this.value;
		IOException error;
		boolean initialized;
		// Reads the flag under MediaLog.lock, so this sees the value last written under that lock.
		synchronized (MediaLog.lock) {
			initialized = MediaLog.initialized;
		}
		if (!initialized) {
			// With the flag false, completion takes the error path: an IOException wrapping a
			// ConcurrentModificationException gets the same warning and handleTimeOffsetError call
			// as onLoadError.
			error = new IOException(new ConcurrentModificationException());
		}
		else {
			callback.onTimeResolved();
			return;
		}
		DashSource mediaSource = callback.mediaSource;
		MediaLog.warn("DashMediaSource", "Failed to resolve time offset.", error);
		mediaSource.handleTimeOffsetError(true);
	}

	@Override
	public boolean continueLoading(long position) {
		boolean continueLoading = false;
		// Runs rounds for as long as a source makes progress. Each round finds the smallest next
		// load position and asks every source at that position, or due at or before position, to
		// continue. It stops when a round makes no progress or every source reports MIN_VALUE.
		// Example: sources at 100 and 300 with position 200 call only the first source.
		while (true) {
			long nextLoadPositionUs = this.getNextLoadPosition();
			if (nextLoadPositionUs == Long.MIN_VALUE) {
				break;
			}
			LoadingSource[] bufferingSources = (LoadingSource[]) this.value;

			boolean madeProgress = false;

			for (LoadingSource bufferingSource : bufferingSources) {
				long bufferingSourceNextLoadPositionUs = bufferingSource.getNextLoadPosition();
				if (bufferingSourceNextLoadPositionUs == nextLoadPositionUs || (bufferingSourceNextLoadPositionUs != Long.MIN_VALUE && bufferingSourceNextLoadPositionUs <= position)) {
					madeProgress |= bufferingSource.continueLoading(position);
				}
			}

			if (madeProgress) {
				continueLoading = true;
			}
			else {
				break;
			}
		}
		return continueLoading;
	}

	@Override
	public boolean isLoading() {
		LoadingSource[] bufferingSources = (LoadingSource[]) this.value;

		// Returns true as soon as one source is loading; an empty array gives false.
		for (var bufferingSource : bufferingSources) {
			if (bufferingSource.isLoading()) {
				return true;
			}
		}
		return false;
	}

	@Override
	public long getNextLoadPosition() {
		// Takes the minimum over sources that report a position and skips MIN_VALUE; MIN_VALUE,
		// 500 and 300 give 300, while all MIN_VALUE or an empty array gives MIN_VALUE.
		long bufferedPositionUs = Long.MAX_VALUE;
		LoadingSource[] bufferingSources = (LoadingSource[]) this.value;
		for (var bufferingSource : bufferingSources) {
			long bufferingSourceBufferedPositionUs = bufferingSource.getNextLoadPosition();
			if (bufferingSourceBufferedPositionUs != Long.MIN_VALUE) {
				bufferedPositionUs = Math.min(bufferedPositionUs, bufferingSourceBufferedPositionUs);
			}
		}
		return bufferedPositionUs == Long.MAX_VALUE ? Long.MIN_VALUE : bufferedPositionUs;
	}

	@Override
	public long getBufferedPosition() {
		// Same minimum rule as getNextLoadPosition, applied to buffered positions.
		long nextLoadPositionUs = Long.MAX_VALUE;
		LoadingSource[] bufferingSources = (LoadingSource[]) this.value;

		for (var bufferingSource : bufferingSources) {
			long bufferingSourceNextLoadPositionUs = bufferingSource.getBufferedPosition();
			if (bufferingSourceNextLoadPositionUs != Long.MIN_VALUE) {
				nextLoadPositionUs = Math.min(nextLoadPositionUs, bufferingSourceNextLoadPositionUs);
			}
		}
		return nextLoadPositionUs == Long.MAX_VALUE ? Long.MIN_VALUE : nextLoadPositionUs;
	}

	@Override
	public void reevaluateBuffer(long maxValue) {
		LoadingSource[] bufferingSources = (LoadingSource[]) this.value;
		// Passes the same value to every source in array order.
		for (var bufferingSource : bufferingSources) {
			bufferingSource.reevaluateBuffer(maxValue);
		}
	}
}
