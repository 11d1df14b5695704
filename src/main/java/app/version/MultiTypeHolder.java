/*
 * Serves as one adapter type for many unrelated roles: kind records the role a holder was built
 * for, and value holds the object it wraps. Constructors pick or build value from kind or from
 * their arguments. Nearly every method casts value to the one type it needs and forwards to it, so
 * calling a method on a holder built for another role fails with a ClassCastException. Only
 * onAudioSinkError and onFinish branch on kind. The session methods share state through the
 * SessionTracker's host, where startSession clears the pending flag that detectForeground and
 * onSessionTick set.
 */
package app.version;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.StatFs;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.widget.EditText;

import analytics.connector.EventConnector;
import analytics.connector.ListenerHandle;
import analytics.connector.ListenerRegistry;
import analytics.connector.filter.EventNameFilter;
import analytics.deferred.DeferredSource;
import analytics.deferred.ProviderHandler;
import analytics.internal.AnalyticsEventListener;
import analytics.internal.ClientHolder;
import analytics.internal.ConsentCodes;
import analytics.internal.ConsentState;
import analytics.internal.DiagnosticsLogger;
import analytics.internal.FeatureFlags;
import barcode.correction.FieldPolynomial;
import analytics.internal.MeasurementHost;
import analytics.internal.NameTables;
import analytics.internal.NetworkCallback;
import analytics.internal.SessionData;
import analytics.internal.SessionTracker;
import analytics.internal.UploadHandler;

import app.checks.Checks;
import app.dispatch.DispatchAdapter;
import app.fragment.FragmentManager;
import app.fragment.FragmentEntry;
import app.fragment.FragmentHost;
import app.fragment.LaunchedRequest;
import app.paging.IntTracker;
import app.result.ActivityResultData;
import app.result.ResultCallback;
import app.util.ValueHolder;
import app.util.DispatchHolder;

import barcode.correction.CorrectionException;
import barcode.correction.GaloisField;


import coroutines.ResumableAction;
import coroutines.ResumeHandle;
import coroutines.SuspendFunction;

import functions.ArrayFunction;
import functions.FunctionHolder;
import functions.Transform;

import http.ClientBuilder;
import http.DiskCache;
import http.HttpClient;


import java.io.File;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import layout.nodes.LeafNode;
import layout.nodes.Node;
import layout.nodes.ShiftSource;
import layout.nodes.ShiftedNode;

import org.json.JSONException;
import org.json.JSONObject;

import player.WakeupHook;
import player.audio.CodecAudioRenderer;
import player.audio.DispatchTask;
import mediacore.MediaLog;
import player.video.DisplayRegistry;

import pool.PooledItem;

import reporting.AnalyticsSubscriber;
import reporting.ErrorHelper;

import storage.StoreDelegate;

import streams.ValueStream;

public final class MultiTypeHolder implements StoreDelegate, ListenerHandle, Transform, DisplayRegistry, ProviderHandler, AnalyticsEventListener, NetworkCallback, ResultCallback {

    public static volatile MultiTypeHolder instance;
    /**
     * Role tag, set once by the constructor. Afterwards only onAudioSinkError and onFinish read
     * it, and there 13 selects the decoder-renderer branch.
     */
    public final int kind;
    /**
     * The wrapped object; its type must match whichever methods will be called on this holder.
     */
    public Object value;

    /**
     * Leaves value null and ignores the flag, so the caller must assign value before calling any
     * method that casts it.
     */
    public MultiTypeHolder(int i, boolean z) {
        this.kind = i;
    }

    /**
     * Copies the source map before wrapping it, so later changes to source's map do not show here.
     */
    public MultiTypeHolder(ValueHolder source) {
        this.kind = 7;
        this.value = Collections.unmodifiableMap(new HashMap((HashMap) source.value));
    }

    /**
     * Wraps an existing object as is; kind must agree with the methods used on it later.
     */
    public MultiTypeHolder(int i, Object obj) {
        this.kind = i;
        this.value = obj;
    }

    /**
     * Kind 8 gets an empty ArrayDeque, used by recycle. Kind 9 gets an IntTracker, used by
     * onPageChanged, and kind 12 a CopyOnWriteArrayList. Every other kind gets an empty HashSet,
     * which getUnmodifiableSet and LibraryVersionList.describe expect.
     */
    public MultiTypeHolder(int i) {
        this.kind = i;
        switch (i) {
            case 8:
                this.value = new ArrayDeque(0);
                return;
            case 9:
                this.value = new IntTracker(1);
                return;
            case 12:
                this.value = new CopyOnWriteArrayList();
                return;
            default:
                this.value = new HashSet();
                return;
        }
    }

    /**
     * Kind 11 wraps the text field in a DispatchHolder.
     */
    public MultiTypeHolder(EditText editText) {
        this.kind = 11;
        this.value = new DispatchHolder(editText);
    }

    public MultiTypeHolder(Context context, int i) {
        this.kind = i;
        switch (i) {
            case 23:
                // The cache directory sits under the application's cache directory and is created
                // if it does not yet exist.
                File file = new File(context.getApplicationContext().getCacheDir(), "picasso-cache");
                if (!file.exists()) {
                    file.mkdirs();
                }
                // The cache size starts at 5 MiB and is replaced by 1/50 of the total size of the
                // volume holding the directory. If StatFs rejects the path, the 5 MiB default
                // stays.
                long j = 5242880;
                try {
                    StatFs statFs = new StatFs(file.getAbsolutePath());
                    j = (statFs.getBlockCountLong() * statFs.getBlockSizeLong()) / 50;
                } catch (IllegalArgumentException unused) {
                }
                // The size is clamped to 5–50 MiB. A 1 GiB volume gives 1073741824 / 50 = 21474836
                // bytes, which is kept as is. A 100 MiB volume gives 2097152 bytes, which is
                // raised to 5242880.
                long max = Math.max(Math.min(j, 52428800), 5242880);
                ClientBuilder builder = new ClientBuilder();
                builder.cache = new DiskCache(file, max);
                this.value = new HttpClient(builder);
                return;
            default:
                // Any other kind builds a JSON object of embedded player parameters. value is
                // assigned first because putInt writes into it.
                JSONObject jSONObject = new JSONObject();
                this.value = jSONObject;
                putInt("autoplay", 0);
                putInt("mute", 0);
                putInt("controls", 0);
                putInt("enablejsapi", 1);
                putInt("fs", 0);
                StringBuilder sb2 = new StringBuilder("https://");
                sb2.append(context.getPackageName());
                String sb3 = sb2.toString();
                // A put failure for origin goes through ErrorHelper.fail; the throw null raises a
                // NullPointerException if fail returns.
                try {
                    jSONObject.put("origin", sb3);
                } catch (JSONException unused2) {
                    StringBuilder sb4 = new StringBuilder("Illegal JSON value ");
                    sb4.append("origin");
                    sb4.append(": ");
                    sb4.append(sb3);
                    ErrorHelper.fail(sb4.toString());
                    throw null;
                }
                putInt("rel", 0);
                putInt("iv_load_policy", 3);
                putInt("cc_load_policy", 0);
                return;
        }
    }

    /**
     * Only a one-character string is decoded through ConsentCodes.fromCode; null, empty or longer
     * input yields UNINITIALIZED. The state is wrapped with kind 17.
     */
    public static MultiTypeHolder forString(String str) {
        ConsentState state = !TextUtils.isEmpty(str) && str.length() <= 1 ? ConsentCodes.fromCode(str.charAt(0)) : ConsentState.UNINITIALIZED;
        return new MultiTypeHolder(17, state);
    }

    /**
     * These three lifecycle hooks have empty bodies, so destroy, pause and stop cause no work
     * here.
     */
    private final void onDestroy() {
    }

    private final void onPause() {
    }

    private final void onStop() {
    }

    /**
     * Passes the single argument to the held array function as a one-element array and returns its
     * result.
     */
    @Override
    public final Object apply(Object obj) {
        return ((ArrayFunction) ((FunctionHolder) this.value).function).apply(new Object[]{obj});
    }

    /**
     * Wraps the suspend function in a ResumableAction and delegates to the wrapped store,
     * returning its result unchanged.
     */
    @Override
    public final Object update(SuspendFunction suspendFunction, ResumeHandle resumeHandle) {
        return ((StoreDelegate) this.value).update(new ResumableAction(suspendFunction, null, 0), resumeHandle);
    }

    /**
     * Asks the wrapped host's fragment manager to run its pending operations.
     */
    public final void flush() {
        ((FragmentHost) this.value).manager.runPending();
    }

    @Override
    public final ValueStream getConfig() {
        return ((StoreDelegate) this.value).getConfig();
    }

    /**
     * Hands the window manager's default display to the adapter so it can update its refresh rate.
     */
    @Override
    public final void register(DispatchAdapter dispatchAdapter) {
        dispatchAdapter.updateRefreshRate(((WindowManager) this.value).getDefaultDisplay());
    }

    /**
     * Forwards every field of the network result unchanged to the wrapped upload handler.
     */
    @Override
    public final void onNetworkResult(String str, int i, Throwable th, byte[] bArr, Map map) {
        ((UploadHandler) this.value).processResponse(str, i, th, bArr, map);
    }

    /**
     * Replaces the event names in the filter of the "fiam" listener. If that listener is absent or
     * null, or set is null or empty, the existing names are left untouched.
     */
    @Override
    public final void updateAllowedKeys(Set set) {
        ListenerRegistry registry = (ListenerRegistry) this.value;
        ConcurrentHashMap listeners = registry.listeners;
        if (listeners.containsKey("fiam") && listeners.get("fiam") != null && set != null && !set.isEmpty()) {
            HashSet eventNames = ((EventNameFilter) registry.listeners.get("fiam")).eventNames;
            // The old names are cleared before validation, so the filter ends up holding only the
            // accepted names.
            eventNames.clear();
            HashSet accepted = new HashSet<>();
            // keep at most 50 names made of a leading letter followed by letters, digits or underscores
            outer:
            for (String name : (Set<String>) set) {
                // The limit counts distinct accepted names, so duplicates after mapping do not use
                // up slots. With 60 valid names, only the first 50 in iteration order are kept.
                if (accepted.size() >= 50) {
                    break;
                }
                if (name == null || name.length() == 0) {
                    continue;
                }
                int first = name.codePointAt(0);
                if (!Character.isLetter(first)) {
                    // 95 is '_', so a name starting with an underscore passes this first scan.
                    if (first != 95) {
                        continue;
                    }
                    first = 95;
                }
                int length = name.length();
                int codePoint;
                for (int offset = Character.charCount(first); offset < length; offset += Character.charCount(codePoint)) {
                    codePoint = name.codePointAt(offset);
                    if (codePoint != 95 && !Character.isLetterOrDigit(codePoint)) {
                        continue outer;
                    }
                }
                // The second scan requires a letter first, so a name starting with '_' is dropped
                // here. For example, "_x" is rejected, "a_1" is kept and "a-b" is rejected.
                if (name.length() == 0) {
                    continue;
                }
                int leading = name.codePointAt(0);
                if (!Character.isLetter(leading)) {
                    continue;
                }
                int nameLength = name.length();
                int next;
                for (int offset = Character.charCount(leading); offset < nameLength; offset += Character.charCount(next)) {
                    next = name.codePointAt(offset);
                    if (next != 95 && !Character.isLetterOrDigit(next)) {
                        continue outer;
                    }
                }
                // A name found in NameTables is stored under its mapped form instead of as given.
                String mapped = NameTables.lookup(name, NameTables.keys, NameTables.values);
                if (mapped != null) {
                    name = mapped;
                }
                accepted.add(name);
            }
            // The accepted names go into the cleared filter set in a single step.
            eventNames.addAll(accepted);
            return;
        }
    }

    @Override
    public final void subscribe(DeferredSource source) {
        // Wraps source in a kind-4 ValueHolder and registers it with the connector. The returned
        // handle is stored on the subscriber, replacing any earlier one.
        com.google.firebase.inappmessaging.internal.Logging.logd("Subscribing to analytics events.");
        AnalyticsSubscriber subscriber = (AnalyticsSubscriber) this.value;
        EventConnector connector = subscriber.connector;
        ValueHolder holder = new ValueHolder(4, false);
        holder.value = source;
        subscriber.handle = connector.registerListener(holder);
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResultData result = (ActivityResultData) obj;
        FragmentManager manager = (FragmentManager) this.value;
        // pollLast takes the most recently launched request, so results are matched last-in,
        // first-out; an empty queue gives null.
        LaunchedRequest request = (LaunchedRequest) manager.launchedRequests.pollLast();
        if (request == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
            return;
        }
        String fragmentKey = request.fragmentKey;
        int requestCode = request.requestCode;
        // A request whose fragment key is no longer found is still consumed, and its result is
        // dropped after a warning.
        FragmentEntry fragment = manager.fragmentStore.findByKey(fragmentKey);
        if (fragment == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + fragmentKey);
            return;
        }
        fragment.deliverResult(requestCode, result.resultCode, result.data);
    }

    public final void onAudioSinkError(Exception exc) {
        // Kind 13 treats value as a decoder-based audio renderer, and every other kind as a codec
        // renderer. Both branches log under their own tag and notify the same way.
        switch (this.kind) {
            case 13: {
                StringBuilder sb = new StringBuilder();
                sb.append("Audio sink error");
                MediaLog.error("DecoderAudioRenderer", sb.toString(), exc);
                DispatchHolder holder = ((com.google.android.exoplayer2.ext.ffmpeg.FfmpegAudioRenderer) this.value).eventDispatcher;
                Handler handler = (Handler) holder.first;
                // The error event, code 6, is posted only when the dispatcher has a handler;
                // without one, the error is only logged.
                if (handler != null) {
                    handler.post(new DispatchTask(holder, exc, 6));
                }
                return;
            }
            default: {
                StringBuilder sb2 = new StringBuilder();
                sb2.append("Audio sink error");
                MediaLog.error("MediaCodecAudioRenderer", sb2.toString(), exc);
                DispatchHolder holder = ((CodecAudioRenderer) this.value).eventDispatcher;
                Handler handler = (Handler) holder.first;
                if (handler != null) {
                    handler.post(new DispatchTask(holder, exc, 6));
                }
                return;
            }
        }
    }

    @Override
    public final void onAnalyticsEvent(String str, String str2, Bundle bundle) {
        // An empty name logs an "_err" event with origin "auto" and the given bundle. Any
        // non-empty name is rejected through Checks.invalidState.
        boolean isEmpty = TextUtils.isEmpty(str);
        ClientHolder client = (ClientHolder) this.value;
        if (isEmpty) {
            client.logEvent("auto", "_err", bundle);
            return;
        }
        client.getClass();
        Checks.invalidState("Unexpected call on client side");
    }

    /**
     * The page is recorded in the tracker only when z is true; otherwise nothing is stored.
     */
    public final void onPageChanged(int i, boolean z) {
        IntTracker tracker = (IntTracker) this.value;
        if (z) {
            tracker.add(i);
            return;
        }
        tracker.getClass();
    }

    /**
     * Rethrows a JSONException as a RuntimeException naming the key and value, for example
     * "Illegal JSON value mute: 0".
     */
    public final void putInt(String str, int i) {
        try {
            ((JSONObject) this.value).put(str, i);
        } catch (JSONException unused) {
            StringBuilder sb = new StringBuilder("Illegal JSON value ");
            sb.append(str);
            sb.append(": ");
            sb.append(i);
            throw new RuntimeException(sb.toString());
        }
    }

    /**
     * Leaf nodes pass through unchanged. Any other node is wrapped with the negated amount from
     * the held source, so an amount of 3 gives a shift of -3.
     */
    public final Node withNegatedGain(Node node) {
        if (node instanceof LeafNode) {
            return node;
        }
        return new ShiftedNode(-((ShiftSource) this.value).amount(), node);
    }

    /**
     * Decodes a Reed-Solomon codeword in place: received holds coefficients highest degree first,
     * and twoS is the number of check symbols. Returns how many symbols were corrected, or 0 when
     * every syndrome is zero. Throws CorrectionException when the errors cannot be located.
     */
    public final int correctErrors(int[] received, int twoS) throws CorrectionException {
        int[] trimmed = received;
        GaloisField field = (GaloisField) this.value;
        if (received.length != 0) {
            int length = received.length;
            // Leading zero coefficients are trimmed for evaluation only, and an all-zero input
            // becomes the single coefficient 0. Corrections are still applied to received.
            if (length > 1 && received[0] == 0) {
                int firstNonZero;
                for (firstNonZero = 1; firstNonZero < length && received[firstNonZero] == 0; firstNonZero++) {
                }
                if (firstNonZero == length) {
                    trimmed = new int[]{0};
                } else {
                    int remaining = length - firstNonZero;
                    trimmed = new int[remaining];
                    System.arraycopy(received, firstNonZero, trimmed, 0, remaining);
                }
            }
            // Syndrome i is the received polynomial evaluated at expTable[generatorBase + i]. It
            // is stored in reverse, so the last syndrome becomes the highest coefficient.
            int[] syndromes = new int[twoS];
            int noError = 1;
            for (int i = 0; i < twoS; i++) {
                int exponent = field.generatorBase + i;
                int point = field.expTable[exponent];
                int evaluation;
                // A point of 0 yields the constant term and a point of 1 the XOR of all
                // coefficients. Other points use Horner's rule with field multiplication.
                if (point == 0) {
                    evaluation = trimmed[trimmed.length - 1];
                } else if (point == 1) {
                    int count = trimmed.length;
                    evaluation = 0;
                    for (int j = 0; j < count; j++) {
                        int coefficient = trimmed[j];
                        evaluation ^= coefficient;
                    }
                } else {
                    evaluation = trimmed[0];
                    int count = trimmed.length;
                    for (int j = 1; j < count; j++) {
                        evaluation = field.multiply(point, evaluation) ^ trimmed[j];
                    }
                }
                syndromes[twoS - 1 - i] = evaluation;
                if (evaluation != 0) {
                    noError = 0;
                }
            }
            // All syndromes zero means the word is already a valid codeword, and received is left
            // unchanged.
            if (noError != 0) {
                return 0;
            }
            FieldPolynomial remainder = new FieldPolynomial(field, syndromes);
            field.getClass();
            FieldPolynomial zero = field.zero;
            if (twoS >= 0) {
                // An array of twoS + 1 entries with a leading 1 is x^twoS in highest-first order.
                // The swap makes remainder the polynomial of larger or equal degree.
                int[] monomial = new int[twoS + 1];
                monomial[0] = 1;
                FieldPolynomial divisor = new FieldPolynomial(field, monomial);
                if (divisor.degree() >= remainder.degree()) {
                    FieldPolynomial swap = divisor;
                    divisor = remainder;
                    remainder = swap;
                }
                FieldPolynomial tCurrent = field.one;
                FieldPolynomial tPrevious = zero;
                // extended Euclidean algorithm until the remainder degree drops below twoS / 2
                while (divisor.degree() * 2 >= twoS) {
                    // With twoS = 4, the loop runs while the divisor degree is 2 or more; a zero
                    // divisor before that point aborts decoding.
                    if (divisor.isZero()) {
                        throw new CorrectionException("r_{i-1} was zero");
                    }
                    // Each outer step divides remainder by divisor. The inverse of the divisor's
                    // leading coefficient is computed once, and each inner pass cancels
                    // remainder's leading term by subtracting scale·x^degreeDiff times divisor.
                    int dltInverse = field.inverse(divisor.coefficient(divisor.degree()));
                    FieldPolynomial quotient = zero;
                    while (remainder.degree() >= divisor.degree() && !remainder.isZero()) {
                        int degreeDiff = remainder.degree() - divisor.degree();
                        int scale = field.multiply(remainder.coefficient(remainder.degree()), dltInverse);
                        if (degreeDiff >= 0) {
                            FieldPolynomial term;
                            if (scale == 0) {
                                term = zero;
                            } else {
                                // scale placed first in degreeDiff + 1 slots is the monomial
                                // scale·x^degreeDiff.
                                int[] termCoefficients = new int[degreeDiff + 1];
                                termCoefficients[0] = scale;
                                term = new FieldPolynomial(field, termCoefficients);
                            }
                            quotient = quotient.addOrSubtract(term);
                            int[] divisorCoefficients = (int[]) divisor.coefficients;
                            GaloisField divisorField = (GaloisField) divisor.field;
                            if (degreeDiff >= 0) {
                                FieldPolynomial product;
                                if (scale == 0) {
                                    product = divisorField.zero;
                                } else {
                                    int size = divisorCoefficients.length;
                                    // The degreeDiff extra trailing zeros shift the scaled divisor
                                    // up by x^degreeDiff in highest-first order.
                                    int[] productCoefficients = new int[degreeDiff + size];
                                    for (int k = 0; k < size; k++) {
                                        productCoefficients[k] = divisorField.multiply(divisorCoefficients[k], scale);
                                    }
                                    product = new FieldPolynomial(divisorField, productCoefficients);
                                }
                                remainder = remainder.addOrSubtract(product);
                                continue;
                            }
                            Checks.badArgument();
                            return 0;
                        }
                        Checks.badArgument();
                        return 0;
                    }
                    // t is updated as quotient·tCurrent + tPrevious, where addition and
                    // subtraction are both XOR. Both factors must share one field.
                    GaloisField quotientField = (GaloisField) quotient.field;
                    if (quotientField.equals((GaloisField) tCurrent.field)) {
                        FieldPolynomial product;
                        if (!quotient.isZero() && !tCurrent.isZero()) {
                            int[] quotientCoefficients = (int[]) quotient.coefficients;
                            int quotientLength = quotientCoefficients.length;
                            int[] tCoefficients = (int[]) tCurrent.coefficients;
                            int tLength = tCoefficients.length;
                            // This is a schoolbook product: coefficient k + m accumulates the XOR
                            // of every quotient[k]·t[m].
                            int[] productCoefficients = new int[quotientLength + tLength - 1];
                            for (int k = 0; k < quotientLength; k++) {
                                int quotientCoefficient = quotientCoefficients[k];
                                for (int m = 0; m < tLength; m++) {
                                    productCoefficients[k + m] ^= quotientField.multiply(quotientCoefficient, tCoefficients[m]);
                                }
                            }
                            product = new FieldPolynomial(quotientField, productCoefficients);
                        } else {
                            product = quotientField.zero;
                        }
                        FieldPolynomial tNext = product.addOrSubtract(tPrevious);
                        // Division must leave remainder below the divisor's degree before the two
                        // swap roles.
                        if (remainder.degree() >= divisor.degree()) {
                            throw new IllegalStateException("Division algorithm failed to reduce polynomial? r: " + remainder
                                    + ", rLast: " + divisor);
                        }
                        FieldPolynomial swap = remainder;
                        remainder = divisor;
                        divisor = swap;
                        tPrevious = tCurrent;
                        tCurrent = tNext;
                        continue;
                    }
                    Checks.invalidArgument("GenericGFPolys do not have same GenericGF field");
                    return 0;
                }
                // The locator is normalized by its constant term so that term becomes 1, and the
                // same factor scales the evaluator. The evaluator is the last remainder, held in
                // divisor after the swap.
                int sigmaTildeAtZero = tCurrent.coefficient(0);
                if (sigmaTildeAtZero == 0) {
                    throw new CorrectionException("sigmaTilde(0) was zero");
                }
                int inverse = field.inverse(sigmaTildeAtZero);
                FieldPolynomial[] sigmaOmega = {tCurrent.multiplyScalar(inverse), divisor.multiplyScalar(inverse)};
                FieldPolynomial errorLocator = sigmaOmega[0];
                FieldPolynomial errorEvaluator = sigmaOmega[1];
                // The degree of the error locator is the number of errors to correct.
                int numErrors = errorLocator.degree();
                int[] errorLocations;
                // A degree-1 locator takes its location straight from coefficient 1. Otherwise
                // every nonzero field element i is tried as a root, and each root gives the
                // location inverse(i).
                if (numErrors == 1) {
                    errorLocations = new int[]{errorLocator.coefficient(1)};
                } else {
                    errorLocations = new int[numErrors];
                    int found = 0;
                    for (int i = 1; i < field.size && found < numErrors; i++) {
                        if (errorLocator.evaluateAt(i) == 0) {
                            errorLocations[found] = field.inverse(i);
                            found++;
                        }
                    }
                    // Finding fewer roots than the locator's degree means the errors cannot be
                    // placed, so decoding fails.
                    if (found != numErrors) {
                        throw new CorrectionException("Error locator degree does not match number of roots");
                    }
                }
                int count = errorLocations.length;
                int[] errorMagnitudes = new int[count];
                // Forney's formula: the magnitude is the evaluator at Xi inverse, divided by the
                // product over j ≠ i of (1 + Xj·Xi inverse). The bit test computes term XOR 1,
                // which is 1 + term in this binary field.
                for (int i = 0; i < count; i++) {
                    int xiInverse = field.inverse(errorLocations[i]);
                    int denominator = 1;
                    for (int j = 0; j < count; j++) {
                        if (i != j) {
                            int term = field.multiply(errorLocations[j], xiInverse);
                            denominator = field.multiply(denominator, (term & 1) == 0 ? term | 1 : term & ~1);
                        }
                    }
                    int magnitude = errorMagnitudes[i] = field.multiply(errorEvaluator.evaluateAt(xiInverse), field.inverse(denominator));
                    // When the generator base is not 0, the magnitude is also multiplied by Xi
                    // inverse.
                    if (field.generatorBase != 0) {
                        errorMagnitudes[i] = field.multiply(magnitude, xiInverse);
                    }
                }
                int i = 0;
                while (i < errorLocations.length) {
                    // A location maps to index received.length - 1 - log(location), counting back
                    // from the last coefficient, so log 0 fixes the last symbol. The magnitude is
                    // XORed in, and an index below 0 throws.
                    int lastIndex = received.length - 1;
                    int location = errorLocations[i];
                    if (location != 0) {
                        int position = lastIndex - field.logTable[location];
                        if (position < 0) {
                            throw new CorrectionException("Bad error location");
                        }
                        received[position] ^= errorMagnitudes[i];
                        i++;
                        continue;
                    }
                    Checks.badArgument();
                    return 0;
                }
                return errorLocations.length;
            }
            // Reached for a negative twoS. Checks.badArgument reports it, and 0 is returned only
            // if that call returns.
            Checks.badArgument();
            return 0;
        }
        // Reached for an empty received array. It is reported the same way as a negative twoS.
        Checks.badArgument();
        return 0;
    }

    /**
     * Kind 13 does nothing. Other kinds send message 2 to the wakeup hook's owner handler, but
     * only when a hook is set.
     */
    public final void onFinish() {
        switch (this.kind) {
            case 13:
                return;
            default:
                WakeupHook hook = ((CodecAudioRenderer) this.value).wakeupHook;
                if (hook != null) {
                    hook.owner.handler.sendEmpty(2);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onReset() {
    }

    /**
     * The view is created under the set's lock but reads the live set, so later additions show
     * through it.
     */
    public final Set getUnmodifiableSet() {
        synchronized ((HashSet) this.value) {
            return Collections.unmodifiableSet((HashSet) this.value);
        }
    }

    /**
     * Clears both references before the item goes back into the deque; the method is synchronized
     * on this holder, which guards the deque.
     */
    public final synchronized void recycle(PooledItem item) {
        item.primary = null;
        item.secondary = null;
        ((ArrayDeque) this.value).offer(item);
    }

    /**
     * Must run on the tracker's worker thread. A session is marked pending before importance is
     * checked, so if the app is not in the foreground the flag stays set and the next
     * onSessionTick starts the session.
     */
    public final void detectForeground() {
        SessionTracker tracker = (SessionTracker) this.value;
        tracker.checkOnWorkerThread();
        MeasurementHost host = (MeasurementHost) tracker.host;
        SessionData sessionData = host.sessionData;
        MeasurementHost.verifyData(sessionData);
        host.clock.getClass();
        // A session starts only when one is due and the process importance is
        // IMPORTANCE_FOREGROUND. The second time is elapsed realtime only when the flag is on,
        // and 0 otherwise.
        if (sessionData.shouldStartSession(System.currentTimeMillis())) {
            SessionData current = host.sessionData;
            MeasurementHost.verifyData(current);
            current.sessionPending.set(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            if (runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                DiagnosticsLogger logger = host.logger;
                MeasurementHost.verifyLogger(logger);
                logger.info.log("Detected application was in foreground");
                startSession(System.currentTimeMillis(), host.config.isFlagEnabled(null, FeatureFlags.useElapsedRealtime) ? SystemClock.elapsedRealtime() : 0L);
            }
        }
    }

    /**
     * j is the activity time in milliseconds and j2 is passed on as the second event time. Each
     * tick records j as the last activity and starts a session if one is due or still pending.
     */
    public final void onSessionTick(long j, long j2) {
        SessionTracker tracker = (SessionTracker) this.value;
        tracker.checkOnWorkerThread();
        tracker.ensureReady();
        MeasurementHost host = (MeasurementHost) tracker.host;
        SessionData sessionData = host.sessionData;
        MeasurementHost.verifyData(sessionData);
        // The due check runs before lastActivity is overwritten with j; a due session also
        // refreshes the host monitor.
        if (sessionData.shouldStartSession(j)) {
            MeasurementHost.verifyData(sessionData);
            sessionData.sessionPending.set(true);
            host.monitor().refresh();
        }
        MeasurementHost.verifyData(sessionData);
        sessionData.lastActivity.set(j);
        if (sessionData.sessionPending.get()) {
            startSession(j, j2);
        }
    }

    /**
     * Does nothing while the host is disabled, leaving any pending flag set. The session id is the
     * start time in whole seconds, so j = 5000 gives 5. It is set as a user property, stored in
     * sessionId and sent as "_sid" on the "_s" event.
     */
    public final void startSession(long j, long j2) {
        SessionTracker tracker = (SessionTracker) this.value;
        tracker.checkOnWorkerThread();
        MeasurementHost host = (MeasurementHost) tracker.host;
        if (host.isEnabled()) {
            SessionData sessionData = host.sessionData;
            MeasurementHost.verifyData(sessionData);
            sessionData.lastActivity.set(j);
            host.clock.getClass();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            DiagnosticsLogger logger = host.logger;
            MeasurementHost.verifyLogger(logger);
            logger.info.logValue("Session started, time", elapsedRealtime);
            long j3 = j / 1000;
            Long valueOf = j3;
            ClientHolder client = host.client;
            MeasurementHost.verifyClient(client);
            client.setUserProperty(j, valueOf, "auto", "_sid");
            MeasurementHost.verifyData(sessionData);
            sessionData.sessionId.set(j3);
            // Clearing pending here keeps onSessionTick from starting the same session a second
            // time.
            sessionData.sessionPending.set(false);
            Bundle bundle = new Bundle();
            bundle.putLong("_sid", j3);
            MeasurementHost.verifyClient(client);
            client.logEventAt(j, j2, bundle, "auto", "_s");
            // A non-empty stored referrer is also logged, as "_ffr" on an "_ssr" event with the
            // same two times.
            String referrer = sessionData.referrer.get();
            if (!TextUtils.isEmpty(referrer)) {
                Bundle bundle2 = new Bundle();
                bundle2.putString("_ffr", referrer);
                MeasurementHost.verifyClient(client);
                client.logEventAt(j, j2, bundle2, "auto", "_ssr");
            }
        }
    }
}
