// Stand-in for a library option set.
package settings;

public class OptionSet {
}
