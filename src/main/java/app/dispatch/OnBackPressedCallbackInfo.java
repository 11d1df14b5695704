/*
 * Identifies a registration by its callback and owner: equals compares the callbacks with
 * Objects.equals and the owners with owner.equals, hashCode combines both fields, and toString
 * prints both. Since equals and hashCode use the same two fields, equal instances always have
 * equal hashes.
 */
package app.dispatch;

import androidx.lifecycle.LifecycleOwner;
import core.Callback;
import java.util.Objects;

public final class OnBackPressedCallbackInfo {
    public final Callback callback;
   public final Object owner;

    public OnBackPressedCallbackInfo(Callback callback, LifecycleOwner owner) {
        // getClass() rejects a null callback with NullPointerException; the owner is stored
        // without a check.
        callback.getClass();
        this.callback = callback;
        this.owner = owner;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            boolean result;
            label42: {
                if (other instanceof OnBackPressedCallbackInfo) {
                    if (Objects.equals(this.callback, ((OnBackPressedCallbackInfo)other).callback)) {
                        // The owner is dereferenced directly, so an instance built with a null
                        // owner throws NullPointerException here.
                        if (this.owner.equals(((OnBackPressedCallbackInfo)other).owner)) {
                            break label42;
                        }
                    }
                }

                result = false;
                return result;
            }

            result = true;
            return result;
        }
    }

    public final int hashCode() {
        // Example: owner hash 7 and callback hash 2 give 7 + 2 * 31 = 69.
        return this.owner.hashCode() + this.callback.hashCode() * 31;
    }

    public final String toString() {
        return "OnBackPressedCallbackInfo(callback=" + this.callback + ", owner=" + this.owner + ')';
    }
}
