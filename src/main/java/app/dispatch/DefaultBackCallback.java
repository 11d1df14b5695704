/*
 * Builds a callback registry whose handler is a kind-0 DispatchAdapter wrapping the given
 * dispatcher, with fresh state and empty registration and input sets, then adds this instance as
 * one of its inputs.
 */
package app.dispatch;

import java.util.LinkedHashSet;
import navigation.BackInput;
import navigation.RegistryState;
import shared.CallbackRegistry;

public final class DefaultBackCallback extends BackInput {
    public final CallbackRegistry registry;

    public DefaultBackCallback(BackDispatcher dispatcher) {
      DispatchAdapter adapter = new DispatchAdapter(0, dispatcher);
      CallbackRegistry registry = new CallbackRegistry();
      registry.handler = adapter;
      registry.state = new RegistryState();
      new LinkedHashSet();
      registry.registrations = new LinkedHashSet();
      registry.inputs = new LinkedHashSet();
      // The inputs set is assigned just above, before this instance is added to the registry.
      registry.addInput(this);
      this.registry = registry;
    }

    /**
     * Empty body: changes to this input's enabled state cause no action here.
     */
    @Override
    public final void onEnabledChanged(boolean enabled) {
    }
}
