// Stand-in for a measurement component: knows the host it belongs to.
package analytics.internal;

public class EventComponent {
    public Object host;
}
