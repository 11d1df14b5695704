// Stand-in for Play services' sign-in coordinator: its callbacks, scopes and sign-in client.
package apimanager;

import apiconnection.ClientConnectionCallbacks;
import client.ApiClient;

import java.util.Set;

public class SignInHandler {
    public ClientConnectionCallbacks callbacks;
    public Set requiredScopes;
    public ApiClient signInClient;
}
