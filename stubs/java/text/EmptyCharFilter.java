// Stand-in for Guava CharMatcher.none().
package text;

public final class EmptyCharFilter extends CharFilter {
    public static final EmptyCharFilter INSTANCE = new EmptyCharFilter();

    @Override
    public boolean matches(char c) {
        return false;
    }
}
