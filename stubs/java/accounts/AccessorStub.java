// Stand-in for Play services' IAccountAccessor stub: holds its transaction code.
package accounts;

public final class AccessorStub {
    public static int code;
}
