// Stand-in for a measurement component that points back at its host.
package component;

public class MeasurementSystem {
    public Object host;
}
