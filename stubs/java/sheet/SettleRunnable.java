// Stand-in for Material BottomSheetBehavior's continue-settling runnable: clears the tracker's posted flag.
package sheet;

import ui.behavior.ParcelDecoder;

public class SettleRunnable implements Runnable {
    public final int kind;
    public final ParcelDecoder tracker;

    public SettleRunnable(int kind, ParcelDecoder tracker) {
        this.kind = kind;
        this.tracker = tracker;
    }

    /**
     * Material's runnable keeps settling the sheet and reposts itself until done; this one only
     * clears the flag.
     */
    @Override
    public void run() {
        tracker.finished = false;
    }
}
