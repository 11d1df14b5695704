// Stand-in for the in-app message display.
package core;

import messages.InAppMessage;
import messaging.DisplayCallbacks;

public interface MessageDisplay {
    void displayMessage(InAppMessage message, DisplayCallbacks callbacks);
}
