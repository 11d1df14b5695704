/*
 * Dispatches dashboard clicks by mode. Mode 0 shows the offers bottom sheet, and 1 swaps the
 * server section for the main server list. Mode 2 opens account_info with account extras copied
 * from the dashboard's own launch intent. Any other mode opens account_config for paid accounts
 * and shows a red custom toast otherwise. The dashboard's intent is the only source of these
 * account values, so each one must have been put there when the dashboard was started.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.vellaria.tv.R;
import com.vellaria.tv.account_config;
import com.vellaria.tv.account_info;
import com.vellaria.tv.dashboard;

public final class DashboardClickListener implements View.OnClickListener {
    /**
     * Fixed for each listener. Every value other than 0, 1 and 2 takes the paid-account path.
     */
    public final int mode;
    public final dashboard activity;

    public DashboardClickListener(dashboard activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                OffersBottomSheet sheet = new OffersBottomSheet();
                // The origin is assigned before show() so it is already in place when the sheet is
                // attached.
                sheet.origin = new OffersOrigin(14);
                sheet.show(activity.getSupportFragmentManager(), "OffersBottomSheet");
                break;
            }
            case 1:
                // Both visibility changes happen in one click, so after it only the main server
                // list of the two is showing.
                activity.serverSection.setVisibility(View.GONE);
                activity.mainServers.setVisibility(View.VISIBLE);
                break;
            case 2: {
                Intent intent = new Intent(activity, account_info.class);
                // Each extra is copied as a String. A key that is missing from the dashboard's
                // intent is passed on as null.
                intent.putExtra("code", activity.getIntent().getStringExtra("code"));
                intent.putExtra("expiry_date", activity.getIntent().getStringExtra("expiry_date"));
                intent.putExtra("max_devices", activity.getIntent().getStringExtra("max_devices"));
                intent.putExtra("active_devices", activity.getIntent().getStringExtra("active_devices"));
                intent.putExtra("activated_date", activity.getIntent().getStringExtra("activated_date"));
                intent.putExtra("account_type", activity.getIntent().getStringExtra("account_type"));
                intent.putExtra("account_paid", activity.getIntent().getStringExtra("account_paid"));
                activity.startActivity(intent);
                break;
            }
            default: {
                // The dashboard intent must carry account_paid, because equals is called on it
                // directly. Only the exact string "1" counts as paid; "0", "true" or any other
                // text shows the toast.
                if (activity.getIntent().getStringExtra("account_paid").equals("1")) {
                    Intent intent = new Intent(activity, account_config.class);
                    intent.putExtra("devices", activity.getIntent().getStringExtra("devices"));
                    intent.putExtra("max_devices", activity.getIntent().getStringExtra("max_devices"));
                    intent.putExtra("active_devices", activity.getIntent().getStringExtra("active_devices"));
                    activity.startActivity(intent);
                } else {
                    // The toast shows a custom layout, so its message, icon and card colour are
                    // set on the inflated views before setView.
                    Toast toast = new Toast(activity.getApplicationContext());
                    toast.setDuration(Toast.LENGTH_SHORT);
                    // Inflated with a null parent because the toast, not a view group, holds this
                    // view.
                    View toastView = activity.getLayoutInflater().inflate(R.layout.custom_toast2, null);
                    ((TextView) toastView.findViewById(R.id.message))
                            .setText("This option available only on Premium Accounts.");
                    ((ImageView) toastView.findViewById(R.id.icon)).setImageResource(R.drawable.ic_clear);
                    ((CardView) toastView.findViewById(R.id.parent_view))
                            .setCardBackgroundColor(Color.parseColor("#FE0000"));
                    toast.setView(toastView);
                    toast.show();
                }
                break;
            }
        }
    }
}
