// Stand-in for Fast Android Networking's ANError.
package i2;

public class a_2 extends Exception {
}
