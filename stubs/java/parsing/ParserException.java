// Stand-in for ExoPlayer ParserException: malformed media data.
package parsing;

import java.io.IOException;

public class ParserException extends IOException {
    public ParserException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Keeps no malformed flag or data type, unlike ExoPlayer's factory.
     */
    public static ParserException forMalformedManifest(String message, Throwable cause) {
        return new ParserException(message, cause);
    }

    public static ParserException forMalformedContainer(String message, Throwable cause) {
        return new ParserException(message, cause);
    }
}
