package listeners;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.bumptech.glide.AppUtils;
import com.vellaria.tv.player;

import app.ui.ChannelAdapter;
import app.ui.AnswerCallback;
import http.HttpRequestFactory;

/** Category row click of the live player (mode 3): row 0 lists the favourites, row n the n-th package's channels. */
public final class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    public final int mode;
    public final player player;

    public CategoryItemClickListener(int mode, player player) {
        this.mode = mode;
        this.player = player;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        player p = player;
        try {
            // Row 0 is the favourites, so package rows are shifted by one. Row 3 reads packages
            // index 2.
            if (position == 0) {
                p.channels = AppUtils.getTvFavorites(p);
                p.cat_title.setText("Favorites");
            } else {
                p.channels = p.packages.getJSONObject(position - 1).getJSONArray("pkg_channels");
                p.cat_title.setText(p.packages.getJSONObject(position - 1).getString("pkg_name"));
                // In direct mode the channel addresses of the package are downloaded again, so
                // directChannels stays aligned with the rows.
                if (p.config.has("directURL")) {
                    // The dialog goes to the callback and is not closed here.
                    ProgressDialog dialog = ProgressDialog.show(p, "", "Download List...", true);
                    // The URL is directURL with the package's pkg_id appended.
                    HttpRequestFactory.create(p.config.getString("directURL") + p.packages.getJSONObject(position - 1).get("pkg_id"))
                            .build().submit(new AnswerCallback(4, p, dialog));
                }
            }
            // The adapter is rebuilt right away. The download in direct mode completes later.
            p.channelsAdapter = new ChannelAdapter(p);
            p.listChannels.setAdapter(p.channelsAdapter);
            p.listChannels.requestFocus();
        } catch (Exception e) {
            Toast.makeText(p, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
