// Stand-in for a set of configuration options.
package config;

public class Options {
}
