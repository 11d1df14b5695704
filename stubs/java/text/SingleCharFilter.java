// Stand-in for Guava CharMatcher.is(char).
package text;

public final class SingleCharFilter extends CharFilter {
    private final char c;

    public SingleCharFilter(char c) {
        this.c = c;
    }

    @Override
    public boolean matches(char other) {
        return other == c;
    }
}
