// Stand-in for the log transport backend: the request encoder and the read timeout.
package backend;

import app.media.TaggedWrapper;

public class TransportBackend {
    public TaggedWrapper encoder;
    public int readTimeout;
}
