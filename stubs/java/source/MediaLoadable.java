// Stand-in for a media loadable handed to loader callbacks.
package source;

import loading.LoadTask;

public class MediaLoadable implements LoadTask {
}
