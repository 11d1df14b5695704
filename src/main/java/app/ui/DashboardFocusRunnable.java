/*
 * Runnable that moves focus to the dashboard's server1Layout. Both branches of the mode switch
 * make the same call, so every mode gives the same result.
 */
package app.ui;

import com.vellaria.tv.dashboard;

public final class DashboardFocusRunnable implements Runnable {
    public final int mode;
    public final dashboard dashboard;

    public DashboardFocusRunnable(dashboard dashboard, int mode) {
        this.mode = mode;
        this.dashboard = dashboard;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                dashboard.server1Layout.requestFocus();
                break;
            default:
                dashboard.server1Layout.requestFocus();
                break;
        }
    }
}
