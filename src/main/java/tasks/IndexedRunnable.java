package tasks;

import android.view.View;

import com.vellaria.tv.player;

/** Delayed check of the live player (kind 3): hides the channel banner unless a newer switch replaced the id. */
public final class IndexedRunnable implements Runnable {
    public final int id;
    public final int kind;
    public final player player;

    public IndexedRunnable(int id, int kind, player player) {
        this.id = id;
        this.kind = kind;
        this.player = player;
    }

    @Override
    public void run() {
        // Only a task whose id still equals player.n hides the banner. Older posts do nothing.
        if (player.n == id) player.menu1.setVisibility(View.GONE);
    }
}
