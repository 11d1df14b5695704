// Stand-in for Play services' Api.Client.
package client;

import accounts.AccountAccessor;

import java.util.Set;

public interface ApiClient {
    boolean requiresSignIn();

    void getRemoteService(AccountAccessor accessor, Set scopes);

    Set getScopes();

    void reportFailure(String message);

    void disconnect();
}
