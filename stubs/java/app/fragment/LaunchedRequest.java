// Stand-in for a recorded launch: the fragment that asked and its request code.
package app.fragment;

public class LaunchedRequest {
    public String who;
    public String fragmentKey;
    public int requestCode;
}
