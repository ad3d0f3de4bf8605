/*
 * Stand-in backend for the app on this machine: one HTTP server on a localhost port that answers the
 * GraphQL endpoint (/api/graphql), the REST paths of the app's Retrofit services, image paths (any other
 * path outside the API: one plain placeholder PNG), video paths (small files) and the PubNub paths of the live chat
 * (PubNubRoutes). Port: first argument,
 * -Dbackend.port or BACKEND_PORT, default 8765. URLs that it hands out start with BACKEND_PUBLIC_URL,
 * default http://localhost:PORT.
 */
package stub.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;

public final class BackendServer {
    private final DataStore store;
    private final GraphQLWiring graphQL;
    private final RestRoutes rest;
    private final PubNubRoutes pubNub = new PubNubRoutes();
    private final byte[] placeholderPng;

    BackendServer(DataStore store) throws IOException {
        this.store = store;
        this.graphQL = new GraphQLWiring(store);
        this.rest = new RestRoutes(store);
        var image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        var graphics = image.createGraphics();
        graphics.setColor(new Color(0x9E, 0x9E, 0x9E));
        graphics.fillRect(0, 0, 8, 8);
        graphics.dispose();
        var png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        this.placeholderPng = png.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        String configured = args.length > 0 ? args[0] : System.getProperty("backend.port", System.getenv().getOrDefault("BACKEND_PORT", "8765"));
        int port = Integer.parseInt(configured);
        String publicUrl = System.getenv().getOrDefault("BACKEND_PUBLIC_URL", "http://localhost:" + port);
        var server = new BackendServer[] {new BackendServer(new DataStore(publicUrl))};
        var http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", exchange -> server[0].handle(exchange));
        // The tests' own path (the app calls it not): the data starts again from data.json, so no test sees what one before it changed.
        http.createContext("/stand-in/reset", exchange -> {
            try (exchange) {
                server[0] = new BackendServer(new DataStore(publicUrl));
                exchange.sendResponseHeaders(204, -1);
            }
        });
        http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        http.start();
        System.out.println("backend stand-in listening on " + publicUrl);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getRawPath().replaceFirst("^(/%20|/ )+", "/").replaceAll("//+", "/");
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            var user = store.userForAuthorization(exchange.getRequestHeaders().getFirst("Authorization"));
            RestRoutes.Response response;
            try {
                // PubNub's subscribe long-polls, so its paths run beside the others; the rest go one at a time.
                var pubNubResponse = pubNub.dispatch(path, query(exchange.getRequestURI().getRawQuery()));
                response = pubNubResponse != null ? pubNubResponse : answer(exchange, method, path, body, user);
            } catch (com.google.gson.JsonSyntaxException e) {
                response = RestRoutes.Response.json(400, RestRoutes.errors(400, "Bad Request", "The body is not valid JSON"));
            } catch (Exception e) {
                e.printStackTrace();
                response = RestRoutes.Response.json(500, RestRoutes.errors(500, "Internal Server Error", String.valueOf(e)));
            }
            // A GraphQL request is logged with its operation's name, so that the log tells the queries apart.
            var operation = java.util.regex.Pattern.compile("\"operationName\"\\s*:\\s*\"(\\w+)\"").matcher(path.equals("/api/graphql") ? body : "");
            System.out.println(method + " " + exchange.getRequestURI() + (operation.find() ? " " + operation.group(1) : "") + " -> " + response.status());
            exchange.getResponseHeaders().set("Content-Type", response.contentType());
            response.headers().forEach((k, v) -> exchange.getResponseHeaders().set(k, v));
            boolean empty = response.body().length == 0 || "HEAD".equals(method);
            exchange.sendResponseHeaders(response.status(), empty ? -1 : response.body().length);
            if (!empty) exchange.getResponseBody().write(response.body());
        }
    }

    @SuppressWarnings("unchecked")
    private synchronized RestRoutes.Response answer(HttpExchange exchange, String method, String path, String body, Map<String, Object> user) throws Exception {
        if (path.equals("/api/graphql")) {
            if (!"POST".equals(method)) return RestRoutes.Response.json(405, RestRoutes.errors(405, "Method Not Allowed", "POST a GraphQL request"));
            Map<String, Object> request;
            try {
                request = DataStore.GSON.fromJson(body, Map.class);
            } catch (RuntimeException e) {
                request = null;
            }
            if (request == null || !(request.get("query") instanceof String))
                return RestRoutes.Response.json(400, Map.of("errors", List.of(Map.of("message", "A JSON body with a query is needed"))));
            return RestRoutes.Response.json(200, graphQL.execute(request, user));
        }
        var response = rest.dispatch(method, path, query(exchange.getRequestURI().getRawQuery()), body, user);
        if (response != null) return response;
        if (!"GET".equals(method) && !"HEAD".equals(method)) return RestRoutes.notFound(path);
        String lower = path.toLowerCase(Locale.ROOT);
        if (lower.startsWith("/video/")) return video(lower);
        if (lower.startsWith("/files/") || lower.startsWith("/certificates/"))
            return RestRoutes.Response.text(200, "application/octet-stream", "Placeholder file " + path + " from the backend stand-in.\n");
        // Image proxy paths have many shapes: any other path outside the API is an image.
        String accept = String.valueOf(exchange.getRequestHeaders().getFirst("Accept"));
        boolean api = lower.startsWith("/api/") || lower.startsWith("/oauth/") || lower.startsWith("/frontend-assets/");
        if (!api || lower.matches(".*\\.(png|jpe?g|gif|webp)$") || accept.startsWith("image/"))
            return new RestRoutes.Response(200, "image/png", placeholderPng, Map.of("Cache-Control", "max-age=86400"));
        return RestRoutes.notFound(path);
    }

    /**
     * A playlist for .m3u8 (one 10 s WebVTT segment, which a player plays to its end with no decoder), a subtitle for .vtt,
     * a 10 s MP4 for .mp4 (a downloaded lesson, played the same way) and a few bytes for any other video or audio path.
     */
    private RestRoutes.Response video(String path) {
        if (path.endsWith(".m3u8")) {
            String base = path.substring(0, path.lastIndexOf('/') + 1);
            return RestRoutes.Response.text(200, "application/vnd.apple.mpegurl",
                    "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:0\n#EXTINF:10.0,\n"
                            + base + "segment0.vtt\n#EXT-X-ENDLIST\n");
        }
        if (path.endsWith(".vtt")) {
            return RestRoutes.Response.text(200, "text/vtt; charset=utf-8", "WEBVTT\n\n00:00:00.000 --> 00:00:05.000\nPlaceholder subtitle\n");
        }
        if (path.endsWith(".mp4")) return new RestRoutes.Response(200, "video/mp4", PLACEHOLDER_MP4, Map.of());
        byte[] bytes = new byte[188 * 4];
        for (int i = 0; i < bytes.length; i += 188) bytes[i] = 0x47;
        return new RestRoutes.Response(200, path.endsWith(".ts") ? "video/mp2t" : "video/mp4", bytes, Map.of());
    }

    /** An MP4 whose one track is a 10 s timed-text (tx3g) sample with no text: like the HLS segment, no decoder needed. */
    private static final byte[] PLACEHOLDER_MP4 = mp4(10_000);

    private static byte[] mp4(int durationMs) {
        byte[] ftyp = box("ftyp", "isom".getBytes(StandardCharsets.US_ASCII), ints(0x200), "isommp41".getBytes(StandardCharsets.US_ASCII));
        int[] matrix = {0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000};
        byte[] mvhd = box("mvhd", ints(0, 0, 0, 1000, durationMs, 0x10000), new byte[] {1, 0, 0, 0}, new byte[8], ints(matrix), new byte[24], ints(2));
        byte[] tkhd = box("tkhd", ints(7, 0, 0, 1, 0, durationMs, 0, 0, 0, 0), ints(matrix), ints(0, 0));
        byte[] mdhd = box("mdhd", ints(0, 0, 0, 1000, durationMs, 0x55C40000));
        byte[] hdlr = box("hdlr", ints(0, 0), "text".getBytes(StandardCharsets.US_ASCII), new byte[13]);
        byte[] stsd = box("stsd", ints(0, 1), box("tx3g", new byte[6], new byte[] {0, 1}));
        byte[] tables = concat(box("stts", ints(0, 1, 1, durationMs)), box("stsc", ints(0, 1, 1, 1, 1)), box("stsz", ints(0, 2, 1)));
        int moovSize = 8 + mvhd.length + 8 + tkhd.length + 8 + mdhd.length + hdlr.length + 8 + 8 + stsd.length + tables.length + 20;
        byte[] stco = box("stco", ints(0, 1, ftyp.length + moovSize + 8));
        byte[] moov = box("moov", mvhd, box("trak", tkhd, box("mdia", mdhd, hdlr, box("minf", box("stbl", stsd, tables, stco)))));
        return concat(ftyp, moov, box("mdat", new byte[2]));
    }

    private static byte[] box(String type, byte[]... parts) {
        byte[] body = concat(parts);
        return concat(ints(8 + body.length), type.getBytes(StandardCharsets.US_ASCII), body);
    }

    private static byte[] ints(int... values) {
        var buffer = java.nio.ByteBuffer.allocate(4 * values.length);
        for (int v : values) buffer.putInt(v);
        return buffer.array();
    }

    private static byte[] concat(byte[]... parts) {
        var out = new ByteArrayOutputStream();
        for (byte[] part : parts) out.writeBytes(part);
        return out.toByteArray();
    }

    private static Map<String, List<String>> query(String raw) {
        var out = new LinkedHashMap<String, List<String>>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            out.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return out;
    }
}
