// Stand-in for the in-app messaging test device state.
package messaging;

public class TestDeviceHelper {
    public Object preferences;
    public boolean testDevice;
    public boolean freshInstall;
    public int fetchCount;
}
