// Stand-in for Play services' ApiKey: the key a client is registered under.
package apimanager;

public class ApiKey {
}
