/*
 * Stand-in backend: the REST paths that the app's Retrofit services call, answered from the data store
 * in the JSON shapes that the app's response classes read (JSON:API style data/attributes/relationships).
 */
package stub.backend;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.GZIPOutputStream;

import static stub.backend.DataStore.list;
import static stub.backend.DataStore.map;
import static stub.backend.DataStore.num;
import static stub.backend.DataStore.str;

@SuppressWarnings("unchecked")
public final class RestRoutes {
    /** One request as the routes see it. */
    public record Request(String method, String path, Map<String, List<String>> query, String body,
                          Map<String, Object> user, Matcher match) {
        String param(String name) {
            var values = query.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        String group(int i) {
            return match.group(i);
        }

        Map<String, Object> json() {
            return body == null || body.isBlank() ? Map.of() : DataStore.GSON.fromJson(body, Map.class);
        }
    }

    /** What a route answers. */
    public record Response(int status, String contentType, byte[] body, Map<String, String> headers) {
        static Response json(int status, Object value) {
            return new Response(status, "application/json; charset=utf-8", DataStore.GSON.toJson(value).getBytes(StandardCharsets.UTF_8), Map.of());
        }

        static Response text(int status, String contentType, String text) {
            return new Response(status, contentType, text.getBytes(StandardCharsets.UTF_8), Map.of());
        }
    }

    private interface Handler {
        Response handle(Request request) throws Exception;
    }

    private record Route(String method, Pattern pattern, boolean signedIn, Handler handler) {}

    private final DataStore store;
    private final List<Route> routes = new ArrayList<>();

    public RestRoutes(DataStore store) {
        this.store = store;
        post("/oauth/token", false, this::oauth);
        get("/api/users/current", true, r -> Response.json(200, userResponse(r.user())));
        get("/api/users/current/user-gifts", true, this::userGifts);
        get("/api/users/current/projects", true, this::currentUserProjects);
        get("/api/users/(\\d+)", false, r -> found(store.find("users", r.group(1)), "User", u -> userResponse(u)));
        post("/api/users/(\\d+)/jwt", true, this::jwt);
        get("/api/users/(\\d+)/plan-subscriptions", true, this::planSubscriptions);
        patch("/api/users/(\\d+)/plan-subscriptions/(\\d+)", true, this::changePlanSubscription);
        get("/api/users/(\\d+)/payment-methods", true, this::paymentMethods);
        post("/api/users/(\\d+)/payment-methods", true, this::replacePaymentMethod);
        get("/api/plans", false, this::plans);
        get("/api/payment-gateways", false, this::paymentGateways);
        get("/api/experiments", false, r -> Response.json(200, map("data", store.table("experiments").stream()
                .map(e -> resource(e.get("id"), "experiment", map("name", e.get("name"), "variant", e.get("variant")))).collect(Collectors.toList()))));
        get("/api/banners", false, this::banners);
        get("/api/alerts", false, this::alerts);
        get("/api/v2/app_discover", false, this::discover);
        get("/api/v2/app_category_discover", false, this::categoryDiscover);
        get("/api/categories", false, r -> Response.json(200, page(store.table("categories").stream().map(c -> resource(c.get("id"), "category",
                map("name", c.get("name"), "nameEn", c.get("nameEn"), "coursesPurchasesCount", coursesOf("mainCategoryId", c.get("id")).stream()
                        .mapToLong(x -> num(x.get("purchasesCount"))).sum(), "coverImgproxy", original(store.image("categories/" + c.get("id"))))))
                .collect(Collectors.toList()), 1, 100)));
        get("/api/areas", false, r -> Response.json(200, map("data", store.table("areas").stream().map(a -> resource(a.get("id"), "area",
                map("name", a.get("name"), "nameEn", a.get("nameEn"), "coursesCount", store.table("courses").stream()
                        .filter(c -> store.ids(c.get("areaIds")).contains(num(a.get("id")))).count(), "usersCount", store.table("users").size())))
                .collect(Collectors.toList()))));
        get("/api/software", false, r -> Response.json(200, map("data", store.table("software").stream().map(s -> resource(s.get("id"), "software",
                map("name", s.get("name"), "coursesCount", store.table("courses").stream().filter(c -> store.ids(c.get("softwareIds")).contains(num(s.get("id")))).count())))
                .collect(Collectors.toList()))));
        get("/api/courses/(\\d+)", false, r -> found(store.find("courses", r.group(1)), "Course", c -> map("data", courseResource(c, r.user()), "meta", null)));
        get("/api/courses/(\\d+)/recommended-course-pack", false, this::recommendedPack);
        get("/api/courses/(\\d+)/projects", false, this::courseProjects);
        get("/api/v3/courses/prices", false, this::coursePrices);
        get("/api/v3/courses", false, this::searchCourses);
        get("/api/course-unit-completions", true, this::unitCompletions);
        get("/api/course-packs/prices", false, r -> Response.json(200, map("data", prices(r.param("filter[product][id]"), "coursePacks", "coursePack"))));
        get("/api/credit-packs/prices", false, r -> Response.json(200, page(prices(r.param("filter[product][id]"), "creditPacks", "creditPack"), 1, 100)));
        get("/api/credit-packs", false, r -> Response.json(200, map("data", store.table("creditPacks").stream().map(p -> resource(p.get("id"), "creditPack",
                map("isHighlighted", p.get("isHighlighted"), "quantity", p.get("quantity"), "titleEn", p.get("titleEn")))).collect(Collectors.toList()))));
        post("/api/orders/(\\d+)/payment-transactions", true, this::paymentTransaction);
        post("/google-play/purchases", false, this::payPlayPurchase);
        delete("/api/projects/(\\d+)", true, this::deleteProject);
        get("/api/live-sessions", true, this::liveSessions);
        get("/api/live-sessions/(\\d+)", true, r -> found(store.find("liveSessions", r.group(1)), "Live session", s -> map("data", liveSession(s))));
        get("/api/live-sessions/(\\d+)/live-feedback-questions", true, r -> found(store.find("liveSessions", r.group(1)), "Live session",
                s -> map("data", store.table("feedbackQuestions").stream().map(q -> resource(q.get("id"), "liveFeedbackQuestion",
                        map("text", q.get("text"), "kind", q.get("kind")))).collect(Collectors.toList()))));
        post("/api/live-sessions/(\\d+)/live-feedback-answers", true, r -> liveRecord(r, "feedbackAnswers"));
        post("/api/live-sessions/(\\d+)/user-live-sessions", true, r -> liveRecord(r, "userLiveSessions"));
        patch("/api/live-sessions/(\\d+)/user-live-sessions", true, this::leaveLiveSession);
        get("/api/credentials/pubnub", true, r -> Response.json(200, map("data", resource(r.user().get("id"), "pubnubCredential",
                map("publishKey", "stub-publish-key", "subscribeKey", "stub-subscribe-key", "authKey", "user-" + r.user().get("id"),
                        "uuid", "user-" + r.user().get("id"))))));
        post("/api/devices/?", true, r -> {
            var device = new LinkedHashMap<String, Object>(r.json());
            var saved = store.insert("devices", new LinkedHashMap<>(device));
            saved.put("userId", r.user().get("id"));
            device.putIfAbsent("id", String.valueOf(saved.get("id")));
            return Response.json(201, device);
        });
        delete("/api/devices/([^/]+)", true, r -> {
            boolean removed = store.table("devices").removeIf(d -> r.group(1).equals(str(d.get("id"))) || r.group(1).equals(str(d.get("token"))));
            return removed ? new Response(204, "text/plain", new byte[0], Map.of()) : notFound("Device");
        });
        post("/api/v2/tickets.json", false, r -> {
            var ticket = (Map<String, Object>) r.json().get("ticket");
            if (ticket == null || ticket.get("comment") == null) return Response.json(422, map("error", "RecordInvalid", "description", "A ticket with a comment is needed"));
            var saved = store.insert("tickets", new LinkedHashMap<>(ticket));
            saved.put("status", "new");
            return Response.json(201, map("ticket", saved));
        });
        post("/api/v1/merge_customers", false, r -> {
            var body = r.json();
            if (!(body.get("primary") instanceof Map) || !(body.get("secondary") instanceof Map))
                return Response.json(400, map("meta", map("error", "primary and secondary are needed")));
            store.insert("mergedCustomers", new LinkedHashMap<>(body));
            return Response.json(200, map());
        });
        get("/frontend-assets/current-version.txt", false, r -> Response.text(200, "text/plain; charset=utf-8", str(store.value("termsVersion"))));
        get("/frontend-assets/([^/]+)/markdown/([^/]+)/terms\\.md", false, this::terms);
        get("/last_60_days_app_database\\.json\\.gz", false, this::newCourses);
    }

    private void get(String path, boolean signedIn, Handler handler) { routes.add(new Route("GET", Pattern.compile(path), signedIn, handler)); }
    private void post(String path, boolean signedIn, Handler handler) { routes.add(new Route("POST", Pattern.compile(path), signedIn, handler)); }
    private void patch(String path, boolean signedIn, Handler handler) { routes.add(new Route("PATCH", Pattern.compile(path), signedIn, handler)); }
    private void delete(String path, boolean signedIn, Handler handler) { routes.add(new Route("DELETE", Pattern.compile(path), signedIn, handler)); }

    /** Answers a request, or null when no route has its path. */
    public Response dispatch(String method, String path, Map<String, List<String>> query, String body, Map<String, Object> user) throws Exception {
        boolean pathKnown = false;
        for (var route : routes) {
            var match = route.pattern().matcher(path);
            if (!match.matches()) continue;
            pathKnown = true;
            if (!route.method().equals(method)) continue;
            if (route.signedIn() && user == null) return Response.json(401, errors(401, "Unauthorized", "A valid access token is needed"));
            return route.handler().handle(new Request(method, path, query, body, user, match));
        }
        return pathKnown ? Response.json(405, errors(405, "Method Not Allowed", method + " " + path)) : null;
    }

    // ---- shapes ----

    static Map<String, Object> errors(int status, String title, String detail) {
        return map("errors", List.of(map("status", String.valueOf(status), "code", status, "title", title, "detail", detail)));
    }

    static Response notFound(String what) {
        return Response.json(404, errors(404, "Not Found", what + " not found"));
    }

    private static Response found(Map<String, Object> row, String what, java.util.function.Function<Map<String, Object>, Object> shape) {
        return row == null ? notFound(what) : Response.json(200, shape.apply(row));
    }

    private static Map<String, Object> resource(Object id, String type, Map<String, Object> attributes) {
        return map("id", String.valueOf(id), "type", type, "attributes", attributes);
    }

    private static Map<String, Object> ref(Object id, String type) {
        return map("data", id == null ? null : map("id", String.valueOf(id), "type", type));
    }

    private static Map<String, Object> refs(List<Long> ids, String type) {
        return map("data", ids.stream().map(i -> map("id", String.valueOf(i), "type", type)).collect(Collectors.toList()));
    }

    private static Map<String, Object> original(String url) {
        return map("original", map("url", url));
    }

    private static Map<String, Object> page(List<?> data, int number, int size) {
        int total = data.size();
        int from = Math.min(total, (Math.max(1, number) - 1) * size);
        return map("data", new ArrayList<>(data.subList(from, Math.min(total, from + size))),
                "meta", map("totalItems", total, "page", map("number", Math.max(1, number), "size", size, "last", Math.max(1, (total + size - 1) / size))));
    }

    private static int intParam(Request r, String name, int fallback) {
        String value = r.param(name);
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String iso(long seconds) {
        return java.time.Instant.ofEpochSecond(seconds).toString();
    }

    private List<Map<String, Object>> coursesOf(String key, Object value) {
        return store.where("courses", key, value);
    }

    /** The price of one product in US dollars, as orders and price lists give it. */
    static double price(DataStore store, String type, Map<String, Object> product) {
        if (product.containsKey("retailPrice")) return ((Number) product.get("retailPrice")).doubleValue();
        if (product.containsKey("courseIds")) {
            double sum = store.ids(product.get("courseIds")).stream().mapToDouble(i -> ((Number) store.find("courses", i).get("retailPrice")).doubleValue()).sum();
            return Math.round(sum * (100 - num(product.get("discount")))) / 100.0;
        }
        return ((Number) product.get("amount")).doubleValue();
    }

    private Map<String, Object> userResponse(Map<String, Object> user) {
        long id = num(user.get("id"));
        var roles = new ArrayList<String>();
        if (Boolean.TRUE.equals(user.get("isTeacher"))) roles.add("teacher");
        if (store.hasPlan(user)) roles.add("plus");
        if (Boolean.TRUE.equals(user.get("proPlus"))) roles.add("pro");
        var purchased = store.ids(user.get("purchasedCourseIds"));
        var gifts = store.where("userGifts", "userId", id);
        var subscription = store.where("planSubscriptions", "userId", id).stream().filter(s -> "active".equals(s.get("state"))).findFirst();
        var attributes = map("username", user.get("permalink"), "email", user.get("email"), "permalink", user.get("permalink"),
                "firstName", user.get("firstName"), "lastName", user.get("lastName"), "givenName", user.get("firstName"), "familyName", user.get("lastName"),
                "displayName", store.fullName(user), "bio", user.get("aboutMe"), "profile", map("summary", map("text", user.get("aboutMe"))),
                "avatar", map("url", store.image("users/" + id + "/avatar")), "cover", store.image("users/" + id + "/cover"),
                "coverImage", map("image", map("url", store.image("users/" + id + "/cover"))),
                "capturedTransactionsCount", store.where("orders", "userId", id).size(), "coursesRedeemedCount", purchased.size(),
                "giftCount", gifts.size(), "pointsCount", 0, "isPlusMember", store.hasPlan(user), "isEmailVerified", user.get("confirmed"),
                "isConfirmed", user.get("confirmed"), "roles", roles);
        var relationships = map(
                "redeemed", map("data", purchased.stream().map(i -> map("id", String.valueOf(i))).collect(Collectors.toList())),
                "captured", map("data", purchased.stream().map(i -> map("id", String.valueOf(i))).collect(Collectors.toList())),
                "groups", map("data", List.of()), "teams", map("data", List.of()),
                "account", map("subscription", subscription.map(s -> map("id", String.valueOf(s.get("id")))).orElse(null)));
        return map("data", map("id", String.valueOf(id), "type", "user", "attributes", attributes, "relationships", relationships));
    }

    private Map<String, Object> courseResource(Map<String, Object> c, Map<String, Object> user) {
        long id = num(c.get("id"));
        long lessons = list(c.get("units")).stream().mapToLong(u -> list(u.get("courseLessons")).size()).sum();
        long duration = list(c.get("units")).stream().flatMap(u -> list(u.get("courseLessons")).stream())
                .mapToLong(l -> num(((Map<String, Object>) l.get("videoItem")).get("duration"))).sum();
        long published = store.daysAgo(c.get("publishedDaysAgo"));
        var attributes = map("title", c.get("title"), "shortDescription", c.get("shortDescription"), "description", c.get("descriptionMd"),
                "cover", original(store.image("courses/" + id + "/cover")), "openGraphCover", original(store.image("courses/" + id + "/cover")),
                "courseLessonsCount", lessons, "overallVideoDuration", duration, "createdAt", iso(published), "publishedAt", iso(published),
                "releasedAt", iso(published), "startsAt", iso(store.daysAgo(c.get("startsDaysAgo"))), "educationalLevel", c.get("educationalLevel"),
                "hasAccess", store.hasAccess(user, c), "userAccess", store.hasAccess(user, c),
                "livePlaceholder", original(store.image("courses/" + id + "/live")), "isBasic", c.get("isBasic"), "isDirectoryHidden", c.get("directoryHidden"),
                "isDubbed", list(c.get("audioLanguages")).size() > 1, "isNew", published > store.startedAt - 60 * 86400L,
                "isPurchaseable", !Boolean.TRUE.equals(c.get("nonPurchaseable")), "isTopSales", c.get("isTopSales"), "language", c.get("language"),
                "purchasesCount", c.get("purchasesCount"), "reviewsCount", store.where("reviews", "courseId", id).size(),
                "state", c.get("aasmState"), "subtitleLanguages", c.get("subtitleLanguages"), "votesUpCount", c.get("votesUpCount"),
                "votesUpRate", c.get("votesUpRate"), "ciLowerBound", c.get("votesUpRate"), "specialization", c.get("specialization"),
                "guidedProject", c.get("guidedProject"), "hasSaleExpirationDateCountdown", false, "hideOpenCourse", false);
        var relationships = map("areas", refs(store.ids(c.get("areaIds")), "area"), "categories", refs(List.of(num(c.get("mainCategoryId"))), "category"),
                "mainCategory", ref(c.get("mainCategoryId"), "category"), "teacher", ref(c.get("teacherId"), "user"), "user", ref(c.get("teacherId"), "user"),
                "courses", refs(store.ids(c.get("childIds")), "course"), "trailer", ref(((Map<String, Object>) c.get("trailer")).get("id"), "videoItem"));
        return map("id", String.valueOf(id), "type", "course", "attributes", attributes, "relationships", relationships);
    }

    // ---- handlers ----

    private Response oauth(Request r) {
        String grant = r.param("grant_type");
        Map<String, Object> tokens = null;
        if ("password".equals(grant)) {
            var body = r.json();
            var user = store.checkPassword(str(body.get("username")).trim(), str(body.get("password")));
            if (user != null) tokens = store.issueTokens(user);
        } else if ("refresh_token".equals(grant)) {
            tokens = store.refresh(r.param("refresh_token"));
        } else if ("assertion".equals(grant)) {
            // A social sign-in: the account that the data's socialLogins link to this provider's access token.
            var login = store.where("socialLogins", "accessToken", r.param("assertion")).stream()
                    .filter(l -> Objects.equals(l.get("provider"), r.param("provider"))).findFirst().orElse(null);
            var user = login == null ? null : store.find("users", login.get("userId"));
            if (user != null) tokens = store.issueTokens(user);
        } else {
            return Response.json(400, map("error", "unsupported_grant_type", "error_description", "The authorization grant type is not supported."));
        }
        if (tokens == null) {
            return Response.json(401, map("error", "invalid_grant", "error_description",
                    "The provided authorization grant is invalid, expired, revoked, does not match the redirection URI used in the authorization request, or was issued to another client."));
        }
        return Response.json(200, tokens);
    }

    private Response jwt(Request r) {
        if (num(r.group(1)) != num(r.user().get("id"))) return Response.json(403, errors(403, "Forbidden", "Only your own token"));
        var encoder = Base64.getUrlEncoder().withoutPadding();
        // The header names alg "none" and the token ends after the second dot with nothing after
        // it, so it is an unsecured JWT with no signature, which any receiver that checks JWT
        // signatures would reject.
        String header = encoder.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String payload = encoder.encodeToString(DataStore.GSON.toJson(map("email", r.user().get("email"), "name", store.fullName(r.user()),
                "iat", System.currentTimeMillis() / 1000, "jti", UUID.randomUUID().toString())).getBytes(StandardCharsets.UTF_8));
        return Response.json(200, map("data", resource(r.user().get("id"), "jwt", map("token", header + "." + payload + "."))));
    }

    private Response userGifts(Request r) {
        String state = r.param("filter[state]");
        String origin = r.param("filter[origin]");
        var gifts = store.where("userGifts", "userId", r.user().get("id")).stream()
                .filter(g -> state == null || state.isEmpty() || Arrays.asList(state.split(",")).contains(str(g.get("state"))))
                .filter(g -> origin == null || origin.isEmpty() || Arrays.asList(origin.split(",")).contains(str(g.get("origin"))))
                .map(g -> resource(g.get("id"), "userGift", map("state", g.get("state"), "activationDate", iso(store.daysAgo(g.get("activationDaysAgo"))),
                        "expirationDate", iso(store.startedAt + num(g.get("expirationDaysAhead")) * 86400), "redeemedAt", null)))
                .collect(Collectors.toList());
        var paged = page(gifts, intParam(r, "page[number]", 1), intParam(r, "page[size]", 20));
        return Response.json(200, map("data", paged.get("data")));
    }

    private Map<String, Object> subscription(Map<String, Object> s) {
        var plan = store.find("plans", s.get("planId"));
        var method = store.find("paymentMethods", s.get("paymentMethodId"));
        var attributes = map("state", s.get("state"), "autoRenew", s.get("autoRenew"),
                "renewalAt", iso(store.startedAt + num(s.get("renewalDaysAhead")) * 86400),
                "renewalPrice", plan == null ? null : map("amount", plan.get("amount"), "currency", plan.get("currency"), "amountInUsd", plan.get("amount")),
                "originPlatform", s.get("originPlatform"),
                "paymentMethodData", method == null ? null : map("email", method.get("email"), "cardType", method.get("cardType"), "last4", method.get("last4"),
                        "expirationMonth", method.get("expirationMonth"), "expirationYear", method.get("expirationYear")));
        var relationships = map("user", ref(s.get("userId"), "user"), "plan", ref(s.get("planId"), "plan"),
                "nextPlan", ref(s.get("nextPlanId"), "plan"), "order", ref(s.get("orderId"), "order"));
        return map("id", String.valueOf(s.get("id")), "type", "planSubscription", "attributes", attributes, "relationships", relationships);
    }

    private Response planSubscriptions(Request r) {
        if (num(r.group(1)) != num(r.user().get("id"))) return Response.json(403, errors(403, "Forbidden", "Only your own subscriptions"));
        String state = r.param("filter[state]");
        return Response.json(200, map("data", store.where("planSubscriptions", "userId", r.user().get("id")).stream()
                .filter(s -> state == null || state.isEmpty() || Arrays.asList(state.split(",")).contains(str(s.get("state"))))
                .map(this::subscription).collect(Collectors.toList())));
    }

    private Response changePlanSubscription(Request r) {
        if (num(r.group(1)) != num(r.user().get("id"))) return Response.json(403, errors(403, "Forbidden", "Only your own subscriptions"));
        var s = store.find("planSubscriptions", r.group(2));
        if (s == null || num(s.get("userId")) != num(r.user().get("id"))) return notFound("Plan subscription");
        var data = (Map<String, Object>) r.json().get("data");
        if (data == null) return Response.json(422, errors(422, "Unprocessable Entity", "data is needed"));
        var attributes = (Map<String, Object>) data.get("attributes");
        if (attributes != null && attributes.get("autoRenew") != null) s.put("autoRenew", attributes.get("autoRenew"));
        var relationships = (Map<String, Object>) data.get("relationships");
        var nextPlan = relationships == null ? null : (Map<String, Object>) relationships.get("nextPlan");
        if (nextPlan != null && nextPlan.get("data") instanceof Map<?, ?> next) {
            if (store.find("plans", next.get("id")) == null) return notFound("Plan");
            s.put("nextPlanId", num(next.get("id")));
        }
        return Response.json(200, map("data", subscription(s)));
    }

    private Response plans(Request r) {
        String type = r.param("filter[planType]");
        return Response.json(200, map("data", store.table("plans").stream()
                .filter(p -> type == null || type.isEmpty() || Arrays.asList(type.split(",")).contains(str(p.get("planType"))))
                .map(p -> resource(p.get("id"), "plan", map("billingFrequency", p.get("billingFrequency"), "planType", p.get("planType"),
                        "prices", map("salePrice", map("amount", p.get("amount"), "currency", p.get("currency"))))))
                .collect(Collectors.toList())));
    }

    private Response paymentGateways(Request r) {
        String provider = r.param("filter[provider]");
        String active = r.param("filter[isActive]");
        return Response.json(200, map("data", store.table("paymentGateways").stream()
                .filter(g -> provider == null || provider.equals(g.get("provider")))
                .filter(g -> active == null || Boolean.parseBoolean(active) == Boolean.TRUE.equals(g.get("isActive")))
                .map(g -> resource(g.get("id"), "paymentGateway", map("provider", g.get("provider"), "medium", g.get("medium"))))
                .collect(Collectors.toList())));
    }

    private Map<String, Object> paymentMethod(Map<String, Object> m) {
        var data = resource(m.get("id"), "paymentMethod", map("provider", m.get("provider"), "medium", m.get("medium"), "token", m.get("token"),
                "mediumData", map("email", m.get("email"), "cardType", m.get("cardType"), "last4", m.get("last4"),
                        "expirationMonth", m.get("expirationMonth"), "expirationYear", m.get("expirationYear"))));
        data.put("relationships", map("user", ref(m.get("userId"), "user")));
        return data;
    }

    private Response paymentMethods(Request r) {
        if (num(r.group(1)) != num(r.user().get("id"))) return Response.json(403, errors(403, "Forbidden", "Only your own payment methods"));
        return Response.json(200, map("data", store.where("paymentMethods", "userId", r.user().get("id")).stream()
                .map(this::paymentMethod).collect(Collectors.toList())));
    }

    /** A new card or PayPal account needs a nonce that Braintree issued; none can be checked here, so none is taken. */
    private Response replacePaymentMethod(Request r) {
        if (num(r.group(1)) != num(r.user().get("id"))) return Response.json(403, errors(403, "Forbidden", "Only your own payment methods"));
        var data = (Map<String, Object>) r.json().get("data");
        var attributes = data == null ? null : (Map<String, Object>) data.get("attributes");
        if (attributes == null || str(attributes.get("nonce")).isBlank())
            return Response.json(422, errors(422, "Unprocessable Entity", "A payment method nonce is needed"));
        return Response.json(422, errors(422, "Unprocessable Entity", "The payment method nonce could not be verified with the payment provider"));
    }

    private Response banners(Request r) {
        String section = r.param("web_section");
        return Response.json(200, map("data", store.table("banners").stream()
                .filter(b -> section == null || section.equals(b.get("webSection")))
                .map(b -> resource(b.get("id"), "banner", map("title", b.get("title"), "url", store.url(str(b.get("url"))),
                        "webSection", b.get("webSection"), "image", original(store.image("banners/" + b.get("id"))))))
                .collect(Collectors.toList())));
    }

    private Response alerts(Request r) {
        String section = r.param("web_section");
        var excluded = r.param("excluded_ids") == null ? List.<String>of() : Arrays.asList(r.param("excluded_ids").split(","));
        return Response.json(200, map("data", store.table("alerts").stream()
                .filter(a -> section == null || section.equals(a.get("webSection")))
                .filter(a -> !excluded.contains(str(a.get("id"))))
                .map(a -> resource(a.get("id"), "alert", map("bodyPlain", a.get("bodyPlain"), "bodyHtml", "<p>" + a.get("bodyPlain") + "</p>",
                        "buttonText", a.get("buttonText"), "url", store.url(str(a.get("url"))), "backgroundColor", a.get("backgroundColor"),
                        "textColor", a.get("textColor"), "buttonBackgroundColor", a.get("textColor"), "buttonTextColor", a.get("backgroundColor"),
                        "mobileCover", original(store.image("alerts/" + a.get("id"))), "bigDesktopCover", original(store.image("alerts/" + a.get("id"))),
                        "hideTextInMobile", false, "outlineOptionButton", false, "showExpirationDate", false, "sabrosona", false,
                        "startDate", iso(store.startedAt - 86400), "expirationDate", iso(store.startedAt + 30 * 86400L))))
                .collect(Collectors.toList())));
    }

    /** One course as the discover and category carousels read it. */
    private Map<String, Object> carouselCourse(Map<String, Object> c) {
        var teacher = store.find("users", c.get("teacherId"));
        var teacherMap = map("id", String.valueOf(teacher.get("id")), "s3Avatar", store.image("users/" + teacher.get("id") + "/avatar"),
                "fullNameOrPermalink", store.fullName(teacher));
        long duration = list(c.get("units")).stream().flatMap(u -> list(u.get("courseLessons")).stream())
                .mapToLong(l -> num(((Map<String, Object>) l.get("videoItem")).get("duration"))).sum();
        return map("id", c.get("id"), "title", c.get("title"), "link", store.url("/courses/" + c.get("id")),
                "cover", store.image("courses/" + c.get("id") + "/cover"), "coverUrl", store.image("courses/" + c.get("id") + "/cover"),
                "loggedHomeCoverUrl", store.image("courses/" + c.get("id") + "/home"), "thumbnail", store.image("courses/" + c.get("id") + "/cover"),
                "mainCategoryId", c.get("mainCategoryId"), "isTopSales", c.get("isTopSales"),
                "isNew", store.daysAgo(c.get("publishedDaysAgo")) > store.startedAt - 60 * 86400L,
                "realTier", tier(c, "baseRetailPrice"), "baseTier", tier(c, "retailPrice"), "teacher", teacherMap, "user", teacherMap,
                "votesUpCount", c.get("votesUpCount"), "purchasesCount", c.get("purchasesCount"), "votesUpRate", c.get("votesUpRate"),
                "overallVideoDuration", duration, "basic", c.get("isBasic"), "coverColor", c.get("coverColor"), "aasmState", c.get("aasmState"),
                "startsAt", store.daysAgo(c.get("startsDaysAgo")), "openForPlusV2Until", null, "creditsToRedeem", c.get("credits"));
    }

    private static Map<String, Object> tier(Map<String, Object> c, String key) {
        double price = ((Number) c.get(key)).doubleValue();
        return map("tierStem", "tier_" + (int) price, "tierName", "tier " + (int) price, "countryCode", "US", "currencyCode", "USD", "retailPrice", price);
    }

    private List<Map<String, Object>> visibleCourses(Object categoryId) {
        return store.table("courses").stream().filter(c -> !Boolean.TRUE.equals(c.get("directoryHidden")))
                .filter(c -> categoryId == null || num(categoryId) <= 0 || num(c.get("mainCategoryId")) == num(categoryId))
                .collect(Collectors.toCollection(ArrayList::new));
    }

    /**
     * The course blocks. A category page filters every block by its category, and has the category's blog posts too;
     * Discover filters only the block "by category" by the user's top visited category, falling back to all courses
     * when none of them is in it.
     */
    private List<Map<String, Object>> carousels(Object categoryId, String sections, boolean categoryPage) {
        var wanted = sections == null || sections.isBlank() ? null : Arrays.asList(sections.split(","));
        var blocks = new ArrayList<Map<String, Object>>();
        var all = categoryPage ? categoryId : null;
        var recent = visibleCourses(all);
        recent.sort(Comparator.comparing(c -> store.daysAgo(c.get("publishedDaysAgo")), Comparator.reverseOrder()));
        var rated = visibleCourses(categoryId).isEmpty() ? visibleCourses(null) : visibleCourses(categoryId);
        rated.sort(Comparator.comparing(c -> -((Number) c.get("votesUpRate")).doubleValue()));
        var popular = visibleCourses(all);
        popular.sort(Comparator.comparing(c -> -num(c.get("votesUpCount"))));
        var plus = visibleCourses(all).stream().filter(c -> Boolean.TRUE.equals(c.get("openForPlus"))).collect(Collectors.toList());
        blocks.add(map("type", "carrousel", "blockKey", "recent_courses", "localizedTitle", "New courses", "data", recent.stream().map(this::carouselCourse).collect(Collectors.toList())));
        blocks.add(map("type", "carrousel", "blockKey", "recent_courses_by_category_and_language", "localizedTitle", "Top rated", "data", rated.stream().map(this::carouselCourse).collect(Collectors.toList())));
        blocks.add(map("type", "carrousel", "blockKey", "popular_courses_by_language", "localizedTitle", "Popular", "data", popular.stream().map(this::carouselCourse).collect(Collectors.toList())));
        blocks.add(map("type", "carrousel", "blockKey", "new_in_plus_v2", "localizedTitle", "New in Plus", "data", plus.stream().map(this::carouselCourse).collect(Collectors.toList())));
        blocks.add(map("type", "projects", "blockKey", "featured_projects", "localizedTitle", "Featured projects", "data", store.table("projects").stream()
                .filter(p -> Boolean.TRUE.equals(p.get("featured")) && Boolean.TRUE.equals(p.get("public")))
                .filter(p -> all == null || num(all) <= 0 || num(store.find("courses", p.get("courseId")).get("mainCategoryId")) == num(all))
                .map(p -> {
                    var author = store.find("users", p.get("userId"));
                    return map("id", p.get("id"), "name", p.get("name"), "title", p.get("name"), "link", store.url("/projects/" + p.get("id")),
                            "cover", store.image("projects/" + p.get("id")), "coverUrl", store.image("projects/" + p.get("id")),
                            "user", map("id", String.valueOf(author.get("id")), "s3Avatar", store.image("users/" + author.get("id") + "/avatar"),
                                    "fullNameOrPermalink", store.fullName(author)));
                }).collect(Collectors.toList())));
        if (categoryPage) blocks.add(map("type", "blog", "blockKey", "blog_posts", "localizedTitle", "From the blog", "data", store.table("blogPosts").stream()
                .filter(b -> num(b.get("mainCategoryId")) == num(categoryId))
                .map(b -> map("title", b.get("title"), "body", b.get("body"), "link", store.url("/video/blog-" + b.get("id") + "/master.m3u8"),
                        "thumbnail", store.image("blog/" + b.get("id")), "cover", store.image("blog/" + b.get("id")),
                        "mainCategoryId", b.get("mainCategoryId"), "courseIds", b.get("courseIds")))
                .collect(Collectors.toList())));
        blocks.removeIf(b -> wanted != null && !wanted.contains(str(b.get("blockKey"))) && !wanted.contains(str(b.get("type"))));
        return blocks;
    }

    private Response discover(Request r) {
        return Response.json(200, map("dataHeader", map("activeBanner", map("imagePath", store.image("banners/discover"))),
                "data", carousels(r.param("category_id"), r.param("sections"), false)));
    }

    private Response categoryDiscover(Request r) {
        var category = store.find("categories", r.param("category_id"));
        if (category == null) return notFound("Category");
        var blocks = carousels(category.get("id"), null, true);
        blocks.forEach(b -> b.put("associatedInstance", map("type", "category", "id", category.get("id"))));
        return Response.json(200, map("data", blocks, "dataHeader", map("id", category.get("id"), "name", category.get("name"),
                "coverAuthorFullName", null, "coverAuthorPermalink", null,
                "learningPath", map("videoCoverUrl", store.url("/video/category-" + category.get("id") + "/master.m3u8"),
                        "description", "Courses in " + category.get("name"), "cover", store.image("categories/" + category.get("id"))))));
    }

    private Response recommendedPack(Request r) {
        var course = store.find("courses", r.group(1));
        if (course == null) return notFound("Course");
        boolean alsalor = Boolean.parseBoolean(r.param("alsalor"));
        var pack = store.table("coursePacks").stream()
                .filter(p -> store.ids(p.get("courseIds")).contains(num(course.get("id"))))
                .filter(p -> r.param("alsalor") == null || Boolean.TRUE.equals(p.get("alsalor")) == alsalor)
                .findFirst().orElse(null);
        if (pack == null) return notFound("Course pack");
        var courseIds = store.ids(pack.get("courseIds"));
        var data = resource(pack.get("id"), "coursePack", map("title", pack.get("title"), "coursesCount", courseIds.size(), "discount", pack.get("discount"),
                "cover", original(store.image("packs/" + pack.get("id"))), "configurableDefault", false, "isDirectoryHidden", false,
                "overallVideoDuration", courseIds.stream().mapToLong(i -> list(store.find("courses", i).get("units")).stream()
                        .flatMap(u -> list(u.get("courseLessons")).stream()).mapToLong(l -> num(((Map<String, Object>) l.get("videoItem")).get("duration"))).sum()).sum(),
                "position", pack.get("id"), "shortDescription", courseIds.size() + " courses together", "state", "published", "type", alsalor ? "alsalor" : "pack",
                "expiresAt", null));
        data.put("relationships", map("courses", map("data", courseIds.stream().map(i -> map("id", String.valueOf(i), "type", "course")).collect(Collectors.toList())),
                "categories", refs(store.ids(pack.get("categoryIds")), "category")));
        return Response.json(200, map("data", data));
    }

    /** Price entries for products of a table, for the ids in a comma list (all when none is given). */
    private List<Map<String, Object>> prices(String idList, String table, String productType) {
        var ids = idList == null || idList.isBlank() ? null : Arrays.stream(idList.split(",")).map(String::trim).collect(Collectors.toList());
        return store.table(table).stream().filter(p -> ids == null || ids.contains(str(p.get("id"))))
                .map(p -> {
                    double amount = price(store, productType, p);
                    double real = p.containsKey("baseRetailPrice") ? ((Number) p.get("baseRetailPrice")).doubleValue()
                            : p.containsKey("courseIds") ? store.ids(p.get("courseIds")).stream().mapToDouble(i -> ((Number) store.find("courses", i).get("retailPrice")).doubleValue()).sum()
                            : amount;
                    var data = resource(productType + "-" + p.get("id"), "price", map("currency", "USD", "finalAmount", amount, "finalAmountInUsd", amount,
                            "realAmount", real, "realAmountInUsd", real, "finalTier", map("amount", amount, "stem", "tier_" + (int) amount),
                            "realTier", map("amount", real, "stem", "tier_" + (int) real)));
                    data.put("relationships", map("product", ref(p.get("id"), productType), "promotionCode", map("data", null), "promotionLabel", map("data", null)));
                    return data;
                }).collect(Collectors.toList());
    }

    private Response coursePrices(Request r) {
        var entries = prices(r.param("filter[product][id]"), "courses", "course");
        for (var entry : entries) {
            var relationships = (Map<String, Object>) entry.get("relationships");
            var courseId = ((Map<String, Object>) ((Map<String, Object>) relationships.get("product")).get("data")).get("id");
            var course = store.find("courses", courseId);
            var attributes = (Map<String, Object>) entry.get("attributes");
            attributes.put("credits", course.get("credits"));
            attributes.put("hasAccess", store.hasAccess(r.user(), course));
            attributes.put("isOpenForAll", false);
            attributes.put("isOpenForPlus", Boolean.TRUE.equals(course.get("openForPlus")));
            relationships.put("course", ref(courseId, "course"));
        }
        var paged = page(entries, intParam(r, "page[number]", 1), intParam(r, "page[size]", 20));
        paged.put("included", List.of());
        return Response.json(200, paged);
    }

    private Response searchCourses(Request r) {
        String q = r.param("q") == null ? "" : r.param("q").toLowerCase(Locale.ROOT).trim();
        var categories = numbers(r.query().get("filter[categories][]"));
        var areas = numbers(r.query().get("filter[area][]"));
        var software = numbers(r.query().get("filter[software][]"));
        boolean basic = "true".equals(r.param("filter[basic]"));
        boolean specialization = "true".equals(r.param("filter[specialization]"));
        boolean plus = "true".equals(r.param("filter[plus]"));
        var found = store.table("courses").stream()
                .filter(c -> !Boolean.TRUE.equals(c.get("directoryHidden")))
                .filter(c -> q.isEmpty() || (str(c.get("title")) + " " + str(c.get("shortDescription")) + " "
                        + store.fullName(store.find("users", c.get("teacherId")))).toLowerCase(Locale.ROOT).contains(q))
                .filter(c -> categories.isEmpty() || categories.contains(num(c.get("mainCategoryId"))))
                .filter(c -> areas.isEmpty() || store.ids(c.get("areaIds")).stream().anyMatch(areas::contains))
                .filter(c -> software.isEmpty() || store.ids(c.get("softwareIds")).stream().anyMatch(software::contains))
                .filter(c -> !basic || Boolean.TRUE.equals(c.get("isBasic")))
                .filter(c -> !specialization || Boolean.TRUE.equals(c.get("specialization")))
                .filter(c -> !plus || Boolean.TRUE.equals(c.get("openForPlus")))
                .sorted(Comparator.comparing(c -> -num(c.get("purchasesCount"))))
                .map(c -> courseResource(c, r.user())).collect(Collectors.toList());
        var paged = page(found, intParam(r, "page[number]", 1), intParam(r, "page[size]", 20));
        var users = ((List<Map<String, Object>>) paged.get("data")).stream()
                .map(c -> ((Map<String, Object>) ((Map<String, Object>) ((Map<String, Object>) c.get("relationships")).get("teacher")).get("data")).get("id"))
                .distinct().map(id -> store.find("users", id))
                .map(u -> resource(u.get("id"), "user", map("name", u.get("firstName"), "lastName", u.get("lastName")))).collect(Collectors.toList());
        paged.put("included", users);
        return Response.json(200, paged);
    }

    private static List<Long> numbers(List<String> values) {
        var out = new ArrayList<Long>();
        if (values != null) for (String v : values) for (String part : v.split(",")) if (part.trim().matches("\\d+")) out.add(Long.parseLong(part.trim()));
        return out;
    }

    private Response unitCompletions(Request r) {
        String userId = r.param("filter[user][id]");
        if (userId != null && num(userId) != num(r.user().get("id"))) return Response.json(403, errors(403, "Forbidden", "Only your own completions"));
        long me = num(r.user().get("id"));
        var data = new ArrayList<Map<String, Object>>();
        for (String key : new TreeSet<>(store.completions)) {
            String[] parts = key.split(":");
            if (num(parts[0]) != me || !"CourseUnit".equals(parts[1])) continue;
            var course = store.unitCourse.get(num(parts[2]));
            var item = resource(parts[2], "courseUnitCompletion", map("completed", true));
            item.put("relationships", map("courseUnit", ref(parts[2], "courseUnit"), "course", ref(course.get("id"), "course"), "user", ref(me, "user")));
            data.add(item);
        }
        return Response.json(200, page(data, 1, intParam(r, "page[size]", 100)));
    }

    /**
     * Google Play's record that the buyer paid the purchase with a token for a product (JSON body purchaseToken,
     * productId). Google Play isn't here: only a test makes this record, as the buyer paying; without one every
     * Play receipt stays unpaid.
     */
    private Response payPlayPurchase(Request r) {
        var body = r.json();
        if (body.get("purchaseToken") == null || body.get("productId") == null)
            return Response.json(422, errors(422, "Unprocessable Entity", "purchaseToken and productId are needed"));
        return Response.json(201, map("data", store.insert("playPurchases", map("purchaseToken", body.get("purchaseToken"),
                "productId", body.get("productId"), "purchaseState", "purchased"))));
    }

    /** The paid Google Play purchase that an app's Play receipt (Base64 JSON: productId, purchaseToken) names, or null. */
    private Map<String, Object> paidPlayPurchase(Object receipt) {
        if (receipt == null) return null;
        Map<String, Object> fields;
        try {
            var json = new String(Base64.getMimeDecoder().decode(str(receipt).replace('-', '+').replace('_', '/')), StandardCharsets.UTF_8);
            fields = DataStore.GSON.fromJson(json, Map.class);
        } catch (RuntimeException e) {
            return null;
        }
        if (fields == null) return null;
        var token = str(fields.get("purchaseToken"));
        var productId = str(fields.get("productId"));
        return store.table("playPurchases").stream().filter(p -> str(p.get("purchaseToken")).equals(token)
                && str(p.get("productId")).equals(productId)).findFirst().orElse(null);
    }

    /**
     * Braintree receipts can't be verified here, and a Google Play receipt only when Google Play holds its purchase
     * as paid: then the order is paid and its courses (a course, or a pack's courses) are the buyer's. Otherwise the
     * transaction is recorded and the order stays unpaid.
     */
    private Response paymentTransaction(Request r) {
        var order = store.find("orders", r.group(1));
        if (order == null || num(order.get("userId")) != num(r.user().get("id"))) return notFound("Order");
        var data = (Map<String, Object>) r.json().get("data");
        var attributes = data == null ? null : (Map<String, Object>) data.get("attributes");
        if (attributes == null) return Response.json(422, errors(422, "Unprocessable Entity", "data.attributes is needed"));
        var row = new LinkedHashMap<String, Object>(attributes);
        row.put("orderId", order.get("id"));
        row.put("userId", r.user().get("id"));
        store.insert("transactions", row);
        if ("failed".equals(attributes.get("state"))) {
            order.put("state", "failed");
            return new Response(204, "text/plain", new byte[0], Map.of());
        }
        if ("android".equals(attributes.get("provider")) && paidPlayPurchase(attributes.get("receipt")) != null) {
            order.put("state", "paid");
            row.put("state", "completed");
            var owned = new ArrayList<>(store.ids(r.user().get("purchasedCourseIds")));
            for (var item : list(order.get("items"))) {
                String type = str(item.get("itemType")).toLowerCase(Locale.ROOT);
                List<Long> courseIds = switch (type) {
                    case "course" -> List.of(num(item.get("itemId")));
                    case "pack", "course_pack", "coursepack", "briravio" -> store.ids(store.find("coursePacks", item.get("itemId")).get("courseIds"));
                    default -> List.of();
                };
                for (var id : courseIds) if (!owned.contains(id)) owned.add(id);
            }
            r.user().put("purchasedCourseIds", owned);
            return Response.json(201, map("data", resource(row.get("id"), "paymentTransaction", row)));
        }
        return Response.json(422, errors(422, "Unprocessable Entity", "The " + attributes.get("provider") + " receipt could not be verified, the order stays unpaid"));
    }

    private Map<String, Object> projectResource(Map<String, Object> p) {
        var data = resource(p.get("id"), "project", map("name", p.get("name"), "cover", original(store.image("projects/" + p.get("id"))),
                "comments", store.where("projectComments", "projectId", p.get("id")).size(), "featured", p.get("featured"), "fromCourseTeacher",
                num(store.find("courses", p.get("courseId")).get("teacherId")) == num(p.get("userId")), "hasSharedVisibility", p.get("public"),
                "isPublished", p.get("public"), "madeAt", iso(store.daysAgo(p.get("madeDaysAgo"))), "visits", 0,
                "votes", store.table("votes").stream().filter(v -> "Project".equals(v.get("votableType")) && num(v.get("votableId")) == num(p.get("id"))).count(),
                "webUrl", store.url("/projects/" + p.get("id")), "agency", null, "agencyUrl", null, "client", null, "clientUrl", null));
        data.put("relationships", map("author", ref(p.get("userId"), "user"), "course", ref(p.get("courseId"), "course"),
                "areas", refs(store.ids(store.find("courses", p.get("courseId")).get("areaIds")), "area"),
                "software", refs(store.ids(store.find("courses", p.get("courseId")).get("softwareIds")), "software")));
        return data;
    }

    private Response courseProjects(Request r) {
        if (store.find("courses", r.group(1)) == null) return notFound("Course");
        var excluded = r.param("filter[id:not]") == null ? List.<String>of() : Arrays.asList(r.param("filter[id:not]").split(","));
        var projects = store.where("projects", "courseId", r.group(1)).stream()
                .filter(p -> Boolean.TRUE.equals(p.get("public")) && !excluded.contains(str(p.get("id"))))
                .collect(Collectors.toCollection(ArrayList::new));
        String sort = str(r.param("sort"));
        Comparator<Map<String, Object>> order = sort.contains("featured")
                ? Comparator.comparing((Map<String, Object> p) -> Boolean.TRUE.equals(p.get("featured")) ? 0 : 1)
                : Comparator.comparing((Map<String, Object> p) -> store.daysAgo(p.get("madeDaysAgo")));
        projects.sort(sort.startsWith("-") && !sort.contains("featured") ? order.reversed() : order);
        return Response.json(200, page(projects.stream().map(this::projectResource).collect(Collectors.toList()),
                intParam(r, "page[number]", 1), intParam(r, "page[size]", 20)));
    }

    private Response currentUserProjects(Request r) {
        String courseId = r.param("filter[course][id]");
        var projects = store.where("projects", "userId", r.user().get("id")).stream()
                .filter(p -> courseId == null || courseId.isEmpty() || num(p.get("courseId")) == num(courseId))
                .map(this::projectResource).collect(Collectors.toList());
        return Response.json(200, map("data", page(projects, intParam(r, "page[number]", 1), intParam(r, "page[size]", 20)).get("data")));
    }

    private Response deleteProject(Request r) {
        var project = store.find("projects", r.group(1));
        if (project == null) return notFound("Project");
        if (num(project.get("userId")) != num(r.user().get("id"))) return Response.json(403, errors(403, "Forbidden", "Only the author can delete a project"));
        store.table("projects").remove(project);
        store.table("projectComments").removeIf(c -> num(c.get("projectId")) == num(project.get("id")));
        return new Response(204, "text/plain", new byte[0], Map.of());
    }

    private Map<String, Object> liveSession(Map<String, Object> s) {
        long startsAt = store.startedAt + num(s.get("startsInMinutes")) * 60;
        var data = resource(s.get("id"), "liveSession", map("title", s.get("title"), "description", s.get("description"), "state", s.get("state"),
                "startsAt", iso(startsAt), "endsAt", iso(startsAt + num(s.get("durationMinutes")) * 60),
                "streamUrl", store.url("/video/live-" + s.get("id") + "/master.m3u8"), "chatChannel", "live-session-" + s.get("id"),
                "cover", original(store.image("live/" + s.get("id"))),
                "attendeesCount", store.where("userLiveSessions", "liveSessionId", s.get("id")).stream().filter(u -> u.get("leftAt") == null).count()));
        data.put("relationships", map("teacher", ref(s.get("teacherId"), "user"), "course", ref(s.get("courseId"), "course")));
        return data;
    }

    private Response liveSessions(Request r) {
        String state = r.param("filter[state]");
        var sessions = store.table("liveSessions").stream()
                .filter(s -> state == null || state.isEmpty() || Arrays.asList(state.split(",")).contains(str(s.get("state"))))
                .sorted(Comparator.comparing((Map<String, Object> s) -> num(s.get("startsInMinutes"))))
                .collect(Collectors.toCollection(ArrayList::new));
        if (str(r.param("sort")).startsWith("-")) Collections.reverse(sessions);
        return Response.json(200, page(sessions.stream().map(this::liveSession).collect(Collectors.toList()),
                intParam(r, "page[number]", 1), intParam(r, "page[size]", 20)));
    }

    private Response liveRecord(Request r, String table) {
        var session = store.find("liveSessions", r.group(1));
        if (session == null) return notFound("Live session");
        var row = store.insert(table, map("liveSessionId", session.get("id"), "userId", r.user().get("id"), "body", r.json(),
                "joinedAt", System.currentTimeMillis() / 1000, "leftAt", null));
        return Response.json(201, map("data", resource(row.get("id"), table, map("liveSessionId", session.get("id")))));
    }

    private Response leaveLiveSession(Request r) {
        if (store.find("liveSessions", r.group(1)) == null) return notFound("Live session");
        var open = store.where("userLiveSessions", "liveSessionId", r.group(1)).stream()
                .filter(u -> num(u.get("userId")) == num(r.user().get("id")) && u.get("leftAt") == null).findFirst().orElse(null);
        if (open == null) return notFound("Open user live session");
        open.put("leftAt", System.currentTimeMillis() / 1000);
        return Response.json(200, map("data", resource(open.get("id"), "userLiveSessions", map("leftAt", iso(num(open.get("leftAt")))))));
    }

    private Response terms(Request r) {
        if (!r.group(1).equals(store.value("termsVersion"))) return Response.text(404, "text/plain", "Unknown terms version " + r.group(1));
        var terms = (Map<String, Object>) store.value("terms");
        Object text = terms.get(r.group(2).toLowerCase(Locale.ROOT));
        if (text == null) return Response.text(404, "text/plain", "No terms in " + r.group(2));
        return Response.text(200, "text/markdown; charset=utf-8", str(text));
    }

    /** Courses published in the last 60 days, gzipped, as NewCourses reads them. */
    private Response newCourses(Request r) throws Exception {
        long since = store.startedAt - 60 * 86400L;
        var courses = store.table("courses").stream().filter(c -> store.daysAgo(c.get("publishedDaysAgo")) >= since).map(c -> {
            var teacher = store.find("users", c.get("teacherId"));
            var teacherMap = map("id", String.valueOf(teacher.get("id")), "fullNameOrPermalink", store.fullName(teacher),
                    "s3Avatar", store.image("users/" + teacher.get("id") + "/avatar"));
            var category = store.find("categories", c.get("mainCategoryId"));
            return map("id", c.get("id"), "title", map("en", c.get("title"), "es", c.get("title")), "aasmState", c.get("aasmState"),
                    "availableAudioLanguages", c.get("audioLanguages"), "language", c.get("language"),
                    "softwares", store.ids(c.get("softwareIds")).stream().map(i -> store.find("software", i))
                            .map(s -> map("id", s.get("id"), "name", s.get("name"), "icon", store.image("software/" + s.get("id")))).collect(Collectors.toList()),
                    "mainCategoryId", c.get("mainCategoryId"), "categories", List.of(map("id", category.get("id"), "title", category.get("name"),
                            "imageUrl", store.image("categories/" + category.get("id")), "authorFullName", "", "authorPermalink", "")),
                    "directoryHidden", c.get("directoryHidden"), "coverUrl", store.image("courses/" + c.get("id") + "/cover"), "teacher", teacherMap,
                    "coverColor", c.get("coverColor"), "nonPurchaseable", c.get("nonPurchaseable"), "specialization", c.get("specialization"),
                    "teachers", List.of(teacherMap));
        }).collect(Collectors.toList());
        var bytes = new ByteArrayOutputStream();
        try (var gzip = new GZIPOutputStream(bytes)) {
            gzip.write(DataStore.GSON.toJson(map("courses", courses)).getBytes(StandardCharsets.UTF_8));
        }
        return new Response(200, "application/json", bytes.toByteArray(), Map.of("Content-Encoding", "gzip"));
    }
}
