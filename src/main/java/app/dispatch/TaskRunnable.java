/*
 * Implements one Runnable whose behavior in run and toString is chosen by a kind code fixed at
 * construction, with owner and payload holding the objects each branch needs. The branches
 * complete tasks and continuations, deliver typefaces and values, and bind movie and series
 * details into their activities before starting trailer playback. Others route connection and
 * sign-in results to client callbacks, apply remote flag changes, keep a swipe settle animation
 * going, run batches of coroutine tasks, record trigger URIs, and run pool tasks under a thread
 * policy. Kind 16 makes the object the draining worker of a SerialExecutor, where drainQueue
 * shares the executor's queue and workerState under the queue's lock and reuses payload as the
 * task in progress.
 */
package app.dispatch;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellaria.tv.MovieDetailsActivity;
import com.vellaria.tv.R;
import com.vellaria.tv.SeriesDetailsActivity;
import com.google.android.gms.internal.measurement.CachedFlag;
import com.google.android.gms.internal.measurement.CachedValue;
import com.google.android.gms.internal.measurement.ConfigChangeMessage;
import com.google.android.gms.internal.measurement.ConfigObserver;
import com.google.android.gms.internal.measurement.ExtensionRegistryLite;
import com.google.android.gms.internal.measurement.FlagChangeListener;
import com.google.android.gms.internal.measurement.FlagEntry;
import com.google.android.gms.internal.measurement.InvalidProtocolBufferException;
import com.google.android.gms.internal.measurement.ObjectHolder;
import com.google.android.gms.internal.measurement.ObserverRegistry;
import com.google.android.gms.internal.measurement.ld;
import com.google.android.gms.tasks.ContinuationListener;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.TaskImpl;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.common.util.concurrent.ListenableFuture;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import analytics.internal.TriggerUri;
import analytics.internal.SessionData;
import analytics.internal.TriggerUriCallback;
import analytics.internal.MeasurementHost;
import analytics.internal.DiagnosticsLogger;
import analytics.internal.ClientHolder;

import accounts.AccessorProxy;
import accounts.AccountAccessor;
import com.google.android.gms.common.internal.Preconditions;
import accounts.ResolveAccountResponse;

import apiconnection.ClientConnectionCallbacks;

import apimanager.ApiKey;
import apimanager.ApiManager;
import apimanager.ClientConnection;
import apimanager.SignInHandler;

import app.ui.TrailerPlayerListener;
import app.ui.SeriesInfo;
import app.ui.MovieDetails;
import app.ui.SeriesDetailsTask;
import app.ui.MovieDetailsTask;

import app.util.ValueHolder;

import app.version.MultiTypeHolder;

import chain.ValueNode;

import client.ApiClient;

import common.ConnectionStatus;

import kotlin.coroutines.EmptyCoroutineContext;

import dispatch.LimitedRunner;

import dragging.DragHelper;

import errors.ErrorReporter;

import executor.ImmediateExecutor;

import typeface.TypefaceCallback;

import functions.ValueConsumer;

import futures.FailureAwareFuture;
import com.google.common.util.concurrent.Futures;
import futures.SerialExecutor;

import objects.ToStringHelper;

import listeners.ListenerHolder;

import objects.ToStringHelpers;

import scheduling.Dispatcher;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

import signin.SignInResponse;

import status.StatusHolder;

import workers.ExecutorThreadConfig;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;

import org.json.JSONObject;

/**
 * Only kind picks the branch, so owner and payload must have the types that branch casts to, or
 * run throws ClassCastException.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run and toString. Kinds 0 to 16 have their own cases, and any other
     * value runs the pool-task branch, which reads owner as an ExecutorThreadConfig.
     */
    public final int kind;
    /**
     * The object the action works on, such as a details task, a callback holder or the
     * SerialExecutor being drained; it is set once in the constructor.
     */
    public final Object owner;
    /**
     * Not final because kind 14 swaps in each next task it polls, and kind 16 sets it to the task
     * being run and back to null, which toString then reports as the running task.
     */
    public Object payload;

    /**
     * Builds the kind 16 worker. payload starts null, so toString reports the executor state until
     * drainQueue takes a task.
     */
    public TaskRunnable(SerialExecutor owner) {
        this.kind = 16;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Kind 0 continues a finished task: owner is the ContinuationListener and payload
                // the completed TaskImpl whose result is fed to the SuccessContinuation.
                ContinuationListener listener = (ContinuationListener) this.owner;
                TaskImpl result;
                try {
                    // getResult rethrows a task failure wrapped in RuntimeExecutionException, so
                    // the catches below separate that wrapped failure, a cancellation, and an
                    // exception thrown by then itself.
                    result = ((SuccessContinuation) listener.continuation).then(((TaskImpl) this.payload).getResult());
                } catch (RuntimeExecutionException e) {
                    // A wrapped Exception goes through the listener's onFailure, as if the
                    // continued task had failed; any other cause, such as an Error, is set on
                    // resultTask still inside its wrapper.
                    if (e.getCause() instanceof Exception) {
                        listener.onFailure((Exception) e.getCause());
                        return;
                    } else {
                        ((TaskImpl) listener.resultTask).setException(e);
                        return;
                    }
                } catch (CancellationException e2) {
                    listener.onCanceled();
                    return;
                } catch (Exception e3) {
                    ((TaskImpl) listener.resultTask).setException(e3);
                    return;
                }
                // The listener is attached to the task returned by then with the immediate
                // executor, so the outcome is forwarded on whichever thread completes that task,
                // with no extra hop.
                ImmediateExecutor executor = TaskExecutors.immediate;
                result.addSuccessListener(executor, listener);
                result.addFailureListener(executor, listener);
                // Cancellation is registered by adding a ContinuationListener that wraps the
                // listener as an OnCanceledListener straight onto listenerQueue; flushListeners is
                // called only after all three registrations.
                result.listenerQueue.add(new ContinuationListener((Executor) executor, (OnCanceledListener) listener));
                result.flushListeners();
                return;
            }
            case 1: {
                // Kind 1 runs the Callable in owner and completes the TaskImpl in payload with
                // either its value or its failure.
                TaskImpl task = (TaskImpl) this.payload;
                try {
                    task.setResult(((Callable) this.owner).call());
                    return;
                } catch (Exception e4) {
                    task.setException(e4);
                    return;
                } catch (Throwable th) {
                    // Throwables that are not Exceptions, such as Errors, are wrapped in
                    // RuntimeException because setException takes an Exception, so nothing the
                    // Callable throws escapes run.
                    task.setException(new RuntimeException(th));
                    return;
                }
            }
            case 2: {
                // Kind 2 hands the loaded Typeface in owner to the TypefaceCallback held in the
                // MultiTypeHolder; when the holder's value is null, the typeface is dropped.
                MultiTypeHolder multiTypeHolder = (MultiTypeHolder) this.payload;
                Typeface typeface = (Typeface) this.owner;
                TypefaceCallback typefaceCallback = (TypefaceCallback) multiTypeHolder.value;
                if (typefaceCallback != null) {
                    typefaceCallback.onTypefaceReady(typeface);
                    return;
                }
                return;
            }
            // Kind 3 passes owner as the argument to the ValueConsumer stored in payload.
            case 3:
                ((ValueConsumer) this.payload).accept(this.owner);
                return;
            // Kind 4: owner is the MovieDetailsActivity and payload the view to hide.
            case 4:
                // Makes the view INVISIBLE, which keeps its layout space. This happens only if
                // controls are still not visible when the runnable runs, so showing them in
                // between leaves the view alone.
                if (!((MovieDetailsActivity) this.owner).controlsVisible) {
                    ((View) this.payload).setVisibility(View.INVISIBLE);
                    return;
                }
                return;
            case 5: {
                // Kind 5 binds fetched MovieDetails into the activity. It ends the loading state
                // first, then fills the text views, genre chips and images, and last decides
                // whether a trailer is shown.
                MovieDetailsTask movieDetailsTask = (MovieDetailsTask) this.owner;
                MovieDetails details = (MovieDetails) this.payload;
                MovieDetailsActivity activity = movieDetailsTask.activity;
                activity.loadingBar.setVisibility(View.GONE);
                activity.attributionView.setVisibility(View.VISIBLE);
                // A null or empty title leaves the title view's current text in place instead of
                // clearing it.
                if (details.title != null && !details.title.isEmpty()) {
                    activity.titleView.setText(details.title);
                }

                String releaseDate = details.releaseDate;
                double rating = details.voteAverage;
                int runtime = details.runtime;

                // The meta line joins only the parts that are present; for a release date of
                // 2010-07-16, a voteAverage of 8.37 and a runtime of 148, the text is 2010   ★ 8.4
                // 148 min.
                ArrayList<String> metaParts = new ArrayList<>();

                String year = "";
                // Only the first four characters are taken, so a null date or one shorter than
                // four characters adds no year.
                if (releaseDate != null && releaseDate.length() >= 4) {
                    year = releaseDate.substring(0, 4);
                }
                if (!year.isEmpty()) {
                    metaParts.add(year);
                }

                if (rating > 0) {
                    // Locale.US keeps the decimal point a dot whatever the device locale, and %.1f
                    // rounds to one digit; a rating of zero or below is left out.
                    metaParts.add(String.format(Locale.US, "★ %.1f", rating));
                }

                if (runtime > 0) {
                    metaParts.add(runtime + " min");
                }

                String meta = TextUtils.join("   ", metaParts);
                // When no part is present, as with no date, a zero rating and a zero runtime, the
                // fixed label is shown instead of an empty line.
                activity.metaView.setText(meta.isEmpty() ? "Movie details" : meta);

                activity.overviewView.setText(
                        details.overview == null || details.overview.isEmpty()
                                ? "No overview available."
                                : details.overview
                );

                // Cast, tagline and status each show their view only when the text is non-empty
                // and hide it with GONE otherwise, so a view filled by an earlier bind does not
                // keep showing old text.
                if (details.cast != null && !details.cast.isEmpty()) {
                    activity.castView.setText("Starring: " + details.cast);
                    activity.castView.setVisibility(View.VISIBLE);
                } else {
                    activity.castView.setVisibility(View.GONE);
                }

                if (details.tagline != null && !details.tagline.isEmpty()) {
                    // The tagline is wrapped in typographic quotation marks.
                    activity.quoteView.setText("“" + details.tagline + "”");
                    activity.quoteView.setVisibility(View.VISIBLE);
                } else {
                    activity.quoteView.setVisibility(View.GONE);
                }

                if (details.status != null && !details.status.isEmpty()) {
                    activity.statusView.setText(details.status);
                    activity.statusView.setVisibility(View.VISIBLE);
                } else {
                    activity.statusView.setVisibility(View.GONE);
                }

                // Old chips are removed first, so binding again replaces the genres instead of
                // adding a second set.
                activity.genresContainer.removeAllViews();

                // details.genres must not be null here, and each element is cast to String.
                for (Object item : details.genres) {
                    String genre = (String) item;
                    TextView genreView = new TextView(activity);
                    genreView.setText(genre);
                    genreView.setTextColor(Color.WHITE);
                    genreView.setTextSize(12);
                    // Padding and margins are given in dp and converted by dpToPx: each chip gets
                    // 12 by 7 dp of padding and an 8 dp margin at its end and bottom.
                    genreView.setPadding(
                            activity.dpToPx(12),
                            activity.dpToPx(7),
                            activity.dpToPx(12),
                            activity.dpToPx(7)
                    );
                    genreView.setBackgroundResource(R.drawable.bg_movie_details_chip);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                    params.setMarginEnd(activity.dpToPx(8));
                    params.bottomMargin = activity.dpToPx(8);

                    genreView.setLayoutParams(params);
                    activity.genresContainer.addView(genreView);
                }

                // The backdrop is loaded with Glide, showing the poster placeholder until the
                // image arrives. dimBackdrop runs only when a backdrop URL exists, so a missing
                // URL leaves the hero image as it was.
                if (details.backdropUrl != null && !details.backdropUrl.isEmpty()) {
                    ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.getRetriever(activity).get(activity).load(details.backdropUrl)
                            .placeholder(R.drawable.poster_placeholder))
                            .into(activity.heroBackdrop);
                    activity.dimBackdrop();
                }

                if (details.posterUrl != null && !details.posterUrl.isEmpty()) {
                    ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.getRetriever(activity).get(activity).load(details.posterUrl)
                            .placeholder(R.drawable.poster_placeholder))
                            .into(activity.posterImage);
                }

                // Both trailer fields are stored on the activity even when empty, so later
                // handlers see this bind's values; trailerTitle receives the URL.
                activity.trailerKey = details.trailerKey;
                activity.trailerTitle = details.trailerUrl;

                // Without a trailer key, every trailer control is hidden and the pending
                // hideControlsTask is removed from mainHandler. Auto-hide is also turned off
                // before the controls are set hidden, so no delayed hide runs afterwards.
                if (activity.trailerKey == null || activity.trailerKey.isEmpty()) {
                    activity.trailerButton.setVisibility(View.GONE);
                    activity.youTubePlayerView.setVisibility(View.GONE);
                    activity.closeTrailerButton.setVisibility(View.GONE);
                    activity.dimBackdrop();

                    activity.mainHandler.removeCallbacks(activity.hideControlsTask);
                    activity.controlsAutoHideEnabled = false;
                    activity.setControlsVisible(false);
                    return;
                }

                activity.trailerButton.setVisibility(View.VISIBLE);

                // The key is copied to a local before the player starts, and that copy is the one
                // given to the listener.
                String autoTrailerKey = activity.trailerKey;

                // Automatic playback starts only while autoTrailerPlayed is false; otherwise only
                // the trailer button is made visible and the player is left as it is.
                if (!activity.autoTrailerPlayed) {
                    activity.youTubePlayerView.setVisibility(View.VISIBLE);
                    activity.closeTrailerButton.setVisibility(View.VISIBLE);
                    activity.closeTrailerButton.setEnabled(true);
                    activity.closeTrailerButton.setClickable(true);
                    activity.closeTrailerButton.setFocusable(true);
                    // The close button, top bar and back button are brought to the front in that
                    // order, so they draw above the now visible player, with the back button
                    // topmost.
                    activity.closeTrailerButton.bringToFront();
                    activity.topBarContainer.bringToFront();
                    activity.backButton.bringToFront();
                    // The close button starts in the unmuted state, with its icon and trailerMuted
                    // set together.
                    activity.closeTrailerButton.setImageResource(android.R.drawable.ic_lock_silent_mode_off);
                    activity.trailerMuted = false;

                    // youTubeLifecycleAdded keeps the call on activity.mLifecycleRegistry from running twice for
                    // this player view.
                    if (!activity.youTubeLifecycleAdded) {
                        activity.mLifecycleRegistry.addObserver(activity.youTubePlayerView);
                        activity.youTubeLifecycleAdded = true;
                    }

                    // Automatic initialization is switched off before the manual call below. When
                    // enableAutomaticInitialization is set, the manual call is skipped and an illegal state
                    // is reported instead.
                    activity.youTubePlayerView.setEnableAutomaticInitialization(false);

                    // The five integer player options are gathered in a JSONObject through
                    // MultiTypeHolder and wrapped in a ValueHolder for initialize.
                    MultiTypeHolder options = new MultiTypeHolder(activity, 10);
                    options.putInt("controls", 0);
                    options.putInt("fs", 0);
                    options.putInt("rel", 0);
                    options.putInt("iv_load_policy", 3);
                    options.putInt("cc_load_policy", 0);

                    ValueHolder playerOptions = new ValueHolder(10, (JSONObject) options.value);

                    YouTubePlayerView youTubePlayerView = activity.youTubePlayerView;
                    // The last TrailerPlayerListener argument is 0 here and 1 in the series
                    // branch.
                    TrailerPlayerListener initListener = new TrailerPlayerListener(activity, autoTrailerKey, 0);

                    if (!youTubePlayerView.enableAutomaticInitialization) {
                        youTubePlayerView.legacyTubePlayerView.initialize(initListener, true, playerOptions, null);
                        activity.backButton.requestFocus();
                    } else {
                        ErrorReporter.reportIllegalState("YouTubePlayerView: If you want to initialize this view manually, you need to set 'enableAutomaticInitialization' to false.");
                    }
                }
                return;
            }
            case 6: {
                // Kind 6 reports a failed movie fetch. getMessage may return null, in which case
                // string concatenation shows the word null after the prefix.
                MovieDetailsTask movieDetailsTask2 = (MovieDetailsTask) this.owner;
                Exception exception = (Exception) this.payload;
                MovieDetailsActivity activity = movieDetailsTask2.activity;
                activity.showError("TMDb error: " + exception.getMessage());
                return;
            }
            // Kind 7 is the series screen's counterpart of kind 4, checking
            // SeriesDetailsActivity.controlsVisible before hiding the payload view.
            case 7:
                if (!((SeriesDetailsActivity) this.owner).controlsVisible) {
                    ((View) this.payload).setVisibility(View.INVISIBLE);
                    return;
                }
                return;
            case 8: {
                // Kind 8 binds SeriesInfo into SeriesDetailsActivity in the same order as kind 5,
                // adding season and episode counts to the meta line and refreshing focus routing
                // after trailer controls change.
                SeriesDetailsTask seriesDetailsTask = (SeriesDetailsTask) this.owner;
                SeriesInfo series = (SeriesInfo) this.payload;
                SeriesDetailsActivity activity = seriesDetailsTask.activity;
                activity.loadingBar.setVisibility(View.GONE);
                activity.attributionView.setVisibility(View.VISIBLE);
                if (series.title != null && !series.title.isEmpty()) activity.titleView.setText(series.title);

                String firstAirDate = series.firstAirDate;
                double rating = series.rating;
                int seasons = series.seasonCount;
                int episodeCount = series.episodeCount;

                // For a first air date of 2008-01-20, a rating of 9.46, one season and 7 episodes,
                // the meta line is 2008   ★ 9.5   1 season   7 episodes. A count of 1 takes the
                // singular word, and a zero count is omitted.
                ArrayList<String> meta = new ArrayList<>();

                String year = "";
                if (firstAirDate != null && firstAirDate.length() >= 4) {
                    year = firstAirDate.substring(0, 4);
                }
                if (!year.isEmpty()) meta.add(year);

                if (rating > 0) meta.add(String.format(Locale.US, "★ %.1f", rating));

                if (seasons > 0) meta.add(seasons + (seasons == 1 ? " season" : " seasons"));

                if (episodeCount > 0) meta.add(episodeCount + (episodeCount == 1 ? " episode" : " episodes"));

                String metaText = TextUtils.join("   ", meta);
                activity.metaView.setText(metaText.isEmpty() ? "Series details" : metaText);

                activity.overviewView.setText(
                        series.overview == null || series.overview.isEmpty()
                                ? "No overview available."
                                : series.overview
                );

                if (series.cast != null && !series.cast.isEmpty()) {
                    activity.castView.setText("Starring: " + series.cast);
                    activity.castView.setVisibility(View.VISIBLE);
                } else {
                    activity.castView.setVisibility(View.GONE);
                }

                if (series.tagline != null && !series.tagline.isEmpty()) {
                    activity.quoteView.setText("“" + series.tagline + "”");
                    activity.quoteView.setVisibility(View.VISIBLE);
                } else {
                    activity.quoteView.setVisibility(View.GONE);
                }

                if (series.status != null && !series.status.isEmpty()) {
                    activity.statusView.setText(series.status);
                    activity.statusView.setVisibility(View.VISIBLE);
                } else {
                    activity.statusView.setVisibility(View.GONE);
                }

                // Cleared first so that a second bind does not duplicate the chips; series.genres
                // must not be null.
                activity.genresContainer.removeAllViews();

                for (Object item : series.genres) {
                    String genre = (String) item;
                    TextView genreView = new TextView(activity);
                    genreView.setText(genre);
                    genreView.setTextColor(Color.WHITE);
                    genreView.setTextSize(12);
                    genreView.setPadding(activity.dpToPx(12), activity.dpToPx(7), activity.dpToPx(12), activity.dpToPx(7));
                    genreView.setBackgroundResource(R.drawable.bg_movie_details_chip);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                    params.setMarginEnd(activity.dpToPx(8));
                    params.bottomMargin = activity.dpToPx(8);
                    genreView.setLayoutParams(params);

                    activity.genresContainer.addView(genreView);
                }

                // Unlike the movie branch, a present backdrop is followed by resetHeroBackdrop
                // rather than dimBackdrop.
                if (series.backdropUrl != null && !series.backdropUrl.isEmpty()) {
                    ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.getRetriever(activity).get(activity).load(series.backdropUrl)
                            .placeholder(R.drawable.poster_placeholder))
                            .into(activity.heroBackdrop);
                    activity.resetHeroBackdrop();
                }

                if (series.posterUrl != null && !series.posterUrl.isEmpty()) {
                    ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.getRetriever(activity).get(activity).load(series.posterUrl)
                            .placeholder(R.drawable.poster_placeholder))
                            .into(activity.posterImage);
                }

                activity.placeholderText = series.trailerUrl;
                // The trailer URL and key are kept in placeholderText and placeholderSubtitle.
                // The key is what gets tested below and passed to the player.
                activity.placeholderSubtitle = series.trailerKey;

                // With no key, the trailer controls are hidden, the pending hideControlsRunnable
                // is removed and auto-hide is turned off before showControls(false).
                // updateFocusRouting then runs against the final visibility.
                if (activity.placeholderSubtitle == null || activity.placeholderSubtitle.isEmpty()) {
                    activity.trailerButton.setVisibility(View.GONE);
                    activity.youtubePlayerView.setVisibility(View.GONE);
                    activity.closeTrailerButton.setVisibility(View.GONE);
                    activity.resetHeroBackdrop();

                    activity.mainHandler.removeCallbacks(activity.hideControlsRunnable);
                    activity.autoHideEnabled = false;
                    activity.showControls(false);
                    activity.updateFocusRouting();
                    return;
                }

                activity.trailerButton.setVisibility(View.VISIBLE);
                // Focus routing is refreshed right after the trailer button becomes visible, and
                // again once the player controls appear.
                activity.updateFocusRouting();

                String trailerKeyC = activity.placeholderSubtitle;

                // Here, automatic play is gated by fetchFailed, and the one-time call on
                // activity.mLifecycleRegistry is gated by detailsLoaded.
                if (!activity.fetchFailed) {
                    activity.youtubePlayerView.setVisibility(View.VISIBLE);
                    activity.closeTrailerButton.setVisibility(View.VISIBLE);
                    activity.closeTrailerButton.setEnabled(true);
                    activity.closeTrailerButton.setClickable(true);
                    activity.closeTrailerButton.setFocusable(true);
                    activity.closeTrailerButton.bringToFront();
                    activity.topBar.bringToFront();
                    activity.backButton.bringToFront();
                    activity.closeTrailerButton.setImageResource(android.R.drawable.ic_lock_silent_mode_off);
                    activity.muted = false;
                    activity.updateFocusRouting();

                    if (!activity.detailsLoaded) {
                        activity.mLifecycleRegistry.addObserver(activity.youtubePlayerView);
                        activity.detailsLoaded = true;
                    }

                    activity.youtubePlayerView.setEnableAutomaticInitialization(false);

                    // Same player options as the movie branch.
                    MultiTypeHolder options = new MultiTypeHolder(activity, 10);
                    options.putInt("controls", 0);
                    options.putInt("fs", 0);
                    options.putInt("rel", 0);
                    options.putInt("iv_load_policy", 3);
                    options.putInt("cc_load_policy", 0);

                    ValueHolder playerOptions = new ValueHolder(10, (JSONObject) options.value);

                    YouTubePlayerView youTubePlayerView = activity.youtubePlayerView;
                    // Passes the key copied above to the series variant of the listener.
                    TrailerPlayerListener initListener = new TrailerPlayerListener(activity, trailerKeyC, 1);

                    if (!youTubePlayerView.enableAutomaticInitialization) {
                        youTubePlayerView.legacyTubePlayerView.initialize(initListener, true, playerOptions, null);
                        activity.backButton.requestFocus();
                    } else {
                        ErrorReporter.reportIllegalState("YouTubePlayerView: If you want to initialize this view manually, you need to set 'enableAutomaticInitialization' to false.");
                    }
                }
                return;
            }
            case 9: {
                // Kind 9 reports a failed series fetch with the same prefix and the same
                // null-message behavior as kind 6.
                SeriesDetailsTask seriesDetailsTask2 = (SeriesDetailsTask) this.owner;
                Exception error = (Exception) this.payload;
                SeriesDetailsActivity activity = seriesDetailsTask2.activity;
                activity.showError("TMDb error: " + error.getMessage());
                return;
            }
            case 10: {
                // Kind 10 handles a connection result for the client in callbacks. The
                // ClientConnection is looked up by apiKey in the manager's clients, and if none is
                // found the result is dropped.
                ConnectionStatus status = (ConnectionStatus) this.payload;
                ClientConnectionCallbacks callbacks = (ClientConnectionCallbacks) this.owner;
                ApiClient apiClient = (ApiClient) callbacks.client;
                ClientConnection clientConnection = (ClientConnection) ((ApiManager) callbacks.manager).clients.get((ApiKey) callbacks.apiKey);
                if (clientConnection != null) {
                    // errorCode 0 takes the success path. serviceReady is set before any request,
                    // so a sign-in result handled later by kind 12 can make the request itself.
                    if (status.errorCode == 0) {
                        callbacks.serviceReady = true;
                        // A client that requires sign-in gets its remote service here only if kind
                        // 12 has already stored an accountAccessor. Otherwise nothing is requested
                        // yet, and kind 12 makes the request when the accessor arrives, because
                        // serviceReady is now true.
                        if (apiClient.requiresSignIn()) {
                            if (callbacks.serviceReady) {
                                AccountAccessor accessor = (AccountAccessor) callbacks.accountAccessor;
                                if (accessor != null) {
                                    apiClient.getRemoteService(accessor, (Set) callbacks.scopes);
                                }
                            }
                        } else {
                            try {
                                // Without sign-in, the client is asked with a null accessor and
                                // its own scopes.
                                apiClient.getRemoteService(null, apiClient.getScopes());
                            } catch (SecurityException e5) {
                                // A SecurityException from the broker is logged, reported to the
                                // client and turned into a connection failure with code 10 rather
                                // than propagating.
                                Log.e("GoogleApiManager", "Failed to get service from broker. ", e5);
                                apiClient.reportFailure("Failed to get service from broker.");
                                clientConnection.handleConnectionFailure(new ConnectionStatus(10, null, null), null);
                            }
                        }
                    } else {
                        // Any non-zero code is passed on unchanged as the failure.
                        clientConnection.handleConnectionFailure(status, null);
                    }
                }
                return;
            }
            case 11: {
                // Kind 11 applies a flag change: owner holds the serialized ConfigChangeMessage
                // bytes and payload holds the listener. When the listener is null, nothing is
                // parsed.
                ListenerHolder listenerHolder = (ListenerHolder) this.payload;
                ObjectHolder source = (ObjectHolder) this.owner;
                FlagChangeListener listener = (FlagChangeListener) listenerHolder.listener;
                if (listener != null) {
                    ConfigChangeMessage message;
                    // If parsing the bytes throws InvalidProtocolBufferException, run returns and no observer is visited.
                    try {
                        byte[] bytes = (byte[]) source.value;
                        message = ConfigChangeMessage.parseFrom(bytes, ExtensionRegistryLite.getEmptyRegistry());
                    } catch (InvalidProtocolBufferException e6) {
                        return;
                    }
                    // notified stays true across observers, so b() on listener.callback runs at most once
                    // per message, even when several observers see a change.
                    boolean notified = false;
                    // The observers list is a CopyOnWriteArrayList, so the loop walks a snapshot
                    // and is not disturbed by observers added or removed meanwhile. The changed
                    // keys are read afresh for each observer.
                    for (ConfigObserver observer : (CopyOnWriteArrayList<ConfigObserver>) ((ObserverRegistry) listener.observerRegistry).observers) {
                        Collection keys = message.getChangedKeys();
                        ObjectHolder registry = CachedFlag.registry;
                        boolean changed = false;
                        // Null or empty changed keys leave changed false, so no notification comes
                        // from this observer.
                        if (keys != null && !keys.isEmpty()) {
                            for (String key : (Collection<String>) keys) {
                                // Keys with no entry in CachedFlag.registry are skipped; the
                                // ConcurrentHashMap is read without a lock.
                                FlagEntry entry = (FlagEntry) ((ConcurrentHashMap) registry.value).get(key);
                                if (entry != null) {
                                    CachedFlag flag = entry.flag;
                                    // Only an entry whose flag.e is false marks the message as
                                    // changed. Clearing a cached flag.cachedValue below does not.
                                    if (!flag.e) {
                                        changed = true;
                                    } else {
                                        CachedValue cached = flag.cachedValue;
                                        // A cached value is cleared when cached.a is true, its
                                        // status code is 3, or flag.callback.A() returns true.
                                        if (cached != null && (cached.a || ((StatusHolder) cached.status).code == 3 || flag.callback.A())) {
                                            // The unlocked test is repeated under the flag's lock,
                                            // so the clear and the counter increment in flag.clearCount.value
                                            // apply only to the value read while locked.
                                            synchronized (flag) {
                                                CachedValue current = flag.cachedValue;
                                                if (current != null) {
                                                    if (current.a || ((StatusHolder) current.status).code == 3 || flag.callback.A()) {
                                                        flag.cachedValue = null;
                                                        ((AtomicInteger) flag.clearCount.value).incrementAndGet();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if (changed && !notified) {
                            ((ld) listener.callback).b();
                            notified = true;
                        }
                    }
                    return;
                }
                return;
            }
            case 12: {
                // Kind 12 handles a sign-in result: owner is the SignInHandler and payload the
                // SignInResponse.
                SignInHandler signInHandler = (SignInHandler) this.owner;
                SignInResponse response = (SignInResponse) this.payload;
                ConnectionStatus status = response.status;
                // A failed sign-in status goes straight to onConnectionFailed. On success the
                // nested account status is checked next, and checkNotNull throws if no account
                // response came back.
                if (status.errorCode == 0) {
                    ResolveAccountResponse accountResponse = response.accountResponse;
                    Preconditions.checkNotNull(accountResponse);
                    ConnectionStatus accountStatus = accountResponse.status;
                    // Sign-in can succeed while account resolution fails. That case is logged as
                    // wtf with a stack trace and reported with the account status, and the sign-in
                    // client is disconnected before the early return.
                    if (accountStatus.errorCode != 0) {
                        String valueOf = String.valueOf(accountStatus);
                        Exception trace = new Exception();
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(valueOf), trace);
                        signInHandler.callbacks.onConnectionFailed(accountStatus);
                        signInHandler.signInClient.disconnect();
                        return;
                    }
                    ClientConnectionCallbacks callbacks = signInHandler.callbacks;
                    IBinder iBinder = accountResponse.binder;
                    AccountAccessor accessor;
                    if (iBinder == null) {
                        accessor = null;
                    } else {
                        // queryLocalInterface returns the local object when the binder lives in
                        // this process, and that object is used directly; otherwise calls go
                        // through an AccessorProxy over the binder.
                        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                        if (queryLocalInterface instanceof AccountAccessor) {
                            accessor = (AccountAccessor) queryLocalInterface;
                        } else {
                            accessor = new AccessorProxy(iBinder, "com.google.android.gms.common.internal.IAccountAccessor", 0);
                        }
                    }
                    Set scopes = signInHandler.requiredScopes;
                    // A missing accessor or scope set is reported as a failure with code 4, and
                    // callbacks keep their earlier accessor and scopes.
                    if (accessor == null || scopes == null) {
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                        callbacks.onConnectionFailed(new ConnectionStatus(4, null, null));
                    } else {
                        // Storing the accessor and scopes lets kind 10 make the request later;
                        // when the service is already ready, the request is made here. Either way,
                        // whichever of the two results arrives second makes the call.
                        callbacks.accountAccessor = accessor;
                        callbacks.scopes = scopes;
                        if (callbacks.serviceReady) {
                            ((ApiClient) callbacks.client).getRemoteService(accessor, scopes);
                        }
                    }
                } else {
                    signInHandler.callbacks.onConnectionFailed(status);
                }
                // The sign-in client is disconnected on every path, including the early return
                // above.
                signInHandler.signInClient.disconnect();
                return;
            }
            case 13: {
                // Kind 13 drives the swipe-dismiss settle: while continueSettling reports more
                // movement, this same runnable is posted for the next animation frame on the view
                // in payload.
                DragHelper dragHelper = ((SwipeDismissBehavior) this.owner).viewDragHelper;
                // A null drag helper or a finished settle stops the reposting, so the chain ends
                // on its own.
                if (dragHelper == null || !dragHelper.continueSettling()) {
                    return;
                }
                ((View) this.payload).postOnAnimation(this);
                return;
            }
            case 14: {
                // Kind 14 runs tasks for a LimitedRunner in one dispatched slot, starting with the
                // task in payload and then polling more from the runner.
                LimitedRunner limitedRunner = (LimitedRunner) this.owner;
                Dispatcher dispatcher = limitedRunner.dispatcher;
                int ranCount = 0;
                do {
                    // A task that throws goes to handleCoroutineException and does not stop the
                    // loop.
                    try {
                        ((Runnable) this.payload).run();
                    } catch (Throwable th2) {
                        CoroutineExceptionHandlerKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, th2);
                    }
                    // An empty queue ends the run without dispatching again.
                    Runnable next = limitedRunner.pollTask();
                    if (next == null) {
                        return;
                    }
                    // payload is replaced so that a new dispatch resumes with this next task. The
                    // loop continues past 16 tasks only while the dispatcher reports that no
                    // dispatch is needed; for example, after the 16th task with more queued and
                    // dispatch needed, the loop ends and the 17th task is handed to dispatch.
                    this.payload = next;
                } while (++ranCount < 16 || !dispatcher.isDispatchNeeded(limitedRunner));
                // Yield to the dispatcher after a batch of tasks instead of looping forever.
                dispatcher.dispatch(limitedRunner, this);
                return;
            }
            case 15: {
                // Kind 15 finishes a trigger URI registration: owner is the TriggerUriCallback and
                // payload the future it was waiting on.
                TriggerUriCallback callback = (TriggerUriCallback) this.owner;
                ListenableFuture listenableFuture = (ListenableFuture) this.payload;
                // A FailureAwareFuture can report its failure without going through getDone, so a
                // known failure is delivered directly.
                if (listenableFuture instanceof FailureAwareFuture) {
                    Throwable failure = ((FailureAwareFuture) listenableFuture).peekFailure();
                    if (failure != null) {
                        callback.onFailure(failure);
                        return;
                    }
                }
                try {
                    // getDone does not block: it throws if the future is unfinished, cancelled or
                    // failed. An ExecutionException passes on its cause, while a RuntimeException,
                    // such as a cancellation, or an Error is passed on as is.
                    Futures.getDone(listenableFuture);
                } catch (ExecutionException e7) {
                    callback.onFailure(e7.getCause());
                    return;
                } catch (RuntimeException e8) {
                    callback.onFailure(e8);
                    return;
                } catch (Error e9) {
                    callback.onFailure(e9);
                    return;
                }
                ClientHolder clientHolder = (ClientHolder) callback.client;
                // The success path requires the worker thread, which checkOnWorkerThread checks.
                clientHolder.checkOnWorkerThread();
                MeasurementHost measurementHost = (MeasurementHost) clientHolder.host;
                SessionData sessionData = measurementHost.sessionData;
                MeasurementHost.ensureInitialized(sessionData);
                SparseArray uriSources = sessionData.readUriSources();
                TriggerUri trigger = (TriggerUri) callback.trigger;
                // The trigger's timestamp is stored under its source, replacing any earlier
                // timestamp for the same source.
                uriSources.put(trigger.source, trigger.timestamp);
                SessionData sessionData2 = measurementHost.sessionData;
                MeasurementHost.ensureInitialized(sessionData2);
                // The SparseArray is flattened into two parallel arrays in its ascending key
                // order; for sources {1: 100, 3: 250} plus source 2 at 300, the arrays become [1,
                // 2, 3] and [100, 300, 250].
                int[] sources = new int[uriSources.size()];
                long[] timestamps = new long[uriSources.size()];
                int index = 0;
                while (index < uriSources.size()) {
                    sources[index] = uriSources.keyAt(index);
                    timestamps[index] = ((Long) uriSources.valueAt(index)).longValue();
                    index++;
                }
                Bundle bundle = new Bundle();
                bundle.putIntArray("uriSources", sources);
                bundle.putLongArray("uriTimestamps", timestamps);
                // The whole map is saved each time, not only the new entry.
                sessionData2.triggerUris.save(bundle);
                // The in-progress flag is cleared and triggerState is set to 1 before the success
                // is logged and before processNextTrigger is called.
                clientHolder.registrationInProgress = false;
                clientHolder.triggerState = 1;
                DiagnosticsLogger diagnosticsLogger = measurementHost.logger;
                MeasurementHost.ensureLoggerInitialized(diagnosticsLogger);
                diagnosticsLogger.verbose.log("Successfully registered trigger URI", trigger.uri);
                clientHolder.processNextTrigger();
                return;
            }
            // Kind 16 drains the owner SerialExecutor through drainSafely.
            case 16:
                drainSafely();
                return;
            default: {
                // Any other kind runs a pool task: owner is the ExecutorThreadConfig and payload
                // the task.
                ExecutorThreadConfig threadConfig = (ExecutorThreadConfig) this.owner;
                // With preventNetworkOperations set, a thread policy that ends the process on
                // network use is installed on the current thread before the task runs. The policy
                // stays on that thread afterwards.
                if (threadConfig.preventNetworkOperations) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                // Throwables from the task are swallowed. They are logged only when the
                // GlideExecutor tag is loggable at ERROR.
                try {
                    ((Runnable) this.payload).run();
                    return;
                } catch (Throwable th3) {
                    if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", th3);
                        return;
                    }
                    return;
                }
            }
        }
    }

    /**
     * Wraps drainQueue so that an Error sets workerState back to 1, shown as IDLE, under the queue
     * lock before it is rethrown. Otherwise state 4 would remain, and drainQueue returns at once
     * whenever it finds state 4.
     */
    private void drainSafely() {
        try {
            drainQueue();
        } catch (Error error) {
            synchronized (((SerialExecutor) this.owner).queue) {
                ((SerialExecutor) this.owner).workerState = 1;
            }
            throw error;
        }
    }

    /**
     * Runs queued tasks one at a time until the queue is empty. Under the queue lock it claims the
     * executor on the first pass, leaving if the state is already 4, and then polls; each task
     * runs outside the lock.
     */
    public void drainQueue() {
        boolean started = false;
        boolean interrupted = false;
        try {
            while (true) {
                ArrayDeque arrayDeque = ((SerialExecutor) this.owner).queue;
                synchronized (arrayDeque) {
                    if (!started) {
                        SerialExecutor serialExecutor = (SerialExecutor) this.owner;
                        // State 4 is the RUNNING state, so this call returns without touching the
                        // queue.
                        if (serialExecutor.workerState == 4) {
                            break;
                        }
                        // workerRunCount counts each successful claim.
                        serialExecutor.workerRunCount++;
                        serialExecutor.workerState = 4;
                        started = true;
                    }
                    this.payload = (Runnable) ((SerialExecutor) this.owner).queue.poll();
                    // The empty poll and the switch to state 1 happen under one hold of the lock,
                    // so nothing done under that lock can come between them.
                    if (this.payload == null) {
                        ((SerialExecutor) this.owner).workerState = 1;
                        break;
                    }
                }
                // Thread.interrupted reads and clears the interrupt flag, so each task starts
                // uninterrupted. Any interrupt seen is remembered and restored on the thread when
                // draining ends, whether normally or by a throw.
                interrupted |= Thread.interrupted();
                try {
                    ((Runnable) this.payload).run();
                } catch (RuntimeException e) {
                    // A RuntimeException from a task is logged at SEVERE and the loop moves on to
                    // the next task; Errors and other throwables leave the loop.
                    SerialExecutor.log.log(Level.SEVERE, "Exception while executing runnable " + ((Runnable) this.payload), e);
                } finally {
                    // payload is cleared after each task, so toString stops reporting it as
                    // running.
                    this.payload = null;
                }
            }
        } catch (Throwable th) {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
            throw th;
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 15: {
                // Kind 15 builds its text with a ToStringHelper, linking a ValueNode that holds
                // owner onto the helper's tail by hand before rendering.
                ToStringHelper helper = ToStringHelpers.of(this);
                Object obj = this.owner;
                ValueNode node = new ValueNode(5);
                ((ValueNode) helper.tail).next = node;
                helper.tail = node;
                node.value = obj;
                return helper.toString();
            }
            case 16: {
                // Kind 16 names the running task when payload holds one; otherwise it maps
                // workerState 1 to 4 to IDLE, QUEUING, QUEUED and RUNNING.
                Runnable runnable = (Runnable) this.payload;
                String str = null;
                if (runnable != null) {
                    return "SequentialExecutorWorker{running=" + runnable + "}";
                }
                StringBuilder sb = new StringBuilder("SequentialExecutorWorker{state=");
                int state = ((SerialExecutor) this.owner).workerState;
                if (state != 1) {
                    if (state != 2) {
                        if (state != 3) {
                            if (state == 4) {
                                str = "RUNNING";
                            }
                        } else {
                            str = "QUEUED";
                        }
                    } else {
                        str = "QUEUING";
                    }
                } else {
                    str = "IDLE";
                }
                // For any other state, str stays null and StringBuilder appends the text null.
                sb.append(str);
                sb.append("}");
                return sb.toString();
            }
            default:
                // Other kinds use Object.toString.
                return super.toString();
        }
    }

    /**
     * Builds the kind 13 settle runnable, with the behavior as owner and the settling view as
     * payload.
     */
    public TaskRunnable(SwipeDismissBehavior swipeDismissBehavior, View view, boolean alsoRemoveCallbacks) {
        this.kind = 13;
        this.owner = swipeDismissBehavior;
        this.payload = view;
    }

    /**
     * Stores the second argument in owner and the third in payload, so callers pass the long-lived
     * object second; for kind 5 that is the MovieDetailsTask, followed by the MovieDetails.
     */
    public TaskRunnable(int kind, Object payload, Object owner) {
        this.kind = kind;
        this.payload = owner;
        this.owner = payload;
    }

    /**
     * Here the first argument becomes payload and the second becomes owner, with kind given third.
     */
    public TaskRunnable(Object owner, Object payload, int kind, boolean dismissImmediately) {
        this.kind = kind;
        this.payload = owner;
        this.owner = payload;
    }
}
