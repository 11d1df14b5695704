// Stand-in for Glide's BitmapBytesTranscoder (bundled under this name), registered in the registry.
package com.google.android.gms.internal.measurement;

public class ef_2 {
    public ef_2(int kind) {
    }
}
