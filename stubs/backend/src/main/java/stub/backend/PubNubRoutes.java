/*
 * Stand-in for the PubNub service that the app's live-class chat (chatclient.ChatClient, with the PubNub Java SDK) talks
 * to when its origin points here: publish, the subscribe long-poll with timetokens, presence (join and leave events on
 * the "<channel>-pnpres" channel, here-now occupancy, heartbeat, leave). Messages and who is present are held in
 * memory; keys are taken as they come.
 */
package stub.backend;

import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class PubNubRoutes {
    private static final Pattern PUBLISH = Pattern.compile("/publish/[^/]+/([^/]+)/0/([^/]+)/0/(.+)");
    private static final Pattern SUBSCRIBE = Pattern.compile("/v2/subscribe/([^/]+)/([^/]+)/0");
    private static final Pattern PRESENCE = Pattern.compile("/v2/presence/sub[-_]key/([^/]+)/channel/([^/]+)(/leave|/heartbeat)?");
    private static final String PRESENCE_SUFFIX = "-pnpres";
    private static final long POLL_MILLIS = 20_000;

    private record Message(long timetoken, String channel, String publisher, Object payload) { }

    private final List<Message> messages = new ArrayList<>();
    /** Per channel, each present user id and until when (epoch ms) its last subscribe or heartbeat keeps it there. */
    private final Map<String, Map<String, Long>> present = new HashMap<>();
    private long lastTimetoken = System.currentTimeMillis() * 10_000;

    /** The answer for a PubNub path, or null for any other path. */
    RestRoutes.Response dispatch(String path, Map<String, List<String>> query) throws InterruptedException {
        Matcher m;
        if ((m = PUBLISH.matcher(path)).matches()) {
            long timetoken = publish(decode(m.group(2)), param(query, "uuid"), JsonParser.parseString(decode(m.group(3))));
            return RestRoutes.Response.json(200, List.of(1, "Sent", String.valueOf(timetoken)));
        }
        if ((m = SUBSCRIBE.matcher(path)).matches()) return subscribe(m.group(1), channels(m.group(2)), query);
        if ((m = PRESENCE.matcher(path)).matches()) {
            String uuid = param(query, "uuid");
            for (String channel : channels(m.group(2))) {
                if ("/leave".equals(m.group(3))) leave(channel, uuid);
                else if ("/heartbeat".equals(m.group(3))) seen(channel, uuid, heartbeat(query));
            }
            if (m.group(3) != null) return RestRoutes.Response.json(200, Map.of("status", 200, "message", "OK", "service", "Presence"));
            String channel = channels(m.group(2)).get(0);
            var uuids = new ArrayList<>(presentIn(channel).keySet());
            return RestRoutes.Response.json(200, Map.of("status", 200, "message", "OK", "service", "Presence",
                    "uuids", "1".equals(param(query, "disable_uuids")) ? List.of() : uuids, "occupancy", uuids.size()));
        }
        return null;
    }

    /**
     * tt=0 answers at once with the latest timetoken; a later tt waits (up to POLL_MILLIS) for messages after it on
     * the channels asked for and answers them with the newest timetoken among them.
     */
    private RestRoutes.Response subscribe(String subscribeKey, List<String> channels, Map<String, List<String>> query) throws InterruptedException {
        String uuid = param(query, "uuid");
        long since = Long.parseLong(Optional.ofNullable(param(query, "tt")).filter(s -> !s.isEmpty()).orElse("0"));
        List<Message> found;
        long timetoken;
        synchronized (this) {
            long handshake = lastTimetoken;
            for (String channel : channels) {
                if (!channel.endsWith(PRESENCE_SUFFIX)) seen(channel, uuid, heartbeat(query));
            }
            if (since == 0) {
                found = List.of();
                timetoken = handshake;
            } else {
                long deadline = System.currentTimeMillis() + POLL_MILLIS;
                found = after(since, channels);
                while (found.isEmpty() && System.currentTimeMillis() < deadline) {
                    wait(Math.max(1, deadline - System.currentTimeMillis()));
                    found = after(since, channels);
                }
                timetoken = found.isEmpty() ? since : found.get(found.size() - 1).timetoken();
            }
        }
        var envelopes = new ArrayList<Map<String, Object>>();
        for (Message message : found) {
            var envelope = new LinkedHashMap<String, Object>();
            envelope.put("a", "1");
            envelope.put("f", 0);
            envelope.put("i", message.publisher());
            envelope.put("p", Map.of("t", String.valueOf(message.timetoken()), "r", 1));
            envelope.put("k", subscribeKey);
            envelope.put("c", message.channel());
            envelope.put("d", message.payload());
            envelope.put("b", message.channel());
            envelopes.add(envelope);
        }
        return RestRoutes.Response.json(200, Map.of("t", Map.of("t", String.valueOf(timetoken), "r", 1), "m", envelopes));
    }

    private synchronized long publish(String channel, String publisher, Object payload) {
        lastTimetoken = Math.max(lastTimetoken + 1, System.currentTimeMillis() * 10_000);
        messages.add(new Message(lastTimetoken, channel, publisher, payload));
        notifyAll();
        return lastTimetoken;
    }

    private synchronized List<Message> after(long since, List<String> channels) {
        return messages.stream().filter(m -> m.timetoken() > since && channels.contains(m.channel())).toList();
    }

    /** Keeps [uuid] present on [channel] for [seconds]; a newcomer's join goes out on the presence channel. */
    private synchronized void seen(String channel, String uuid, long seconds) {
        if (uuid == null) return;
        boolean joined = !presentIn(channel).containsKey(uuid);
        present.get(channel).put(uuid, System.currentTimeMillis() + seconds * 1000);
        if (joined) presenceEvent(channel, "join", uuid);
    }

    private synchronized void leave(String channel, String uuid) {
        if (presentIn(channel).remove(uuid) != null) presenceEvent(channel, "leave", uuid);
    }

    /** Who is on [channel] now; those whose time ran out go with a timeout event. */
    private synchronized Map<String, Long> presentIn(String channel) {
        var users = present.computeIfAbsent(channel, c -> new LinkedHashMap<>());
        long now = System.currentTimeMillis();
        for (String uuid : new ArrayList<>(users.keySet())) {
            if (users.get(uuid) < now) {
                users.remove(uuid);
                presenceEvent(channel, "timeout", uuid);
            }
        }
        return users;
    }

    private void presenceEvent(String channel, String action, String uuid) {
        publish(channel + PRESENCE_SUFFIX, uuid, Map.of("action", action, "uuid", uuid,
                "occupancy", present.get(channel).size(), "timestamp", System.currentTimeMillis() / 1000));
    }

    private static long heartbeat(Map<String, List<String>> query) {
        String value = param(query, "heartbeat");
        return value == null || value.isEmpty() ? 300 : Long.parseLong(value);
    }

    private static List<String> channels(String raw) {
        return Arrays.stream(decode(raw).split(",")).filter(c -> !c.isEmpty()).toList();
    }

    private static String param(Map<String, List<String>> query, String name) {
        var values = query.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    private static String decode(String raw) {
        return URLDecoder.decode(raw.replace("+", "%2B"), StandardCharsets.UTF_8);
    }
}
