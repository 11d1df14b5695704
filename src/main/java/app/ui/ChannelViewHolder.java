/*
 * Caches a channel row's five child views so ChannelAdapter looks them up once.
 */
package app.ui;

import android.widget.ImageView;
import android.widget.TextView;

public final class ChannelViewHolder {
    public ImageView favoriteImage;
    public ImageView flagImage;
    public TextView idText;
    public TextView nameText;
    public TextView subTitleText;
}
