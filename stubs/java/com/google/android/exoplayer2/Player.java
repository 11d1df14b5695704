// Stand-in for ExoPlayer's Player interface: its Listener, told of state, playing and error changes.
package com.google.android.exoplayer2;

public interface Player {
    interface Listener {
        default void onPlaybackStateChanged(int state) {
        }

        default void onIsPlayingChanged(boolean isPlaying) {
        }

        default void onPlayerError(Exception error) {
        }
    }
}
