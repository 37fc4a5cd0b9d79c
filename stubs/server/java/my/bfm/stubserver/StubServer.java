// Stands in for the app's backend: the REST API under /v3.1/ that the app's Retrofit APIs (my.bfm.app.api) call.
// Test-only (test class path). Pages and lists are computed from catalogue.json beside it, the clock and each
// user's state (follows, playlist, history, reminders, onboarding), kept per user for the server's lifetime.
// Users are told apart by the Firebase Auth stand-in's ID token "stub-token:<uid>:<email>:<serial>".
package my.bfm.stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;
import java.util.stream.*;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class StubServer {
    record Slot(List<Integer> days, String start, String end) {}
    record Entity(String id, String name, String excerpt, String description, String tint, String image, List<Slot> slots) {}
    record Item(String id, String type, String show, List<String> topics, List<String> guests, String title, String excerpt,
                String description, String published_at, Integer starts_in_days, String starts_at, List<String> authors,
                Integer duration, String audio, String youtube_id, String image, String sponsor,
                List<Map<String, String>> backstage, String link, String body) {}
    record Catalogue(String zone, String ad_unit_id, List<Entity> shows, List<Entity> topics, List<Entity> guests, List<Item> contents) {}
    record Airing(String id, Entity show, ZonedDateTime start, ZonedDateTime end) {}

    static final class User {
        final String uid;
        String email, username, gender, position;
        Long dob;
        boolean onboarded;
        final Map<String, String> follows = new LinkedHashMap<>(); // entity id -> shows|topics|guests
        final Map<String, Integer> history = new LinkedHashMap<>(); // content id -> seconds, last update last
        final Set<String> playlist = new LinkedHashSet<>(), reminders = new LinkedHashSet<>(), devices = new HashSet<>();
        User(String uid) { this.uid = uid; }
    }

    static final class Http extends RuntimeException {
        final int code;
        Http(int code, String message) { super(message); this.code = code; }
    }

    public final String baseUrl;
    /** The clock pages are computed from (on air, upcoming shows, events); a test may set a fixed one. */
    public volatile Clock clock = Clock.systemUTC();
    /** Paths (below /v3.1/) that a test has the server fail with 503, as a backend that is down for them. */
    public final Set<String> down = ConcurrentHashMap.newKeySet();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Catalogue cat;
    private final Map<String, Item> items = new LinkedHashMap<>();
    private final Map<String, Entity> ents = new LinkedHashMap<>();
    private final Map<String, String> kinds = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, long[]> serials = new HashMap<>(); // uid -> {highest serial seen, stale up to}
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    // per request, set while holding the lock
    private String base;
    private ZoneId zone;
    private ZonedDateTime now;
    private final Map<String, String> headersOut = new HashMap<>();

    private StubServer() throws IOException {
        try (Reader r = new InputStreamReader(StubServer.class.getResourceAsStream("catalogue.json"), UTF_8)) {
            cat = gson.fromJson(r, Catalogue.class);
        }
        cat.contents().forEach(i -> items.put(i.id(), i));
        Map.of("shows", cat.shows(), "topics", cat.topics(), "guests", cat.guests()).forEach((k, l) -> l.forEach(e -> {
            ents.put(e.id(), e);
            kinds.put(e.id(), k);
        }));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/v3.1/";
    }

    /** The server that start() made last: tests in Robolectric's sandbox reach it here. */
    public static volatile StubServer current;

    public static StubServer start() {
        try {
            return current = new StubServer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Test hook: the user's tokens seen so far (serial <= the highest seen) get 401 until a higher serial arrives. */
    public synchronized void expireTokens(String uid) {
        long[] s = serials.get(uid);
        if (s != null) s[1] = s[0];
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println(start().baseUrl);
        Thread.currentThread().join();
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (!path.startsWith("/v3.1/")) throw new Http(404, "not found");
            if (down.contains(path.substring(6))) throw new Http(503, "unavailable");
            String[] p = path.substring(6).split("/", -1);
            for (int i = 0; i < p.length; i++) p[i] = URLDecoder.decode(p[i].replace("+", "%2B"), UTF_8);
            Map<String, String> q = new HashMap<>();
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) for (String kv : raw.split("&")) {
                String[] s = kv.split("=", 2);
                q.put(URLDecoder.decode(s[0], UTF_8), s.length > 1 ? URLDecoder.decode(s[1], UTF_8) : "");
            }
            if (p[0].equals("files") && p.length == 2) {
                serveFile(ex, p[1], q);
                return;
            }
            JsonElement body;
            try (Reader r = new InputStreamReader(ex.getRequestBody(), UTF_8)) {
                body = JsonParser.parseReader(r);
            } catch (RuntimeException e) {
                throw new Http(400, "malformed JSON body");
            }
            String json;
            synchronized (this) {
                headersOut.clear();
                base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/v3.1/";
                now = ZonedDateTime.now(clock).truncatedTo(ChronoUnit.SECONDS);
                zone = ZoneId.of(cat.zone());
                try {
                    zone = ZoneOffset.ofTotalSeconds(Integer.parseInt(ex.getRequestHeaders().getFirst("tz_offset")) / 1000);
                } catch (RuntimeException ignored) { // no or bad tz_offset: station time
                }
                json = gson.toJson(api(ex, p, q, body));
                headersOut.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
            }
            send(ex, 200, json);
        } catch (Http e) {
            send(ex, e.code, gson.toJson(m("message", e.getMessage(), "code", e.code, "errors", List.of())));
        } catch (RuntimeException | IOException e) {
            send(ex, 500, gson.toJson(m("message", String.valueOf(e), "code", 500, "errors", List.of())));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String json) {
        try {
            byte[] b = json.getBytes(UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(code, b.length);
            ex.getResponseBody().write(b);
        } catch (IOException ignored) { // client went away
        }
    }

    private void serveFile(HttpExchange ex, String name, Map<String, String> q) throws IOException {
        Matcher png = Pattern.compile("([0-9A-Fa-f]{6})\\.png").matcher(name), wav = Pattern.compile("tone-(\\d{2,4})-(\\d{1,3})\\.wav").matcher(name);
        byte[] data;
        if (png.matches()) {
            int w = size(q.get("w")), h = size(q.get("h")), rgb = Integer.parseInt(png.group(1), 16);
            data = files.computeIfAbsent(name + w + "x" + h, k -> png(w, h, rgb));
        } else if (wav.matches()) {
            data = files.computeIfAbsent(name, k -> wav(Integer.parseInt(wav.group(1)), Integer.parseInt(wav.group(2))));
        } else throw new Http(404, "no file " + name);
        int from = 0, to = data.length - 1, code = 200;
        Matcher range = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(String.valueOf(ex.getRequestHeaders().getFirst("Range")));
        if (range.matches()) {
            from = Integer.parseInt(range.group(1));
            if (!range.group(2).isEmpty()) to = Math.min(to, Integer.parseInt(range.group(2)));
            if (from > to) throw new Http(416, "range not satisfiable");
            code = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
        }
        ex.getResponseHeaders().set("Content-Type", png.matches() ? "image/png" : "audio/wav");
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(code, head ? -1 : to - from + 1);
        if (!head) ex.getResponseBody().write(data, from, to - from + 1);
    }

    private static int size(String s) {
        try {
            return Math.max(1, Math.min(1600, Integer.parseInt(s)));
        } catch (RuntimeException e) {
            return 64;
        }
    }

    private static byte[] png(int w, int h, int rgb) {
        BufferedImage im = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Arrays.fill(((DataBufferInt) im.getRaster().getDataBuffer()).getData(), rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(im, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** A sine tone as 16-bit PCM mono WAV, 8 kHz: ExoPlayer plays it without a MediaCodec decoder. */
    private static byte[] wav(int hz, int seconds) {
        int rate = 8000, n = rate * seconds;
        ByteBuffer b = ByteBuffer.allocate(44 + 2 * n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(UTF_8)).putInt(36 + 2 * n).put("WAVEfmt ".getBytes(UTF_8)).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(2 * rate).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(UTF_8)).putInt(2 * n);
        for (int i = 0; i < n; i++) b.putShort((short) (6000 * Math.sin(2 * Math.PI * hz * i / rate)));
        return b.array();
    }

    // ---- routes ----

    private Object api(HttpExchange ex, String[] p, Map<String, String> q, JsonElement body) {
        String method = ex.getRequestMethod(), a = p[0], b = p.length > 1 ? p[1] : null;
        boolean get = method.equals("GET");
        if (a.equals("pages") && p.length == 2 && get) return page(ex, b, q);
        if (a.equals("search") && p.length == 1 && get) return search(q.getOrDefault("q", ""));
        if (a.equals("media") && "search".equals(b) && p.length == 2 && get) return albumArt(q);
        if (a.equals("contents") && p.length == 3 && p[2].equals("ads") && get)
            return List.of(m("id", "ad-" + b, "type", "ad", "ad_unit_id", cat.ad_unit_id()));
        if (a.equals("car_play") && p.length == 2 && get) return carPlay(b, user(ex, false));
        if (a.equals("device_tokens") && p.length == 1 && method.equals("POST")) {
            User u = user(ex, true);
            String token = str(body, "token");
            users.values().forEach(o -> o.devices.remove(token));
            u.devices.add(token);
            return m();
        }
        if (a.equals("device_tokens") && p.length == 2 && method.equals("DELETE")) { // sent after sign-out: no token
            users.values().forEach(o -> o.devices.remove(b));
            return m();
        }
        if (a.equals("me") && p.length <= 3) return me(ex, method, b == null ? "" : b, p.length == 3 ? p[2] : null, body);
        throw new Http(404, "no route " + method + " " + String.join("/", p));
    }

    /** The request's user; null for no Authorization header; 401 for a token that doesn't parse or is stale. */
    private User user(HttpExchange ex, boolean required) {
        String h = ex.getRequestHeaders().getFirst("Authorization");
        if (h == null) {
            if (required) throw new Http(401, "sign-in required");
            return null;
        }
        Matcher t = Pattern.compile("Bearer stub-token:([^:]+):(.*):(-?\\d{1,18})").matcher(h);
        if (!t.matches()) throw new Http(401, "invalid token");
        long serial = Long.parseLong(t.group(3));
        long[] s = serials.computeIfAbsent(t.group(1), k -> new long[]{Long.MIN_VALUE, Long.MIN_VALUE});
        if (serial <= s[1]) throw new Http(401, "token expired");
        s[0] = Math.max(s[0], serial);
        User u = users.computeIfAbsent(t.group(1), User::new);
        if (!t.group(2).isEmpty()) u.email = t.group(2);
        return u;
    }

    private Object me(HttpExchange ex, String method, String what, String id, JsonElement body) {
        User u = user(ex, true);
        switch (method + " " + what + (id == null ? "" : "/*")) {
            case "GET ":
                return profile(u);
            case "PATCH ":
                var o = body.getAsJsonObject();
                if (o.has("username")) u.username = str(body, "username");
                if (o.has("position")) u.position = str(body, "position");
                if (o.has("dateOfBirth")) u.dob = num(str(body, "dateOfBirth"));
                if (o.has("gender")) {
                    u.gender = str(body, "gender");
                    if (!List.of("Male", "Female", "Unspecified").contains(u.gender)) throw new Http(400, "bad gender");
                }
                return profile(u);
            case "DELETE ":
                users.remove(u.uid);
                return m();
            case "GET following":
                return follows(u);
            case "PUT following/*":
                u.follows.put(id, kind(id, ex.getRequestHeaders().getFirst("type")));
                return followItem(id);
            case "DELETE following/*":
                u.follows.remove(id);
                return m();
            case "POST following":
                Map<String, String> f = new LinkedHashMap<>();
                if (!body.isJsonArray()) throw new Http(400, "array expected");
                body.getAsJsonArray().forEach(e -> f.put(str(e, "id"), kind(str(e, "id"), str(e, "type"))));
                u.follows.clear();
                u.follows.putAll(f);
                return follows(u);
            case "GET playlist":
                return u.playlist.stream().map(i -> m("id", i, "title", items.get(i).title(), "image", image(items.get(i).image()))).toList();
            case "POST playlist":
                u.playlist.add(item(str(body, "id")).id());
                return m();
            case "DELETE playlist/*":
                u.playlist.remove(id);
                return m();
            case "GET history":
                return u.history.entrySet().stream().map(e -> historyItem(e.getKey(), e.getValue())).toList();
            case "POST history":
                Item it = item(str(body, "id"));
                int s = (int) Math.max(0, Math.min(num(str(body, "elapsed_time")), it.duration() == null ? Long.MAX_VALUE : it.duration()));
                u.history.remove(it.id());
                u.history.put(it.id(), s);
                return historyItem(it.id(), s);
            case "GET reminders":
                return u.reminders.stream().map(this::reminder).toList();
            case "POST reminders":
                String r = str(body, "id");
                if (!items.containsKey(r) && !ents.containsKey(r)) throw new Http(404, "no content " + r);
                u.reminders.add(r);
                return reminder(r);
            case "DELETE reminders/*":
                if (!u.reminders.remove(id)) throw new Http(404, "no reminder " + id);
                return reminder(id);
            case "GET onboarding_interests":
                return subscriptions(u, "topics");
            case "POST onboarding_interests":
                setFollows(u, "topics", body);
                return m();
            case "GET onboarding_shows":
                return subscriptions(u, "shows");
            case "POST onboarding_shows":
                setFollows(u, "shows", body);
                u.onboarded = true;
                return m();
            case "GET post_signin_check":
                String dest = ex.getRequestHeaders().getFirst("destination");
                headersOut.put("next", gson.toJson(u.onboarded || dest != null && !dest.isBlank() ? "home" : "onboarding_interests"));
                return m();
            default:
                throw new Http(404, "no route " + method + " me/" + what);
        }
    }

    private Map<String, Object> profile(User u) {
        return m("id", u.uid, "email", u.email, "username", u.username, "dateOfBirth", u.dob, "gender", u.gender, "position", u.position);
    }

    private List<?> follows(User u) {
        return u.follows.keySet().stream().map(this::followItem).toList();
    }

    private Map<String, Object> followItem(String id) { // also the shape of a Subscription
        Entity e = ents.get(id);
        return m("id", id, "type", kinds.get(id), "title", e.name(), "image", source(e.image(), "square", 300, 300));
    }

    private List<?> subscriptions(User u, String kind) {
        return u.follows.entrySet().stream().filter(e -> e.getValue().equals(kind)).map(e -> followItem(e.getKey())).toList();
    }

    private void setFollows(User u, String kind, JsonElement body) {
        if (!body.isJsonObject() || !body.getAsJsonObject().has("id") || !body.getAsJsonObject().get("id").isJsonArray())
            throw new Http(400, "{\"id\": [...]} expected");
        List<String> ids = new ArrayList<>();
        body.getAsJsonObject().getAsJsonArray("id").forEach(e -> ids.add(e.getAsString()));
        ids.forEach(i -> kind(i, kind));
        u.follows.values().removeIf(kind::equals);
        ids.forEach(i -> u.follows.put(i, kind));
    }

    private Map<String, Object> historyItem(String id, int seconds) {
        return m("id", id, "elapsed_time", String.valueOf(seconds));
    }

    private Map<String, Object> reminder(String id) {
        return m("id", id, "action", m("id", "reminder-" + id, "content_link", m("type", "reminder", "text", "Reminder set")));
    }

    private List<?> carPlay(String list, User u) {
        Collection<String> ids = switch (list) {
            case "latest_shows" -> items.keySet();
            case "continue_listening" -> u == null ? List.of() : inProgress(u);
            case "playlist" -> u == null ? List.of() : new ArrayList<>(u.playlist);
            default -> throw new Http(404, "no list " + list);
        };
        var podcasts = ids.stream().map(items::get).filter(i -> i.type().equals("podcast"));
        if (list.equals("latest_shows")) podcasts = podcasts.sorted(newest());
        return podcasts.map(i -> m("id", "carplay-" + list + "-" + i.id(), "content", content(i), "collection", context(i))).toList();
    }

    private Map<String, Object> albumArt(Map<String, String> q) {
        String key = Stream.of("artist_name", "song_name", "album_name").map(k -> q.getOrDefault(k, "").trim().toLowerCase(Locale.ROOT))
                .collect(Collectors.joining("|"));
        if (key.equals("||")) return m("image_url", null);
        int px = size(q.getOrDefault("pixel", "600"));
        return m("image_url", base + String.format("files/%06X.png?w=%d&h=%d", key.hashCode() & 0xFFFFFF, px, px));
    }

    // ---- pages ----

    private Map<String, Object> page(HttpExchange ex, String id, Map<String, String> q) {
        User u = user(ex, false);
        String anchor = ex.getRequestHeaders().getFirst("anchor");
        List<Object> l = new ArrayList<>();
        switch (id) {
            case "home":
                return home(u, anchor);
            case "for_you":
                if (u == null) l.add(placeholder("for-you-guest", "Sign in for your feed", "Follow shows and topics to see their latest here.",
                        "authentication", "Sign in", null));
                else if (u.follows.isEmpty()) {
                    l.add(placeholder("for-you-empty", "Nothing followed yet", "Pick the shows and topics you like.", "navigate", "Choose interests", "/pages/interests"));
                } else {
                    l.add(sectionHeader("for-you-header", "Because you follow", "icon-star-id", "Manage", "/pages/interests"));
                    items.values().stream().sorted(newest()).forEach(it -> linked(it).stream().filter(u.follows::containsKey).findFirst().ifPresent(f ->
                            l.add(post("post", "for-you-", it, "style", "default", "included_reason", reason(f), "includedReason", reason(f)))));
                }
                return page("for_you", "For You", l, null, anchor);
            case "discover":
                l.add(m("id", "search", "type", "search", "placeholder", m("text", "Search episodes, shows and topics"),
                        "search_url", m("base_url", base + "search", "query_param_name", "q", "value", "")));
                l.add(tabs());
                return page("discover", "Discover", l, null, anchor);
            case "interests":
                return page("interests", "Your interests", List.of(tabs()), null, anchor);
            case "onboarding_interests":
                l.add(m("id", "onboarding-interests-text", "type", "text", "title", "What are you interested in?"));
                l.add(category("onboarding-topics", null, 2, cat.topics().stream().map(this::minimisedCollection).toList()));
                return page("onboarding_interests", "Interests", l, null, anchor);
            case "onboarding_shows":
                l.add(m("id", "onboarding-shows-text", "type", "text", "title", "Which shows do you listen to?"));
                l.add(category("onboarding-shows", null, 2, cat.shows().stream().map(e -> collection(e, false)).toList()));
                return page("onboarding_shows", "Shows", l, null, anchor);
            case "playlist":
                if (u != null) u.playlist.forEach(i -> l.add(post("minimised_post", "playlist-", items.get(i))));
                if (l.isEmpty()) l.add(placeholder("playlist-empty", "Your playlist is empty", "Add episodes and videos to listen later.",
                        u == null ? "authentication" : "navigate", u == null ? "Sign in" : "Discover", u == null ? null : "/pages/discover"));
                return page("playlist", "Your playlist", l, null, anchor);
            case "continue_listening":
                if (u != null) inProgress(u).forEach(i -> l.add(post("minimised_post", "continue-", items.get(i))));
                return page("continue_listening", "Continue listening", l, null, anchor);
            case "upcoming_shows":
                LocalDate day = null;
                for (Airing a : airings()) {
                    LocalDate d = a.start().withZoneSameInstant(zone).toLocalDate();
                    if (!d.equals(day)) l.add(m("id", "day-" + d, "type", "date_section_header", "text", dayName(day = d)));
                    l.add(m("id", a.id(), "type", "scheduled_show", "time", hhmm(a.start()) + " – " + hhmm(a.end()),
                            "preferred_tint", a.show().tint(), "title", a.show().name(), "subtitle", a.show().excerpt(),
                            "content_link", navigate("/pages/" + a.show().id()), "identifier", identifier(a.show().id())));
                }
                return page("upcoming_shows", "Upcoming shows", l, null, anchor != null ? anchor : airings().stream().findFirst().map(Airing::id).orElse(null));
        }
        Item it = items.get(id);
        if (it != null) return contentPage(it, anchor);
        Entity e = ents.get(id);
        if (e == null) throw new Http(404, "no page " + id);
        int n = (int) Math.max(1, num(q.getOrDefault("page", "1"))), size = 2;
        List<Item> all = items.values().stream().filter(i -> linked(i).contains(id)).sorted(newest()).toList();
        if (n == 1) l.add(cc("list_header", id + "-header", content(e), context(e)));
        all.stream().skip((n - 1L) * size).limit(size).forEach(i -> l.add(post("minimised_post", id + "-", i)));
        return page(id, e.name(), l, n * size < all.size() ? base + "pages/" + id + "?page=" + (n + 1) : null, anchor);
    }

    private Map<String, Object> home(User u, String anchor) {
        List<Object> l = new ArrayList<>();
        List<Airing> airings = airings();
        String slot = airings.isEmpty() ? null : airings.get(0).id();
        if (slot != null) {
            Airing a = airings.get(0);
            boolean live = !a.start().isAfter(now);
            l.add(cc("on_air", "on-air-" + a.id(), content(a.show()), context(a.show()),
                    "labels", List.of(m("type", "tag", "text", live ? "ON AIR" : "UP NEXT " + hhmm(a.start()))),
                    "action", m("play_text", "Listen live", "stop_text", "Stop"),
                    "redirect_button", redirect("on-air-schedule", "Full schedule", "/pages/upcoming_shows", slot)));
        }
        List<Item> podcasts = items.values().stream().filter(i -> i.type().equals("podcast")).sorted(newest()).toList();
        l.add(sectionHeader("latest-header", "Latest episodes", "icon-headphone-id", null, null));
        if (!podcasts.isEmpty()) l.add(post("hero", "hero-", podcasts.get(0)));
        l.add(carousel("latest-carousel", "small", podcasts.stream().map(i -> post("micro_post", "micro-", i,
                "action", m("id", "play-" + i.id(), "content_link", m("type", "podcast", "text", "Play")))).toList()));
        if (u != null && !inProgress(u).isEmpty()) {
            l.add(sectionHeader("continue-header", "Continue listening", "icon-rewind-id", "See all", "/pages/continue_listening"));
            inProgress(u).stream().limit(3).forEach(i -> l.add(post("minimised_post", "home-continue-", items.get(i))));
        }
        List<Object> events = items.values().stream().filter(i -> i.type().equals("event") && ZonedDateTime.parse(published(i)).isAfter(now))
                .map(i -> (Object) post("event_post", "event-", i, "action", m("id", "remind-" + i.id(), "content_link", m("type", "reminder", "text", "Remind me"))))
                .toList();
        if (!events.isEmpty()) {
            l.add(sectionHeader("events-header", "Events", "icon-calendar-id", null, null));
            l.add(carousel("events-carousel", "event", events));
        }
        Map<String, Long> plays = users.values().stream().flatMap(x -> x.history.keySet().stream()).collect(Collectors.groupingBy(i -> i, Collectors.counting()));
        List<Item> top = podcasts.stream().sorted(Comparator.comparing((Item i) -> -plays.getOrDefault(i.id(), 0L))).limit(3).toList();
        l.add(sectionHeader("trending-header", "Trending", "icon-trending-id", null, null));
        l.add(carousel("trending-carousel", "featured_with_action", top.stream().map(i -> post("ranking_post", "rank-", i,
                "labels", List.of(m("type", "ranking", "text", String.valueOf(top.indexOf(i) + 1))))).toList()));
        l.add(sectionHeader("picks-header", "Editor's picks", "icon-hot-id", null, null));
        items.values().stream().filter(i -> i.type().matches("article|video")).sorted(newest()).forEach(i ->
                l.add(post("post", "pick-", i, "style", "default", "labels", List.of(m("type", "tag", "text", "Editor's pick")))));
        l.add(m("id", "home-ad", "type", "ad", "ad_unit_id", cat.ad_unit_id()));
        if (u == null) l.add(placeholder("home-sign-in", "Sign in", "Keep your playlist and pick up where you left off on any device.",
                "authentication", "Sign in", null));
        if (slot != null) l.add(redirect("home-schedule", "Full schedule", "/pages/upcoming_shows", slot));
        return page("home", "Home", l, null, anchor);
    }

    private Map<String, Object> contentPage(Item it, String anchor) {
        String id = it.id(), type = it.type();
        Map<String, Object> c = content(it), ctx = context(it);
        Entity show = ents.get(it.show());
        String tint = ctx == null ? null : (String) ctx.get("preferred_tint");
        List<Object> l = new ArrayList<>();
        l.add(cc(type.equals("article") ? "article_header" : type + "_header", id + "-header", c, ctx));
        if (show != null) l.add(m("id", id + "-show", "type", "collection_section_header", "text", show.name(),
                "image_url", abs(show.image()), "preferred_tint", show.tint(), "action",
                m("id", id + "-show-link", "content_link", m("type", "navigate", "url", "/pages/" + show.id(), "image_url", abs(show.image())))));
        l.add(m("id", id + "-title", "type", "title", "text", it.title(), "preferred_tint", tint));
        l.add(m("id", id + "-date", "type", type.equals("event") ? "event_date" : "published_date", "text", published(it), "preferred_tint", tint));
        if (it.authors() != null && !it.authors().isEmpty())
            l.add(m("id", id + "-author", "type", "author", "text", "By " + String.join(", ", it.authors()), "preferred_tint", tint));
        if (it.backstage() != null) for (int i = 0; i < it.backstage().size(); i++)
            l.add(m("id", id + "-backstage-" + i, "type", "backstage_info", "info", it.backstage().get(i), "preferred_tint", tint));
        if (type.equals("event")) {
            l.add(m("id", id + "-remind", "type", "action", "action", m("id", id + "-remind-action", "content_link", m("type", "reminder", "text", "Remind me"))));
            l.add(m("id", id + "-link", "type", "action", "action", m("id", id + "-link-action", "content_link", m("type", "web_link", "text", "Get tickets", "url", it.link()))));
        }
        if (type.equals("podcast")) l.add(m("id", id + "-text", "type", "text", "title", it.description()));
        l.add(m("id", id + "-body", "type", "web_view", "content", m("id", id, "text", it.body())));
        return page(id, it.title(), l, null, anchor);
    }

    private Map<String, Object> search(String query) {
        List<String> words = Arrays.stream(query.toLowerCase(Locale.ROOT).split("\\s+")).filter(w -> !w.isEmpty()).toList();
        List<Object> hits = new ArrayList<>();
        if (!words.isEmpty()) {
            items.values().stream().sorted(newest()).filter(i -> matches(words, i.title(), i.excerpt(), i.description(), String.valueOf(i.authors())))
                    .forEach(i -> hits.add(post("search_result_content", "result-", i, "labels", label(context(i)))));
            ents.values().stream().filter(e -> matches(words, e.name(), e.excerpt(), e.description()))
                    .forEach(e -> hits.add(cc("search_result_content", "result-" + e.id(), content(e), context(e), "labels", label(context(e)))));
        }
        return page("search", "Search", List.of(m("id", "search-results", "type", "search_results", "content", hits)), null, null);
    }

    private static boolean matches(List<String> words, String... fields) {
        String text = String.join(" ", Arrays.stream(fields).map(String::valueOf).toList()).toLowerCase(Locale.ROOT);
        return words.stream().allMatch(text::contains);
    }

    private Map<String, Object> page(String id, String title, List<Object> components, String next, String anchor) {
        if (next != null) headersOut.put("next", next);
        if (anchor != null) headersOut.put("anchor", anchor);
        return m("id", id, "published_at", iso(now), "title", title, "components", components, "nextPageUrl", next, "anchor", anchor);
    }

    // ---- building blocks ----

    /** The user's history items not yet played to the end, most recently updated first. */
    private List<String> inProgress(User u) {
        List<String> l = u.history.entrySet().stream().filter(e -> e.getValue() > 0
                && e.getValue() < Objects.requireNonNullElse(items.get(e.getKey()).duration(), 0)).map(Map.Entry::getKey).collect(Collectors.toList());
        Collections.reverse(l);
        return l;
    }

    /** The slots on air now or later in the coming week, in start order. */
    private List<Airing> airings() {
        ZoneId station = ZoneId.of(cat.zone());
        LocalDate today = now.withZoneSameInstant(station).toLocalDate();
        List<Airing> l = new ArrayList<>();
        for (int d = -1; d < 7; d++) {
            LocalDate day = today.plusDays(d);
            for (Entity s : cat.shows()) for (Slot sl : s.slots()) if (sl.days().contains(day.getDayOfWeek().getValue())) {
                ZonedDateTime a = day.atTime(LocalTime.parse(sl.start())).atZone(station), b = day.atTime(LocalTime.parse(sl.end())).atZone(station);
                if (!b.isAfter(a)) b = b.plusDays(1);
                if (b.isAfter(now) && a.isBefore(now.plusDays(7)))
                    l.add(new Airing("slot-" + day + "-" + sl.start().replace(":", "") + "-" + s.id(), s, a, b));
            }
        }
        l.sort(Comparator.comparing(Airing::start));
        return l;
    }

    private String hhmm(ZonedDateTime t) {
        return t.withZoneSameInstant(zone).format(DateTimeFormatter.ofPattern("HH:mm"));
    }

    private String dayName(LocalDate d) {
        LocalDate today = now.withZoneSameInstant(zone).toLocalDate();
        return d.equals(today) ? "Today" : d.equals(today.plusDays(1)) ? "Tomorrow" : d.format(DateTimeFormatter.ofPattern("EEEE d MMMM", Locale.ENGLISH));
    }

    private static String iso(ZonedDateTime t) {
        return t.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    /** Publication date; an event's is its start, so many days after now at its local time. */
    private String published(Item i) {
        if (i.starts_in_days() == null) return i.published_at();
        ZoneId station = ZoneId.of(cat.zone());
        return iso(now.withZoneSameInstant(station).toLocalDate().plusDays(i.starts_in_days()).atTime(LocalTime.parse(i.starts_at())).atZone(station));
    }

    private Comparator<Item> newest() {
        return Comparator.comparing((Item i) -> ZonedDateTime.parse(published(i)).toInstant()).reversed();
    }

    private Item item(String id) {
        Item it = items.get(id);
        if (it == null) throw new Http(404, "no content " + id);
        return it;
    }

    /** The follow kind of an entity (shows|topics|guests), checked against the one the app sent. */
    private String kind(String id, String sent) {
        if (!ents.containsKey(id)) throw new Http(404, "no show, topic or guest " + id);
        if (sent != null && !sent.equals(kinds.get(id))) throw new Http(400, id + " is not of type " + sent);
        return kinds.get(id);
    }

    private List<String> linked(Item i) {
        List<String> l = new ArrayList<>();
        if (i.show() != null) l.add(i.show());
        l.addAll(i.topics());
        l.addAll(i.guests());
        return l;
    }

    private String abs(String rel) {
        return rel == null ? null : base + rel;
    }

    private Map<String, Object> source(String rel, String key, int w, int h) {
        return m("key", key, "width", w, "height", h, "url", abs(rel) + "?w=" + w + "&h=" + h);
    }

    private Map<String, Object> image(String rel) {
        return m("id", rel, "key", "default", "sources", List.of(source(rel, "square", 300, 300), source(rel, "default", 640, 360), source(rel, "classic", 400, 300)));
    }

    private Map<String, Object> identifier(String id) {
        String kind = kinds.get(id);
        return m("type", kind, "text", kind.substring(0, kind.length() - 1).toUpperCase(Locale.ROOT), "preferred_tint", ents.get(id).tint());
    }

    private Map<String, Object> context(Entity e) {
        String kind = kinds.get(e.id());
        return m("id", e.id(), "type", kind.substring(0, kind.length() - 1), "name", e.name(), "preferred_tint", e.tint(), "identifier", identifier(e.id()));
    }

    /** The show, topic or guest a content belongs to: its show, else its first topic or guest. */
    private Map<String, Object> context(Item i) {
        return linked(i).stream().findFirst().map(id -> context(ents.get(id))).orElse(null);
    }

    private Map<String, Object> content(Item i) {
        List<Object> assets = new ArrayList<>();
        if (i.audio() != null) assets.add(m("id", i.id() + "-audio", "content_link", m("type", "audio", "url", abs(i.audio()))));
        if (i.youtube_id() != null) assets.add(m("id", i.id() + "-video", "content_link", m("type", "video", "youtube_id", i.youtube_id())));
        return m("id", i.id(), "type", i.type(), "published_at", published(i), "authors", i.authors(), "title", i.title(),
                "description", i.description(), "excerpt", i.excerpt(), "duration", i.duration(),
                "web_link_url", "https://www.radio.example/page/" + i.id(), "images", List.of(image(i.image())), "assets", assets,
                "backstage_infos", i.backstage(), "sponsor", i.sponsor() == null ? null : m("image_url", abs(i.sponsor())));
    }

    private Map<String, Object> content(Entity e) {
        String kind = kinds.get(e.id());
        return m("id", e.id(), "type", kind.substring(0, kind.length() - 1), "title", e.name(), "description", e.description(),
                "excerpt", e.excerpt(), "images", List.of(image(e.image())));
    }

    /** A component of the ContentComponent family; dates and reasons go out in both key spellings that the models use. */
    private Map<String, Object> cc(String type, String id, Map<String, Object> content, Map<String, Object> collection, Object... extra) {
        Map<String, Object> c = m("id", id, "type", type, "published_at", content.get("published_at"), "publishedAt", content.get("published_at"),
                "collection", collection, "content", content);
        c.putAll(m(extra));
        return c;
    }

    private Map<String, Object> post(String type, String idPrefix, Item i, Object... extra) {
        return cc(type, idPrefix + i.id(), content(i), context(i), extra);
    }

    private Map<String, Object> reason(String followed) {
        return m("type", "subscription", "context", context(ents.get(followed)));
    }

    private static List<Object> label(Map<String, Object> context) {
        return context == null ? null : List.of(m("type", "tag", "text", context.get("name")));
    }

    private static Map<String, Object> navigate(String url) {
        return m("type", "navigate", "url", url);
    }

    private static Map<String, Object> sectionHeader(String id, String title, String icon, String linkText, String url) {
        return m("id", id, "type", "section_header", "title", title, "icon", m("id", icon),
                "action", url == null ? null : m("id", id + "-action", "content_link", m("type", "navigate", "text", linkText, "url", url)));
    }

    private static Map<String, Object> redirect(String id, String text, String url, String anchor) {
        return m("id", id, "type", "redirect_button", "anchor", anchor, "text", text,
                "content_link", m("type", "navigate", "url", url, "icon", m("id", "icon-schedule-id")));
    }

    private static Map<String, Object> carousel(String id, String style, List<?> items) {
        return m("id", id, "type", "carousel", "style", style, "items", items);
    }

    private static Map<String, Object> placeholder(String id, String title, String subtitle, String linkType, String linkText, String url) {
        return m("id", id, "type", "placeholder", "title", title, "subtitle", subtitle, "full_width", true,
                "action", m("id", id + "-action", "content_link", m("type", linkType, "text", linkText, "url", url)));
    }

    private static Map<String, Object> category(String id, String title, int columns, List<?> children) {
        return m("id", id, "type", "category", "title", title, "num_columns", columns, "collection", children);
    }

    /** Discover's and Interests' tabs: a record per kind, each with a category of the shows, topics or guests. */
    private Map<String, Object> tabs() {
        return m("id", "interest-tabs", "type", "tabs", "content", List.of(
                m("id", "record-shows", "type", "record", "title", "Shows", "num_columns", 1, "content",
                        List.of(category("category-shows", null, 2, cat.shows().stream().map(e -> collection(e, true)).toList()))),
                m("id", "record-topics", "type", "record", "title", "Topics", "num_columns", 1, "content",
                        List.of(category("category-topics", null, 2, cat.topics().stream().map(this::minimisedCollection).toList()))),
                m("id", "record-guests", "type", "record", "title", "Guests", "num_columns", 1, "content",
                        List.of(category("category-guests", null, 2, cat.guests().stream().map(e -> collection(e, true)).toList())))));
    }

    private Map<String, Object> collection(Entity e, boolean followButton) {
        return m("id", e.id(), "type", "collection", "title", m("text", e.name(), "preferred_tint", e.tint()),
                "subtitle", m("text", Objects.requireNonNullElse(e.excerpt(), e.description())), "image", image(e.image()),
                "content_link", navigate("/pages/" + e.id()), "identifier", identifier(e.id()),
                "button", followButton ? m("id", "follow-" + e.id(), "content_link", m("type", "follow", "text", "Follow")) : null);
    }

    private Map<String, Object> minimisedCollection(Entity e) {
        return m("id", e.id(), "type", "minimised_collection", "title", m("text", e.name(), "preferred_tint", e.tint()),
                "subtitle", m("text", e.description()), "contentLink", navigate("/pages/" + e.id()), "identifier", identifier(e.id()));
    }

    // ---- JSON helpers ----

    /** An ordered JSON object of key/value pairs; null values are left out. */
    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    private static String str(JsonElement o, String key) {
        if (o == null || !o.isJsonObject() || !o.getAsJsonObject().has(key) || o.getAsJsonObject().get(key).isJsonNull())
            throw new Http(400, "missing " + key);
        return o.getAsJsonObject().get(key).getAsString();
    }

    private static long num(String s) {
        try {
            return (long) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw new Http(400, "not a number: " + s);
        }
    }
}
