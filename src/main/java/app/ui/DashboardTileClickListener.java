/*
 * Handles a click on one dashboard tile, chosen by the index the listener was built with. Server
 * tiles write a new serverId into the dashboard, label it, swap the server list for the server
 * section and move focus into that section. Content tiles look in the serversInfo object of
 * MainActivity.responseJson to see whether the current server offers live channels, movies or
 * series. They then either ask the dashboard to load that list or show a toast. Content tiles read
 * the same serverId at click time, so their result depends on the server tile clicked last, or on
 * serverId's starting value.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.vellaria.tv.MainActivity;
import com.vellaria.tv.dashboard;

import org.json.JSONException;
import org.json.JSONObject;

public final class DashboardTileClickListener implements View.OnClickListener {
    /**
     * This is the position of the tile and is fixed at construction, so each tile needs its own
     * listener instance.
     */
    public final int index;
    public final dashboard dashboard;

    public DashboardTileClickListener(dashboard dashboard, int index){
        this.index=index;this.dashboard=dashboard;}

    @Override
    public final void onClick(View view) {
        // Indexes 0-4 map to servers 7-11, 8-12 to servers 1-5, and any other index not listed
        // falls to server 6. Indexes 5-7 leave serverId unchanged.
        switch (index){
        case 0:
                // serverId is the static shared by MediaAdapter's progress keys and
                // EmailSubmitListener, so changing it here changes which saved progress later
                // lists show.
                dashboard.serverId = "7";
                // The label shows the new id, e.g. index 3 gives "Server 10".
                dashboard.serverText.setText("Server "+dashboard.serverId);
                // The section is made visible before requestFocus because a view under a GONE
                // parent cannot take focus; otherwise the D-pad would stay on the hidden server
                // list.
                dashboard.mainServers.setVisibility(View.GONE);
                dashboard.serverSection.setVisibility(View.VISIBLE);
                dashboard.liveTvLayout.requestFocus();
            break;
        case 1:
                dashboard.serverId = "8";
                dashboard.serverText.setText("Server "+dashboard.serverId);
                dashboard.mainServers.setVisibility(View.GONE);
                dashboard.serverSection.setVisibility(View.VISIBLE);
                dashboard.liveTvLayout.requestFocus();
            break;
        case 2:
                dashboard.serverId = "9";
                dashboard.serverText.setText("Server "+dashboard.serverId);
                dashboard.mainServers.setVisibility(View.GONE);
                dashboard.serverSection.setVisibility(View.VISIBLE);
                dashboard.liveTvLayout.requestFocus();
            break;
        case 3:
                dashboard.serverId = "10";
                dashboard.serverText.setText("Server "+dashboard.serverId);
                dashboard.mainServers.setVisibility(View.GONE);
                dashboard.serverSection.setVisibility(View.VISIBLE);
                dashboard.liveTvLayout.requestFocus();
            break;
        case 4:
                dashboard.serverId = "11";
                dashboard.serverText.setText("Server "+dashboard.serverId);
                dashboard.mainServers.setVisibility(View.GONE);
                dashboard.serverSection.setVisibility(View.VISIBLE);
                dashboard.liveTvLayout.requestFocus();
            break;
        case 5:
                {try {
                    // A missing serversInfo object or a missing key throws JSONException, which
                    // the catch shows as a toast instead of loading anything.
                    JSONObject serversInfo = MainActivity.responseJson.getJSONObject("serversInfo");
                    // Key is built from the current server, e.g. serverId "3" gives "s3_l" for live
                    // channels.
                    Object val = serversInfo.get("s"+dashboard.serverId+"_l");
                    // equals(1) matches only an Integer 1, which is what JSONObject yields for a
                    // plain integer literal. A value such as 1.0, "1" or true counts as
                    // unavailable.
                    if(val.equals(1)){
                        // The string names the kind of list the dashboard loads; cases 6 and 7
                        // pass "movies" and "series".
                        dashboard.loadServerList(dashboard, "live");
                    } else {
                        Toast.makeText(dashboard, "There are currently no channels available on this server. Please check back later.", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(dashboard, e.getMessage(), Toast.LENGTH_SHORT).show();
                }}
            break;
        case 6:
                {try {
                    JSONObject serversInfo = MainActivity.responseJson.getJSONObject("serversInfo");
                    // Same check for movies, e.g. serverId "3" gives "s3_m".
                    Object val = serversInfo.get("s"+dashboard.serverId+"_m");
                    // Uses the same availability rule as case 5, under the movies key.
                    if(val.equals(1)){
                        dashboard.loadServerList(dashboard, "movies");
                    } else {
                        Toast.makeText(dashboard, "There are currently no movies available on this server. Please check back later.", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(dashboard, e.getMessage(), Toast.LENGTH_SHORT).show();
                }}
            break;
        case 7:
                {try {
                    JSONObject serversInfo = MainActivity.responseJson.getJSONObject("serversInfo");
                    // Same check for series, e.g. serverId "3" gives "s3_s".
                    Object val = serversInfo.get("s"+dashboard.serverId+"_s");
                    // Uses the same availability rule as case 5, under the series key.
                    if(val.equals(1)){
                        dashboard.loadServerList(dashboard, "series");
                    } else {
                        Toast.makeText(dashboard, "There are currently no series available on this server. Please check back later.", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(dashboard, e.getMessage(), Toast.LENGTH_SHORT).show();
                }}
            break;
        case 8:
                // Index 8 is the first of the tiles for servers 1 to 5; for example, index 12
                // gives serverId "5".
                dashboard.serverId = "1";
                dashboard.serverText.setText("Server "+dashboard.serverId);
                dashboard.mainServers.setVisibility(View.GONE);
                dashboard.serverSection.setVisibility(View.VISIBLE);
                dashboard.liveTvLayout.requestFocus();
            break;
        case 9:
                dashboard.serverId = "2";
                dashboard.serverText.setText("Server "+dashboard.serverId);
                dashboard.mainServers.setVisibility(View.GONE);
                dashboard.serverSection.setVisibility(View.VISIBLE);
                dashboard.liveTvLayout.requestFocus();
            break;
        case 10:
                dashboard.serverId = "3";
                dashboard.serverText.setText("Server "+dashboard.serverId);
                dashboard.mainServers.setVisibility(View.GONE);
                dashboard.serverSection.setVisibility(View.VISIBLE);
                dashboard.liveTvLayout.requestFocus();
            break;
        case 11:
                dashboard.serverId = "4";
                dashboard.serverText.setText("Server "+dashboard.serverId);
                dashboard.mainServers.setVisibility(View.GONE);
                dashboard.serverSection.setVisibility(View.VISIBLE);
                dashboard.liveTvLayout.requestFocus();
            break;
        case 12:
                dashboard.serverId = "5";
                dashboard.serverText.setText("Server "+dashboard.serverId);
                dashboard.mainServers.setVisibility(View.GONE);
                dashboard.serverSection.setVisibility(View.VISIBLE);
                dashboard.liveTvLayout.requestFocus();
            break;
        default:
                // Reached for index 13 and above or any negative index, so an unlisted index still
                // selects server 6.
                dashboard.serverId = "6";
                dashboard.serverText.setText("Server "+dashboard.serverId);
                dashboard.mainServers.setVisibility(View.GONE);
                dashboard.serverSection.setVisibility(View.VISIBLE);
                dashboard.liveTvLayout.requestFocus();
            break;
    }}
}
