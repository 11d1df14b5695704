// Stand-in for a back press callback: whether it is enabled.
package core;

public class Callback {
    public boolean enabled;
}
