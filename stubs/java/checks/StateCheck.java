// Stand-in for ExoPlayer's Assertions.checkState: throws when the state is wrong.
package checks;

public class StateCheck {
    public static void checkState(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }
}
