// Stand-in for the media metadata of the player.
package player;

public class MediaInfo {
}
