// A stand-in for the app's REST server: the /api/ endpoints over an in-memory copy of api-data.json.
package com.zalteno.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Rows in the data file that the app shows as recent carry "ago" (minutes before now) instead of a
 * date, and notes added at run time carry "at" (Unix seconds); dates are computed when served.
 * Paths such as "/files/x.png" in the data become absolute URLs on this server. Requests are
 * handled one at a time on the server thread, so the state needs no locking.
 */
public final class ApiStub {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final DateTimeFormatter UTC =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss").withZone(ZoneOffset.UTC);
    /** Format of the playback request, read in this machine's zone like the app writes it. */
    private static final DateTimeFormatter REQUEST_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    /** Lifetime of signed playlist URLs; the app refreshes them 45 s before they expire. */
    private static final long URL_SECONDS = 300;
    private static final int SEGMENT_SECONDS = 10;
    private static final Pattern RECORDING = Pattern.compile("rec-(\\d+)-(\\d+)-(\\d+)");
    private static final Pattern FILE_NAME = Pattern.compile("[A-Za-z0-9._-]+");

    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private ApiStub(HttpServer server, JsonObject data) {
        this.server = server;
        this.data = data;
    }

    /** Serves a fresh copy of the data on the port (0 picks a free one). */
    public static ApiStub start(int port) throws IOException {
        JsonObject data;
        try (Reader reader = new InputStreamReader(ApiStub.class.getResourceAsStream("/api-data.json"), UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        ApiStub stub = new ApiStub(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0), data);
        stub.server.createContext("/", stub::handle);
        stub.server.start();
        return stub;
    }

    public String baseUrl() {
        return origin() + "/api/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).baseUrl());
    }

    private String origin() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/api/")) api(ex, path.substring(5));
            else if (path.startsWith("/hls/")) playlist(ex, path.substring(5));
            else if (path.startsWith("/files/")) file(ex, path.substring(7));
            else send(ex, 404, message("Not found."));
        } catch (RuntimeException e) {
            send(ex, 500, message("Server error: " + e));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path) throws IOException {
        String method = ex.getRequestMethod();
        Map<String, String> query = query(ex);
        JsonObject body = method.equals("GET") ? new JsonObject() : body(ex);
        String route = method + " " + path.replaceAll("/\\d+(?=/|$)", "/#");
        if (route.equals("POST token")) {
            login(ex, body);
            return;
        }
        if (route.equals("POST forgot-password")) {
            boolean known = account(str(body, "email")) != null;
            send(ex, known ? 200 : 422, message(known
                    ? "We have emailed your password reset link." : "We can't find a user with that email address."));
            return;
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        JsonObject user = auth != null && auth.startsWith("Bearer ") ? sessions.get(auth.substring(7).trim()) : null;
        if (user == null) {
            send(ex, 401, message("Unauthenticated."));
            return;
        }
        JsonObject account = user.getAsJsonObject("account");
        int owner = account.get("account_id").getAsInt();
        String[] parts = path.split("/");
        int id = parts.length > 1 && parts[1].matches("\\d{1,9}") ? Integer.parseInt(parts[1]) : 0;
        Set<String> include = Set.copyOf(List.of(query.getOrDefault("include", "").split(",")));
        JsonObject device = route.startsWith("POST devices/#") || route.startsWith("GET devices/#")
                ? first("devices", d -> d.get("id").getAsInt() == id && d.get("account_id").getAsInt() == owner) : null;
        JsonObject notification = route.contains("deviceInboundNotifications/#")
                ? first("deviceNotifications", n -> n.get("id").getAsInt() == id && owns(owner, n)) : null;
        if (route.contains("/#") && device == null && notification == null) {
            send(ex, 404, message("No such record."));
            return;
        }
        switch (route) {
            case "GET users/auth" -> send(ex, 200, wrap(publicAccount(account)));
            case "PUT users/auth" -> {
                if (body.has("enable_push_notifications")) {
                    account.addProperty("enable_push_notifications", body.get("enable_push_notifications").getAsBoolean());
                }
                send(ex, 200, wrap(publicAccount(account)));
            }
            case "GET devices" -> send(ex, 200, page(ex, query, rows("devices", d -> d.get("account_id").getAsInt() == owner)
                    .stream().map(d -> device(d, include.contains("location"))).toList()));
            case "GET devices/#" -> {
                JsonObject detail = device(device, false);
                if (include.contains("deviceLiveStream")) detail.add("deviceLiveStream", liveStream(device));
                send(ex, 200, wrap(detail));
            }
            case "POST devices/#/recordingPlayback/v2" -> recordingPlayback(ex, device, body);
            case "GET deviceInboundNotifications" -> send(ex, 200, page(ex, query,
                    rows("deviceNotifications", n -> owns(owner, n)).stream()
                            .sorted(Comparator.comparing(this::time).reversed())
                            .map(n -> notification(n, include)).toList()));
            case "GET deviceInboundNotifications/#" -> send(ex, 200, wrap(notification(notification, include)));
            case "POST deviceInboundNotifications/#/notes" -> {
                if (str(body, "body") == null || str(body, "body").isBlank()) {
                    send(ex, 422, message("The body field is required."));
                    return;
                }
                JsonObject note = new JsonObject();
                note.addProperty("body", str(body, "body"));
                note.addProperty("at", Instant.now().getEpochSecond());
                JsonObject by = new JsonObject();
                by.add("name", account.get("name"));
                by.add("avatar_url", account.get("avatar_url"));
                note.add("created_by", by);
                // Newest first, as the app shows a note it has just added.
                JsonArray notes = new JsonArray();
                notes.add(note);
                if (notification.has("notes")) notes.addAll(notification.getAsJsonArray("notes"));
                notification.add("notes", notes);
                send(ex, 201, note(note));
            }
            case "GET notifications" -> {
                int userId = account.get("id").getAsInt();
                List<JsonObject> mine = rows("systemNotifications", n -> n.get("user_id").getAsInt() == userId);
                JsonObject result = page(ex, query, mine.stream().sorted(Comparator.comparing(this::time).reversed())
                        .map(this::systemNotification).toList());
                result.getAsJsonObject("meta").addProperty("unread_count",
                        mine.stream().filter(n -> !n.get("read").getAsBoolean()).count());
                send(ex, 200, result);
            }
            case "GET cards/accountStats" -> {
                JsonObject stats = user.getAsJsonObject("stats").deepCopy();
                stats.getAsJsonObject("devices").addProperty("used",
                        rows("devices", d -> d.get("account_id").getAsInt() == owner).size());
                send(ex, 200, wrap(stats));
            }
            case "POST fcmTokens" -> {
                if (!user.has("fcm_tokens")) user.add("fcm_tokens", new JsonArray());
                JsonElement token = body.has("fcm_token") ? body.get("fcm_token") : JsonNull.INSTANCE;
                if (!user.getAsJsonArray("fcm_tokens").contains(token)) user.getAsJsonArray("fcm_tokens").add(token);
                JsonObject saved = new JsonObject();
                saved.add("fcm_token", token);
                send(ex, 200, wrap(saved));
            }
            default -> send(ex, 404, message("Not found."));
        }
    }

    private void login(HttpExchange ex, JsonObject body) throws IOException {
        JsonObject user = account(str(body, "email"));
        if (user == null || !user.get("password").getAsString().equals(str(body, "password"))) {
            send(ex, 401, message("These credentials do not match our records."));
            return;
        }
        byte[] bytes = new byte[20];
        random.nextBytes(bytes);
        String token = HexFormat.of().formatHex(bytes);
        sessions.put(token, user);
        JsonObject result = new JsonObject();
        result.addProperty("token", token);
        send(ex, 200, result);
    }

    /**
     * The app draws the timeline from 0:00:00 at the requested start, so starttime and endtime
     * are offsets from that start ("H:mm:ss"), clipped to the range, and each url plays from the
     * clipped start.
     */
    private void recordingPlayback(HttpExchange ex, JsonObject device, JsonObject body) throws IOException {
        Instant from;
        Instant to;
        try {
            from = LocalDateTime.parse(str(body, "start_timestamp"), REQUEST_TIME).atZone(ZoneId.systemDefault()).toInstant();
            to = LocalDateTime.parse(str(body, "end_timestamp"), REQUEST_TIME).atZone(ZoneId.systemDefault()).toInstant();
        } catch (RuntimeException e) {
            send(ex, 422, message("start_timestamp and end_timestamp must be dates as yyyy-MM-dd HH:mm."));
            return;
        }
        List<Instant[]> clips = new ArrayList<>();
        for (JsonElement range : device.getAsJsonArray("recordings")) {
            Instant start = max(from, ago(range.getAsJsonArray().get(0).getAsLong()));
            Instant end = min(to, ago(range.getAsJsonArray().get(1).getAsLong()));
            if (start.isBefore(end)) clips.add(new Instant[] {start, end});
        }
        clips.sort(Comparator.comparing(c -> c[0]));
        JsonArray playback = new JsonArray();
        for (Instant[] clip : clips) {
            JsonObject item = new JsonObject();
            item.addProperty("starttime", offset(from, clip[0]));
            item.addProperty("endtime", offset(from, clip[1]));
            item.addProperty("url", signed("rec-" + device.get("id") + "-" + clip[0].getEpochSecond() + "-" + clip[1].getEpochSecond()));
            playback.add(item);
        }
        JsonArray marks = new JsonArray();
        rows("deviceNotifications", n -> n.get("device_id").equals(device.get("id"))
                && !time(n).isBefore(from) && !time(n).isAfter(to)).stream().sorted(Comparator.comparing(this::time))
                .forEach(n -> {
                    JsonObject mark = new JsonObject();
                    mark.add("subject", n.get("subject"));
                    mark.add("id", n.get("id"));
                    mark.addProperty("starttime", offset(from, time(n)));
                    mark.add("tags", tags(n));
                    marks.add(mark);
                });
        JsonObject result = new JsonObject();
        result.add("playback", playback);
        result.add("notifications", marks);
        send(ex, 200, wrap(result));
    }

    /** HLS media playlists for live streams and recording clips; the segments are not served. */
    private void playlist(HttpExchange ex, String name) throws IOException {
        String stream = name.replaceFirst("\\.m3u8$", "");
        long expires;
        try {
            expires = Long.parseLong(query(ex).get("expires"));
        } catch (RuntimeException e) {
            expires = 0;
        }
        if (expires < Instant.now().getEpochSecond()) {
            sendBytes(ex, 403, "text/plain", "Playlist URL expired.\n".getBytes(UTF_8));
            return;
        }
        StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + SEGMENT_SECONDS + "\n");
        Matcher recording = RECORDING.matcher(stream);
        if (recording.matches() && first("devices", d -> d.get("id").getAsString().equals(recording.group(1))) != null) {
            long seconds = Long.parseLong(recording.group(3)) - Long.parseLong(recording.group(2));
            m3u8.append("#EXT-X-PLAYLIST-TYPE:VOD\n#EXT-X-MEDIA-SEQUENCE:0\n");
            for (long i = 0; i * SEGMENT_SECONDS < seconds; i++) {
                m3u8.append("#EXTINF:").append(Math.min(SEGMENT_SECONDS, seconds - i * SEGMENT_SECONDS))
                        .append(".0,\n").append(stream).append('-').append(i).append(".ts\n");
            }
            m3u8.append("#EXT-X-ENDLIST\n");
        } else if (first("devices", d -> d.getAsJsonObject("live").get("stream_id").getAsString().equals(stream)
                && d.getAsJsonObject("live").get("is_streaming").getAsBoolean()) != null) {
            long sequence = Instant.now().getEpochSecond() / SEGMENT_SECONDS;
            m3u8.append("#EXT-X-MEDIA-SEQUENCE:").append(sequence).append('\n');
            for (long i = sequence; i < sequence + 3; i++) {
                m3u8.append("#EXTINF:").append(SEGMENT_SECONDS).append(".0,\n").append(stream).append('-').append(i).append(".ts\n");
            }
        } else {
            sendBytes(ex, 404, "text/plain", "No such stream.\n".getBytes(UTF_8));
            return;
        }
        sendBytes(ex, 200, "application/vnd.apple.mpegurl", m3u8.toString().getBytes(UTF_8));
    }

    private void file(HttpExchange ex, String name) throws IOException {
        InputStream in = FILE_NAME.matcher(name).matches() ? ApiStub.class.getResourceAsStream("/files/" + name) : null;
        if (in == null) {
            send(ex, 404, message("Not found."));
            return;
        }
        try (in) {
            sendBytes(ex, 200, name.endsWith(".png") ? "image/png" : "text/plain; charset=utf-8", in.readAllBytes());
        }
    }

    private JsonObject publicAccount(JsonObject account) {
        JsonObject copy = account.deepCopy();
        copy.addProperty("avatar_url", absolute(account.get("avatar_url").getAsString()));
        return copy;
    }

    private JsonObject device(JsonObject device, boolean withLocation) {
        JsonObject copy = device.deepCopy();
        copy.remove("live");
        copy.remove("recordings");
        if (withLocation) copy.add("location", first("locations", l -> l.get("id").equals(device.get("location_id"))));
        return copy;
    }

    private JsonObject liveStream(JsonObject device) {
        JsonObject live = device.getAsJsonObject("live").deepCopy();
        live.add("device_id", device.get("id"));
        live.addProperty("playlist_url", signed(live.get("stream_id").getAsString()));
        live.addProperty("playlist_url_expiry_ms", URL_SECONDS * 1000);
        return live;
    }

    private JsonObject notification(JsonObject row, Set<String> include) {
        JsonObject copy = row.deepCopy();
        copy.remove("ago");
        String at = UTC.format(time(row));
        copy.addProperty("created_at", at);
        copy.addProperty("updated_at", at);
        JsonArray names = row.has("attachments") ? row.getAsJsonArray("attachments") : new JsonArray();
        JsonArray urls = new JsonArray();
        names.forEach(name -> urls.add(origin() + "/files/" + name.getAsString()));
        copy.add("attachments", names.deepCopy());
        copy.add("attachment_urls", urls);
        copy.remove("tags");
        if (include.contains("tags")) copy.add("tags", tags(row));
        copy.remove("notes");
        if (include.contains("notes")) {
            JsonArray notes = new JsonArray();
            if (row.has("notes")) row.getAsJsonArray("notes").forEach(n -> notes.add(note(n.getAsJsonObject())));
            copy.add("notes", notes);
        }
        if (include.contains("device") || include.contains("device.location")) {
            copy.add("device", device(first("devices", d -> d.get("id").equals(row.get("device_id"))),
                    include.contains("device.location")));
        }
        return copy;
    }

    private JsonArray tags(JsonObject row) {
        JsonArray tags = new JsonArray();
        for (JsonElement tagId : row.getAsJsonArray("tags")) {
            JsonObject tag = first("tags", t -> t.get("id").equals(tagId)).deepCopy();
            JsonObject pivot = new JsonObject();
            pivot.add("tag_id", tagId);
            pivot.add("taggable_id", row.get("id"));
            pivot.addProperty("taggable_type", "DeviceInboundNotification");
            tag.add("pivot", pivot);
            tags.add(tag);
        }
        return tags;
    }

    private JsonObject note(JsonObject row) {
        JsonObject note = new JsonObject();
        note.add("body", row.get("body"));
        note.addProperty("updated_at", UTC.format(time(row)));
        JsonObject by = row.getAsJsonObject("created_by").deepCopy();
        by.addProperty("avatar_url", absolute(by.get("avatar_url").getAsString()));
        note.add("created_by", by);
        return note;
    }

    private JsonObject systemNotification(JsonObject row) {
        JsonObject result = new JsonObject();
        result.add("data", message(row.get("message").getAsString()));
        Instant created = time(row);
        result.add("read_at", row.get("read").getAsBoolean()
                ? new JsonPrimitive(UTC.format(min(Instant.now(), created.plusSeconds(300)))) : JsonNull.INSTANCE);
        result.addProperty("created_at", UTC.format(created));
        return result;
    }

    /** Laravel-style page: page below 1 counts as 1, limit defaults to 10. */
    private JsonObject page(HttpExchange ex, Map<String, String> query, List<JsonObject> rows) {
        int limit = Math.max(1, number(query.get("limit"), 10));
        int page = Math.max(1, number(query.get("page"), 1));
        int lastPage = Math.max(1, (rows.size() + limit - 1) / limit);
        JsonArray items = new JsonArray();
        rows.stream().skip((long) (page - 1) * limit).limit(limit).forEach(items::add);
        // Laravel's paginated resources also put from, to and path in meta, but this stub's meta
        // holds only current_page, last_page, per_page and total, and the caller for notifications
        // adds unread_count.
        JsonObject meta = new JsonObject();
        meta.addProperty("current_page", page);
        meta.addProperty("last_page", lastPage);
        meta.addProperty("per_page", limit);
        meta.addProperty("total", rows.size());
        String url = origin() + ex.getRequestURI().getPath() + "?page=";
        JsonObject links = new JsonObject();
        links.addProperty("first", url + 1);
        links.addProperty("last", url + lastPage);
        links.add("prev", page > 1 ? new JsonPrimitive(url + (page - 1)) : JsonNull.INSTANCE);
        links.add("next", page < lastPage ? new JsonPrimitive(url + (page + 1)) : JsonNull.INSTANCE);
        JsonObject result = new JsonObject();
        result.add("data", items);
        result.add("meta", meta);
        result.add("links", links);
        return result;
    }

    private boolean owns(int owner, JsonObject notification) {
        JsonObject device = first("devices", d -> d.get("id").equals(notification.get("device_id")));
        return device != null && device.get("account_id").getAsInt() == owner;
    }

    private JsonObject account(String email) {
        return email == null ? null
                : first("accounts", a -> a.getAsJsonObject("account").get("email").getAsString().equalsIgnoreCase(email));
    }

    private List<JsonObject> rows(String table, Predicate<JsonObject> filter) {
        List<JsonObject> result = new ArrayList<>();
        data.getAsJsonArray(table).forEach(row -> {
            if (filter.test(row.getAsJsonObject())) result.add(row.getAsJsonObject());
        });
        return result;
    }

    private JsonObject first(String table, Predicate<JsonObject> filter) {
        List<JsonObject> found = rows(table, filter);
        return found.isEmpty() ? null : found.get(0);
    }

    private Instant time(JsonObject row) {
        return row.has("at") ? Instant.ofEpochSecond(row.get("at").getAsLong()) : ago(row.get("ago").getAsLong());
    }

    private static Instant ago(long minutes) {
        return Instant.now().minus(Duration.ofMinutes(minutes));
    }

    private static Instant min(Instant a, Instant b) {
        return a.isBefore(b) ? a : b;
    }

    private static Instant max(Instant a, Instant b) {
        return a.isAfter(b) ? a : b;
    }

    private static String offset(Instant from, Instant at) {
        long s = Duration.between(from, at).getSeconds();
        return String.format(Locale.ROOT, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    private String signed(String stream) {
        return origin() + "/hls/" + stream + ".m3u8?expires=" + (Instant.now().getEpochSecond() + URL_SECONDS);
    }

    private String absolute(String url) {
        return url.startsWith("/") ? origin() + url : url;
    }

    private static JsonObject wrap(JsonElement value) {
        JsonObject result = new JsonObject();
        result.add("data", value);
        return result;
    }

    private static JsonObject message(String text) {
        JsonObject result = new JsonObject();
        result.addProperty("message", text);
        return result;
    }

    private static String str(JsonObject body, String key) {
        return body.has(key) && body.get(key).isJsonPrimitive() ? body.get(key).getAsString() : null;
    }

    private static int number(String text, int fallback) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> result = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return result;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) result.put(URLDecoder.decode(pair.substring(0, eq), UTF_8), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
        return result;
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        try {
            JsonElement json = new JsonParser().parse(new String(ex.getRequestBody().readAllBytes(), UTF_8));
            return json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static void send(HttpExchange ex, int status, JsonElement body) throws IOException {
        sendBytes(ex, status, "application/json", GSON.toJson(body).getBytes(UTF_8));
    }

    private static void sendBytes(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }
}
