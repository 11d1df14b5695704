package tasks;

import com.vellaria.tv.MoviesCatFull;
import com.vellaria.tv.SeriesCatFull;

/** Deferred screen job picked by kind: 26/27 move the focus into the movies/series grid once it is laid out. */
public final class PostedTask implements Runnable {
    /**
     * Chooses the branch in run(). A kind with no case makes run() do nothing.
     */
    public final int kind;
    public final Object target;

    public PostedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // The target must be of the class that its kind casts to. Any other object makes run()
        // throw ClassCastException.
        switch (kind) {
            case 26:
                ((MoviesCatFull) target).recyclerView.requestFocus();
                break;
            case 27:
                ((SeriesCatFull) target).recyclerView.requestFocus();
                break;
            case 16:
                // Side sheet settling: the posted run is done, so the next schedule may post again.
                ((ui.behavior.ParcelDecoder) target).finished = false;
                break;
        }
    }
}
