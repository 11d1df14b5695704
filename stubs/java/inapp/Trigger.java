// Stand-in for an in-app campaign trigger: its type and the analytics event it names.
package inapp;

public class Trigger {
    public Object triggerType;
    public Event event;

    public Object getTriggerType() {
        return triggerType;
    }

    public Event getEvent() {
        return event;
    }

    public static class Event {
        public String name;

        public String getName() {
            return name;
        }
    }
}
