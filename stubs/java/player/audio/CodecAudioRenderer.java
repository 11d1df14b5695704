// Stand-in for the codec audio renderer: its event dispatcher and wakeup listener.
package player.audio;

import app.util.DispatchHolder;

import player.WakeupHook;

public class CodecAudioRenderer {
    public DispatchHolder eventDispatcher;
    public WakeupHook wakeupHook;
}
