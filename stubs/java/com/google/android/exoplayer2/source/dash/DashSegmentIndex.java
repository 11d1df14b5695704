// Stand-in for ExoPlayer DashSegmentIndex: segment numbers, times and addresses.
package com.google.android.exoplayer2.source.dash;

import com.google.android.exoplayer2.source.dash.manifest.RangedUri;

public interface DashSegmentIndex {
    // g and n are getSegmentNum and getFirstAvailableSegmentNum; nothing shows which is which.

    long getAvailableSegmentCount(long periodDurationUs, long nowUnixTimeUs);

    long getTimeUs(long segmentNum);

    long g(long periodDurationUs, long nowUnixTimeUs);

    long getDurationUs(long segmentNum, long periodDurationUs);

    long n(long periodDurationUs, long nowUnixTimeUs);

    long getNextSegmentAvailableTimeUs(long periodDurationUs, long nowUnixTimeUs);

    RangedUri getSegmentUrl(long segmentNum);

    long getFirstSegmentNum();

    long getSegmentCount(long periodDurationUs);

    boolean isExplicit();
}
