// Stand-in for a stored Firebase installation entry: its id and registration status.
package data;

public class InstallationEntry {
    public String id;
    public int status;
}
