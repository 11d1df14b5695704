// Stand-in for AndroidX MenuHostHelper's provider entry: its menu provider.
package h1;

public class z_2 {
    public Provider a;

    public interface Provider {
        void s();
    }
}
