// Stand-in for the in-app messaging display controller.
package inapp;

import core.MessageDisplay;
import events.DisplayDependencies;

public class DisplayController {
    public MessageDisplay display;
    public DisplayDependencies dependencies;
}
