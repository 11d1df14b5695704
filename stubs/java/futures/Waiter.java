// Stand-in for AndroidX concurrent-futures' waiter node.
package futures;

public class Waiter {
}
