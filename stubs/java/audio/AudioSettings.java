// Stand-in for the player's audio attributes.
package audio;

public class AudioSettings {
    public int contentType;
    public int flags;
    public int usage;
    public int allowedCapturePolicy;
    public int spatializationBehavior;
}
