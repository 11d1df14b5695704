// Stand-in for the string helper appending two strings and returning the text.
package app.text;

public final class StringHelper {
    public static String appendAll(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
