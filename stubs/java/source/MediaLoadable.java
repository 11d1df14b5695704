// Stand-in for a media loadable handed to loader callbacks.
package source;

import loader.LoadTask;

public class MediaLoadable implements LoadTask {
}
