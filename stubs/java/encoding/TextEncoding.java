// Stand-in for Guava BaseEncoding: base64 text of bytes.
package encoding;

import java.util.Base64;

public class TextEncoding {
    public static final TextEncoding STANDARD = new TextEncoding();

    public String encode(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }
}
