// Stand-in for Guava ImmutableList as read here: indexed access and size.
package collect;

public interface FixedList {
    Object get(int index);

    int size();
}
