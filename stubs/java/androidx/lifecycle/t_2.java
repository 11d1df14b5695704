// Stand-in for a lifecycle owner.
package androidx.lifecycle;

public interface t_2 {
}
