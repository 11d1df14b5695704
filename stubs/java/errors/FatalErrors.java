// Stand-in for RxJava Exceptions.throwIfFatal: rethrows errors no one should catch.
package errors;

public final class FatalErrors {
    /**
     * ThreadDeath passes through here, unlike RxJava, which rethrows it as well.
     */
    public static void throwIfFatal(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        }
        if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }
}
