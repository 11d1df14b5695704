// Stand-in for the renderer wakeup listener: the owner whose handler it wakes.
package player;

import handler.HandlerWrapper;

public class WakeupHook {
    public Owner owner;

    public static class Owner {
        public HandlerWrapper handler;
    }
}
