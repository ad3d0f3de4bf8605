/*
 * Stand-in backend: the in-memory data store. Loads data.json (shipped beside the classes), indexes
 * it, and holds what requests change: users, tokens, follows, wishlists, posts, votes, comments,
 * progress, completions, orders and subscriptions. Nothing is written back to the file.
 */
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.*;

@SuppressWarnings("unchecked")
public final class DataStore {
    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    public final long startedAt = System.currentTimeMillis() / 1000;
    public final String baseUrl;
    private final Map<String, Object> root;
    private final Map<String, Map<Long, Map<String, Object>>> byId = new HashMap<>();

    /** Video item id to the lesson or exercise that shows it, and to its course. */
    public final Map<Long, Map<String, Object>> videoItems = new HashMap<>();
    public final Map<Long, Map<String, Object>> videoOwner = new HashMap<>();
    public final Map<Long, Map<String, Object>> videoCourse = new HashMap<>();
    public final Map<Long, Map<String, Object>> lessonUnit = new HashMap<>();
    public final Map<Long, Map<String, Object>> unitCourse = new HashMap<>();
    public final Map<Long, Map<String, Object>> units = new HashMap<>();
    public final Map<Long, Map<String, Object>> tasks = new HashMap<>();
    public final Map<Long, Map<String, Object>> files = new HashMap<>();

    private final Map<String, Map<String, Object>> accessTokens = new HashMap<>();
    private final Map<String, Map<String, Object>> refreshTokens = new HashMap<>();
    private final Map<String, Map<String, Object>> resetTokens = new HashMap<>();
    /** "userId:videoItemId" to the saved progression. */
    public final Map<String, Map<String, Object>> progress = new HashMap<>();
    /** "userId:CourseUnit:id" and "userId:CourseTask:id". */
    public final Set<String> completions = new HashSet<>();

    public DataStore(String baseUrl) {
        this.baseUrl = baseUrl;
        try (var in = new InputStreamReader(DataStore.class.getResourceAsStream("/data.json"), StandardCharsets.UTF_8)) {
            root = GSON.fromJson(in, new TypeToken<Map<String, Object>>() {}.getType());
        } catch (Exception e) {
            throw new IllegalStateException("data.json could not be read", e);
        }
        for (String name : List.of("orders", "transactions", "reports", "userLiveSessions", "feedbackAnswers", "unitCompletions",
                "devices", "tickets", "mergedCustomers", "playPurchases")) {
            root.putIfAbsent(name, new ArrayList<>());
        }
        for (var course : table("courses")) {
            long courseId = num(course.get("id"));
            for (var unit : list(course.get("units"))) {
                units.put(num(unit.get("id")), unit);
                unitCourse.put(num(unit.get("id")), course);
                for (var lesson : list(unit.get("courseLessons"))) {
                    lessonUnit.put(num(lesson.get("id")), unit);
                    indexVideo(lesson, course);
                }
                for (var task : list(unit.get("courseTasks"))) {
                    tasks.put(num(task.get("id")), task);
                    if (task.get("topicId") == null) task.put("topicId", practiceTopic(course, task));
                }
                for (var file : list(unit.get("courseFiles"))) files.put(num(file.get("id")), file);
            }
            indexVideo((Map<String, Object>) course.get("finalProject"), course);
            var trailer = (Map<String, Object>) course.get("trailer");
            videoItems.put(num(trailer.get("id")), trailer);
            videoCourse.put(num(trailer.get("id")), course);
            course.putIfAbsent("courseId", courseId);
        }
        // Units the data file already holds as completed (a finished course earns its certificate).
        for (var completion : table("unitCompletions")) completions.add(num(completion.get("userId")) + ":CourseUnit:" + num(completion.get("unitId")));
    }

    /** A task without a forum topic gets one, opened by the course's teacher with the task's text. */
    private long practiceTopic(Map<String, Object> course, Map<String, Object> task) {
        var topic = insert("topics", map("courseId", course.get("id"), "userId", course.get("teacherId"), "title", task.get("title"),
                "language", course.get("language"), "isPractice", true, "practiceNumber", task.get("practiceNumber"), "locked", false,
                "createdDaysAgo", course.get("publishedDaysAgo")));
        insert("posts", map("parentType", "topic", "parentId", topic.get("id"), "userId", course.get("teacherId"),
                "createdDaysAgo", course.get("publishedDaysAgo"), "contentItems", List.of(map("itemType", 0L, "text", task.get("body")))));
        return num(topic.get("id"));
    }

    private void indexVideo(Map<String, Object> owner, Map<String, Object> course) {
        var video = (Map<String, Object>) owner.get("videoItem");
        if (video == null) return;
        long id = num(video.get("id"));
        videoItems.put(id, video);
        videoOwner.put(id, owner);
        videoCourse.put(id, course);
    }

    // ---- tables ----

    public List<Map<String, Object>> table(String name) {
        return (List<Map<String, Object>>) root.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public Object value(String name) {
        return root.get(name);
    }

    public Map<String, Object> find(String table, Object id) {
        if (id == null) return null;
        long wanted;
        try {
            wanted = num(id);
        } catch (NumberFormatException e) {
            return null;
        }
        for (var row : table(table)) {
            if (num(row.get("id")) == wanted) return row;
        }
        return null;
    }

    public Map<String, Object> insert(String table, Map<String, Object> row) {
        long next = 1;
        for (var existing : table(table)) next = Math.max(next, num(existing.get("id")) + 1);
        row.put("id", next);
        table(table).add(row);
        return row;
    }

    public List<Map<String, Object>> where(String table, String key, Object value) {
        var out = new ArrayList<Map<String, Object>>();
        for (var row : table(table)) {
            if (Objects.equals(norm(row.get(key)), norm(value))) out.add(row);
        }
        return out;
    }

    // ---- users and tokens ----

    public Map<String, Object> userByEmail(String email) {
        for (var user : table("users")) {
            if (String.valueOf(user.get("email")).equalsIgnoreCase(email == null ? "" : email.trim())) return user;
        }
        return null;
    }

    /** Returns the user whose login (email or permalink) and password match, else null. */
    public Map<String, Object> checkPassword(String login, String password) {
        for (var user : table("users")) {
            boolean named = String.valueOf(user.get("email")).equalsIgnoreCase(login)
                    || String.valueOf(user.get("permalink")).equalsIgnoreCase(login);
            if (named && Objects.equals(user.get("password"), password)) return user;
        }
        return null;
    }

    public Map<String, Object> issueTokens(Map<String, Object> user) {
        String access = UUID.randomUUID().toString().replace("-", "");
        String refresh = UUID.randomUUID().toString().replace("-", "");
        accessTokens.put(access, user);
        refreshTokens.put(refresh, user);
        var out = new LinkedHashMap<String, Object>();
        out.put("access_token", access);
        out.put("token_type", "Bearer");
        out.put("expires_in", 7200);
        out.put("refresh_token", refresh);
        out.put("created_at", System.currentTimeMillis() / 1000);
        return out;
    }

    /** Trades a refresh token for new tokens once; an unknown or used token gives null. */
    public Map<String, Object> refresh(String refreshToken) {
        var user = refreshTokens.remove(refreshToken);
        return user == null ? null : issueTokens(user);
    }

    /** The user that an "Authorization: Bearer ..." header names, or null. */
    public Map<String, Object> userForAuthorization(String header) {
        if (header == null) return null;
        String token = header.replaceFirst("(?i)^bearer\\s+", "").trim();
        return accessTokens.get(token);
    }

    public String newResetToken(Map<String, Object> user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        resetTokens.put(token, user);
        return token;
    }

    public Map<String, Object> takeResetToken(String token) {
        return resetTokens.remove(token);
    }

    public String fullName(Map<String, Object> user) {
        String name = (str(user.get("firstName")) + " " + str(user.get("lastName"))).trim();
        return name.isEmpty() ? str(user.get("permalink")) : name;
    }

    public List<Long> ids(Object list) {
        var out = new ArrayList<Long>();
        if (list instanceof List<?> l) for (Object o : l) out.add(num(o));
        return out;
    }

    public boolean purchased(Map<String, Object> user, Map<String, Object> course) {
        return user != null && ids(user.get("purchasedCourseIds")).contains(num(course.get("id")));
    }

    /** An active Plus subscription in the data, or a Pro+ member, opens the catalogue. */
    public boolean hasPlan(Map<String, Object> user) {
        if (user == null) return false;
        if (Boolean.TRUE.equals(user.get("proPlus"))) return true;
        for (var sub : where("planSubscriptions", "userId", user.get("id"))) {
            if ("active".equals(sub.get("state"))) return true;
        }
        return false;
    }

    public boolean hasAccess(Map<String, Object> user, Map<String, Object> course) {
        return user != null && (purchased(user, course) || hasPlan(user)
                || num(course.get("teacherId")) == num(user.get("id")));
    }

    public boolean completed(Map<String, Object> user, String type, Object id) {
        return user != null && completions.contains(num(user.get("id")) + ":" + type + ":" + num(id));
    }

    public boolean courseCompleted(Map<String, Object> user, Map<String, Object> course) {
        if (user == null) return false;
        for (var unit : list(course.get("units"))) {
            if (!completed(user, "CourseUnit", unit.get("id"))) return false;
        }
        return true;
    }

    // ---- helpers ----

    /** Seconds since the epoch for a "...DaysAgo" value relative to the server's start. */
    public long daysAgo(Object days) {
        return days == null ? startedAt : startedAt - Math.round(((Number) days).doubleValue() * 86400);
    }

    /** Now, as a "...DaysAgo" value: rows made while the server runs keep their real time. */
    public double nowInDaysAgo() {
        return (startedAt - System.currentTimeMillis() / 1000.0) / 86400.0;
    }

    public String url(String path) {
        return baseUrl + path;
    }

    public String image(String path) {
        return baseUrl + "/img/" + path + ".png";
    }

    public static List<Map<String, Object>> list(Object o) {
        return o instanceof List<?> ? (List<Map<String, Object>>) o : new ArrayList<>();
    }

    public static long num(Object o) {
        if (o instanceof Number n) return n.longValue();
        if (o == null) return -1;
        return Long.parseLong(o.toString().trim());
    }

    public static String str(Object o) {
        return o == null ? "" : o.toString();
    }

    private static Object norm(Object o) {
        if (o instanceof Number n) return n.longValue();
        if (o instanceof String s && s.matches("-?\\d+")) return Long.parseLong(s);
        return o;
    }

    public static Map<String, Object> map(Object... keyValues) {
        var out = new LinkedHashMap<String, Object>();
        for (int i = 0; i < keyValues.length; i += 2) out.put((String) keyValues[i], keyValues[i + 1]);
        return out;
    }
}
