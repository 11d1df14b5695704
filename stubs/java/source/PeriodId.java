// Stand-in for ExoPlayer MediaPeriodId: period uid and window sequence.
package source;

/**
 * No equals or hashCode, unlike ExoPlayer's MediaPeriodId, so ids compare by identity.
 */
public class PeriodId {
    public final Object periodUid;
    public final long windowSequence;

    public PeriodId(Object periodUid, long windowSequence) {
        this.periodUid = periodUid;
        this.windowSequence = windowSequence;
    }

    public PeriodId withPeriodUid(Object periodUid) {
        return new PeriodId(periodUid, windowSequence);
    }
}
