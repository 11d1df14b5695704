// Stand-in for AndroidX concurrent-futures' listener node.
package futures;

public class Listener {
}
