// Stand-in for a player id a DRM session is tied to.
package player;

public class PlayerIdentity {
}
