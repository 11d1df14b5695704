// Stand-in for Glide Options.
package load;

public class DecodeOptions {
}
