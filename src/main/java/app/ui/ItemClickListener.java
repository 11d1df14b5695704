/*
 * Handles clicks on media tiles and favourite buttons, casting holder and item according to mode.
 * Modes 0 and 1 come from MediaAdapter rows: they vibrate, start a short raw sound, and open
 * MovieDetailsActivity or SeriesDetailsActivity with the item's fields as extras. Where possible
 * they first fade a black overlay over the activity and leave the launch to
 * ActivityTransitionListener. Mode 2 toggles a movie favourite through AppUtils from a
 * player_movies screen. Any other mode toggles a series favourite from player_series and swaps the
 * button icon.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.AppUtils;
import com.vellaria.tv.MovieDetailsActivity;
import com.vellaria.tv.R;
import com.vellaria.tv.SeriesDetailsActivity;
import com.vellaria.tv.player_movies;
import com.vellaria.tv.player_series;

import media.PlayerCompletionListener;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * Chooses both the action and the required types: 0 needs a MediaAdapter and a MovieItem, and
     * 1 needs a MediaAdapter and a SeriesItem. Mode 2 needs player_movies and an ImageView, and
     * any other mode needs player_series and an ImageView.
     */
    public final int mode;
    /**
     * Typed as Object so one class can serve all four kinds of click; each branch casts it.
     */
    public final Object holder;
    public final Object item;

    public ItemClickListener(int mode, Object holder, Object item) {
        this.mode = mode;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                MediaAdapter adapter = (MediaAdapter) holder;
                MovieItem movie = (MovieItem) item;
                String imgUrl = movie.icon;
                String id = movie.id;
                String ext = movie.ext;
                String name = movie.name;
                Context ctx = adapter.context;
                // Declared outside the inner try so its catch can release a player that was
                // created before the failure.
                MediaPlayer mp = null;
                try {
                    AppUtils.vibrate(ctx);
                    try {
                        // MediaPlayer.create returns null when the resource cannot be prepared,
                        // hence the check. The sound plays alongside the navigation below rather
                        // than before it.
                        mp = MediaPlayer.create(ctx, R.raw.netflix);
                        if (mp != null) {
                            mp.start();
                            mp.setOnCompletionListener(new PlayerCompletionListener(1));
                        }
                    } catch (Exception e) {
                        // A failure in the sound step only releases the player. It does not skip
                        // the navigation that follows.
                        if (mp != null) {
                            try {
                                mp.release();
                            } catch (Exception ignored) {
                            }
                        }
                    }
                    Intent intent = new Intent(ctx, MovieDetailsActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("name", name);
                    intent.putExtra("img", imgUrl);
                    intent.putExtra("ext", ext);
                    // Starting an activity from a non-Activity context needs
                    // FLAG_ACTIVITY_NEW_TASK. With no activity window to fade, the start happens
                    // at once.
                    if (!(ctx instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        ctx.startActivity(intent);
                    } else {
                        Activity activity = (Activity) ctx;
                        // The content root is the parent for the overlay. If it is missing, the
                        // else branch uses the framework fade animations instead.
                        ViewGroup root = activity.findViewById(android.R.id.content);
                        if (root != null) {
                            View fadeOverlay = new View(ctx);
                            fadeOverlay.setBackgroundColor(Color.BLACK);
                            fadeOverlay.setAlpha(0f);
                            // The overlay fills the content root and starts fully transparent.
                            // Because addView appends it last, it draws on top of the existing
                            // content.
                            root.addView(fadeOverlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                            // Alpha goes from 0 to 1 over 600 ms. ActivityTransitionListener gets
                            // the intent, activity, root and overlay, so starting the details
                            // screen and handling the overlay afterwards are its job.
                            ObjectAnimator fadeIn = ObjectAnimator.ofFloat(fadeOverlay, "alpha", 0f, 1f);
                            fadeIn.setDuration(600);
                            fadeIn.addListener(new ActivityTransitionListener(adapter, intent, activity, root, fadeOverlay, 0));
                            fadeIn.start();
                        } else {
                            ctx.startActivity(intent);
                            // overridePendingTransition is called right after startActivity so
                            // that it applies to this launch.
                            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        }
                    }
                    // Returning here skips the plain start below, which runs only after something
                    // in the outer try has thrown.
                    return;
                } catch (Exception ignored) {
                }
                // Plain start without the fade when the steps above failed
                try {
                    // Builds the same intent again, adding FLAG_ACTIVITY_NEW_TASK only for
                    // non-Activity contexts. Any error here is dropped, and the click then does
                    // nothing.
                    Intent intent = new Intent(ctx, MovieDetailsActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("name", name);
                    intent.putExtra("img", imgUrl);
                    intent.putExtra("ext", ext);
                    if (!(ctx instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    ctx.startActivity(intent);
                } catch (Exception ignored) {
                }
                break;
            case 1:
                // Follows the same vibrate, sound, fade and fallback sequence as mode 0. It
                // differs in the target activity, the extras, the completion listener mode 2 and
                // the transition listener mode 1.
                MediaAdapter seriesAdapter = (MediaAdapter) holder;
                SeriesItem series = (SeriesItem) item;
                // The local data holds series.id and seriesId holds series.date; they are sent as
                // the "id" and "date" extras.
                String data = series.id;
                String seriesName = series.name;
                String seriesImg = series.icon;
                String seriesId = series.date;
                Context ctx2 = seriesAdapter.context;
                MediaPlayer mp2 = null;
                try {
                    AppUtils.vibrate(ctx2);
                    try {
                        mp2 = MediaPlayer.create(ctx2, R.raw.netflix);
                        if (mp2 != null) {
                            mp2.start();
                            mp2.setOnCompletionListener(new PlayerCompletionListener(2));
                        }
                    } catch (Exception e2) {
                        if (mp2 != null) {
                            try {
                                mp2.release();
                            } catch (Exception ignored) {
                            }
                        }
                    }
                    Intent intent = new Intent(ctx2, SeriesDetailsActivity.class);
                    intent.putExtra("id", data);
                    intent.putExtra("name", seriesName);
                    intent.putExtra("img", seriesImg);
                    intent.putExtra("date", seriesId);
                    if (!(ctx2 instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        ctx2.startActivity(intent);
                    } else {
                        Activity activity2 = (Activity) ctx2;
                        ViewGroup root2 = (ViewGroup) activity2.findViewById(android.R.id.content);
                        if (root2 != null) {
                            View fadeOverlay2 = new View(ctx2);
                            fadeOverlay2.setBackgroundColor(Color.BLACK);
                            fadeOverlay2.setAlpha(0f);
                            root2.addView(fadeOverlay2, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                            ObjectAnimator fadeIn2 = ObjectAnimator.ofFloat(fadeOverlay2, "alpha", 0f, 1f);
                            fadeIn2.setDuration(600);
                            fadeIn2.addListener(new ActivityTransitionListener(seriesAdapter, intent, activity2, root2, fadeOverlay2, 1));
                            fadeIn2.start();
                        } else {
                            ctx2.startActivity(intent);
                            activity2.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        }
                    }
                    // Same rule as mode 0: the plain start below runs only after an exception.
                    return;
                } catch (Exception ignored) {
                }
                // Plain start without the fade when the steps above failed
                try {
                    Intent intent = new Intent(ctx2, SeriesDetailsActivity.class);
                    intent.putExtra("id", data);
                    intent.putExtra("name", seriesName);
                    intent.putExtra("img", seriesImg);
                    intent.putExtra("date", seriesId);
                    if (!(ctx2 instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    ctx2.startActivity(intent);
                } catch (Exception ignored) {
                }
                break;
            case 2:
                player_movies player = (player_movies) holder;
                ImageView btn = (ImageView) item;
                // AppUtils receives the ImageView, so both the movie favourite toggle and its icon
                // update happen there; vibration follows.
                AppUtils.toggleFavoriteMovie(player, player.mediaId, player.mediaName, player.mediaImage, player.mediaExt, btn);
                AppUtils.vibrate(player);
                break;
            default:
                player_series p = (player_series) holder;
                ImageView b = (ImageView) item;
                // The state is read before the change. If fav is true, the series is removed and
                // the icon becomes ic_favorite_empty; if false, it is added and the icon becomes
                // ic_favorite.
                boolean fav = AppUtils.isFavoriteSeries(p, p.seriesId);
                if (fav) AppUtils.removeFavoriteSeries(p, p.seriesId);
                else AppUtils.addFavoriteSeries(p, p.seriesId, p.seriesName, p.seriesImage, p.seriesDate);
                b.setImageResource(fav ? R.drawable.ic_favorite_empty : R.drawable.ic_favorite);
                AppUtils.vibrate(p);
                break;
        }
    }
}
