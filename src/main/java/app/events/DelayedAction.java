/*
 * Runnable that, when run, shows the target with false for mode 0 and hides it for any other mode,
 * including negative ones.
 */
package app.events;

public final class DelayedAction implements Runnable {
    public final int mode;
    public final ShowHideTarget target;

    public DelayedAction(ShowHideTarget tabPageIndicator, int i) {
        this.mode = i;
        this.target = tabPageIndicator;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                target.show(false);
                return;
            default:
                target.hide();
                return;
        }
    }
}
