// Stand-in for the log backend response: how long to wait before the next request.
package cct;

import java.io.BufferedReader;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public final class LogResponse {
    public final long nextRequestMillis;

    public LogResponse(long nextRequestMillis) {
        this.nextRequestMillis = nextRequestMillis;
    }

    public static LogResponse parse(BufferedReader reader) throws IOException {
        StringBuilder text = new StringBuilder();
        for (String line; (line = reader.readLine()) != null; ) {
            text.append(line);
        }
        try {
            // A missing nextRequestWaitMillis gives 0 here; the library throws IOException
            // instead.
            return new LogResponse(new JSONObject(text.toString()).optLong("nextRequestWaitMillis"));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
