// Stand-in for the player listener; every callback does nothing unless overridden.
package player;

import video.VideoSize;

import java.util.List;

import metadata.TimedMetadata;

import text.SubtitleCues;

public interface PlayerEventListener {
    default void onMediaInfoChanged(MediaInfo mediaInfo) {
    }

    default void onVideoSizeChanged(VideoSize videoSize) {
    }

    default void onCueList(List cues) {
    }

    default void onSubtitleCues(SubtitleCues cues) {
    }

    default void onTimedMetadata(TimedMetadata metadata) {
    }
}
