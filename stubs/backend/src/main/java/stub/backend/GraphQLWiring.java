/*
 * Stand-in backend: GraphQL. Reads schema.graphqls (the fields the app's operations select) and wires
 * each computed field and each root field to the data store through graphql-java. Plain fields are read
 * from the stored maps by graphql-java's default property fetcher.
 */
package stub.backend;

import graphql.ExecutionInput;
import graphql.GraphQL;
import graphql.GraphqlErrorException;
import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;
import graphql.schema.idl.TypeRuntimeWiring;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.stream.Collectors;

import static stub.backend.DataStore.list;
import static stub.backend.DataStore.map;
import static stub.backend.DataStore.num;
import static stub.backend.DataStore.str;

@SuppressWarnings("unchecked")
public final class GraphQLWiring {
    private final DataStore store;
    private final GraphQL graphQL;

    public GraphQLWiring(DataStore store) {
        this.store = store;
        var sdl = new InputStreamReader(GraphQLWiring.class.getResourceAsStream("/schema.graphqls"), StandardCharsets.UTF_8);
        var registry = new SchemaParser().parse(sdl);
        this.graphQL = GraphQL.newGraphQL(new SchemaGenerator().makeExecutableSchema(registry, wiring())).build();
    }

    /** Runs one request body ({query, variables, operationName}) for the user that the token names. */
    public Map<String, Object> execute(Map<String, Object> body, Map<String, Object> user) {
        // Any token user is put into the request's GraphQL context under the key user, and every
        // resolver below reads the caller from there; with no user the key is left unset, so those
        // resolvers see no signed-in caller.
        var input = ExecutionInput.newExecutionInput()
                .query(str(body.get("query")))
                .operationName((String) body.get("operationName"))
                .variables(body.get("variables") instanceof Map ? (Map<String, Object>) body.get("variables") : Map.of())
                .graphQLContext(ctx -> { if (user != null) ctx.put("user", user); })
                .build();
        return graphQL.execute(input).toSpecification();
    }

    // ---- small helpers ----

    private static Map<String, Object> src(DataFetchingEnvironment env) {
        return env.getSource();
    }

    private static Map<String, Object> me(DataFetchingEnvironment env) {
        return env.getGraphQlContext().get("user");
    }

    private static Map<String, Object> needUser(DataFetchingEnvironment env) {
        var user = me(env);
        if (user == null) throw GraphqlErrorException.newErrorException().message("Unauthorized: sign in first").build();
        return user;
    }

    private static GraphqlErrorException notFound(String what, Object id) {
        return GraphqlErrorException.newErrorException().message(what + " " + id + " not found").build();
    }

    private static Map<String, Object> error(int code, String description) {
        return map("code", code, "description", description);
    }

    private Map<String, Object> user(Object id) {
        return store.find("users", id);
    }

    private Map<String, Object> attachment(String path) {
        String url = store.image(path);
        return map("imgproxyUrl", List.of(url), "url", List.of(url), "s100x100", url);
    }

    private static String html(Object md) {
        String text = str(md).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replaceAll("\\*\\*(.+?)\\*\\*", "<strong>$1</strong>");
        return text.isEmpty() ? "" : "<p>" + text + "</p>";
    }

    /** A page of a list: nodes, edges and pageInfo, with the offset as cursor. */
    static Map<String, Object> connection(List<?> all, Integer first, String after) {
        // The cursor is a Base64-encoded zero-based index, and paging resumes at the item after
        // it. For example, with 5 items, after = cursor(1) and first = 2 gives start 2, end 4,
        // hasPreviousPage true and hasNextPage true. A cursor that cannot be decoded or parsed
        // gives an empty page.
        int start = 0;
        if (after != null && !after.isEmpty()) {
            try {
                start = Math.min(all.size(), Integer.parseInt(new String(Base64.getDecoder().decode(after), StandardCharsets.UTF_8)) + 1);
            } catch (IllegalArgumentException e) {
                start = all.size();
            }
        }
        int end = first == null ? all.size() : Math.min(all.size(), start + Math.max(0, first));
        var nodes = new ArrayList<Object>(all.subList(start, end));
        var pageInfo = map(
                "startCursor", nodes.isEmpty() ? "" : cursor(start),
                "endCursor", nodes.isEmpty() ? "" : cursor(end - 1),
                "hasPreviousPage", start > 0,
                "hasNextPage", end < all.size());
        return map("nodes", nodes, "edges", nodes.stream().map(n -> map("node", n)).collect(Collectors.toList()), "pageInfo", pageInfo);
    }

    private static String cursor(int index) {
        return Base64.getEncoder().encodeToString(String.valueOf(index).getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, Object> connection(List<?> all, DataFetchingEnvironment env) {
        return connection(all, env.getArgument("first"), env.getArgument("after"));
    }

    private List<Map<String, Object>> votes(String type, Object id) {
        return store.table("votes").stream()
                .filter(v -> type.equalsIgnoreCase(str(v.get("votableType"))) && num(v.get("votableId")) == num(id))
                .collect(Collectors.toList());
    }

    private boolean voted(DataFetchingEnvironment env, String type) {
        var user = me(env);
        return user != null && votes(type, src(env).get("id")).stream().anyMatch(v -> num(v.get("userId")) == num(user.get("id")));
    }

    private List<Map<String, Object>> latestVotes(DataFetchingEnvironment env, String type) {
        Integer limit = env.getArgument("limit");
        var all = new ArrayList<>(votes(type, src(env).get("id")));
        Collections.reverse(all);
        return all.stream().limit(limit == null ? all.size() : limit)
                .map(v -> map("id", v.get("id"), "user", user(v.get("userId")))).collect(Collectors.toList());
    }

    // ---- wiring ----

    private RuntimeWiring wiring() {
        return RuntimeWiring.newRuntimeWiring()
                .type(query())
                .type(mutation())
                .type(course())
                .type(TypeRuntimeWiring.newTypeWiring("CourseUnit").dataFetcher("completedByUser", env -> store.completed(me(env), "CourseUnit", src(env).get("id"))))
                .type(TypeRuntimeWiring.newTypeWiring("CourseTask").dataFetcher("completedByUser", env -> store.completed(me(env), "CourseTask", src(env).get("id"))))
                .type(TypeRuntimeWiring.newTypeWiring("CourseFile").dataFetcher("url", env -> store.url(str(src(env).get("url")))))
                .type(TypeRuntimeWiring.newTypeWiring("CourseLesson")
                        .dataFetcher("showUrl", env -> lessonUrl(src(env)))
                        .dataFetcher("courseUnit", env -> store.lessonUnit.get(num(src(env).get("id")))))
                .type(TypeRuntimeWiring.newTypeWiring("CourseExercise").dataFetcher("showUrl", env -> lessonUrl(src(env))))
                .type(TypeRuntimeWiring.newTypeWiring("VideoItemable").typeResolver(env ->
                        env.getSchema().getObjectType(((Map<String, Object>) env.getObject()).containsKey("isPublic") ? "CourseLesson" : "CourseExercise")))
                .type(videoItem())
                .type(userType("User"))
                .type(userType("Teacher").dataFetcher("descriptionMd", env -> src(env).get("aboutMe")))
                .type(TypeRuntimeWiring.newTypeWiring("Software").dataFetcher("icon", env -> attachment("software/" + src(env).get("id"))))
                .type(comment())
                .type(coursesList())
                .type(topic())
                .type(post())
                .type(project())
                .build();
    }

    private String lessonUrl(Map<String, Object> owner) {
        var video = (Map<String, Object>) owner.get("videoItem");
        var course = video == null ? null : store.videoCourse.get(num(video.get("id")));
        return store.url("/courses/" + (course == null ? 0 : num(course.get("id"))) + "/lessons/" + num(owner.get("id")));
    }

    private TypeRuntimeWiring.Builder query() {
        return TypeRuntimeWiring.newTypeWiring("Query")
                .dataFetcher("courses", this::courses)
                .dataFetcher("userProfile", env -> {
                    var user = user(env.getArgument("id"));
                    if (user == null) throw GraphqlErrorException.newErrorException().message("User " + env.getArgument("id") + " not found").build();
                    return user;
                })
                .dataFetcher("users", env -> {
                    var who = user(env.getArgument("filterParams"));
                    if (who == null) return connection(List.of(), env);
                    List<Map<String, Object>> people;
                    if ("followers".equals(env.getArgument("filter"))) {
                        people = store.table("users").stream().filter(u -> store.ids(u.get("following")).contains(num(who.get("id")))).collect(Collectors.toList());
                    } else {
                        people = store.ids(who.get("following")).stream().map(this::user).filter(Objects::nonNull).collect(Collectors.toList());
                    }
                    return connection(people, env);
                })
                .dataFetcher("courseReviews", env -> connection(reviews(env.getArgument("courseId")), env))
                .dataFetcher("coursesLists", env -> {
                    List<Integer> ids = env.getArgument("id");
                    Object userId = env.getArgument("userId");
                    var lists = store.table("coursesLists").stream()
                            .filter(l -> ids == null || ids.stream().anyMatch(i -> i == num(l.get("id"))))
                            .filter(l -> userId == null || num(l.get("userId")) == num(userId))
                            .filter(l -> Boolean.TRUE.equals(l.get("public")) || (me(env) != null && num(me(env).get("id")) == num(l.get("userId"))))
                            .collect(Collectors.toList());
                    return connection(lists, env);
                })
                .dataFetcher("topic", env -> {
                    var topic = store.find("topics", env.getArgument("id"));
                    if (topic == null) throw GraphqlErrorException.newErrorException().message("Topic " + env.getArgument("id") + " not found").build();
                    return topic;
                })
                .dataFetcher("courseTopics", env -> {
                    var topics = new ArrayList<>(store.where("topics", "courseId", env.getArgument("courseId")));
                    topics.sort(Comparator.comparing((Map<String, Object> t) -> store.daysAgo(t.get("createdDaysAgo"))).reversed());
                    return connection(topics, env);
                })
                .dataFetcher("posts", env -> {
                    String type = str(env.getArgument("type")).toLowerCase(Locale.ROOT);
                    Object parent = env.getArgument("id");
                    var user = me(env);
                    var posts = store.table("posts").stream()
                            .filter(p -> type.equals(str(p.get("parentType"))) && num(p.get("parentId")) == num(parent))
                            .filter(p -> !"by_user".equals(env.getArgument("filter")) || (user != null && num(p.get("userId")) == num(user.get("id"))))
                            .collect(Collectors.toList());
                    return connection(posts, env);
                })
                .dataFetcher("post", env -> {
                    var post = store.find("posts", env.getArgument("id"));
                    if (post == null) throw GraphqlErrorException.newErrorException().message("Post " + env.getArgument("id") + " not found").build();
                    return post;
                })
                .dataFetcher("comments", env -> {
                    List<Integer> ids = env.getArgument("id");
                    var found = new ArrayList<Map<String, Object>>();
                    for (Integer id : ids == null ? List.<Integer>of() : ids) {
                        var comment = store.find("projectComments", id);
                        if (comment != null) found.add(comment);
                    }
                    return connection(found, null, null);
                })
                .dataFetcher("projectComments", env -> {
                    if (store.find("projects", env.getArgument("projectId")) == null) throw notFound("Project", env.getArgument("projectId"));
                    var comments = new ArrayList<>(store.where("projectComments", "projectId", env.getArgument("projectId")));
                    comments.sort(Comparator.comparing((Map<String, Object> c) -> store.daysAgo(c.get("createdDaysAgo"))).reversed());
                    return connection(comments, env);
                })
                .dataFetcher("projects", env -> {
                    List<Integer> ids = env.getArgument("ids");
                    Object userId = env.getArgument("userId");
                    var user = me(env);
                    var projects = store.table("projects").stream()
                            .filter(p -> ids == null || ids.stream().anyMatch(i -> i == num(p.get("id"))))
                            .filter(p -> userId == null || num(p.get("userId")) == num(userId))
                            .filter(p -> Boolean.TRUE.equals(p.get("public")) || (user != null && num(p.get("userId")) == num(user.get("id"))))
                            .sorted(Comparator.comparing((Map<String, Object> p) -> store.daysAgo(p.get("madeDaysAgo"))).reversed())
                            .collect(Collectors.toList());
                    if (ids != null && projects.isEmpty()) throw notFound("Project", ids);
                    return connection(projects, env);
                })
                .dataFetcher("miveRoProjects", env -> connection(store.where("projects", "courseId", env.getArgument("courseId")).stream()
                        .filter(p -> Boolean.TRUE.equals(p.get("public"))).collect(Collectors.toList()), env))
                .dataFetcher("mostRecentViewedVideoItems", env -> {
                    var user = me(env);
                    long courseId = num(env.getArgument("courseId"));
                    var seen = store.progress.values().stream()
                            .filter(p -> user != null && num(p.get("userId")) == num(user.get("id")))
                            .filter(p -> num(store.videoCourse.getOrDefault(num(p.get("videoItemId")), Map.of()).get("id")) == courseId)
                            .sorted(Comparator.comparing((Map<String, Object> p) -> num(p.get("trackedAt"))).reversed())
                            .map(p -> store.videoItems.get(num(p.get("videoItemId"))))
                            .collect(Collectors.toList());
                    return connection(seen, env);
                })
                .dataFetcher("videoItems", env -> {
                    List<Integer> ids = env.getArgument("id");
                    return connection(ids.stream().map(i -> store.videoItems.get((long) i)).filter(Objects::nonNull).collect(Collectors.toList()), null, null);
                })
                .dataFetcher("courseFile", env -> {
                    var file = store.files.get(num(env.getArgument("id")));
                    if (file == null) throw notFound("File", env.getArgument("id"));
                    return file;
                });
    }

    private List<Map<String, Object>> reviews(Object courseId) {
        var reviews = new ArrayList<>(store.where("reviews", "courseId", courseId));
        reviews.sort(Comparator.comparing((Map<String, Object> r) -> store.daysAgo(r.get("createdDaysAgo"))).reversed());
        return reviews;
    }

    private Object courses(DataFetchingEnvironment env) {
        var user = me(env);
        var all = store.table("courses");
        List<Map<String, Object>> found;
        String filter = str(env.getArgument("filter"));
        Object param = env.getArgument("filterParams");
        if (env.getArgument("id") != null) {
            found = all.stream().filter(c -> num(c.get("id")) == num(env.getArgument("id"))).collect(Collectors.toList());
        } else if (env.getArgument("ids") != null) {
            List<Integer> ids = env.getArgument("ids");
            found = ids.stream().map(i -> store.find("courses", i)).filter(Objects::nonNull).collect(Collectors.toList());
        } else if (env.getArgument("userId") != null) {
            var owner = user(env.getArgument("userId"));
            found = owner == null ? List.of() : all.stream().filter(c -> "teaching".equals(filter)
                    ? num(c.get("teacherId")) == num(owner.get("id"))
                    : store.purchased(owner, c) && !("visible_purchased".equals(filter) && Boolean.TRUE.equals(c.get("directoryHidden"))))
                    .collect(Collectors.toList());
        } else {
            found = all.stream().filter(c -> switch (filter) {
                case "directory_hidden" -> Boolean.TRUE.equals(c.get("directoryHidden"));
                case "purchased_only" -> store.purchased(user, c);
                case "available_for_certificates" -> store.purchased(user, c) && store.courseCompleted(user, c);
                case "category" -> num(c.get("mainCategoryId")) == num(param);
                case "area" -> store.ids(c.get("areaIds")).contains(num(param));
                case "software" -> store.ids(c.get("softwareIds")).contains(num(param));
                case "teacher" -> num(c.get("teacherId")) == num(param);
                case "basic" -> Boolean.TRUE.equals(c.get("isBasic"));
                case "specialization" -> Boolean.TRUE.equals(c.get("specialization"));
                default -> true;
            }).filter(c -> "directory_hidden".equals(filter) || !Boolean.TRUE.equals(c.get("directoryHidden")))
              .filter(c -> !"plus".equals(env.getArgument("catalog")) || Boolean.TRUE.equals(c.get("openForPlus")))
              .collect(Collectors.toList());
            Comparator<Map<String, Object>> order = switch (str(env.getArgument("order"))) {
                case "popular" -> Comparator.comparing(c -> -num(c.get("votesUpCount")));
                case "bestseller" -> Comparator.comparing(c -> -num(c.get("purchasesCount")));
                case "recent" -> Comparator.comparing(c -> store.daysAgo(c.get("publishedDaysAgo")), Comparator.reverseOrder());
                case "price" -> Comparator.comparing(c -> ((Number) c.get("retailPrice")).doubleValue());
                case "highest_rated" -> Comparator.comparing(c -> -((Number) c.get("votesUpRate")).doubleValue());
                default -> Comparator.comparing(c -> num(c.get("id")));
            };
            found = new ArrayList<>(found);
            found.sort(order);
        }
        return connection(found, env);
    }

    private TypeRuntimeWiring.Builder course() {
        DataFetcher<Object> title = env -> src(env).get("title");
        // The real tier is the course's list price; the base tier the price it is sold at in the app (its retail price).
        DataFetcher<Object> realTier = env -> tier(src(env), "baseRetailPrice", env.getArgument("countryCode"));
        DataFetcher<Object> baseTier = env -> tier(src(env), "retailPrice", env.getArgument("countryCode"));
        return TypeRuntimeWiring.newTypeWiring("Course")
                .dataFetcher("titleDe", title).dataFetcher("titleEn", title).dataFetcher("titleEs", title)
                .dataFetcher("titlePt", title).dataFetcher("titleFr", title).dataFetcher("titleIt", title)
                .dataFetcher("url", env -> store.url("/courses/" + src(env).get("id")))
                .dataFetcher("supportsDubbing", env -> list(src(env).get("audioLanguages")).size() > 1)
                .dataFetcher("purchasedByUser", env -> store.purchased(me(env), src(env)))
                .dataFetcher("userAccess", env -> store.hasAccess(me(env), src(env)))
                .dataFetcher("completedByUser", env -> store.courseCompleted(me(env), src(env)))
                .dataFetcher("availableForPurchaseByUser", env -> !store.purchased(me(env), src(env)) && !Boolean.TRUE.equals(src(env).get("nonPurchaseable")))
                .dataFetcher("startsAt", env -> store.daysAgo(src(env).get("startsDaysAgo")))
                .dataFetcher("publishedAt", env -> store.daysAgo(src(env).get("publishedDaysAgo")))
                .dataFetcher("saleExpirationDateCountdown", env -> false)
                .dataFetcher("saleExpirationDate", env -> 0)
                .dataFetcher("openUntil", env -> 0)
                // Open for Plus (as the course prices' isOpenForPlus answers) or null when not.
                .dataFetcher("openForPlusV2Until", env -> Boolean.TRUE.equals(src(env).get("openForPlus")) ? 0 : null)
                .dataFetcher("mainCategory", env -> store.find("categories", src(env).get("mainCategoryId")))
                .dataFetcher("areas", env -> store.ids(src(env).get("areaIds")).stream().map(i -> store.find("areas", i)).collect(Collectors.toList()))
                .dataFetcher("softwares", env -> store.ids(src(env).get("softwareIds")).stream().map(i -> store.find("software", i)).collect(Collectors.toList()))
                .dataFetcher("teacher", env -> user(src(env).get("teacherId")))
                .dataFetcher("teachers", env -> {
                    var ids = new LinkedHashSet<Long>();
                    ids.add(num(src(env).get("teacherId")));
                    for (long child : store.ids(src(env).get("childIds"))) ids.add(num(store.find("courses", child).get("teacherId")));
                    return ids.stream().map(this::user).collect(Collectors.toList());
                })
                .dataFetcher("teacherDescriptionMd", env -> user(src(env).get("teacherId")).get("aboutMe"))
                .dataFetcher("teacherCover", env -> attachment("users/" + src(env).get("teacherId") + "/cover"))
                .dataFetcher("cover", env -> attachment("courses/" + src(env).get("id") + "/cover"))
                .dataFetcher("loggedHomeCover", env -> attachment("courses/" + src(env).get("id") + "/home"))
                .dataFetcher("courseUnits", env -> src(env).get("units"))
                .dataFetcher("courseUnitsCount", env -> list(src(env).get("units")).size())
                .dataFetcher("courseLessonsCount", env -> count(src(env), "courseLessons"))
                .dataFetcher("courseTasksCount", env -> count(src(env), "courseTasks"))
                .dataFetcher("courseResourcesCount", env -> count(src(env), "courseResources") + count(src(env), "courseFiles"))
                .dataFetcher("overallVideoDuration", env -> list(src(env).get("units")).stream()
                        .flatMap(u -> list(u.get("courseLessons")).stream())
                        .mapToLong(l -> num(((Map<String, Object>) l.get("videoItem")).get("duration"))).sum())
                .dataFetcher("availableAudioLanguages", env -> src(env).get("audioLanguages"))
                .dataFetcher("availableSubtitleLanguages", env -> src(env).get("subtitleLanguages"))
                .dataFetcher("reviewsCount", env -> reviews(src(env).get("id")).size())
                .dataFetcher("reviews", env -> {
                    Integer limit = env.getArgument("limit");
                    var all = reviews(src(env).get("id"));
                    return all.subList(0, limit == null ? all.size() : Math.min(limit, all.size()));
                })
                .dataFetcher("courses", env -> store.ids(src(env).get("childIds")).stream().map(i -> store.find("courses", i)).collect(Collectors.toList()))
                .dataFetcher("videoItem", env -> src(env).get("trailer"))
                .dataFetcher("forum", env -> map("id", src(env).get("id")))
                .dataFetcher("certificate", env -> store.courseCompleted(me(env), src(env))
                        ? map("railsRoutes", map("certificateDownloadUrl", store.url("/certificates/" + src(env).get("id") + ".pdf"))) : null)
                .dataFetcher("descriptionHtml", env -> html(src(env).get("descriptionMd")))
                .dataFetcher("whatIsIncludedHtml", env -> html(src(env).get("whatIsIncludedMd")))
                .dataFetcher("whatIsCourseProjectHtml", env -> html(src(env).get("whatIsCourseProjectMd")))
                .dataFetcher("whoIsThisCourseForHtml", env -> html(src(env).get("whoIsThisCourseForMd")))
                .dataFetcher("prerequisitesHtml", env -> html(src(env).get("prerequisitesMd")))
                .dataFetcher("realPrice", env -> src(env).get("retailPrice"))
                .dataFetcher("finalPriceInApp", env -> src(env).get("retailPrice"))
                .dataFetcher("proProgramCreditsToRedeem", env -> src(env).get("credits"))
                .dataFetcher("realTier", realTier).dataFetcher("realTierForUsa", realTier)
                .dataFetcher("baseTier", baseTier).dataFetcher("baseTierForUsa", baseTier);
    }

    private static int count(Map<String, Object> course, String key) {
        return list(course.get("units")).stream().mapToInt(u -> list(u.get(key)).size()).sum();
    }

    private static Map<String, Object> tier(Map<String, Object> course, String priceKey, Object countryCode) {
        double price = ((Number) course.get(priceKey)).doubleValue();
        String stem = "tier_" + (int) Math.floor(price);
        return map("tierStem", stem, "tierName", stem.replace('_', ' '), "countryCode", countryCode == null ? "US" : countryCode,
                "currencyCode", "USD", "retailPrice", price);
    }

    private TypeRuntimeWiring.Builder videoItem() {
        return TypeRuntimeWiring.newTypeWiring("VideoItem")
                .dataFetcher("m3u8Url", env -> store.url("/video/" + src(env).get("id") + "/master.m3u8"))
                .dataFetcher("thumbnailUrl", env -> store.image("video/" + src(env).get("id")))
                .dataFetcher("audioAssets", env -> {
                    long id = num(src(env).get("id"));
                    var out = new ArrayList<Map<String, Object>>();
                    List<Object> langs = (List<Object>) store.videoCourse.get(id).get("audioLanguages");
                    for (int i = 0; i < langs.size(); i++) {
                        String lang = str(langs.get(i));
                        out.add(map("id", id * 10 + i, "language", lang, "name", new Locale(lang).getDisplayLanguage(Locale.ENGLISH),
                                "downloadUrl", store.url("/video/" + id + "/audio-" + lang + ".mp4"), "original", i == 0));
                    }
                    return out;
                })
                .dataFetcher("videoAssets", env -> {
                    long id = num(src(env).get("id"));
                    return List.of(
                            map("id", id * 10, "url", store.url("/video/" + id + "/360.mp4"), "width", 640, "height", 360, "contentType", "video/mp4"),
                            map("id", id * 10 + 1, "url", store.url("/video/" + id + "/720.mp4"), "width", 1280, "height", 720, "contentType", "video/mp4"));
                })
                .dataFetcher("vtts", env -> {
                    long id = num(src(env).get("id"));
                    return ((List<Object>) store.videoCourse.get(id).get("subtitleLanguages")).stream().map(l -> map("locale", l,
                            "url", store.url("/video/" + id + "/" + l + ".vtt"), "name", new Locale(str(l)).getDisplayLanguage(Locale.ENGLISH)))
                            .collect(Collectors.toList());
                })
                .dataFetcher("videoItemUserProgression", env -> {
                    var user = me(env);
                    return user == null ? null : progressionView(store.progress.get(num(user.get("id")) + ":" + num(src(env).get("id"))));
                })
                .dataFetcher("videoItemable", env -> store.videoOwner.get(num(src(env).get("id"))));
    }

    private Map<String, Object> progressionView(Map<String, Object> saved) {
        if (saved == null) return null;
        var view = new LinkedHashMap<>(saved);
        view.put("user", user(saved.get("userId")));
        view.put("videoItem", store.videoItems.get(num(saved.get("videoItemId"))));
        view.put("errors", List.of());
        return view;
    }

    private TypeRuntimeWiring.Builder userType(String type) {
        DataFetcher<Object> avatar = env -> List.of(store.image("users/" + src(env).get("id") + "/avatar"));
        return TypeRuntimeWiring.newTypeWiring(type)
                .dataFetcher("fullNameOrPermalink", env -> store.fullName(src(env)))
                .dataFetcher("avatarImgproxyUrl", avatar)
                .dataFetcher("avatarUrl", avatar)
                .dataFetcher("isFollowing", env -> me(env) != null && store.ids(me(env).get("following")).contains(num(src(env).get("id"))))
                .dataFetcher("cover", env -> attachment("users/" + src(env).get("id") + "/cover"))
                .dataFetcher("confirmedAt", env -> Boolean.TRUE.equals(src(env).get("confirmed")) ? store.daysAgo(1000) : null)
                .dataFetcher("isStaff", env -> false)
                .dataFetcher("isAdmin", env -> false)
                .dataFetcher("purchasedCoursesCount", env -> store.ids(src(env).get("purchasedCourseIds")).size())
                .dataFetcher("teachingCoursesCount", env -> store.where("courses", "teacherId", src(env).get("id")).size())
                .dataFetcher("publicProjectsCount", env -> (int) store.where("projects", "userId", src(env).get("id")).stream().filter(p -> Boolean.TRUE.equals(p.get("public"))).count())
                .dataFetcher("publishedTopicsCount", env -> store.where("topics", "userId", src(env).get("id")).size())
                .dataFetcher("topicsCount", env -> store.where("topics", "userId", src(env).get("id")).size())
                .dataFetcher("publishedPostsCount", env -> store.where("posts", "userId", src(env).get("id")).size())
                .dataFetcher("postsCount", env -> store.where("posts", "userId", src(env).get("id")).size())
                .dataFetcher("followingCount", env -> store.ids(src(env).get("following")).size())
                .dataFetcher("followersCount", env -> (int) store.table("users").stream().filter(u -> store.ids(u.get("following")).contains(num(src(env).get("id")))).count())
                .dataFetcher("coursesListsCount", env -> store.where("coursesLists", "userId", src(env).get("id")).size())
                .dataFetcher("proPlusPendingCreditsCount", env -> src(env).get("plusCredits"))
                .dataFetcher("errors", env -> List.of());
    }

    private TypeRuntimeWiring.Builder comment() {
        return TypeRuntimeWiring.newTypeWiring("Comment")
                .dataFetcher("bodyMd", env -> src(env).get("body"))
                .dataFetcher("language", env -> src(env).getOrDefault("language", "en"))
                .dataFetcher("createdAt", env -> store.daysAgo(src(env).get("createdDaysAgo")))
                .dataFetcher("updatedAt", env -> store.daysAgo(src(env).get("createdDaysAgo")))
                .dataFetcher("user", env -> user(src(env).get("userId")))
                .dataFetcher("votesCount", env -> votes("Comment", src(env).get("id")).size())
                .dataFetcher("votedByUser", env -> voted(env, "Comment"));
    }

    private TypeRuntimeWiring.Builder coursesList() {
        return TypeRuntimeWiring.newTypeWiring("CoursesList")
                .dataFetcher("coursesCount", env -> store.ids(src(env).get("courseIds")).size())
                .dataFetcher("votesCount", env -> votes("CoursesList", src(env).get("id")).size())
                .dataFetcher("createdAt", env -> store.daysAgo(src(env).get("createdDaysAgo")))
                .dataFetcher("updatedAt", env -> src(env).containsKey("updatedAt") ? src(env).get("updatedAt") : store.daysAgo(src(env).get("createdDaysAgo")))
                .dataFetcher("user", env -> user(src(env).get("userId")))
                .dataFetcher("courses", env -> connection(store.ids(src(env).get("courseIds")).stream().map(i -> store.find("courses", i))
                        .filter(Objects::nonNull).collect(Collectors.toList()), null, null))
                .dataFetcher("courseIncluded", env -> store.ids(src(env).get("courseIds")).contains(num(env.getArgument("courseId"))));
    }

    private List<Map<String, Object>> topicPosts(Object topicId) {
        return store.table("posts").stream()
                .filter(p -> "topic".equals(p.get("parentType")) && num(p.get("parentId")) == num(topicId)).collect(Collectors.toList());
    }

    private List<Map<String, Object>> replies(Object postId) {
        return store.table("posts").stream()
                .filter(p -> "post".equals(p.get("parentType")) && num(p.get("parentId")) == num(postId)).collect(Collectors.toList());
    }

    /** The content items of a post, shaped as the app reads them. */
    private List<Map<String, Object>> contentItems(Map<String, Object> post) {
        return contentItems(post, false);
    }

    /** Whether the request asks for a translation (PostTranslation, TopicTranslation): texts come in English. */
    private static boolean translating(DataFetchingEnvironment env) {
        String operation = env.getOperationDefinition().getName();
        return operation != null && operation.endsWith("Translation");
    }

    /** The content items of a post; [translated], each text in English where the data holds its translation. */
    private List<Map<String, Object>> contentItems(Map<String, Object> post, boolean translated) {
        var out = new ArrayList<Map<String, Object>>();
        var items = list(post.get("contentItems"));
        for (int i = 0; i < items.size(); i++) {
            var item = items.get(i);
            boolean image = num(item.get("itemType")) == 1;
            String text = str(item.get(translated && item.containsKey("translation") ? "translation" : "text"));
            String url = image ? store.url(str(item.get("url"))) : "";
            out.add(map("id", num(post.get("id")) * 100 + i, "language", post.getOrDefault("language", "en"),
                    "itemType", item.get("itemType"), "humanizedItemType", image ? "image" : "text",
                    "htmlContent", image ? "" : html(text), "content", text, "descriptionMd", text, "url", url,
                    "caption", str(item.get("caption")), "s3ImageWidth", image ? 8 : 0, "s3ImageHeight", image ? 8 : 0,
                    "s3ImageMainColor", image ? "#9E9E9E" : "", "s3Image", image ? map("s100x100", url, "s400x400", url) : null,
                    "createdAt", store.daysAgo(post.get("createdDaysAgo")), "user", user(post.get("userId"))));
        }
        return out;
    }

    private TypeRuntimeWiring.Builder topic() {
        return TypeRuntimeWiring.newTypeWiring("Topic")
                .dataFetcher("votedByUser", env -> voted(env, "Topic"))
                .dataFetcher("user", env -> user(src(env).get("userId")))
                .dataFetcher("accumulatedVotesCount", env -> votes("Topic", src(env).get("id")).size())
                .dataFetcher("publishedPostsCount", env -> topicPosts(src(env).get("id")).size())
                .dataFetcher("latestPost", env -> {
                    var posts = topicPosts(src(env).get("id"));
                    return posts.isEmpty() ? null : posts.get(posts.size() - 1);
                })
                .dataFetcher("createdAt", env -> store.daysAgo(src(env).get("createdDaysAgo")))
                .dataFetcher("contentItems", env -> {
                    var posts = topicPosts(src(env).get("id"));
                    return posts.isEmpty() ? List.of() : contentItems(posts.get(0), translating(env));
                })
                .dataFetcher("firstDisplayableContentItem", env -> {
                    var posts = topicPosts(src(env).get("id"));
                    return posts.isEmpty() ? null : contentItems(posts.get(0)).get(0);
                })
                .dataFetcher("latestVotes", env -> latestVotes(env, "Topic"))
                .dataFetcher("allRelatedImages", env -> {
                    var images = new ArrayList<Map<String, Object>>();
                    for (var post : topicPosts(src(env).get("id"))) {
                        var thread = new ArrayList<>(List.of(post));
                        thread.addAll(replies(post.get("id")));
                        for (var p : thread) contentItems(p).stream().filter(c -> num(c.get("itemType")) == 1).forEach(images::add);
                    }
                    return connection(images, env);
                });
    }

    private TypeRuntimeWiring.Builder post() {
        return TypeRuntimeWiring.newTypeWiring("Post")
                .dataFetcher("votedByUser", env -> voted(env, "Post"))
                .dataFetcher("votesCount", env -> votes("Post", src(env).get("id")).size())
                .dataFetcher("postsCount", env -> replies(src(env).get("id")).size())
                .dataFetcher("publishedPostsCount", env -> replies(src(env).get("id")).size())
                .dataFetcher("createdAt", env -> store.daysAgo(src(env).get("createdDaysAgo")))
                .dataFetcher("contentItems", env -> contentItems(src(env), translating(env)))
                .dataFetcher("user", env -> user(src(env).get("userId")))
                .dataFetcher("latestVotes", env -> latestVotes(env, "Post"));
    }

    private TypeRuntimeWiring.Builder project() {
        return TypeRuntimeWiring.newTypeWiring("Project")
                .dataFetcher("course", env -> store.find("courses", src(env).get("courseId")))
                .dataFetcher("cover", env -> attachment("projects/" + src(env).get("id")))
                .dataFetcher("sharedVisibility", env -> src(env).get("public"))
                .dataFetcher("madeAt", env -> store.daysAgo(src(env).get("madeDaysAgo")))
                .dataFetcher("createdAt", env -> store.daysAgo(src(env).get("madeDaysAgo")))
                .dataFetcher("url", env -> store.url("/projects/" + src(env).get("id")))
                .dataFetcher("user", env -> user(src(env).get("userId")))
                .dataFetcher("votesCount", env -> votes("Project", src(env).get("id")).size())
                .dataFetcher("votedByUser", env -> voted(env, "Project"))
                .dataFetcher("publishedCommentsCount", env -> store.where("projectComments", "projectId", src(env).get("id")).size())
                .dataFetcher("latestComments", env -> {
                    var comments = store.where("projectComments", "projectId", src(env).get("id"));
                    return comments.subList(Math.max(0, comments.size() - 3), comments.size());
                })
                .dataFetcher("contentItems", env -> projectItems(src(env)))
                .dataFetcher("firstDisplayableContentItem", env -> projectItems(src(env)).get(0));
    }

    private List<Map<String, Object>> projectItems(Map<String, Object> project) {
        long id = num(project.get("id"));
        String url = store.image("projects/" + id);
        return List.of(
                map("id", id * 100, "itemType", 1, "humanizedItemType", "image", "url", url, "caption", project.get("name"), "htmlContent", "",
                        "s3ImageWidth", 8, "s3ImageHeight", 8, "s3ImageMainColor", "#9E9E9E", "embedType", "", "embedThumbnailUrlHq", ""),
                map("id", id * 100 + 1, "itemType", 0, "humanizedItemType", "text", "url", "", "caption", "", "htmlContent", html(project.get("body")),
                        "s3ImageWidth", 0, "s3ImageHeight", 0, "s3ImageMainColor", "", "embedType", "", "embedThumbnailUrlHq", ""));
    }

    // ---- mutations ----

    private TypeRuntimeWiring.Builder mutation() {
        return TypeRuntimeWiring.newTypeWiring("Mutation")
                .dataFetcher("followUser", env -> {
                    var me = me(env);
                    if (me == null) return map("success", false, "error", error(401, "Unauthorized"));
                    var other = user(env.getArgument("userId"));
                    if (other == null) return map("success", false, "error", error(404, "User not found"));
                    var following = new ArrayList<>(store.ids(me.get("following")));
                    following.remove(num(other.get("id")));
                    if (Boolean.TRUE.equals(env.getArgument("follow"))) following.add(num(other.get("id")));
                    me.put("following", following);
                    return map("success", true, "error", null);
                })
                .dataFetcher("createOrder", env -> createOrder(env))
                .dataFetcher("redeemCourseGift", env -> {
                    var me = me(env);
                    if (me == null) return map("order", null, "error", error(401, "Unauthorized"));
                    var course = store.find("courses", env.getArgument("courseId"));
                    if (course == null) return map("order", null, "error", error(404, "Course not found"));
                    if (store.purchased(me, course)) return map("order", null, "error", error(422, "Course already purchased"));
                    long credits = num(me.get("plusCredits"));
                    if (credits < 1) return map("order", null, "error", error(422, "No credits left to redeem"));
                    me.put("plusCredits", credits - 1);
                    // The credit spent is the user's first pending gift, which is then redeemed.
                    store.where("userGifts", "userId", me.get("id")).stream().filter(g -> "pending".equals(g.get("state"))).findFirst()
                            .ifPresent(g -> { g.put("state", "redeemed"); g.put("redeemed", true); });
                    var owned = new ArrayList<>(store.ids(me.get("purchasedCourseIds")));
                    owned.add(num(course.get("id")));
                    me.put("purchasedCourseIds", owned);
                    var order = store.insert("orders", map("userId", me.get("id"), "state", "completed", "originPlatform", env.getArgument("platform"),
                            "purchaseToken", UUID.randomUUID().toString(), "amount", 0.0, "currencyAmount", 0.0, "currencyCode", "USD",
                            "items", List.of(map("itemId", course.get("id"), "itemType", "Course"))));
                    return map("order", order, "error", null);
                })
                .dataFetcher("saveFailedPaymentTransaction", env -> {
                    Map<String, Object> arg = env.getArgument("failedPaymentTransaction");
                    if (arg.get("orderId") != null && store.find("orders", arg.get("orderId")) == null) return map("error", error(404, "Order not found"));
                    var row = new LinkedHashMap<>(arg);
                    row.put("userId", me(env) == null ? null : me(env).get("id"));
                    store.insert("transactions", row);
                    return map("error", null);
                })
                .dataFetcher("saveCoursesList", env -> coursesListChange(env, "save"))
                .dataFetcher("addCourseToCoursesList", env -> coursesListChange(env, "add"))
                .dataFetcher("removeCourseFromCoursesList", env -> coursesListChange(env, "remove"))
                .dataFetcher("destroyCoursesList", env -> coursesListChange(env, "destroy"))
                .dataFetcher("createUser", env -> {
                    String email = str(env.getArgument("email")).trim();
                    String password = env.getArgument("password");
                    var errors = new ArrayList<String>();
                    if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) errors.add("Email is invalid");
                    else if (store.userByEmail(email) != null) errors.add("Email has already been taken");
                    if (password.length() < 8) errors.add("Password is too short (minimum is 8 characters)");
                    if (!errors.isEmpty()) return map("user", null, "errors", errors);
                    String permalink = email.substring(0, email.indexOf('@')).replaceAll("[^A-Za-z0-9_]", "_");
                    var user = store.insert("users", map("email", email, "password", password, "firstName", "", "lastName", "", "permalink", permalink,
                            "aboutMe", "", "seekingThisJob", "", "gender", "", "city", "", "countryName", "", "birthday", 0,
                            "isTeacher", false, "proPlus", false, "locale", "en", "originType", "email", "confirmed", false,
                            "following", new ArrayList<>(), "purchasedCourseIds", new ArrayList<>(), "plusCredits", 0));
                    return map("user", user, "errors", List.of());
                })
                .dataFetcher("sendResetPasswordInstructions", env -> {
                    var user = store.userByEmail(env.getArgument("email"));
                    if (user == null) return map("user", null, "errors", List.of("Email not found"));
                    // In this stub the reset token is only printed to standard output, and the
                    // confirmation mutation below only prints a line; neither sends any mail.
                    System.out.println("reset password token for " + user.get("email") + ": " + store.newResetToken(user));
                    return map("user", user, "errors", List.of());
                })
                .dataFetcher("resendConfirmationInstructions", env -> {
                    var user = store.userByEmail(env.getArgument("email"));
                    if (user == null) return map("user", null, "errors", List.of("Email not found"));
                    if (Boolean.TRUE.equals(user.get("confirmed"))) return map("user", user, "errors", List.of("Email was already confirmed"));
                    System.out.println("confirmation mail sent again to " + user.get("email"));
                    return map("user", user, "errors", List.of());
                })
                .dataFetcher("changeUserPassword", env -> {
                    String password = env.getArgument("password");
                    if (!password.equals(env.getArgument("passwordConfirmation")))
                        return map("accessToken", null, "user", null, "success", false, "errors", List.of("Password confirmation doesn't match Password"));
                    if (password.length() < 8)
                        return map("accessToken", null, "user", null, "success", false, "errors", List.of("Password is too short (minimum is 8 characters)"));
                    var user = store.takeResetToken(env.getArgument("resetPasswordToken"));
                    if (user == null) return map("accessToken", null, "user", null, "success", false, "errors", List.of("Reset password token is invalid"));
                    user.put("password", password);
                    var tokens = store.issueTokens(user);
                    return map("accessToken", map("token", tokens.get("access_token"), "tokenType", tokens.get("token_type"), "expiresIn", tokens.get("expires_in"),
                            "refreshToken", tokens.get("refresh_token"), "createdAt", tokens.get("created_at")), "user", user, "success", true, "errors", List.of());
                })
                .dataFetcher("userVote", env -> {
                    var me = me(env);
                    if (me == null) return map("vote", null, "errors", List.of("Unauthorized"));
                    String type = str(env.getArgument("votableType"));
                    String table = switch (type.toLowerCase(Locale.ROOT)) {
                        case "topic" -> "topics";
                        case "post" -> "posts";
                        case "comment" -> "projectComments";
                        case "project" -> "projects";
                        default -> null;
                    };
                    if (table == null || store.find(table, env.getArgument("votableId")) == null)
                        return map("vote", null, "errors", List.of(type + " " + env.getArgument("votableId") + " not found"));
                    String canonical = Character.toUpperCase(type.charAt(0)) + type.substring(1).toLowerCase(Locale.ROOT);
                    var mine = votes(canonical, env.getArgument("votableId")).stream().filter(v -> num(v.get("userId")) == num(me.get("id"))).findFirst();
                    if (!Boolean.TRUE.equals(env.getArgument("voted"))) {
                        mine.ifPresent(v -> store.table("votes").remove(v));
                        return map("vote", mine.orElse(null), "errors", List.of());
                    }
                    var vote = mine.orElseGet(() -> store.insert("votes", map("userId", me.get("id"), "votableType", canonical, "votableId", env.getArgument("votableId"))));
                    return map("vote", vote, "errors", List.of());
                })
                .dataFetcher("createPost", env -> createPost(env))
                .dataFetcher("destroyPost", env -> {
                    var me = me(env);
                    var post = store.find("posts", env.getArgument("id"));
                    if (me == null) return map("post", null, "error", error(401, "Unauthorized"));
                    if (post == null) return map("post", null, "error", error(404, "Post not found"));
                    if (num(post.get("userId")) != num(me.get("id"))) return map("post", null, "error", error(403, "Only the author can remove this post"));
                    store.table("posts").removeIf(p -> p == post || ("post".equals(p.get("parentType")) && num(p.get("parentId")) == num(post.get("id"))));
                    return map("post", post, "error", null);
                })
                .dataFetcher("completeUserCompletable", env -> {
                    var me = me(env);
                    if (me == null) return map("userCompletion", null, "errors", List.of("Unauthorized"));
                    String type = env.getArgument("completableType");
                    long id = num(env.getArgument("completableId"));
                    var target = "CourseUnit".equals(type) ? store.units.get(id) : "CourseTask".equals(type) ? store.tasks.get(id) : null;
                    if (target == null) return map("userCompletion", null, "errors", List.of(type + " " + id + " not found"));
                    String key = num(me.get("id")) + ":" + type + ":" + id;
                    if (Boolean.TRUE.equals(env.getArgument("completed"))) store.completions.add(key); else store.completions.remove(key);
                    return map("userCompletion", map("user", me, "completableId", id, "completableType", type), "errors", List.of());
                })
                .dataFetcher("reportSpam", env -> {
                    if (str(env.getArgument("reason")).isBlank()) return map("error", error(422, "A reason is needed"));
                    store.insert("reports", map("resourceId", env.getArgument("resourceId"), "context", env.getArgument("context"),
                            "reason", env.getArgument("reason"), "userId", me(env) == null ? null : me(env).get("id")));
                    return map("error", null);
                })
                .dataFetcher("saveCommentOnProject", env -> {
                    var me = me(env);
                    Map<String, Object> arg = env.getArgument("comment");
                    if (me == null) return map("comment", null, "error", error(401, "Unauthorized"));
                    if (store.find("projects", arg.get("commentableId")) == null) return map("comment", null, "error", error(404, "Project not found"));
                    if (str(arg.get("body")).isBlank()) return map("comment", null, "error", error(422, "Body can't be blank"));
                    var comment = store.insert("projectComments", map("projectId", arg.get("commentableId"), "userId", me.get("id"),
                            "body", arg.get("body"), "language", "en", "createdDaysAgo", store.nowInDaysAgo()));
                    return map("comment", comment, "error", null);
                })
                .dataFetcher("saveVideoItemUserProgression", env -> {
                    var me = needUser(env);
                    long videoId = num(env.getArgument("videoItemId"));
                    var video = store.videoItems.get(videoId);
                    if (video == null) return map("videoItemUserProgression", null, "errors", List.of("Video item " + videoId + " not found"));
                    long duration = num(video.get("duration"));
                    long position = Math.max(0, Math.min(duration, num(env.getArgument("progress"))));
                    String key = num(me.get("id")) + ":" + videoId;
                    var saved = store.progress.computeIfAbsent(key, k -> map("id", store.progress.size() + 1, "userId", me.get("id"), "videoItemId", videoId));
                    saved.put("progress", position);
                    saved.put("percentProgress", duration == 0 ? 0.0 : position * 100.0 / duration);
                    saved.put("trackedAt", env.getArgument("trackedAt"));
                    saved.put("isOffline", env.getArgument("isOffline"));
                    saved.put("platform", env.getArgument("platform"));
                    return map("videoItemUserProgression", progressionView(saved), "errors", List.of());
                });
    }

    private Object createOrder(DataFetchingEnvironment env) {
        var me = me(env);
        if (me == null) return map("order", null, "error", error(401, "Unauthorized"));
        Map<String, Object> arg = env.getArgument("order");
        var buyer = (Map<String, Object>) arg.get("user");
        if (buyer != null && buyer.get("id") != null && num(buyer.get("id")) != num(me.get("id")))
            return map("order", null, "error", error(403, "An order can only be made for yourself"));
        var items = list(arg.get("orderItems"));
        if (items.isEmpty()) return map("order", null, "error", error(422, "The order has no items"));
        double amount = 0;
        for (var item : items) {
            String type = str(item.get("itemType")).toLowerCase(Locale.ROOT);
            Map<String, Object> product = switch (type) {
                case "course" -> store.find("courses", item.get("itemId"));
                case "plan" -> store.find("plans", item.get("itemId"));
                case "pack", "course_pack", "coursepack", "briravio" -> store.find("coursePacks", item.get("itemId"));
                case "credit_pack", "creditpack", "telvadex" -> store.find("creditPacks", item.get("itemId"));
                default -> null;
            };
            if (product == null) return map("order", null, "error", error(404, item.get("itemType") + " " + item.get("itemId") + " not found"));
            amount += RestRoutes.price(store, type, product);
        }
        var order = store.insert("orders", map("userId", me.get("id"), "state", arg.get("state"), "originPlatform", arg.get("originPlatform"),
                "purchaseToken", UUID.randomUUID().toString(), "amount", amount, "currencyAmount", amount, "currencyCode", "USD", "items", items));
        return map("order", order, "error", null);
    }

    private Object coursesListChange(DataFetchingEnvironment env, String action) {
        var me = me(env);
        if (me == null) return map("coursesList", null, "error", error(401, "Unauthorized"));
        Map<String, Object> arg = env.getArgument("coursesList");
        Map<String, Object> list = arg.get("id") == null ? null : store.find("coursesLists", arg.get("id"));
        if (arg.get("id") != null && list == null) return map("coursesList", null, "error", error(404, "List not found"));
        if (list != null && num(list.get("userId")) != num(me.get("id"))) return map("coursesList", null, "error", error(403, "This list belongs to someone else"));
        if (list == null && !"save".equals(action)) return map("coursesList", null, "error", error(422, "A list id is needed"));
        Object courseId = arg.get("courseId");
        if (courseId != null && store.find("courses", courseId) == null) return map("coursesList", null, "error", error(404, "Course not found"));
        long now = System.currentTimeMillis() / 1000;
        switch (action) {
            case "save" -> {
                if (list == null) {
                    if (str(arg.get("title")).isBlank()) return map("coursesList", null, "error", error(422, "Title can't be blank"));
                    list = store.insert("coursesLists", map("userId", me.get("id"), "title", arg.get("title"), "public", Boolean.TRUE.equals(arg.get("public")),
                            "courseIds", courseId == null ? new ArrayList<>() : new ArrayList<>(List.of(num(courseId))), "createdDaysAgo", store.nowInDaysAgo()));
                } else {
                    if (arg.get("title") != null) list.put("title", arg.get("title"));
                    if (arg.get("public") != null) list.put("public", arg.get("public"));
                }
            }
            case "add", "remove" -> {
                if (courseId == null) return map("coursesList", null, "error", error(422, "A course id is needed"));
                var ids = new ArrayList<>(store.ids(list.get("courseIds")));
                ids.remove(num(courseId));
                if ("add".equals(action)) ids.add(num(courseId));
                list.put("courseIds", ids);
            }
            default -> store.table("coursesLists").remove(list);
        }
        list.put("updatedAt", now);
        return map("coursesList", list, "error", null);
    }

    private Object createPost(DataFetchingEnvironment env) {
        var me = me(env);
        if (me == null) return map("post", null, "errors", List.of("Unauthorized"));
        String type = str(env.getArgument("type")).toLowerCase(Locale.ROOT);
        Object id = env.getArgument("id");
        List<Map<String, Object>> args = env.getArgument("contentItems");
        var items = new ArrayList<Map<String, Object>>();
        for (var arg : args) {
            if (Boolean.TRUE.equals(arg.get("_destroy"))) continue;
            boolean image = str(arg.get("type")).toLowerCase(Locale.ROOT).contains("image");
            items.add(image ? map("itemType", 1, "url", "/img/posts/" + UUID.randomUUID() + ".png", "caption", arg.get("caption"))
                    : map("itemType", 0, "text", str(arg.get("payload") != null ? arg.get("payload") : arg.get("description"))));
        }
        if (items.isEmpty() || items.stream().allMatch(i -> num(i.get("itemType")) == 0 && str(i.get("text")).isBlank()))
            return map("post", null, "errors", List.of("Content can't be blank"));
        Map<String, Object> parent;
        switch (type) {
            case "topic" -> parent = store.find("topics", id);
            case "post" -> parent = store.find("posts", id);
            case "course" -> {
                var course = store.find("courses", id);
                if (course == null) return map("post", null, "errors", List.of("Course " + id + " not found"));
                String first = str(items.get(0).get("text"));
                parent = store.insert("topics", map("courseId", course.get("id"), "userId", me.get("id"), "title", first.length() > 60 ? first.substring(0, 60) : first,
                        "language", "en", "isPractice", false, "practiceNumber", "", "locked", false, "createdDaysAgo", store.nowInDaysAgo()));
                type = "topic";
            }
            default -> parent = null;
        }
        if (parent == null) return map("post", null, "errors", List.of(env.getArgument("type") + " " + id + " not found"));
        var topic = "topic".equals(type) ? parent : store.find("topics", parent.get("parentId"));
        if (topic != null && Boolean.TRUE.equals(topic.get("locked"))) return map("post", null, "errors", List.of("This topic is closed"));
        var post = store.insert("posts", map("parentType", type, "parentId", parent.get("id"), "userId", me.get("id"),
                "createdDaysAgo", store.nowInDaysAgo(), "contentItems", items));
        return map("post", post, "errors", List.of());
    }
}
