// Stand-in for a string helper: a value between a prefix and a suffix.
package strings;

public final class Texts {
    public static String surround(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
