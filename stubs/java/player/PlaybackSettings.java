// Stand-in for the playback parameters of the player.
package player;

public class PlaybackSettings {
}
