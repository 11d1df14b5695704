// Stand-in for RxJava Exceptions.throwIfFatal: rethrows errors no caller should handle.
package errors;

public final class ErrorUtils {
    public static void throwIfFatal(Throwable error) {
        if (error instanceof VirtualMachineError) {
            throw (VirtualMachineError) error;
        }
        if (error instanceof LinkageError) {
            throw (LinkageError) error;
        }
    }
}
