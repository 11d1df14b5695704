// Stand-in for a library pair of values.
package parsing;

public class ValuePair {
    public Object first;
    public Object second;
}
