/*
 * One listener class serves several player buttons, with the action fixed at construction. Every
 * action reads or changes views held by the player activity.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.bumptech.glide.AppUtils;
import com.vellaria.tv.dashboard;
import com.vellaria.tv.player;

/**
 * Click handler for the player's buttons.
 * action 0 toggles the channel menu, 1 goes back, anything else opens the search field.
 */
public final class PlayerActionClickListener implements View.OnClickListener {
    public final int action;
    public final player player;

    public PlayerActionClickListener(player activity, int type) {
        this.action = type;
        this.player = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                player activity = this.player;
                // Focus goes to the channel list before the menu is toggled. Hiding the keyboard
                // can throw when no view has focus, and that exception is ignored.
                activity.listChannels.requestFocus();
                try {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {}
                
                // 0 is View.VISIBLE. Opening the full menu hides menu1 first; closing it leaves
                // menu1 as it was.
                if (activity.fullMenu.getVisibility() == 0) {
                    activity.fullMenu.setVisibility(View.GONE);
                    return;
                } else {
                    activity.menu1.setVisibility(View.GONE);
                    activity.fullMenu.setVisibility(View.VISIBLE);
                    return;
                }
                
            case 1:
                this.player.onBackPressed();
                break;
                
            default:
                // serverId is a static string on dashboard, so only the exact text "4" blocks
                // search.
                if (dashboard.serverId.equals("4")) {
                    Toast.makeText(this.player, "The search feature is not available on server 4", Toast.LENGTH_SHORT).show();
                } else {
                    this.player.search.setVisibility(View.VISIBLE);
                    this.player.searchButton.setVisibility(View.GONE);
                    // The search field is shown and focused before the keyboard is requested for
                    // it, and the search button stays hidden meanwhile.
                    this.player.search.requestFocus();
                    AppUtils.showKeyboard(this.player.search);
                }
                break;
        }
    }
}
