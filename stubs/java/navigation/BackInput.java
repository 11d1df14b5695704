// Stand-in for a back event input: told when its registry turns handling on or off.
package navigation;

public abstract class BackInput {
    public abstract void onEnabledChanged(boolean enabled);
}
