// Stand-in for the app's servers (licence, lists, episodes, TMDB, pictures, streams, updates): one local HTTP/HTTPS server fed by stubs/data.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StubServer implements HttpHandler {
    static final String OFFERS = "https://apk.streamapp.example/portal/offers.php";
    static final String ORDER = "https://apk.streamapp.example/portal/order.php";
    // Streams are 8 kHz 8-bit mono WAV, so a second is 8000 bytes of silence (0x80).
    static final int RATE = 8000;

    final JSONObject lists, tmdb, site;
    // host + path -> Integer (seconds of a WAV stream), JSONArray (a direct channel list) or "png"
    final Map<String, Object> files = new HashMap<>();

    StubServer(Path data) throws IOException, JSONException {
        lists = new JSONObject(Files.readString(data.resolve("lists.json")));
        tmdb = new JSONObject(Files.readString(data.resolve("tmdb.json")));
        site = new JSONObject(Files.readString(data.resolve("site.json")));
        for (Iterator<String> ids = lists.keys(); ids.hasNext(); ) {
            JSONObject server = lists.getJSONObject(ids.next());
            JSONObject live = server.optJSONObject("live"), movies = server.optJSONObject("movies");
            for (JSONObject pkg : each(live == null ? null : live.getJSONArray("packages"))) {
                JSONArray direct = new JSONArray();
                for (JSONObject ch : each(pkg.getJSONArray("pkg_channels"))) {
                    file(ch.getString("stream_icon"), "png");
                    file(live.getString("LiveURL") + ch.getString("stream_id"), ch.getInt("duration"));
                    if (live.has("directURL")) {
                        String url = live.getString("directURL") + pkg.getString("pkg_id") + "/" + ch.getString("stream_id");
                        file(url, ch.getInt("duration"));
                        direct.put(new JSONObject().put("ch", url));
                    }
                }
                if (live.has("directURL")) file(live.getString("directURL") + pkg.getString("pkg_id"), direct);
            }
            for (JSONObject pkg : each(movies == null ? null : movies.getJSONArray("packages"))) {
                for (JSONObject m : each(pkg.getJSONArray("pkg_movies"))) {
                    file(m.getString("movie_icon"), "png");
                    file(movies.getString("MoviesURL") + m.getString("movie_id") + "." + m.getString("movie_ext"), m.getInt("duration"));
                }
            }
            for (JSONObject s : series(server)) {
                file(s.getString("series_icon"), "png");
                for (JSONObject ep : each(s.getJSONArray("episodes"))) file(ep.getString("stream_url"), ep.getInt("duration"));
            }
        }
        for (String type : new String[] {"movie", "tv"}) {
            for (JSONObject e : each(tmdb.getJSONArray(type))) {
                for (String path : new String[] {"poster_path", "backdrop_path"}) {
                    if (e.optString(path).startsWith("/")) file("image.tmdb.org" + e.getString(path), "png");
                }
            }
        }
        for (String flag : strings(site.getJSONArray("flags"))) file("www.streamapp.example/images/flags_country/" + flag + ".png", "png");
    }

    /** Starts the server once per JVM; later calls (also from other class loaders) reuse it. */
    public static void start() {
        synchronized (System.getProperties()) {
            if (System.getProperty("stubserver.started") != null) return;
            try {
                StubServer handler = new StubServer(Path.of(System.getProperty("stubs.dir", "stubs"), "data"));
                KeyStore ks = KeyStore.getInstance("PKCS12");
                try (FileInputStream in = new FileInputStream(System.getProperty("stubs.keystore", "target/stubs.p12"))) {
                    ks.load(in, "changeit".toCharArray());
                }
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(ks, "changeit".toCharArray());
                SSLContext ssl = SSLContext.getInstance("TLS");
                ssl.init(kmf.getKeyManagers(), null, null);
                HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
                https.setHttpsConfigurator(new HttpsConfigurator(ssl));
                HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 50);
                for (HttpServer server : new HttpServer[] {http, https}) {
                    server.createContext("/", handler);
                    server.setExecutor(Executors.newCachedThreadPool(r -> {
                        Thread t = new Thread(r, "stub-server");
                        t.setDaemon(true);
                        return t;
                    }));
                    // The dispatcher thread takes its daemon flag from the thread that starts it.
                    Thread starter = new Thread(server::start);
                    starter.setDaemon(true);
                    starter.start();
                    starter.join();
                }
            } catch (Exception e) {
                throw new IllegalStateException("stub server did not start", e);
            }
            System.setProperty("stubserver.started", "true");
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        Thread.currentThread().join();
    }

    @Override
    public void handle(HttpExchange ex) {
        try (ex) {
            String host = Objects.toString(ex.getRequestHeaders().getFirst("Host"), "").replaceFirst(":\\d+$", "").toLowerCase();
            route(ex, host + ex.getRequestURI().getRawPath(), params(ex));
        } catch (IOException | JSONException e) {
            // the client hung up (e.g. a player that read only the WAV header)
        }
    }

    void route(HttpExchange ex, String hp, Map<String, String> q) throws IOException, JSONException {
        String[] g;
        // TMDB image URLs carry a size segment after /t/p/ (such as w500). Dropping it here makes
        // every size of one picture hit the same entry, whereas TMDB returns the picture scaled to
        // the size asked for.
        String key = hp.startsWith("image.tmdb.org/t/p/") ? hp.replaceFirst("/t/p/[^/]+", "") : hp;
        Object file = files.get(key);
        if (hp.equals("apk.service.example/app/authV3.php") || hp.equals("apk.streamapp.example/portal/authV3.php")) {
            refuse(ex, q);
        } else if (hp.equals(OFFERS.substring(8))) {
            StringBuilder page = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>Offers</title></head><body>\n<h1>Choose a plan</h1>\n<ul>\n");
            for (JSONObject p : each(site.getJSONArray("plans"))) {
                page.append("<li><a href=\"app://buy?name=").append(enc(p.getString("name"))).append("&title=").append(enc(p.getString("title")))
                        .append("&price=").append(enc(p.getString("price"))).append("&old_price=").append(enc(p.getString("old_price")))
                        .append("&type=").append(enc(p.getString("type"))).append("\">").append(p.getString("title")).append(" - ")
                        .append(p.getString("price")).append(" EUR</a></li>\n");
            }
            send(ex, 200, "text/html; charset=utf-8", page.append("</ul>\n</body></html>\n").toString().getBytes(StandardCharsets.UTF_8));
        } else if (hp.equals(ORDER.substring(8))) {
            JSONObject plan = null;
            for (JSONObject p : each(site.getJSONArray("plans"))) if (p.getString("name").equals(q.get("sub_type"))) plan = p;
            if (plan == null || q.get("email") == null) {
                json(ex, 404, new JSONObject().put("statu", "error").put("msg", "Unknown plan"));
            } else {
                // Billing stand-in: nothing is ever charged, so every order stays unpaid.
                json(ex, 200, new JSONObject().put("statu", "unpaid").put("paid", 0).put("email", q.get("email"))
                        .put("sub_type", plan.getString("name")).put("price", plan.getString("price"))
                        .put("msg", "No payment received for " + plan.getString("title") + "."));
            }
        } else if ((g = match("apk\\.tvservice\\.example/app/(live|movies|series)_list\\.php", hp)) != null) {
            JSONObject server = lists.optJSONObject(Objects.toString(q.get("id")));
            Object list = server == null ? null : server.opt(g[1]);
            if (list == null) notFound(ex);
            else json(ex, 200, strip(list));
        } else if (hp.equals("apk.media.example/app/series_info.php")) {
            JSONObject server = lists.optJSONObject(Objects.toString(q.get("id")));
            JSONObject found = null;
            for (JSONObject s : series(server)) if (s.getString("series_id").equals(q.get("sid"))) found = s;
            if (found == null) notFound(ex);
            else json(ex, 200, strip(found.getJSONArray("episodes")));
        } else if ((g = match("api\\.themoviedb\\.org/3/search/(movie|tv)", hp)) != null) {
            String query = words(q.getOrDefault("query", ""));
            JSONArray results = new JSONArray();
            for (JSONObject e : each(tmdb.getJSONArray(g[1]))) {
                if (!query.isEmpty() && words(e.optString(g[1].equals("tv") ? "name" : "title")).contains(query)) {
                    JSONObject r = new JSONObject();
                    // Only these keys are copied, so fields that TMDB search results also carry,
                    // such as popularity or genre_ids, never reach the client even when tmdb.json
                    // holds them.
                    for (String k : new String[] {"id", "title", "name", "overview", "release_date", "first_air_date", "poster_path", "backdrop_path", "vote_average"}) {
                        if (e.has(k)) r.put(k, e.get(k));
                    }
                    results.put(r);
                }
            }
            // TMDB splits search results into pages of 20 and honours a page parameter. Here every
            // match comes on page 1, with total_pages fixed at 1, whatever page was asked for.
            json(ex, 200, new JSONObject().put("page", 1).put("results", results).put("total_pages", 1).put("total_results", results.length()));
        } else if ((g = match("api\\.themoviedb\\.org/3/(movie|tv)/(\\d+)", hp)) != null) {
            JSONObject found = null;
            for (JSONObject e : each(tmdb.getJSONArray(g[1]))) if (e.getString("id").equals(g[2])) found = new JSONObject(e.toString());
            if (found == null) {
                json(ex, 404, new JSONObject().put("success", false).put("status_code", 34).put("status_message", "The resource you requested could not be found."));
                return;
            }
            List<String> append = List.of(q.getOrDefault("append_to_response", "").split(","));
            if (!append.contains("videos")) found.remove("videos");
            if (!append.contains("credits")) found.remove("credits");
            json(ex, 200, found);
        } else if ((g = match("apk\\.streambox\\.example/download/StreamBox_V(.+)\\.apk", hp)) != null && strings(site.getJSONArray("apk_versions")).contains(g[1])) {
            send(ex, 200, "application/vnd.android.package-archive", ("StreamBox V" + g[1] + " placeholder package\n").getBytes(StandardCharsets.UTF_8));
        } else if (hp.equals("apk.streamapp.example/download/") || hp.equals("updates.example/download/")) {
            StringBuilder page = new StringBuilder("<!DOCTYPE html>\n<html><head><title>StreamBox downloads</title></head><body>\n<h1>StreamBox downloads</h1>\n");
            for (String v : strings(site.getJSONArray("apk_versions"))) {
                page.append("<p><a href=\"https://apk.streambox.example/download/StreamBox_V").append(v).append(".apk\">StreamBox V").append(v).append("</a></p>\n");
            }
            send(ex, 200, "text/html; charset=utf-8", page.append("</body></html>\n").toString().getBytes(StandardCharsets.UTF_8));
        } else if (file instanceof Integer) {
            wav(ex, (Integer) file);
        } else if (file instanceof JSONArray) {
            json(ex, 200, (JSONArray) file);
        } else if (file != null) {
            // Unlike real image hosts such as TMDB, which send the actual artwork, every
            // registered picture path gets a 64x64 PNG of a single colour, and that colour is
            // fixed by the path's hash.
            send(ex, 200, "image/png", png(0x404040 | key.hashCode() & 0xbfbfbf, 64, 64));
        } else {
            notFound(ex);
        }
    }

    /** TMDB's search matches words and ignores punctuation, e.g. "Blue River ()" finds "Blue River". */
    static String words(String text) {
        return text.toLowerCase().replaceAll("[^\\p{L}\\p{N}]+", " ").trim();
    }

    /** The licence server: every code and every device removal is refused, XOR-encoded as the app decodes it. */
    void refuse(HttpExchange ex, Map<String, String> q) throws IOException, JSONException {
        String code = xor(q.getOrDefault("auth", ""));
        String msg = "logout".equals(q.get("method"))
                ? "Device " + q.getOrDefault("DeviceName", q.get("DeviceID")) + " was not removed: this code has no active subscription."
                : code.isEmpty() ? "Please enter your activation code." : "The code " + code + " is not active. Choose an offer to activate it.";
        String body = new JSONObject().put("statu", "error").put("msg", msg).put("OffertsLink", OFFERS).put("OrderLink", ORDER).toString();
        StringBuilder ascii = new StringBuilder();
        for (char c : body.toCharArray()) ascii.append(c < 128 ? String.valueOf(c) : String.format("\\u%04x", (int) c));
        send(ex, 200, "text/plain; charset=utf-8", xor(ascii.toString()).getBytes(StandardCharsets.UTF_8));
    }

    /** The same XOR with "856" over the UTF-8 bytes as AppUtils.xorWithKey; applying it twice gives the text back. */
    static String xor(String text) {
        byte[] b = text.getBytes(StandardCharsets.UTF_8), key = "856".getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < b.length; i++) b[i] ^= key[i % key.length];
        return new String(b, StandardCharsets.UTF_8);
    }

    /** A silent 8-bit mono WAV of the given length, generated as it is sent; a Range header gets 206. */
    void wav(HttpExchange ex, int seconds) throws IOException {
        long n = (long) seconds * RATE, total = 44 + n, from = 0, to = total - 1;
        ByteBuffer head = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        head.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt((int) (36 + n)).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(RATE).putInt(RATE).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt((int) n);
        Matcher range = Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(Objects.toString(ex.getRequestHeaders().getFirst("Range"), ""));
        boolean partial = range.matches() && !(range.group(1) + range.group(2)).isEmpty();
        if (partial && range.group(1).isEmpty()) {
            from = Math.max(0, total - Long.parseLong(range.group(2)));
        } else if (partial) {
            from = Long.parseLong(range.group(1));
            if (!range.group(2).isEmpty()) to = Math.min(to, Long.parseLong(range.group(2)));
        }
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (from > to) {
            ex.getResponseHeaders().set("Content-Range", "bytes */" + total);
            send(ex, 416, "text/plain", new byte[0]);
            return;
        }
        if (partial) ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + total);
        OutputStream out = begin(ex, partial ? 206 : 200, "audio/wav", to - from + 1);
        if (from < 44) out.write(head.array(), (int) from, (int) Math.min(44, to + 1) - (int) from);
        byte[] silence = new byte[64 * 1024];
        Arrays.fill(silence, (byte) 0x80);
        for (long pos = Math.max(from, 44); pos <= to; pos += silence.length) out.write(silence, 0, (int) Math.min(silence.length, to + 1 - pos));
    }

    /** A plain PNG of one colour. */
    static byte[] png(int rgb, int w, int h) throws IOException {
        byte[] row = new byte[1 + 3 * w];
        for (int x = 0; x < w; x++) {
            row[1 + 3 * x] = (byte) (rgb >> 16);
            row[2 + 3 * x] = (byte) (rgb >> 8);
            row[3 + 3 * x] = (byte) rgb;
        }
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < h; y++) z.write(row);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).array());
        chunk(png, "IDAT", pixels.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        DataOutputStream out = new DataOutputStream(png);
        out.writeInt(data.length);
        out.writeBytes(type);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }

    /** Query and form-body parameters. */
    static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : (Objects.toString(ex.getRequestURI().getRawQuery(), "") + "&" + body).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    /** Every series of a server's series list. */
    static List<JSONObject> series(JSONObject server) throws JSONException {
        List<JSONObject> all = new ArrayList<>();
        JSONObject list = server == null ? null : server.optJSONObject("series");
        for (JSONObject pkg : each(list == null ? null : list.getJSONArray("packages"))) all.addAll(each(pkg.getJSONArray("pkg_series")));
        return all;
    }

    static List<JSONObject> each(JSONArray a) throws JSONException {
        List<JSONObject> items = new ArrayList<>();
        for (int i = 0; a != null && i < a.length(); i++) items.add(a.getJSONObject(i));
        return items;
    }

    static List<String> strings(JSONArray a) throws JSONException {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < a.length(); i++) items.add(a.getString(i));
        return items;
    }

    /** The data as the app gets it: without the stub's own "duration" and "episodes" fields. */
    static Object strip(Object o) throws JSONException {
        if (o instanceof JSONArray) {
            JSONArray copy = new JSONArray();
            for (int i = 0; i < ((JSONArray) o).length(); i++) copy.put(strip(((JSONArray) o).get(i)));
            return copy;
        }
        if (!(o instanceof JSONObject)) return o;
        JSONObject copy = new JSONObject();
        for (Iterator<String> keys = ((JSONObject) o).keys(); keys.hasNext(); ) {
            String k = keys.next();
            if (!k.equals("duration") && !k.equals("episodes")) copy.put(k, strip(((JSONObject) o).get(k)));
        }
        return copy;
    }

    void file(String url, Object what) {
        if (!url.isEmpty() && !url.endsWith("/")) files.put(url.replaceFirst("^https?://", "").replaceFirst("\\?.*", ""), what);
    }

    static String[] match(String regex, String s) {
        Matcher m = Pattern.compile(regex).matcher(s);
        if (!m.matches()) return null;
        String[] groups = new String[m.groupCount() + 1];
        for (int i = 0; i <= m.groupCount(); i++) groups[i] = m.group(i);
        return groups;
    }

    static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20");
    }

    static void json(HttpExchange ex, int code, Object json) throws IOException {
        send(ex, code, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    static void notFound(HttpExchange ex) throws IOException {
        send(ex, 404, "text/plain; charset=utf-8", ("Not found: " + ex.getRequestURI().getPath() + "\n").getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        begin(ex, code, type, body.length).write(body);
    }

    /** Sends the headers; a HEAD request gets the length but no body. */
    static OutputStream begin(HttpExchange ex, int code, String type, long length) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        if (head) ex.getResponseHeaders().set("Content-Length", String.valueOf(length));
        ex.sendResponseHeaders(code, head || length == 0 ? -1 : length);
        return head ? OutputStream.nullOutputStream() : ex.getResponseBody();
    }
}
