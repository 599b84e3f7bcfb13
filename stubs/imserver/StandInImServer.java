/*
 * STAND-IN for the IM server that the SDK drives: the real server can't be had here. It keeps its
 * state in memory, computes every answer from the requests it was sent, and answers only the paths
 * that the SDK calls. It uses no SDK class: it reads and writes its JSON itself. What no SDK call
 * does (who blocked whom, call records) comes from its seed file.
 *
 * Start it alone with: mvn -q test-compile exec:java  (settings: -Dstub.host, -Dstub.port,
 * -Dstub.appKey, -Dstub.appSecret, -Dstub.seed)
 */
package imserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class StandInImServer {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /** A refused request: answered with this code and message. */
    static final class Refused extends RuntimeException {
        final int code;

        Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final class User {
        long id;
        String clientId;
        String nickname;
        String headPortrait;
        Object attributes = new JSONObject();
        long bannedUntil;
        /** friend id to the remark this user gave that friend */
        final Map<String, String> friends = new LinkedHashMap<>();
    }

    static final class FriendRequest {
        String from;
        String to;
        String reason;
        String remark;
    }

    /** A conversation; a group is one of chatType 0 with an owner. */
    static final class Conv {
        long id;
        long createTime;
        String creator;
        String name;
        String avatar;
        String owner;
        int chatType;
        Object attributes;
        final Set<String> members = new LinkedHashSet<>();
        final Set<String> admins = new HashSet<>();
        final Set<String> muted = new HashSet<>();
        final Set<String> top = new HashSet<>();
        final Set<String> doNotDisturb = new HashSet<>();
        /** group settings by type name: FORBID_ADD_FRIEND, FORBID_SEND_PIC, FORBID_SEND_LINK, MUTED */
        final Map<String, Boolean> settings = new HashMap<>();
    }

    private final HttpServer http;
    private final String appKey;
    private final String appSecret;
    private final Map<String, Function<JSONObject, Object>> routes = new HashMap<>();

    private final Map<String, User> users = new LinkedHashMap<>();
    private final List<FriendRequest> friendRequests = new ArrayList<>();
    private final Map<Long, Conv> conversations = new LinkedHashMap<>();
    private final List<JSONObject> messages = new ArrayList<>();
    private final Map<String, List<String>> blacklists = new HashMap<>();
    private final List<JSONObject> rtcRecords = new ArrayList<>();
    private long userSeq;
    private long conversationSeq;

    public static void main(String[] args) throws IOException {
        StandInImServer server = start(System.getProperty("stub.host", "127.0.0.1"),
                Integer.parseInt(System.getProperty("stub.port", "8090")),
                System.getProperty("stub.appKey", "demo-app-key"),
                System.getProperty("stub.appSecret", "demo-app-secret"),
                Paths.get(System.getProperty("stub.seed", "stubs/seed.json")));
        System.out.println("Stand-in IM server listening on " + server.http.getAddress());
    }

    public static StandInImServer start(String host, int port, String appKey, String appSecret, Path seed) throws IOException {
        StandInImServer server = new StandInImServer(host, port, appKey, appSecret, seed);
        server.http.start();
        return server;
    }

    private StandInImServer(String host, int port, String appKey, String appSecret, Path seed) throws IOException {
        this.appKey = appKey;
        this.appSecret = appSecret;
        JSONObject seedJson = JSON.parseObject(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8));
        JSONObject seedBlacklists = seedJson.getJSONObject("blacklists");
        for (String user : seedBlacklists.keySet()) {
            blacklists.put(user, seedBlacklists.getJSONArray(user).toJavaList(String.class));
        }
        rtcRecords.addAll(seedJson.getJSONArray("rtcRecords").toJavaList(JSONObject.class));
        registerRoutes();
        // The default executor handles one exchange at a time, so the state needs no locks.
        http = HttpServer.create(new InetSocketAddress(host, port), 0);
        http.createContext("/", this::handle);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The messages and notifications kept, as sent: what the tests read to see what arrived. */
    public List<JSONObject> keptMessages() {
        return messages;
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        JSONObject answer = new JSONObject();
        answer.put("code", 200);
        answer.put("message", "success");
        try {
            byte[] body = readAll(exchange.getRequestBody());
            Function<JSONObject, Object> route = routes.get(exchange.getRequestURI().getPath());
            if (route == null || !"POST".equals(exchange.getRequestMethod())) {
                throw new Refused(404, "no such path: " + exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            }
            if (!appKey.equals(exchange.getRequestHeaders().getFirst("x-im-from"))
                    || !hmacHex(body).equals(exchange.getRequestHeaders().getFirst("x-evnovik-sign"))) {
                throw new Refused(401, "unknown app key or bad signature");
            }
            JSONObject param = JSON.parseObject(new String(body, StandardCharsets.UTF_8));
            answer.put("data", route.apply(param == null ? new JSONObject() : param));
        } catch (Refused e) {
            answer.put("code", e.code);
            answer.put("message", e.getMessage());
        } catch (RuntimeException e) {
            answer.put("code", 500);
            answer.put("message", e.toString());
        }
        byte[] out = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private String hmacHex(byte[] body) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(appSecret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(body)) {
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private void registerRoutes() {
        // users
        routes.put("/api/imClient/registerClient", p -> {
            String id = required(p, "userId");
            if (users.containsKey(id)) {
                throw new Refused(400, "user " + id + " is already registered");
            }
            User user = new User();
            user.id = ++userSeq;
            user.clientId = id;
            user.nickname = p.getString("nickname");
            user.headPortrait = p.getString("headPortrait");
            users.put(id, user);
            JSONObject client = new JSONObject();
            client.put("id", user.id);
            client.put("clientId", id);
            client.put("nickname", user.nickname);
            client.put("headPortrait", user.headPortrait);
            return client;
        });
        routes.put("/api/token/getToken", p -> {
            User user = user(required(p, "userId"));
            long expireSeconds = Long.parseLong(required(p, "expireTime"));
            long now = System.currentTimeMillis();
            if (user.bannedUntil > now) {
                throw new Refused(403, "user " + user.clientId + " is banned");
            }
            JSONObject token = new JSONObject();
            token.put("token", UUID.randomUUID().toString());
            token.put("expireTime", now + expireSeconds * 1000);
            return token;
        });
        routes.put("/api/imClient/updateHeadAndNickname", p -> {
            User user = user(required(p, "userId"));
            if (p.containsKey("nickname")) {
                user.nickname = p.getString("nickname");
            }
            if (p.containsKey("headPortrait")) {
                user.headPortrait = p.getString("headPortrait");
            }
            return true;
        });
        routes.put("/api/imClient/getUserAttributes", p -> user(required(p, "userId")).attributes);
        routes.put("/api/imClient/modifyUserAttributes", p -> {
            User user = user(required(p, "userId"));
            required(p, "attributes");
            user.attributes = p.getJSONObject("attributes");
            return true;
        });
        routes.put("/api/imClient/bannedUser", p -> {
            User user = user(required(p, "userId"));
            user.bannedUntil = System.currentTimeMillis() + Long.parseLong(required(p, "time")) * DAY_MILLIS;
            return true;
        });

        // friends
        routes.put("/api/friend/sdk/apply", p -> {
            User user = user(required(p, "userId"));
            User friend = user(required(p, "friendId"));
            if (user.friends.containsKey(friend.clientId)) {
                throw new Refused(400, user.clientId + " and " + friend.clientId + " are already friends");
            }
            for (FriendRequest asked : friendRequests) {
                if (asked.from.equals(friend.clientId) && asked.to.equals(user.clientId)) {
                    friendRequests.remove(asked);
                    user.friends.put(friend.clientId, p.getString("remark"));
                    friend.friends.put(user.clientId, asked.remark);
                    return true;
                }
            }
            // A repeated request replaces the earlier one from the same user.
            friendRequests.removeIf(asked -> asked.from.equals(user.clientId) && asked.to.equals(friend.clientId));
            FriendRequest request = new FriendRequest();
            request.from = user.clientId;
            request.to = friend.clientId;
            request.reason = p.getString("applyReason");
            request.remark = p.getString("remark");
            friendRequests.add(request);
            return true;
        });
        routes.put("/api/friend/sdk/unsureFriends", p -> {
            String id = user(required(p, "userId")).clientId;
            JSONArray pending = new JSONArray();
            for (FriendRequest request : friendRequests) {
                if (request.from.equals(id) || request.to.equals(id)) {
                    JSONObject unsure = new JSONObject();
                    unsure.put("friendClientId", request.from.equals(id) ? request.to : request.from);
                    unsure.put("friendName", request.from.equals(id) ? request.remark : null);
                    unsure.put("state", 0);
                    unsure.put("claimerClientId", request.to);
                    unsure.put("requestRemark", request.reason);
                    pending.add(unsure);
                }
            }
            return pending;
        });
        routes.put("/api/friend/sdk/getFriends", p -> {
            JSONArray friends = new JSONArray();
            for (Map.Entry<String, String> entry : user(required(p, "userId")).friends.entrySet()) {
                User friend = users.get(entry.getKey());
                JSONObject view = new JSONObject();
                view.put("friendClientId", friend.clientId);
                view.put("friendName", entry.getValue());
                view.put("nickname", friend.nickname);
                view.put("headPortrait", friend.headPortrait);
                friends.add(view);
            }
            return friends;
        });
        routes.put("/api/friend/sdk/unfriends", p -> {
            User user = user(required(p, "userId"));
            for (String id : ids(p, "friendUserIds")) {
                user(id).friends.remove(user.clientId);
                user.friends.remove(id);
            }
            return true;
        });
        routes.put("/api/friend/sdk/remark", p -> {
            User user = user(required(p, "userId"));
            String friendId = user(required(p, "friendId")).clientId;
            if (!user.friends.containsKey(friendId)) {
                throw new Refused(400, user.clientId + " and " + friendId + " are not friends");
            }
            user.friends.put(friendId, p.getString("remark"));
            return true;
        });
        routes.put("/api/imClient/getClientRelation", p -> {
            User user = user(required(p, "userId"));
            JSONArray relations = new JSONArray();
            for (String id : ids(p, "friendUserIds")) {
                user(id);
                JSONObject relation = new JSONObject();
                relation.put("clientId", user.clientId);
                relation.put("friendClientId", id);
                relation.put("friend", user.friends.containsKey(id));
                relation.put("blacklist", blacklist(user.clientId).contains(id));
                relation.put("friendName", user.friends.get(id));
                relations.add(relation);
            }
            return relations;
        });
        routes.put("/api/ClientBlacklist/sdk/pageBlacklist", p -> {
            List<JSONObject> blocked = new ArrayList<>();
            for (String id : blacklist(user(required(p, "userId")).clientId)) {
                JSONObject entry = new JSONObject();
                entry.put("clientIdBePrevent", id);
                blocked.add(entry);
            }
            return page(blocked, p);
        });

        // conversations
        routes.put("/api/conversation/sdk/create", p -> {
            Conv conv = newConversation(user(required(p, "creatorUserId")).clientId, p.getString("name"));
            conv.chatType = Integer.parseInt(required(p, "chatType"));
            if (conv.chatType < 0 || conv.chatType > 2) {
                throw new Refused(400, "unknown chatType " + conv.chatType);
            }
            conv.attributes = p.get("attributes");
            conv.members.add(conv.creator);
            if (p.containsKey("memberUserIds")) {
                for (String id : ids(p, "memberUserIds")) {
                    conv.members.add(user(id).clientId);
                }
            }
            return conv.id;
        });
        routes.put("/api/conversation/listConversation", p -> {
            int type = Integer.parseInt(required(p, "chatType"));
            if (type != 1 && type != 2) {
                throw new Refused(400, "chatType must be 1 (private) or 2 (group)");
            }
            JSONArray ids = p.getJSONArray("conversationIds");
            if (ids == null || type == 1 && ids.size() != 1) {
                throw new Refused(400, type == 1 ? "a private conversation is listed by exactly one id" : "conversationIds is required");
            }
            JSONArray list = new JSONArray();
            for (Object id : ids) {
                Conv conv = conversation(id);
                if (conv.chatType == (type == 1 ? 1 : 0)) {
                    list.add(view(conv));
                }
            }
            return list;
        });
        routes.put("/api/imConversationMembers/chatSetting", p -> {
            Conv conv = conversation(required(p, "conversationId"));
            String id = member(conv, required(p, "userId"), 403);
            if (p.containsKey("top")) {
                flag(conv.top, id, p.getBooleanValue("top"));
            }
            if (p.containsKey("doNotDisturb")) {
                flag(conv.doNotDisturb, id, p.getBooleanValue("doNotDisturb"));
            }
            return true;
        });
        routes.put("/api/imConversationMembers/addUser", p -> {
            Conv conv = conversation(required(p, "conversationId"));
            member(conv, required(p, "userId"), 403);
            for (String id : ids(p, "friendKeys")) {
                conv.members.add(user(id).clientId);
            }
            return true;
        });
        routes.put("/api/conversation/listChatRoomMember", p -> {
            JSONArray members = new JSONArray();
            for (String id : conversation(required(p, "chatRoomId")).members) {
                User user = users.get(id);
                JSONObject member = new JSONObject();
                member.put("clientId", id);
                member.put("nickname", user.nickname);
                member.put("headPortrait", user.headPortrait);
                members.add(member);
            }
            return members;
        });

        // groups
        routes.put("/api/group/create", p -> {
            Conv group = newConversation(user(required(p, "userId")).clientId, p.getString("groupName"));
            group.chatType = 0;
            group.owner = group.creator;
            group.avatar = p.getString("groupAvatar");
            for (String id : ids(p, "memberIds")) {
                group.members.add(user(id).clientId);
            }
            return group.id;
        });
        routes.put("/api/group/dismiss", p -> {
            Conv group = group(required(p, "groupId"));
            String id = user(required(p, "userId")).clientId;
            if (!id.equals(group.owner)) {
                throw new Refused(403, id + " is not the owner of group " + group.id);
            }
            conversations.remove(group.id);
            return true;
        });
        routes.put("/api/group/join", p -> {
            Conv group = group(required(p, "groupId"));
            user(required(p, "inviterUserId"));
            int added = 0;
            for (String id : ids(p, "userIds")) {
                added += group.members.add(user(id).clientId) ? 1 : 0;
            }
            return added;
        });
        routes.put("/api/group/leave", p -> {
            Conv group = group(required(p, "groupId"));
            user(required(p, "operatorUserId"));
            int removed = 0;
            for (String id : ids(p, "userIds")) {
                removed += group.members.remove(user(id).clientId) ? 1 : 0;
                group.admins.remove(id);
                group.muted.remove(id);
            }
            return removed;
        });
        routes.put("/api/group/member/list", p -> new ArrayList<>(group(required(p, "groupId")).members));
        routes.put("/api/conversation/groupChatSettingForSdk", p -> {
            Conv group = group(required(p, "groupId"));
            String operator = user(required(p, "operatorClientId")).clientId;
            if (!operator.equals(group.owner) && !group.admins.contains(operator)) {
                throw new Refused(403, operator + " is neither owner nor admin of group " + group.id);
            }
            String type = required(p, "type");
            switch (type) {
                case "FORBID_ADD_FRIEND":
                case "FORBID_SEND_PIC":
                case "FORBID_SEND_LINK":
                case "MUTED":
                    group.settings.put(type, Boolean.parseBoolean(required(p, "on")));
                    break;
                case "NAME":
                    group.name = required(p, "name");
                    break;
                case "HEAD_PORTRAIT":
                    group.avatar = required(p, "headPortrait");
                    break;
                default:
                    throw new Refused(400, "unknown setting type " + type);
            }
            return true;
        });
        routes.put("/api/group/member/muted", p -> {
            Conv group = group(required(p, "groupId"));
            boolean muted = Boolean.parseBoolean(required(p, "muted"));
            for (String id : members(group, p, "userIds")) {
                flag(group.muted, id, muted);
            }
            return true;
        });
        routes.put("/api/group/ownerTransfer", p -> {
            Conv group = group(required(p, "groupId"));
            group.owner = member(group, required(p, "newGroupOwnerUserId"), 400);
            return true;
        });
        routes.put("/api/group/addAdmin", p -> {
            Conv group = group(required(p, "groupId"));
            group.admins.addAll(members(group, p, "adminUserIds"));
            return true;
        });
        routes.put("/api/group/removeAdmin", p -> {
            Conv group = group(required(p, "groupId"));
            group.admins.removeAll(members(group, p, "adminUserIds"));
            return true;
        });

        // messages, notifications and call records
        Function<JSONObject, Object> privatePublish = p -> {
            user(required(p, "fromUserId"));
            for (String id : ids(p, "toUserIds")) {
                user(id);
            }
            messages.add(p);
            return true;
        };
        routes.put("/api/imMessage/private/publish", privatePublish);
        routes.put("/api/imMessage/private/status/publish", privatePublish);
        Function<JSONObject, Object> groupPublish = p -> {
            String sender = user(required(p, "fromUserId")).clientId;
            for (String groupId : ids(p, "toGroupIds")) {
                Conv group = group(groupId);
                member(group, sender, 403);
                if (group.muted.contains(sender)) {
                    throw new Refused(403, sender + " is muted in group " + group.id);
                }
                if (Boolean.TRUE.equals(group.settings.get("MUTED")) && !sender.equals(group.owner) && !group.admins.contains(sender)) {
                    throw new Refused(403, "group " + group.id + " is muted");
                }
            }
            messages.add(p);
            return true;
        };
        routes.put("/api/imMessage/group/publish", groupPublish);
        routes.put("/api/imMessage/group/status/publish", groupPublish);
        routes.put("/api/imMessage/system-notification/publish", p -> {
            for (String id : ids(p, "toUserIds")) {
                user(id);
            }
            messages.add(p);
            return true;
        });
        routes.put("/api/rtcRecord/listRtcRecords", p -> {
            String id = user(required(p, "userId")).clientId;
            List<JSONObject> calls = new ArrayList<>();
            for (JSONObject call : rtcRecords) {
                if (id.equals(call.getString("fromClientId")) || id.equals(call.getString("toClientId"))) {
                    calls.add(call);
                }
            }
            return page(calls, p);
        });
    }

    private static String required(JSONObject p, String key) {
        String value = p.getString(key);
        if (value == null || value.trim().isEmpty()) {
            throw new Refused(400, key + " is required");
        }
        return value;
    }

    /** The comma-separated ids under key. */
    private static List<String> ids(JSONObject p, String key) {
        List<String> ids = new ArrayList<>();
        for (String id : required(p, key).split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    private User user(String id) {
        User user = users.get(id);
        if (user == null) {
            throw new Refused(404, "user " + id + " not found");
        }
        return user;
    }

    private Conv conversation(Object id) {
        Conv conv = find(String.valueOf(id));
        if (conv == null) {
            throw new Refused(404, "conversation " + id + " not found");
        }
        return conv;
    }

    private Conv group(String id) {
        Conv conv = find(id);
        if (conv == null || conv.owner == null) {
            throw new Refused(404, "group " + id + " not found");
        }
        return conv;
    }

    private Conv find(String id) {
        return id.matches("\\d{1,18}") ? conversations.get(Long.parseLong(id)) : null;
    }

    /** The registered user id, refused with refusedCode unless a member of conv. */
    private String member(Conv conv, String id, int refusedCode) {
        if (!conv.members.contains(user(id).clientId)) {
            throw new Refused(refusedCode, "user " + id + " is not a member of conversation " + conv.id);
        }
        return id;
    }

    /** The comma-separated ids under key, each of them a member of the group. */
    private List<String> members(Conv group, JSONObject p, String key) {
        List<String> ids = ids(p, key);
        for (String id : ids) {
            member(group, id, 400);
        }
        return ids;
    }

    private static void flag(Set<String> set, String id, boolean on) {
        if (on) {
            set.add(id);
        } else {
            set.remove(id);
        }
    }

    private List<String> blacklist(String id) {
        return blacklists.getOrDefault(id, Collections.<String>emptyList());
    }

    private Conv newConversation(String creator, String name) {
        Conv conv = new Conv();
        conv.id = ++conversationSeq;
        conv.createTime = System.currentTimeMillis();
        conv.creator = creator;
        conv.name = name;
        conversations.put(conv.id, conv);
        return conv;
    }

    private static JSONObject view(Conv conv) {
        JSONObject view = new JSONObject();
        view.put("id", conv.id);
        view.put("createTime", conv.createTime);
        view.put("creator", conv.creator);
        view.put("name", conv.name);
        view.put("attributes", conv.attributes == null ? null : JSON.toJSONString(conv.attributes));
        view.put("chatType", conv.chatType);
        view.put("members", String.join(",", conv.members));
        view.put("memberCount", conv.members.size());
        if (conv.chatType == 0) {
            view.put("forbidAddFriend", Boolean.TRUE.equals(conv.settings.get("FORBID_ADD_FRIEND")));
            view.put("forbidSendPic", Boolean.TRUE.equals(conv.settings.get("FORBID_SEND_PIC")));
            view.put("forbidSendLink", Boolean.TRUE.equals(conv.settings.get("FORBID_SEND_LINK")));
        }
        return view;
    }

    /** One page of all, by pageNum (from 1) and pageSize, with the total. */
    private static JSONObject page(List<?> all, JSONObject p) {
        int pageNum = Integer.parseInt(required(p, "pageNum"));
        int pageSize = Integer.parseInt(required(p, "pageSize"));
        if (pageNum < 1 || pageSize < 1) {
            throw new Refused(400, "pageNum and pageSize start at 1");
        }
        long from = Math.min((long) (pageNum - 1) * pageSize, all.size());
        JSONObject page = new JSONObject();
        page.put("pageNum", pageNum);
        page.put("pageSize", pageSize);
        page.put("total", all.size());
        page.put("list", all.subList((int) from, (int) Math.min(from + pageSize, all.size())));
        return page;
    }
}
