/*
 * Handles two player buttons. Mode 0 hands the player's current URL to
 * AppUtils.playInWebCastPlayer, and any other mode shows or hides the full category menu.
 */
package app.ui;

import android.view.View;

import com.bumptech.glide.AppUtils;
import com.vellaria.tv.player;

public final class PlayerClickListener implements View.OnClickListener {
    public final int mode;
    public final player player;

    public PlayerClickListener(player player,int mode){
        this.mode=mode;
        this.player = player;
    }

    @Override
    public final void onClick(View view) {
        switch (mode){
        case 0:
            AppUtils.playInWebCastPlayer(player, player.currentUrl);
        break;
        default:
            // Only VISIBLE counts as shown, so an INVISIBLE menu becomes VISIBLE on the next
            // click.
            if(player.fullMenuCategorie.getVisibility()==View.VISIBLE)
                player.fullMenuCategorie.setVisibility(View.GONE);
            else
                player.fullMenuCategorie.setVisibility(View.VISIBLE);
        break;
    }}
}
