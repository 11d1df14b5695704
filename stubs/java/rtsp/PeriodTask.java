// Stand-in for ExoPlayer RtspMediaPeriod's posted tasks (finish preparing after tracks end or formats change).
package rtsp;

public class PeriodTask implements Runnable {
    public final StreamingPeriod period;
    public final int kind;

    public PeriodTask(StreamingPeriod period, int kind) {
        this.period = period;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
