// Stand-in for AndroidX concurrent-futures' ResolvableFuture.
package futures;

public class ResolvableFuture {
}
