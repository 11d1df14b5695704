// Stand-in for ExoPlayer DashSegmentIndex: segment numbers, times and addresses.
package k2;

import l5.j_2;

public interface b_2 {
    long C(long periodDurationUs, long nowUnixTimeUs);

    long f(long segmentNum);

    long g(long periodDurationUs, long nowUnixTimeUs);

    long l(long segmentNum, long periodDurationUs);

    long n(long periodDurationUs, long nowUnixTimeUs);

    long q(long periodDurationUs, long nowUnixTimeUs);

    j_2 r(long segmentNum);

    long x();

    long z(long periodDurationUs);

    boolean u();
}
