/*
 * Bundles static helpers of several kinds: favorite and watch-history lists stored as JSON strings
 * in one private SharedPreferences file, UI helpers for the keyboard, vibration, fades and blur,
 * video-playback intents, search over nested JSON catalogues, integer math, Vorbis comment
 * parsing, and setup of an image-loading registry. Every list helper reads through getPref and
 * writes through putPref. Each list key is a prefix plus dbId and dashboard.serverId, so both
 * values should be set before any list is touched. Add, remove and toggle read the whole array,
 * change it in memory and write the whole string back. JSON failures are printed and treated as an
 * empty or unchanged list rather than thrown. The class is abstract and also declares instance
 * methods that each concrete subclass must implement.
 */
package com.bumptech.glide;

import android.animation.ObjectAnimator;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.Vibrator;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.vellaria.tv.R;
import com.vellaria.tv.dashboard;
import com.bumptech.glide.load.resource.transcode.BitmapBytesTranscoder;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import com.google.common.base.Charsets;

import parsing.ParserException;

import mediacore.ParsableByteArray;

import modelfactory.ContextLoaderFactory;

import shapes.ShapePath;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.math.RoundingMode;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.zip.CRC32;

import common.CommentHeader;

import app.ui.NoOpDialogListener;
import app.ui.HideOnAnimationEndListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import bitmap.BitmapDrawableEncoder;

import loader.MediaStoreLoaderFactory;
import loader.ModelLoaderFactories;
import loader.ResourceLoaderFactory;

import bitmap.VideoDecoder;
import bitmap.ExifInterfaceImageHeaderParser;

public abstract class AppUtils {

    /**
     * Read only by the half-rounding branch of log2, where it is shifted right by x's leading-zero
     * count and compared with x through lessThanBranchFree.
     */
    private static final int MAX_POWER_OF_SQRT2_UNSIGNED = 0xB504F333;

    public static String serverUrl;
    /**
     * dbId and dashboard.serverId together form part of every favorites and history preference
     * key. While dbId is null, the key contains the text "null".
     */
    public static String dbId;

    // Shared Preferences methods
    public static void putPref(Context context, String key, String value) {
        // getPref opens the same "myPref" file in MODE_PRIVATE, so values written here are what it
        // reads back.
        SharedPreferences pref = context.getSharedPreferences("myPref", Context.MODE_PRIVATE);
        // commit() writes synchronously before returning; its boolean success result is discarded.
        pref.edit().putString(key, value).commit();
    }

    public static String getPref(Context context, String key) {
        SharedPreferences pref = context.getSharedPreferences("myPref", Context.MODE_PRIVATE);
        // A missing key yields the empty string, and every list reader below treats "" as "no list
        // yet".
        return pref.getString(key, "");
    }

    // TV Favorites methods
    public static JSONArray getTvFavorites(Context context) {
        // The list is stored per dbId and dashboard.serverId, so lists saved under one account
        // are not seen under another.
        String preferences = getPref(context, "tv_favorite_" + dbId+"_"+ dashboard.serverId);
        // Nothing stored becomes "[]", so the parse yields an empty array. Stored text that is not
        // a JSON array lands in the catch and also yields an empty array; the stored text stays as
        // it is until a later write replaces it.
        if (preferences.isEmpty()) {
            preferences = "[]";
        }
        try {
            return new JSONArray(preferences);
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONArray();
        }
    }

    // Movies Favorites methods
    public static JSONArray getFavoriteMovies(Context context) {
        // Same pattern as the TV list but for the movie key: empty or unparsable text gives a new
        // empty array.
        try {
            String json = getPref(context, "favorite_movies_" + dbId+"_"+dashboard.serverId);
            if (!json.isEmpty()) {
                return new JSONArray(json);
            } else {
                return new JSONArray();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONArray();
        }
    }

    // Series Favorites methods
    public static JSONArray getFavoriteSeries(Context context) {
        // Empty or unparsable series text gives a new empty array.
        try {
            String json = getPref(context, "favorite_series_" + dbId+"_"+dashboard.serverId);
            if (!json.isEmpty()) {
                return new JSONArray(json);
            } else {
                return new JSONArray();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONArray();
        }
    }

    // Last Watched Movies methods
    public static JSONArray getLastWatchedMovies(Context context) {
        // Returns the history in stored order, which the add method keeps newest-first.
        try {
            String json = getPref(context, "last_watched_movies_" + dbId+"_"+dashboard.serverId);
            if (!json.isEmpty()) {
                return new JSONArray(json);
            } else {
                return new JSONArray();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONArray();
        }
    }

    // Last Watched Series methods
    public static JSONArray getLastWatchedSeries(Context context) {
        // Returns the series history in stored order, newest-first as written by
        // addLastWatchedSeries.
        try {
            String json = getPref(context, "last_watched_series_" + dbId+"_"+dashboard.serverId);
            if (!json.isEmpty()) {
                return new JSONArray(json);
            } else {
                return new JSONArray();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONArray();
        }
    }

    public static void hideKeyboard(AppCompatActivity activity) {
        // getCurrentFocus() returns null when no view in the window has focus; the resulting
        // NullPointerException is swallowed and the keyboard stays as it was.
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    /**
     * Scans the list with a linear search, so the cost grows with the list length.
     */
    public static boolean isTvFavorite(Context context, String streamId) {
        try {
            JSONArray favorites = getTvFavorites(context);
            for (int i = 0; i < favorites.length(); i++) {
                JSONObject favorite = favorites.getJSONObject(i);
                // getString throws when an entry lacks "stream_id". The catch then ends the whole
                // scan and the method returns false, even if a later entry would have matched.
                if (favorite.getString("stream_id").equals(streamId)) {
                    return true; // Stream is already in favorites
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false; // Stream is not in favorites
    }

    /**
     * Reads the raw preference itself instead of calling getFavoriteMovies, but applies the same
     * rules: an empty string means not a favorite.
     */
    public static boolean isFavoriteMovie(Context context, String movieId) {
        try {
            String preferences = getPref(context, "favorite_movies_" + dbId+"_"+dashboard.serverId);
            if (!preferences.isEmpty()) {
                JSONArray favorites = new JSONArray(preferences);
                for (int i = 0; i < favorites.length(); i++) {
                    JSONObject favorite = favorites.getJSONObject(i);
                    // An entry without "movie_id" throws here, which stops the scan and gives
                    // false.
                    if (favorite.getString("movie_id").equals(movieId)) {
                        return true; // Movie is already in favorites
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false; // Movie is not in favorites
    }


    /**
     * addLastWatchedMovie calls this to decide whether a movie is already in the history.
     */
    public static boolean isLastWatchedMovie(Context context, String movieId) {
        try {
            String movies = getPref(context, "last_watched_movies_" + dbId+"_"+dashboard.serverId);
            if (!movies.isEmpty()) {
                JSONArray lastWatched = new JSONArray(movies);
                for (int i = 0; i < lastWatched.length(); i++) {
                    JSONObject movie = lastWatched.getJSONObject(i);
                    if (movie.getString("movie_id").equals(movieId)) {
                        return true; // Movie is in last watched
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false; // Movie is not in last watched
    }

    /**
     * addFavoriteSeries calls this before adding, so a series id is stored at most once through
     * that path.
     */
    public static boolean isFavoriteSeries(Context context, String seriesId) {
        try {
            String series = getPref(context, "favorite_series_" + dbId+"_"+dashboard.serverId);
            if (!series.isEmpty()) {
                JSONArray favoriteSeries = new JSONArray(series);
                for (int i = 0; i < favoriteSeries.length(); i++) {
                    JSONObject serie = favoriteSeries.getJSONObject(i);
                    if (serie.getString("series_id").equals(seriesId)) {
                        return true; // Series is already in favorites
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false; // Series is not in favorites
    }

    /**
     * addLastWatchedSeries calls this before inserting, so an id already present is not added
     * again.
     */
    public static boolean isLastWatchedSeries(Context context, String seriesId) {
        try {
            String series = getPref(context, "last_watched_series_" + dbId+"_"+dashboard.serverId);
            if (!series.isEmpty()) {
                JSONArray lastWatchedSeries = new JSONArray(series);
                for (int i = 0; i < lastWatchedSeries.length(); i++) {
                    JSONObject serie = lastWatchedSeries.getJSONObject(i);
                    if (serie.getString("series_id").equals(seriesId)) {
                        return true; // Series is in last watched
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false; // Series is not in last watched
    }

    /**
     * mode is set to UNNECESSARY, so x must be an exact power of two. For x = 8,
     * numberOfLeadingZeros is 28 and the result is 31 - 28 = 3. For x = 6, the check below throws
     * ArithmeticException.
     */
    public static int log2(int x) {
        RoundingMode mode = RoundingMode.UNNECESSARY;
        if (x > 0) {
            switch (mode) {
                case UNNECESSARY:
                    // x & (x - 1) clears the lowest set bit, so the result is zero only when x has
                    // exactly one bit set. For example, 8 & 7 = 0, while 6 & 5 = 4.
                    if (!((x > 0) & ((x & (x - 1)) == 0))) {
                        throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                    }
                    break;
                case DOWN:
                case FLOOR:
                    break;
                case UP:
                case CEILING:
                    // Rounds up. For x = 5, x - 1 = 4 has 29 leading zeros, and 32 - 29 = 3, so
                    // 2^3 = 8 is the first power not below 5.
                    return 32 - Integer.numberOfLeadingZeros(x - 1);
                case HALF_DOWN:
                case HALF_UP:
                case HALF_EVEN:
                    int leadingZeros = Integer.numberOfLeadingZeros(x);
                    // Starts from the floor exponent and adds the 0-or-1 result of
                    // lessThanBranchFree, which is 1 when the shifted constant minus x is negative
                    // as an int.
                    return 31 - leadingZeros + lessThanBranchFree(MAX_POWER_OF_SQRT2_UNSIGNED >>> leadingZeros, x);
                default:
                    throw new AssertionError();
            }
            // The floor exponent is the index of the highest set bit. For x = 1 it is 31 - 31 = 0.
            return 31 - Integer.numberOfLeadingZeros(x);
        }
        // Reached for x <= 0. The message is built from x through Texts.surround. The 0 below is
        // returned only if Arguments.fail comes back without throwing.
        preconditions.Arguments.fail(strings.Texts.surround(x, "x (", ") must be > 0"));
        return 0;
    }

    public static int toUnsigned16(int value) {
        // Java's % keeps the sign of the dividend, so a negative value gives a negative remainder,
        // which the next branch shifts into range. For example, 70000 gives 4464, and -1 gives -1,
        // which becomes 65535.
        int r = value % 65536;
        if (r >= 0) {
            return r;
        } else {
            return r + 65536;
        }
    }

    /**
     * The TV list is appended at the end, and an id already present leaves the list unchanged with
     * no write. getTvFavorites turns a missing or unparsable list into an empty one, so in that
     * case the new entry replaces the stored text.
     */
    public static void addTvFavorite(Context context, String streamId, String streamName, String streamImageUrl) {
        try {
            JSONArray favorites = getTvFavorites(context);
            for (int i = 0; i < favorites.length(); i++) {
                JSONObject favorite = favorites.getJSONObject(i);
                if (favorite.getString("stream_id").equals(streamId)) {
                    return; // Stream is already in favorites
                }
            }

            JSONObject newFavorite = new JSONObject();
            newFavorite.put("stream_id", streamId);
            newFavorite.put("stream_name", streamName);
            // The image URL is stored under "stream_icon", not under a name matching the
            // parameter, so readers must use that key.
            newFavorite.put("stream_icon", streamImageUrl);
            favorites.put(newFavorite);
            putPref(context, "tv_favorite_" + dbId+"_"+dashboard.serverId, favorites.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void openVideoPlayerChooser(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(url), "video/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // The chooser is shown even when a default handler exists, so the user picks each
            // time.
            Intent chooser = Intent.createChooser(intent, "Select a video player");
            context.startActivity(chooser);
        }
        catch (Exception exception){
            // Any failure, including ActivityNotFoundException when no app accepts the intent,
            // ends in a short toast with the exception message.
            Toast.makeText(context, "cannot open link " + exception.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public static void addFavoriteMovie(Context context, String streamMovieId, String streamName, String streamImageUrl, String streamMovieExt) {
        try {
            // Retrieve existing movies from SharedPreferences
            String moviesPref = getPref(context, "favorite_movies_" + dbId+"_"+dashboard.serverId);
            // Unparsable stored text throws JSONException here, which ends the method without
            // writing, unlike the TV path that falls back to an empty list.
            JSONArray movies = moviesPref.isEmpty() ? new JSONArray() : new JSONArray(moviesPref);

            // The duplicate check reads the preference a second time. It runs after the parse
            // above, so bad stored text fails before this check is reached.
            if (isFavoriteMovie(context, streamMovieId)) {
                return; // Movie is already in favorites
            }

            // Create a new movie object
            JSONObject newMovie = new JSONObject();
            newMovie.put("movie_id", streamMovieId);
            newMovie.put("movie_name", streamName);
            newMovie.put("movie_icon", streamImageUrl);
            // "movie_ext" holds the stream extension passed by the caller. toggleFavoriteMovie
            // writes the same four keys, so both paths produce entries of the same shape.
            newMovie.put("movie_ext", streamMovieExt);

            // Add the new movie to the JSONArray
            movies.put(newMovie);

            // Save updated JSONArray back to SharedPreferences
            putPref(context, "favorite_movies_" + dbId+"_"+dashboard.serverId, movies.toString()); //favorite_movies
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the list from every entry whose id differs. Duplicates with the same id are all
     * dropped, and the list is written back even when nothing matched.
     */
    public static void removeTvFavorite(Context context, String streamId) {
        try {
            JSONArray favorites = getTvFavorites(context);
            JSONArray newFavorites = new JSONArray();
            for (int i = 0; i < favorites.length(); i++) {
                JSONObject favorite = favorites.getJSONObject(i);
                // An entry without "stream_id" throws here, so nothing is written and the stored
                // list stays as it was.
                if (!favorite.getString("stream_id").equals(streamId)) {
                    newFavorites.put(favorite);
                }
            }
            putPref(context, "tv_favorite_" + dbId+"_"+dashboard.serverId, newFavorites.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void removeFavoriteMovie(Context context, String movieId) {
        try {
            String moviesPref = getPref(context, "favorite_movies_" + dbId+"_"+dashboard.serverId);
            // Unlike the TV variant, nothing is written when no movie list is stored yet.
            if (!moviesPref.isEmpty()) {
                JSONArray movies = new JSONArray(moviesPref);
                JSONArray newMovies = new JSONArray();
                for (int i = 0; i < movies.length(); i++) {
                    JSONObject movie = movies.getJSONObject(i);
                    if (!movie.getString("movie_id").equals(movieId)) {
                        newMovies.put(movie);
                    }
                }
                putPref(context, "favorite_movies_" + dbId+"_"+dashboard.serverId, newMovies.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same order as addFavoriteMovie: parse, check for a duplicate, append at the end,
     * write.
     */
    public static void addFavoriteSeries(Context context, String seriesId, String seriesName, String seriesIcon, String defaultSeriesExt) {
        try {
            String seriesPref = getPref(context, "favorite_series_" + dbId+"_"+dashboard.serverId);
            JSONArray series = seriesPref.isEmpty() ? new JSONArray() : new JSONArray(seriesPref);

            if (isFavoriteSeries(context, seriesId)) {
                return; // Series is already in favorites
            }

            JSONObject newSeries = new JSONObject();
            newSeries.put("series_id", seriesId);
            newSeries.put("series_name", seriesName);
            newSeries.put("series_icon", seriesIcon);
            // The value passed as defaultSeriesExt is stored under the key "series_date". Readers
            // of series entries look for that key.
            newSeries.put("series_date",defaultSeriesExt);
            series.put(newSeries);

            putPref(context, "favorite_series_" + dbId+"_"+dashboard.serverId, series.toString()); //favorite_series
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes every series entry with the matching id, and writes only when a list already exists.
     */
    public static void removeFavoriteSeries(Context context, String seriesId) {
        try {
            String seriesPref = getPref(context, "favorite_series_" + dbId+"_"+dashboard.serverId);
            if (!seriesPref.isEmpty()) {
                JSONArray series = new JSONArray(seriesPref);
                JSONArray newSeries = new JSONArray();
                for (int i = 0; i < series.length(); i++) {
                    JSONObject serie = series.getJSONObject(i);
                    if (!serie.getString("series_id").equals(seriesId)) {
                        newSeries.put(serie);
                    }
                }
                putPref(context, "favorite_series_" + dbId+"_"+dashboard.serverId, newSeries.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void addLastWatchedMovie(Context context, String movieId, String movieName, String movieIcon, String defaultMovieExt) {
        try {
            // A movie already in the history returns here without being moved, so it keeps its old
            // position.
            if (isLastWatchedMovie(context,movieId)){
                return;
            }
            String movies = getPref(context, "last_watched_movies_" + dbId+"_"+dashboard.serverId);
            JSONArray lastWatchedMovies = movies.isEmpty() ? new JSONArray() : new JSONArray(movies);

            JSONObject movie = new JSONObject();
            movie.put("movie_id", movieId);
            movie.put("movie_name", movieName);
            movie.put("movie_icon", movieIcon);
            movie.put("movie_ext", defaultMovieExt);

            // Save as the first element
            JSONArray newLastWatchedMovies = new JSONArray();
            newLastWatchedMovies.put(movie);
            for (int i = 0; i < lastWatchedMovies.length(); i++) {
                // get(i) copies each element as it is, so old entries keep whatever fields they
                // were saved with.
                newLastWatchedMovies.put(lastWatchedMovies.get(i));
            }

            putPref(context, "last_watched_movies_" + dbId+"_"+dashboard.serverId, newLastWatchedMovies.toString()); //movies
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void addLastWatchedSeries(Context context, String seriesId, String seriesName, String seriesIcon, String defaultSeriesExt) {
        try {
            // An id already present leaves the history unchanged, so it is not moved to the front.
            if (isLastWatchedSeries(context,seriesId)){
                return;
            }
            String series = getPref(context, "last_watched_series_" + dbId+"_"+dashboard.serverId);
            JSONArray lastWatchedSeries = series.isEmpty() ? new JSONArray() : new JSONArray(series);

            JSONObject serie = new JSONObject();
            serie.put("series_id", seriesId);
            serie.put("series_name", seriesName);
            serie.put("series_icon", seriesIcon);
            // As in addFavoriteSeries, the last argument is saved under "series_date".
            serie.put("series_date", defaultSeriesExt);

            // Save as the first element
            JSONArray newLastWatchedSeries = new JSONArray();
            // The new series goes in slot 0 and older entries follow in their stored order,
            // keeping the list newest-first.
            newLastWatchedSeries.put(serie);
            for (int i = 0; i < lastWatchedSeries.length(); i++) {
                newLastWatchedSeries.put(lastWatchedSeries.get(i));
            }

            // Save the updated array
            putPref(context, "last_watched_series_" + dbId+"_"+dashboard.serverId, newLastWatchedSeries.toString()); // series
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Flips the movie's favorite state and updates the icon to match, then writes the list back in
     * both cases.
     */
    public static void toggleFavoriteMovie(Context context, String movieId, String movieName, String movieIcon, String movieExt, ImageView imageView) {
        try {
            String moviesPref = getPref(context, "favorite_movies_" + dbId+"_"+dashboard.serverId);
            JSONArray movies = moviesPref.isEmpty() ? new JSONArray() : new JSONArray(moviesPref);
            boolean isFavorite = false;
            for (int i = 0; i < movies.length(); i++) {
                JSONObject movie = movies.getJSONObject(i);
                if (movie.getString("movie_id").equals(movieId)) {
                    isFavorite = true;
                    // JSONArray.remove(int) needs API 19 or newer. The break stops after the first
                    // match, so a second entry with the same id would stay.
                    movies.remove(i);
                    break;
                }
            }
            if (!isFavorite) {
                JSONObject newMovie = new JSONObject();
                newMovie.put("movie_id", movieId);
                newMovie.put("movie_name", movieName);
                newMovie.put("movie_icon", movieIcon);
                newMovie.put("movie_ext", movieExt);
                movies.put(newMovie);
                // ic_favorite is shown after an add and ic_favorite_empty after a removal, so the
                // icon reflects the state now stored.
                imageView.setImageResource(R.drawable.ic_favorite);
            } else {
                imageView.setImageResource(R.drawable.ic_favorite_empty);
            }
            // The list is saved even when a removal leaves it empty, storing "[]".
            putPref(context, "favorite_movies_" + dbId+"_"+dashboard.serverId, movies.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static String checksum(String str) {
        CRC32 crc = new CRC32();
        // getBytes() uses the platform default charset, so the checksum depends on that charset
        // for non-ASCII text.
        crc.update(str.getBytes());
        long checksum = crc.getValue();
        // CRC32.getValue() returns the unsigned 32-bit sum in a long, so the string is a decimal
        // from 0 to 4294967295.
        return String.valueOf(checksum);
    }

    // Maps a Callable source through the mapper and subscribes directly when possible
    public static boolean tryScalarXMapSubscribe(reactive.Publisher source, streams.Subscriber subscriber, functions.Mapper mapper) {
        // Only a Callable source takes this shortcut. Otherwise the method returns false and the
        // caller must subscribe the usual way. Once source is a Callable, every path below returns
        // true.
        if (source instanceof Callable) {
            Object value;
            try {
                // Errors thrown by call() go through FatalErrors.throwIfFatal first and are then
                // sent to the subscriber as an error signal.
                value = ((Callable) source).call();
            } catch (Throwable e) {
                errors.FatalErrors.throwIfFatal(e);
                subscriptions.EmptySubscription.error(e, subscriber);
                return true;
            }
            // A null result from call() is treated as an empty source, so the subscriber gets
            // completion and the mapper never runs.
            if (value == null) {
                subscriptions.EmptySubscription.complete(subscriber);
                return true;
            }
            reactive.Publisher mapped;
            try {
                Object result = mapper.apply(value);
                // A null Publisher from the mapper fails requireNonNull, and the catch below sends
                // that failure to the subscriber.
                support.ObjectChecks.requireNonNull("The mapper returned a null Publisher", result);
                mapped = (reactive.Publisher) result;
            } catch (Throwable e) {
                errors.FatalErrors.throwIfFatal(e);
                subscriptions.EmptySubscription.error(e, subscriber);
                return true;
            }
            // When the mapped publisher is itself a Callable, its single value is read at once
            // instead of subscribing to it.
            if (mapped instanceof Callable) {
                Object mappedValue;
                try {
                    mappedValue = ((Callable) mapped).call();
                } catch (Throwable e) {
                    errors.FatalErrors.throwIfFatal(e);
                    subscriptions.EmptySubscription.error(e, subscriber);
                    return true;
                }
                if (mappedValue == null) {
                    subscriptions.EmptySubscription.complete(subscriber);
                    return true;
                }
                // The value is delivered through a ScalarSubscription built around the subscriber.
                subscriber.onSubscribe(new subscriptions.ScalarSubscription(mappedValue, subscriber));
                return true;
            }
            // Non-Callable mapped publishers receive the subscriber directly.
            mapped.subscribe(subscriber);
            return true;
        }
        return false;
    }

    public static String readFile(AppCompatActivity activity, String fileName) {
        try {
            // Resolves fileName under the app's internal files directory. A name containing "/"
            // reaches subdirectories.
            File file = new File(activity.getFilesDir().getAbsolutePath() + "/" + fileName);
            FileReader fileReader = new FileReader(file);
            BufferedReader reader = new BufferedReader(fileReader);
            StringBuilder builder = new StringBuilder();
            // readLine strips "\r\n", "\n" or "\r", and each line is re-ended with "\n". A
            // two-line file therefore comes back as "a\nb\n", whatever line endings it had.
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                builder.append(line);
                builder.append("\n");
            }
            reader.close();
            return builder.toString();
        } catch (IOException e) {
            // Any IOException, including FileNotFoundException for a missing file, gives null, not
            // an empty string.
            return null;
        }
    }

    public static void vibrate(Context context) {
        try {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // The service can be null and some devices have no vibrator, so the call is skipped in
            // both cases.
            if (vibrator != null && vibrator.hasVibrator()) {
                // Vibrates for 100 milliseconds. Exceptions such as a SecurityException without
                // the vibrate permission are swallowed.
                vibrator.vibrate(100);
            }
        }catch (Exception e){}
    }

    public static void fadeOut(View viewToHide) {
        try {
            // Animates the "alpha" property from fully opaque to transparent over 500 ms,
            // decelerating toward the end.
            ObjectAnimator fadeOut = ObjectAnimator.ofFloat(viewToHide, "alpha", 1f, 0f);
            fadeOut.setDuration(500);
            fadeOut.setInterpolator(new DecelerateInterpolator());
            fadeOut.start();
            // The view is handed to HideOnAnimationEndListener. The listener is attached after
            // start(), while the animation is still running.
            fadeOut.addListener(new HideOnAnimationEndListener(viewToHide));
        }catch (Exception ignored){}
    }

    public static void fadeIn(View viewToShow) {
        try {
            // The view is made visible before alpha starts at 0, otherwise a GONE or INVISIBLE
            // view would animate without being seen.
            viewToShow.setVisibility(View.VISIBLE);
            ObjectAnimator fadeIn = ObjectAnimator.ofFloat(viewToShow, "alpha", 0f, 1f);
            fadeIn.setDuration(500);
            fadeIn.setInterpolator(new DecelerateInterpolator());
            fadeIn.start();
        }
        catch (Exception ignored){}
    }

    /**
     * Blurs the given bitmap in place: the result is copied back into the same Bitmap object.
     */
    public static void blurBitmap(Context context, Bitmap bitmap) {
        RenderScript rs = null;
        Allocation input = null;
        Allocation output = null;
        ScriptIntrinsicBlur script = null;

        try {
            rs = RenderScript.create(context);
            rs.setMessageHandler(new RenderScript.RSMessageHandler());

            // Create the input allocation
            input = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            // The output allocation copies the input's type, so it has the bitmap's size and pixel
            // format.
            output = Allocation.createTyped(rs, input.getType());

            // Create the ScriptIntrinsicBlur instance
            script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            script.setInput(input);
            // ScriptIntrinsicBlur accepts radii greater than 0 and at most 25, so 25f is the
            // strongest blur this script allows.
            script.setRadius(25f); // Set the blur radius, at most 25

            // Run the blur operation
            script.forEach(output);

            // Copy the blurred bitmap into the original bitmap
            output.copyTo(bitmap);

        } finally {
            // Clean up to avoid memory leaks
            if (rs != null) {
                // releaseAllContexts() releases every RenderScript context in the process, not
                // only rs.
                RenderScript.releaseAllContexts();
            }
            if (input != null) {
                input.destroy();
            }
            if (output != null) {
                output.destroy();
            }
            if (script != null) {
                script.destroy();
            }
        }
    }

    // Maps a zero-based index to its one-based value
    public static int findMatchingValue(int v) {
        // Only indices 0 to 5 map to themselves plus one, for example 2 gives 3. Any other value,
        // such as -1 or 9, falls through and returns 1.
        int[] values_ = {1, 2, 3, 4, 5, 6};
        for (int i = 0; i < values_.length; i++) {
            int k = values_[i];
            if ((k - 1) == v) {
                return k;
            }
        }
        return 1;
    }

    public static void showKeyboard(View editText) {
        try {
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_IMPLICIT asks for the keyboard without forcing it. The view normally needs
            // focus for the request to take effect.
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Searches the channels of every category for a case-insensitive substring match on
     * "stream_name".
     */
    public static JSONArray searchChannels(String query, JSONArray categories) {
        JSONArray result = new JSONArray();
        try {
            for (int i = 0; i < categories.length(); i++) {
                JSONObject category = categories.getJSONObject(i);
                if (category.has("pkg_channels")) {
                    JSONArray channels = category.getJSONArray("pkg_channels");
                    for (int j = 0; j < channels.length(); j++) {
                        JSONObject channel = channels.getJSONObject(j);
                        // An empty query matches every channel that has a "stream_name". A channel
                        // listed under two categories is added twice.
                        if (channel.has("stream_name") && channel.getString("stream_name").toLowerCase().contains(query.toLowerCase())) {
                            result.put(channel);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, including a null query, stops the whole search and returns the matches
            // found up to that point.
            e.printStackTrace();
        }
        return result;
    }


    /**
     * The nested try blocks isolate bad data. A package without "pkg_series" is skipped, and a
     * series entry without "series_name" is skipped, while the rest are still searched.
     */
    public static JSONArray searchSeries(String query, JSONArray allSeries) {
        JSONArray searchSeries = new JSONArray();
        try {
            for (int i = 0; i < allSeries.length(); i++) {
                try {
                    JSONObject packageObject = allSeries.getJSONObject(i);
                    JSONArray seriesArray = packageObject.getJSONArray("pkg_series");
                    for (int j = 0; j < seriesArray.length(); j++) {
                        try {
                            JSONObject seriesObject = seriesArray.getJSONObject(j);
                            // Matching is a case-insensitive substring test, so "man" matches
                            // "Batman". A null query throws a NullPointerException that only the
                            // outermost catch handles, ending the search early.
                            if (seriesObject.getString("series_name").toLowerCase().contains(query.toLowerCase())) {
                                searchSeries.put(seriesObject);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return searchSeries;
    }


    /**
     * Same layout as searchSeries, but reads "pkg_movies" and matches on "movie_name".
     */
    public static JSONArray searchMovies(String query, JSONArray allMovies) {
        JSONArray searchMovies = new JSONArray();
        try {
            for (int i = 0; i < allMovies.length(); i++) {
                try {
                    JSONObject packageObject = allMovies.getJSONObject(i);
                    JSONArray movieArray = packageObject.getJSONArray("pkg_movies");
                    for (int j = 0; j < movieArray.length(); j++) {
                        try {
                            JSONObject movieObject = movieArray.getJSONObject(j);
                            // An empty query matches every movie that has a "movie_name".
                            if (movieObject.getString("movie_name").toLowerCase().contains(query.toLowerCase())) {
                                searchMovies.put(movieObject);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return searchMovies;
    }


    public static void playInWebCastPlayer(Context context, String videoUrl) {
        try {
            PackageManager packageManager = context.getPackageManager();
            try {
                // getPackageInfo throws NameNotFoundException when the package is not installed.
                // That is the only check before the prompt dialog.
                packageManager.getPackageInfo("com.instantbits.cast.webvideo", 0);
            } catch (PackageManager.NameNotFoundException e) {
                // Show dialog if the web cast player is not installed
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
                // Sets the title, message and buttons through the builder's params object instead
                // of builder setter calls.
                AlertController.AlertParams dialogParams = builder.params;

                TextView dialogText = new TextView(builder.getContext());
                dialogText.setText("Important");
                dialogText.setBackgroundColor(Color.parseColor("#CB000000"));
                dialogText.setPadding(10, 10, 10, 10);
                dialogText.setGravity(Gravity.CENTER);
                dialogText.setTextColor(Color.WHITE);
                dialogText.setTextSize(20f);

                // A custom TextView serves as the dialog title, white on a translucent dark
                // background.
                dialogParams.customTitleView = dialogText;
                dialogParams.message = "\n Web Cast Video player is not installed. Would you like to install it now?";
                // With cancelable false, back presses and outside touches do not close the dialog,
                // so the user must answer Yes or No.
                dialogParams.cancelable = false;
                // The Yes button is handled by an ActionDialogListener built with 1 and the
                // context. The No button gets a NoOpDialogListener.
                app.ui.ActionDialogListener positiveListener = new app.ui.ActionDialogListener(1, context);
                dialogParams.positiveButtonText = "Yes";
                dialogParams.positiveButtonListener = positiveListener;
                NoOpDialogListener listener = new NoOpDialogListener();
                dialogParams.negativeButtonText = "No";
                dialogParams.negativeButtonListener = listener;

                // Show the dialog to prompt installation of the web cast player
                builder.create().show();
                // The video is not played in this case, even if the user then installs the player
                // from the dialog.
                return;
            }

            Intent intent = new Intent(Intent.ACTION_VIEW);
            Bundle bundle = new Bundle();
            // The same empty Bundle is attached under two extra names, so no HTTP headers are
            // passed.
            intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
            intent.putExtra("headers", bundle);
            intent.putExtra("secure_uri", true);

            // Parse the video URL and set the data and type accordingly
            Uri videoUri = Uri.parse(videoUrl);
            intent.setDataAndType(videoUri, "video/*");
            // setPackage limits the intent to that one package, so no chooser appears and no other
            // player can take it.
            intent.setPackage("com.instantbits.cast.webvideo"); // Set the package name for the web cast player

            try {
                // Start the activity to play the video
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // Open the store page of the web cast player instead
                Intent storeIntent = new Intent(Intent.ACTION_VIEW);
                // Opens the store listing through a market: URI. If no store app handles it, the
                // outer catch shows the exception message.
                storeIntent.setData(Uri.parse("market://details?id=com.instantbits.cast.webvideo"));
                context.startActivity(storeIntent);
            }
        } catch (Exception ex) {
            // Handle exceptions and display an error message
            String msg = ex.getMessage();
            // The message can be null, in which case the toast shows no meaningful text.
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        }
    }

    // XORs the UTF-8 bytes of the text with a fixed key
    public static String xorWithKey(String text) {
        Charset charset = Charset.forName("UTF-8");
        byte[] bytes = text.getBytes(charset);
        // The key repeats every key.length bytes, and key.length is 3 here. Byte i is XORed with
        // key[i % 3], so byte 4 uses key[1].
        byte[] key = "856".getBytes(charset);
        for (int i = 0; i < bytes.length; i++) {
            // XOR undoes itself at the byte level: applying the same key twice restores the
            // original bytes.
            bytes[i] ^= key[i % key.length];
        }
        // The bytes are decoded as UTF-8 again. Any sequence that is not valid UTF-8 is replaced
        // during decoding, so the returned string need not carry every XORed byte.
        return new String(bytes, charset);
    }

    public static void checkNotNullFromProvides(Object value) {
        if (value != null) {
            return;
        }
        // A null value is handed to NullChecks.failNull with the fixed message. A non-null value
        // returns above with no effect.
        common.NullChecks.failNull("Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Checks whether {@code offset} and {@code byteCount} are in bounds.
     */
    public static final void checkOffsetAndCount(long arrayLength, long offset, long byteCount) {
        // (offset | byteCount) < 0 is true when either value is negative. Comparing arrayLength -
        // offset with byteCount avoids adding offset + byteCount. For length 10, offset 8 and
        // count 3, 2 < 3 throws.
        if ((offset | byteCount) < 0 || offset > arrayLength || arrayLength - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + arrayLength + " offset=" + offset + " byteCount=" + byteCount);
        }
    }


    public static Registry buildGlideRegistry(b_2 glideBuilder, ArrayList modules) {
        // The pools and context come from glideBuilder and are shared by every decoder, encoder
        // and loader registered below.
        pool.BitmapPool bitmapPool = glideBuilder.bitmapPool;
        pool.ArrayPool arrayPool = glideBuilder.arrayPool;
        GlideContext glideContext = glideBuilder.glideContext;
        Context context = glideContext.getApplicationContext();
        config.Experiments glideExperiments = glideContext.experiments;
        Registry registry = new Registry();
        transcode.HeaderParserRegistry parserRegistry = registry.imageHeaderParserRegistry;
        // Holds parserRegistry's monitor while adding to its parsers list.
        synchronized (parserRegistry) {
            parserRegistry.parsers.add(new bitmap.DefaultHeaderParser());
        }
        int sdkInt = Build.VERSION.SDK_INT;
        // The ExifInterfaceImageHeaderParser is registered only on API 27 and above.
        if (sdkInt >= 27) {
            registry.k(new ExifInterfaceImageHeaderParser());
        }
        Resources resources = context.getResources();
        // Header parsers are set up before this list is fetched, because the gif decoder,
        // Downsampler and animated decoders are built from it.
        ArrayList imageHeaderParsers = registry.getImageHeaderParsers();
        gif.ByteBufferGifDecoder byteBufferGifDecoder = new gif.ByteBufferGifDecoder(context, imageHeaderParsers, bitmapPool, arrayPool);
        VideoDecoder videoDecoder = new VideoDecoder(bitmapPool, new support.ParcelFileDescriptorInitializer());
        bitmap.Downsampler downsampler = new bitmap.Downsampler(registry.getImageHeaderParsers(), resources.getDisplayMetrics(), bitmapPool, arrayPool);
        decode.ResourceDecoder byteBufferBitmapDecoder;
        decode.ResourceDecoder streamBitmapDecoder;
        // The platform decoders replace the Downsampler-based ones only on API 28 and above, and
        // only when EnableImageDecoderForBitmaps is a key in the enabled experiments map.
        if (sdkInt >= 28 && ((Map) glideExperiments.enabled).containsKey(GlideBuilder.EnableImageDecoderForBitmaps.class)) {
            // Both platform decoders are created directly from the experiment check above.
            // Downsampler is still built, because the ParcelFileDescriptor and drawable paths
            // below use it.
            byteBufferBitmapDecoder = new bitmap.PlatformBitmapDecoder(0);
            streamBitmapDecoder = new bitmap.PlatformBitmapDecoder(1);
        } else {
            // Without the experiment, ByteBuffer and InputStream bitmaps both decode through the
            // same Downsampler.
            byteBufferBitmapDecoder = new bitmap.DownsamplerDecoder(downsampler, 0);
            streamBitmapDecoder = new bitmap.BitmapDecoderAdapter(2, downsampler, arrayPool);
        }
        // The Drawable animation decoders for InputStream and ByteBuffer are registered only on
        // API 28 and above.
        if (Build.VERSION.SDK_INT >= 28) {
            registry.d("Animation", InputStream.class, Drawable.class, new drawable.AnimatedDecoder(new app.util.DispatchHolder(5, imageHeaderParsers, arrayPool), 1));
            registry.d("Animation", ByteBuffer.class, Drawable.class, new drawable.AnimatedDecoder(new app.util.DispatchHolder(5, imageHeaderParsers, arrayPool), 0));
        }
        drawable.ResourceDrawableDecoder resourceDrawableDecoder = new drawable.ResourceDrawableDecoder(context);
        bitmap.BitmapEncoder byteArrayEncoder = new bitmap.BitmapEncoder(arrayPool);
        BitmapBytesTranscoder bitmapBytesTranscoder = new BitmapBytesTranscoder(1);
        transcode.GifBytesTranscoder drawableBytesTranscoder = new transcode.GifBytesTranscoder(1);
        ContentResolver contentResolver = context.getContentResolver();
        ModelLoaderFactories byteBufferEncoder = new ModelLoaderFactories(5);
        registry.b(ByteBuffer.class, byteBufferEncoder);
        factories.IndexedFactory streamFactory = new factories.IndexedFactory(10, arrayPool);
        registry.b(InputStream.class, streamFactory);
        // The decoders chosen above are registered for ByteBuffer and InputStream sources under
        // the "Bitmap" label.
        registry.d("Bitmap", ByteBuffer.class, Bitmap.class, byteBufferBitmapDecoder);
        registry.d("Bitmap", InputStream.class, Bitmap.class, streamBitmapDecoder);
        // The Downsampler decoder for ParcelFileDescriptor is skipped when Build.FINGERPRINT
        // equals "robolectric".
        if (!"robolectric".equals(Build.FINGERPRINT)) {
            registry.d("Bitmap", ParcelFileDescriptor.class, Bitmap.class, new bitmap.DownsamplerDecoder(downsampler, 1));
        }
        registry.d("Bitmap", AssetFileDescriptor.class, Bitmap.class, new VideoDecoder(bitmapPool, new support.AssetFileDescriptorInitializer(2)));
        // Two ParcelFileDescriptor-to-Bitmap decoders can be registered: the Downsampler one
        // above, when not skipped, and videoDecoder here.
        registry.d("Bitmap", ParcelFileDescriptor.class, Bitmap.class, videoDecoder);
        // ModelLoaderFactories.UNIT is reused for each pair whose model and data class are the
        // same: Bitmap, GifDecoder, File, Uri and Drawable.
        registry.a(Bitmap.class, Bitmap.class, ModelLoaderFactories.UNIT);
        registry.d("Bitmap", Bitmap.class, Bitmap.class, new drawable.UnitDecoder(2));
        registry.c(Bitmap.class, byteArrayEncoder);
        // Each BitmapDrawable decoder wraps the matching Bitmap decoder together with resources,
        // so the two labels stay in step with the choice made above.
        registry.d("BitmapDrawable", ByteBuffer.class, BitmapDrawable.class, new bitmap.BitmapDecoderAdapter(resources, byteBufferBitmapDecoder));
        registry.d("BitmapDrawable", InputStream.class, BitmapDrawable.class, new bitmap.BitmapDecoderAdapter(resources, streamBitmapDecoder));
        registry.d("BitmapDrawable", ParcelFileDescriptor.class, BitmapDrawable.class, new bitmap.BitmapDecoderAdapter(resources, videoDecoder));
        registry.c(BitmapDrawable.class, new BitmapDrawableEncoder(17, bitmapPool, byteArrayEncoder));
        registry.d("Animation", InputStream.class, gif.GifDrawable.class, new gif.StreamGifDecoder(imageHeaderParsers, byteBufferGifDecoder, arrayPool));
        registry.d("Animation", ByteBuffer.class, gif.GifDrawable.class, byteBufferGifDecoder);
        registry.c(gif.GifDrawable.class, new encode.IndexedEncoder(6));
        registry.a(gifdecoder.GifDecoder.class, gifdecoder.GifDecoder.class, ModelLoaderFactories.UNIT);
        registry.d("Bitmap", gifdecoder.GifDecoder.class, Bitmap.class, new gif.GifFrameDecoder(bitmapPool));
        registry.d("legacy_append", Uri.class, Drawable.class, resourceDrawableDecoder);
        registry.d("legacy_append", Uri.class, Bitmap.class, new bitmap.BitmapDecoderAdapter(1, resourceDrawableDecoder, bitmapPool));
        // Registers RewinderFactory(0) here. The RewinderFactory(2) registration below uses the
        // same robolectric check as the ParcelFileDescriptor decoder.
        registry.i(new rewind.RewinderFactory(0));
        registry.a(File.class, ByteBuffer.class, new ModelLoaderFactories(6));
        loader.FileLoaderFactory fileLoaderFactory = new loader.FileLoaderFactory(new ModelLoaderFactories(9));
        registry.a(File.class, InputStream.class, fileLoaderFactory);
        registry.d("legacy_append", File.class, File.class, new drawable.UnitDecoder(1));
        loader.FileLoaderFactory fdLoaderFactory = new loader.FileLoaderFactory(new ModelLoaderFactories(8));
        registry.a(File.class, ParcelFileDescriptor.class, fdLoaderFactory);
        registry.a(File.class, File.class, ModelLoaderFactories.UNIT);
        registry.i(new com.bumptech.glide.load.data.InputStreamRewinder.Factory(arrayPool));
        if (!"robolectric".equals(Build.FINGERPRINT)) {
            registry.i(new rewind.RewinderFactory(2));
        }
        ContextLoaderFactory assetFileDescriptorLoaderFactory = new ContextLoaderFactory(context, 4);
        ContextLoaderFactory assetFdLoaderFactory = new ContextLoaderFactory(context, 3);
        content.UriLoaderFactory drawableLoaderFactory = new content.UriLoaderFactory(context, 3);
        // The same factory is registered for both the primitive int class and Integer.class, so
        // int and Integer models share one loader. The same holds for the AssetFileDescriptor and
        // Drawable pairs that follow.
        registry.a(Integer.TYPE, InputStream.class, assetFileDescriptorLoaderFactory);
        registry.a(Integer.class, InputStream.class, assetFileDescriptorLoaderFactory);
        registry.a(Integer.TYPE, AssetFileDescriptor.class, assetFdLoaderFactory);
        registry.a(Integer.class, AssetFileDescriptor.class, assetFdLoaderFactory);
        registry.a(Integer.TYPE, Drawable.class, drawableLoaderFactory);
        registry.a(Integer.class, Drawable.class, drawableLoaderFactory);
        ContextLoaderFactory uriLoaderFactory = new ContextLoaderFactory(context, 5);
        registry.a(Uri.class, InputStream.class, uriLoaderFactory);
        content.UriLoaderFactory fdUriLoaderFactory = new content.UriLoaderFactory(context, 5);
        registry.a(Uri.class, AssetFileDescriptor.class, fdUriLoaderFactory);
        ResourceLoaderFactory resourceLoaderFactory = new ResourceLoaderFactory(resources, 1);
        ResourceLoaderFactory fdResourceLoaderFactory = new ResourceLoaderFactory(resources, 0);
        resourceloading.ResourceStreamFactory streamResourceLoaderFactory = new resourceloading.ResourceStreamFactory(resources, false);
        // Integer models also get Uri, AssetFileDescriptor and InputStream loaders from resources,
        // next to the context-based ones registered above.
        registry.a(Integer.class, Uri.class, resourceLoaderFactory);
        registry.a(Integer.TYPE, Uri.class, resourceLoaderFactory);
        registry.a(Integer.class, AssetFileDescriptor.class, fdResourceLoaderFactory);
        registry.a(Integer.TYPE, AssetFileDescriptor.class, fdResourceLoaderFactory);
        registry.a(Integer.class, InputStream.class, streamResourceLoaderFactory);
        registry.a(Integer.TYPE, InputStream.class, streamResourceLoaderFactory);
        factories.IndexedFactory stringFactory = new factories.IndexedFactory(9);
        registry.a(String.class, InputStream.class, stringFactory);
        factories.IndexedFactory uriFactory = new factories.IndexedFactory(9);
        registry.a(Uri.class, InputStream.class, uriFactory);
        ModelLoaderFactories stringUriFactory = new ModelLoaderFactories(13);
        registry.a(String.class, InputStream.class, stringUriFactory);
        ModelLoaderFactories fdStringFactory = new ModelLoaderFactories(12);
        registry.a(String.class, ParcelFileDescriptor.class, fdStringFactory);
        ModelLoaderFactories assetStringFactory = new ModelLoaderFactories(11);
        registry.a(String.class, AssetFileDescriptor.class, assetStringFactory);
        selectors.SelectorFactory assetUriFactory = new selectors.SelectorFactory(12, context.getAssets());
        registry.a(Uri.class, InputStream.class, assetUriFactory);
        factories.IndexedFactory fdAssetUriFactory = new factories.IndexedFactory(8, context.getAssets());
        registry.a(Uri.class, AssetFileDescriptor.class, fdAssetUriFactory);
        content.UriLoaderFactory contentUriFactory = new content.UriLoaderFactory(context, 6);
        registry.a(Uri.class, InputStream.class, contentUriFactory);
        ContextLoaderFactory contentUriLoaderFactory = new ContextLoaderFactory(context, 6);
        registry.a(Uri.class, InputStream.class, contentUriLoaderFactory);
        // The QueryLoaderFactory loaders for InputStream and ParcelFileDescriptor are registered
        // only on API 29 and above.
        if (sdkInt >= 29) {
            mediastore.QueryLoaderFactory streamQuerySeparatedLoaderFactory = new mediastore.QueryLoaderFactory(context, InputStream.class);
            registry.a(Uri.class, InputStream.class, streamQuerySeparatedLoaderFactory);
            mediastore.QueryLoaderFactory fdQuerySeparatedLoaderFactory = new mediastore.QueryLoaderFactory(context, ParcelFileDescriptor.class);
            registry.a(Uri.class, ParcelFileDescriptor.class, fdQuerySeparatedLoaderFactory);
        }
        // The three MediaStore loaders share one flag, which is true when UseMediaStoreOpenFileApisIfPossible is a key in the
        // enabled experiments map. They differ only in their last argument.
        MediaStoreLoaderFactory mediaStoreStreamFactory = new MediaStoreLoaderFactory(contentResolver, ((Map<?, ?>) glideExperiments.enabled).containsKey(GlideBuilder.UseMediaStoreOpenFileApisIfPossible.class), 2);
        registry.a(Uri.class, InputStream.class, mediaStoreStreamFactory);
        MediaStoreLoaderFactory mediaStoreFdFactory = new MediaStoreLoaderFactory(contentResolver, ((Map<?, ?>) glideExperiments.enabled).containsKey(GlideBuilder.UseMediaStoreOpenFileApisIfPossible.class), 1);
        registry.a(Uri.class, ParcelFileDescriptor.class, mediaStoreFdFactory);
        MediaStoreLoaderFactory mediaStoreAssetFactory = new MediaStoreLoaderFactory(contentResolver, ((Map<?, ?>) glideExperiments.enabled).containsKey(GlideBuilder.UseMediaStoreOpenFileApisIfPossible.class), 0);
        registry.a(Uri.class, AssetFileDescriptor.class, mediaStoreAssetFactory);
        ModelLoaderFactories stringStreamFactory = new ModelLoaderFactories(14);
        registry.a(Uri.class, InputStream.class, stringStreamFactory);
        modelfactory.UrlLoaderFactory urlFactory = new modelfactory.UrlLoaderFactory(29);
        registry.a(URL.class, InputStream.class, urlFactory);
        content.UriLoaderFactory fileUriFactory = new content.UriLoaderFactory(context, 4);
        registry.a(Uri.class, File.class, fileUriFactory);
        selectors.SelectorFactory glideUrlStreamFactory = new selectors.SelectorFactory(16);
        registry.a(loader.UrlModel.class, InputStream.class, glideUrlStreamFactory);
        ModelLoaderFactories byteArrayBufferFactory = new ModelLoaderFactories(2);
        registry.a(byte[].class, ByteBuffer.class, byteArrayBufferFactory);
        ModelLoaderFactories byteArrayStreamFactory = new ModelLoaderFactories(4);
        registry.a(byte[].class, InputStream.class, byteArrayStreamFactory);
        registry.a(Uri.class, Uri.class, ModelLoaderFactories.UNIT);
        registry.a(Drawable.class, Drawable.class, ModelLoaderFactories.UNIT);
        registry.d("legacy_append", Drawable.class, Drawable.class, new drawable.UnitDecoder(0));
        // Each transcoder call pairs a resource class with a target class, here Bitmap to
        // BitmapDrawable and then to byte arrays.
        registry.j(Bitmap.class, BitmapDrawable.class, new resourceloading.ResourceStreamFactory(resources, false));
        registry.j(Bitmap.class, byte[].class, bitmapBytesTranscoder);
        // The Drawable-to-bytes transcoder combines the bitmap and gif byte transcoders built
        // above.
        registry.j(Drawable.class, byte[].class, new composite.DrawableBytesTranscoder(bitmapPool, bitmapBytesTranscoder, drawableBytesTranscoder, 11));
        registry.j(gif.GifDrawable.class, byte[].class, drawableBytesTranscoder);
        VideoDecoder byteBufferVideoDecoder = new VideoDecoder(bitmapPool, new support.ByteBufferInitializer(2));
        registry.d("legacy_append", ByteBuffer.class, Bitmap.class, byteBufferVideoDecoder);
        registry.d("legacy_append", ByteBuffer.class, BitmapDrawable.class, new bitmap.BitmapDecoderAdapter(resources, byteBufferVideoDecoder));
        // modules is only checked for elements here.
        Iterator i = modules.iterator();
        // The registry is returned only when modules is empty. Otherwise what
        // Failures.fromIterator builds from the iterator is thrown.
        if (i.hasNext()) {
            throw failures.Failures.fromIterator(i);
        } else {
            return registry;
        }
    }

    /**
     * mode is CEILING, so the result is p / q rounded toward positive infinity. A zero divisor
     * throws ArithmeticException first.
     */
    public static int divideRounded(int p, int q) {
        RoundingMode mode = RoundingMode.CEILING;
        mode.getClass();
        if (q == 0) {
            throw new ArithmeticException("/ by zero");
        }
        // Java int division truncates toward zero, and rem equals p % q. For p = 7, q = 2: div =
        // 3, rem = 1. For p = -7, q = 2: div = -3, rem = -1.
        int div = p / q;
        int rem = p - (q * div);
        if (rem == 0) {
            return div;
        }
        // p ^ q is negative exactly when the signs differ. The shift spreads the sign bit, and "|
        // 1" gives 1 or -1. For 7 and 2 the result is 1; for -7 and 2 it is -1.
        int signum = ((p ^ q) >> 31) | 1;
        boolean increment;
        switch (mode) {
            case UNNECESSARY:
                if (rem != 0) {
                    throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                }
                return div;
            case DOWN:
                increment = false;
                break;
            case FLOOR:
                increment = signum < 0;
                break;
            case UP:
                increment = true;
                break;
            // Ceiling adds one only when the exact quotient is positive. So 7 / 2 gives 3 + 1 = 4,
            // while -7 / 2 keeps -3.
            case CEILING:
                increment = signum > 0;
                break;
            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN:
                int absRem = Math.abs(rem);
                // This equals 2|rem| - |q|: positive when the remainder is more than half the
                // divisor, zero at an exact half.
                int cmpRemToHalfDivisor = absRem - (Math.abs(q) - absRem);
                if (cmpRemToHalfDivisor == 0) {
                    increment = false;
                } else {
                    increment = cmpRemToHalfDivisor > 0;
                }
                break;
            default:
                throw new AssertionError();
        }
        // Adding signum moves the truncated quotient one step away from zero, in the direction of
        // the true quotient's sign.
        return increment ? (div + signum) : div;
    }

    public static metadata.Metadata parseVorbisComments(List<String> comments) {
        int i;
        ArrayList vorbisMetadataEntries = new ArrayList<>();
        for (i = 0; i < comments.size(); i++) {
            String comment = comments.get(i);
            // The limit of 2 splits only at the first "=", so "ARTIST=A=B" gives "ARTIST" and
            // "A=B". A comment without "=" is logged and skipped.
            String[] vectorEntry = comment.split("=", 2);
            if (vectorEntry.length != 2) {
                mediacore.MediaLog.warn("VorbisUtil", "Failed to parse Vorbis comment: " + comment);
            } else if (vectorEntry[0].equals("METADATA_BLOCK_PICTURE")) {
                try {
                    // Picture blocks are Base64-decoded and parsed with
                    // PictureFrame.fromPictureBlock. A malformed block is logged and skipped, and
                    // the remaining comments are still parsed.
                    byte[] pictureData = Base64.decode(vectorEntry[1], Base64.DEFAULT);
                    vorbisMetadataEntries.add(pictures.PictureFrame.fromPictureBlock(new ParsableByteArray(pictureData)));
                } catch (RuntimeException e) {
                    mediacore.MediaLog.error("VorbisUtil", "Failed to parse vorbis picture", e);
                }
            } else {
                vorbisMetadataEntries.add(new vorbis.VorbisComment(vectorEntry[0], vectorEntry[1]));
            }
        }

        // Returns null, not an empty Metadata, when no comment produced an entry.
        return vorbisMetadataEntries.isEmpty() ? null : new metadata.Metadata(vorbisMetadataEntries);
    }

    /**
     * Reads the Vorbis comment header at the current position and advances past it. Only the user
     * comments are kept.
     */
    public static CommentHeader readCommentHeader(ParsableByteArray comments, boolean commentsAreSeparate, boolean readFramingFlag) throws ParserException {
        if (commentsAreSeparate) {
            // This check is non-quiet, so a header shorter than 7 bytes, of the wrong type or
            // without the "vorbis" letters throws.
            checkVorbisHeader(3, comments, false);
        }
        // The vendor string is read only to move past it; its length comes first as an unsigned
        // little-endian int.
        comments.readString((int) comments.readLittleEndianUnsignedInt(), Charsets.UTF_8);
        long vectorLength = comments.readLittleEndianUnsignedInt();
        // Each comment needs at least a 4-byte length field, so the count cannot exceed bytesLeft
        // / 4. With 20 bytes left, more than 5 comments is rejected before the array is allocated.
        if (vectorLength > comments.bytesLeft() / 4) {
            throw ParserException.forMalformedContainer("comment count exceeds remaining data: " + vectorLength, null);
        }
        String[] data = new String[(int) vectorLength];
        for (int i = 0; i < vectorLength; i++) {
            data[i] = comments.readString((int) comments.readLittleEndianUnsignedInt(), Charsets.UTF_8);
        }
        // When a framing flag is expected, the lowest bit of the next byte must be 1.
        if (readFramingFlag && (comments.readUnsignedByte() & 1) == 0) {
            throw ParserException.forMalformedContainer("framing bit expected to be set", null);
        }
        return new CommentHeader(data);
    }


    /**
     * The result depends on target and sources. A null target with null sources gives null. A null
     * target with one source gives the map's own style object, not a copy. A null target with
     * several sources gives a new TextStyle chained from each. Otherwise target itself is changed
     * and returned.
     */
    public static styles.TextStyle mergeTags(styles.TextStyle target, String[] sources, Map<String, styles.TextStyle> all_codes) {
        if (target == null) {
            if (sources == null) {
                return null;
            }
            // The map entry itself is returned, so chaining onto the result later changes the
            // style held in all_codes.
            if (sources.length == 1) {
                return  all_codes.get(sources[0]);
            }
            if (sources.length > 1) {
                styles.TextStyle m = new styles.TextStyle();
                for (String s : sources) {
                    m.chain(all_codes.get(s));
                }
                return m;
            }

        }
        else if (sources != null && sources.length == 1) {
            // Single-source merges chain into the caller's target in place.
            target.chain(all_codes.get(sources[0]));
            return target;
        }
        else if (sources != null && sources.length > 1) {
            // Sources are chained in array order onto target.
            for (String s : sources) {
                target.chain(all_codes.get(s));
            }
        }

        // Also reached for an empty sources array, returning target unchanged, which is null when
        // target was null.
        return target;
    }

    /**
     * Reads and so consumes the type byte and up to six letter bytes. In quiet mode a mismatch
     * returns false, but the position stays wherever reading stopped.
     */
    public static boolean checkVorbisHeader(int expectedType, ParsableByteArray scratch, boolean quiet) throws ParserException {
        // Seven bytes is the minimum: one type byte plus the six letters of "vorbis".
        if (scratch.bytesLeft() < 7) {
            if (quiet) {
                return false;
            } else {
                throw ParserException.forMalformedContainer("too short header: " + scratch.bytesLeft(), null);
            }
        }

        if (scratch.readUnsignedByte() != expectedType) {
            if (quiet) {
                return false;
            } else {
                throw ParserException.forMalformedContainer("expected header type " + Integer.toHexString(expectedType), null);
            }
        }

        // || stops at the first letter that differs, so only the bytes up to the mismatch are
        // consumed.
        if (scratch.readUnsignedByte() != 'v' || scratch.readUnsignedByte() != 'o' || scratch.readUnsignedByte() != 'r'
                || scratch.readUnsignedByte() != 'b' || scratch.readUnsignedByte() != 'i' || scratch.readUnsignedByte() != 's') {
            if (quiet) {
                return false;
            } else {
                throw ParserException.forMalformedContainer("expected characters 'vorbis'", null);
            }
        }

        return true;
    }

    private static int lessThanBranchFree(int x, int y) {
        // ~~ cancels out, leaving (x - y) >>> 31, which is 1 when x - y is negative as an int and
        // 0 otherwise. Overflow of the subtraction decides the sign.
        return ~~(x - y) >>> (Integer.SIZE - 1);
    }

    /**
     * These are instance methods, so none of the static helpers above can call them. Each concrete
     * subclass must implement all nine.
     */
    public abstract Object parseResult(Intent intent, int resultCode);

    public abstract void putNext(futures.Waiter waiter, futures.Waiter next);

    public abstract void putThread(futures.Waiter waiter, Thread thread);

    public abstract boolean casListeners(futures.ResolvableFuture future, futures.Listener expect, futures.Listener update);

    public abstract boolean casValue(futures.ResolvableFuture future, Object expect, Object update);

    public abstract boolean casWaiters(futures.ResolvableFuture future, futures.Waiter expect, futures.Waiter update);

    public abstract String decodeUtf8(byte[] bytes, int index, int size) throws androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;

    public abstract int encodeUtf8(String text, byte[] bytes, int offset, int length);

    public abstract void buildPath(ShapePath shapePath, float first, float second);
}
