// Stand-in for a player component: the player whose media info it reports.
package player;

public class PlayerComponent {
    public Player player;

    public static class Player {
        public MediaInfo mediaInfo;
    }
}
