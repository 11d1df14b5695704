// Stand-in for Play services' SignInResponse: the sign-in status and the account lookup.
package signin;

import accounts.ResolveAccountResponse;
import common.ConnectionStatus;

public class SignInResponse {
    public ConnectionStatus status;
    public ResolveAccountResponse accountResponse;
}
