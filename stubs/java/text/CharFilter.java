// Stand-in for Guava CharMatcher: matches characters and finds the next match.
package text;

public abstract class CharFilter {
    public abstract boolean matches(char c);

    public int indexIn(CharSequence sequence, int start) {
        for (int i = start; i < sequence.length(); i++) {
            if (matches(sequence.charAt(i))) {
                return i;
            }
        }
        return -1;
    }
}
