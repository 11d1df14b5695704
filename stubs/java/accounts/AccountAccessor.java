// Stand-in for Play services' IAccountAccessor binder interface.
package accounts;

public interface AccountAccessor {
}
