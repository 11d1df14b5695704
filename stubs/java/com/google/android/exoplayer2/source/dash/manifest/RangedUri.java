// Stand-in for ExoPlayer RangedUri.
package com.google.android.exoplayer2.source.dash.manifest;

public class RangedUri {
}
