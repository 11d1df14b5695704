/*
 * Enlarges a focused poster and shows a separate image view. It then loads the item's icon through
 * Glide, center-cropped and blurred, into a PosterTarget, which fades the result onto a
 * full-category screen's background. On losing focus, the image view is hidden and the poster
 * scales back. The adapter's context drives the Glide load, so the owner must be a MediaAdapter.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import images.BlurTransformation;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Focus handler for a poster; mode 0 treats the item as a MovieItem, any other mode as an
 * SeriesItem, and the matching PosterTarget mode is passed on.
 */
public final class PosterFocusListener implements View.OnFocusChangeListener {
    public final int mode;
    /**
     * Must be a MediaAdapter, because onFocusChange casts it before doing anything else.
     */
    public final RecyclerView.Adapter owner;
    /**
     * Only made visible or GONE here; the loaded image goes to the backdrop through PosterTarget,
     * not to this view.
     */
    public final ImageView imageView;
    public final Object item;

    public PosterFocusListener(int mode, ImageView imageView, Object item, RecyclerView.Adapter owner) {
        this.mode = mode;
        this.owner = owner;
        this.imageView = imageView;
        this.item = item;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        MediaAdapter adapter = (MediaAdapter) this.owner;
        // Any mode other than 0 falls to the SeriesItem branch, so a wrong mode shows up as a
        // ClassCastException, which the catch below swallows.
        switch (mode) {
            case 0:
                MovieItem movie = (MovieItem) item;
                try {
                    if (hasFocus) {
                        imageView.setVisibility(View.VISIBLE);
                        // Grows by 8% in 180 ms, while shrinking back takes 300 ms, so focusing is
                        // quicker than losing focus.
                        view.animate().scaleX(1.08f).scaleY(1.08f).setDuration(180).start();
                        // This black drawable becomes the first layer of PosterTarget's
                        // TransitionDrawable, so the backdrop fades from black to the blurred
                        // poster.
                        ColorDrawable placeholder = new ColorDrawable(Color.BLACK);
                        Context context = adapter.context;
                        // getRetriever(context).get(context) gives the request manager for this
                        // context. CenterCrop runs before BlurTransformation, so the blur applies
                        // to the cropped image.
                        RequestBuilder request = Glide.getRetriever(context).get(context).load(movie.icon).transform(new CenterCrop(), new BlurTransformation());
                        // Glide delivers the result to the target later; this method returns
                        // before the image has loaded.
                        request.into(new PosterTarget(placeholder, 0));
                    } else {
                        imageView.setVisibility(View.GONE);
                        view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300).start();
                    }
                    return;
                } catch (Exception e2) {
                    return;
                }
            default:
                // Same steps as the movie branch, using series.icon.
                SeriesItem series = (SeriesItem) item;
                try {
                    if (hasFocus) {
                        imageView.setVisibility(View.VISIBLE);
                        view.animate().scaleX(1.08f).scaleY(1.08f).setDuration(180).start();
                        ColorDrawable placeholder = new ColorDrawable(Color.BLACK);
                        Context context = adapter.context;
                        RequestBuilder request = Glide.getRetriever(context).get(context).load(series.icon).transform(new CenterCrop(), new BlurTransformation());
                        request.into(new PosterTarget(placeholder, 1));
                    } else {
                        imageView.setVisibility(View.GONE);
                        view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300).start();
                    }
                    return;
                } catch (Exception e2) {
                    return;
                }
        }
    }
}
