/*
 * Tracks one callback's registration: its own enabled flag, an enabled flag inherited from a
 * parent, and the registry it currently belongs to. setParentEnabled combines the parent flag with
 * the callback's own flag and passes the result to setEnabled, which refreshes the registry state
 * only when the value changes. unregister removes the entry from the registry and its state, and
 * clears it as the active entry first if it was active.
 */
package app.dispatch;

import core.Callback;
import java.util.LinkedHashSet;
import navigation.RegistryState;
import shared.CallbackRegistry;

public final class CallbackRegistration
{
   public final Callback callback;
   public boolean enabled;
   public CallbackRegistry registry;
   public final OnBackPressedCallbackInfo info;
   public boolean parentEnabled;

    public CallbackRegistration(Callback callback, OnBackPressedCallbackInfo info)
    {
        // getClass() acts as a null check: a null callback throws NullPointerException here,
        // before any field is assigned.
        callback.getClass();
        boolean initiallyEnabled = callback.enabled;
        this.info = info;
        this.enabled = initiallyEnabled;
        this.callback = callback;
        this.parentEnabled = true;
    }

    /**
     * Returns without effect when no registry is attached; registry is set to null below, so a
     * second call does nothing.
     */
    public final void unregister() {
        CallbackRegistry registry = this.registry;
        if (registry != null) {
            LinkedHashSet registrations = (LinkedHashSet) registry.registrations;
            if (registrations.remove(this)) {
                RegistryState state = (RegistryState) registry.state;
                state.getClass();
                // When this entry is the active one, the active slot, its state and its event are
                // reset to null or 0 before removal, so the state is never left pointing at a
                // removed entry.
                if (this.equals(state.active)) {
                    int activeState = state.activeState;
                    if (activeState == -1) {
                        Callback callback = this.callback;
                        callback.getClass();
                    }

                    state.active = null;
                    state.activeState = 0;
                    state.activeEvent = null;
                }

                state.callbacks.remove(this);
                state.overlayCallbacks.remove(this);
                this.registry = null;
                // refresh runs only after this entry is gone from both lists and detached from the
                // registry.
                state.refresh();
            }
        }
    }

    public final void setEnabled(boolean value)
    {
        // An unchanged value returns early, so repeated calls with the same value trigger no
        // refresh.
        if (this.enabled != value)
        {
            this.enabled = value;
            CallbackRegistry registry = this.registry;
            if (registry != null) {
                RegistryState state = (RegistryState) registry.state;
                if (state != null) {
                    state.refresh();
                }
            }

        }
    }

    public final void setParentEnabled(boolean enabled) {
        this.parentEnabled = enabled;
        Callback callback = this.callback;
        // The effective value is true only when both flags are true, e.g. parent true and
        // callback.enabled false gives false.
        if (this.parentEnabled && callback.enabled) {
            enabled = true;
        } else {
            enabled = false;
        }

        this.setEnabled(enabled);
    }
}
