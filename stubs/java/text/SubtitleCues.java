// Stand-in for a group of subtitle cues.
package text;

public class SubtitleCues {
}
