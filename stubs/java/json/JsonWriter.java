// Stand-in for the JSON encoder writing objects to a writer.
package json;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

import encoders.EncodingException;

import org.json.JSONObject;

/**
 * Ignores the encoder maps, fallback encoder and null-skipping flag it stores and writes each
 * value through org.json's JSONObject.wrap, unlike the real encoder, which looks up the registered
 * encoders.
 */
public class JsonWriter {
    public final Writer writer;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final Object fallbackEncoder;
    public final boolean ignoreNullValues;

    public JsonWriter(Writer writer, Map objectEncoders, Map valueEncoders, Object fallbackEncoder, boolean ignoreNullValues) {
        this.writer = writer;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    public JsonWriter add(Object value) throws IOException, EncodingException {
        Object json = JSONObject.wrap(value);
        if (json == null) {
            throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
        }
        writer.write(json == JSONObject.NULL || json instanceof String ? JSONObject.quote(String.valueOf(json)) : json.toString());
        return this;
    }

    public void close() throws IOException {
        writer.flush();
    }
}
