// Stand-in for measurement options.
package measure;

public class Options {
}
