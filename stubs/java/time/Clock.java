// Stand-in for a clock.
package time;

public class Clock {
}
