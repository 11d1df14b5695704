// Stand-in for ExoPlayer CompositeMediaSource: the handler its forwarded events are posted on.
package playback;

import handler.HandlerWrapper;

public class ListenerHost {
    public HandlerWrapper eventHandler;
}
