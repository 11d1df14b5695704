// Stand-in for a dynamite module selection result.
package module;

public class ModuleSelection {
    public int localVersion;
    public int remoteVersion;
    public int choice;
}
