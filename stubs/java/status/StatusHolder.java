// Stand-in for Play services' status: its code.
package status;

public class StatusHolder {
    public int code;
}
