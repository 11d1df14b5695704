// Stand-in for Play services' SignInResponse: the sign-in status and the account lookup.
package signin;

import accounts.DownloadProgressPoller;
import common.ConnectionStatus;

public class SignInResponse {
    public ConnectionStatus status;
    public DownloadProgressPoller accountResponse;
}
