/*
 * Serves JSON POST requests at /api on the loopback address, over state held in memory as parsed
 * from stubs/cloud-data.json, which reset reloads. Each request names its handler in field "a" and
 * passes its parameters in "postData". An unknown handler, or any parameter whose value is the
 * empty string, is refused. So is any lookup or required parameter a handler cannot satisfy. A
 * refusal replies with success false, errorCode and errorMsg, still under HTTP status 200.
 * Handlers run one at a time, locked on the server object. They read and change the shared data,
 * and draw timer, feedback-thread and share ids from one counter that starts at 1000. Each pairing
 * token issued is kept in tokens with the parameters it was asked with.
 */
package cloud;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

/**
 * Stand-in for the cloud, which can't be had here: it listens on this machine, with state seeded
 * from stubs/cloud-data.json, and refuses an unknown id or a missing or empty parameter.
 */
public class CloudServer {

    private final HttpServer server;
    private JSONObject data;
    private final Map<String, Function<JSONObject, Object>> apis = new HashMap<>();
    /** Each pairing token that was made, with the parameters it was asked with. */
    public final Map<String, JSONObject> tokens = new HashMap<>();
    private long nextId = 1000;

    public CloudServer(int port) throws IOException {
        reset();
        register();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api", this::handle);
        server.start();
    }

    public JSONObject data() {
        return data;
    }

    public synchronized void reset() throws IOException {
        data = JSON.parseObject(Files.readString(Path.of("stubs/cloud-data.json")));
    }

    public static void main(String[] args) throws IOException {
        CloudServer cloud = new CloudServer(args.length > 0 ? Integer.parseInt(args[0]) : 8390);
        System.out.println("cloud stand-in at " + cloud.url());
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/api";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        JSONObject reply = new JSONObject();
        try {
            JSONObject request = JSON.parseObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            JSONObject params = request.containsKey("postData") ? request.getJSONObject("postData") : new JSONObject();
            for (Map.Entry<String, Object> param : params.entrySet()) {
                if ("".equals(param.getValue())) {
                    throw new Refused("PARAM_ERROR", param.getKey() + " is empty");
                }
            }
            Function<JSONObject, Object> api = apis.get(request.getString("a"));
            if (api == null) {
                throw new Refused("API_NOT_FOUND", "unknown API " + request.getString("a"));
            }
            synchronized (this) {
                reply.put("result", api.apply(params));
            }
            reply.put("success", true);
        } catch (Refused e) {
            reply.fluentPut("success", false).fluentPut("errorCode", e.code).put("errorMsg", e.getMessage());
        }
        byte[] body = reply.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private void register() {
        apis.put("tuya.m.user.get", p -> data.get("user"));
        apis.put("tuya.m.device.list", p -> data.get("devices"));
        apis.put("tuya.m.group.list", p -> data.get("groups"));
        apis.put("tuya.m.faq.url", p -> data.get("faqUrl"));
        apis.put("tuya.m.device.token.create", this::token);
        apis.put("tuya.m.mesh.token.create", p -> {
            need(p, "meshId");
            return token(p);
        });

        apis.put("tuya.m.timer.add.v1", p -> addTimer(p) != null);
        apis.put("tuya.m.timer.add", this::addTimer);
        apis.put("tuya.m.timer.update", p -> timer(p).fluentPut("loops", need(p, "loops")).fluentPut("time", time(need(p, "instruct")))
                .fluentPut("value", p.get("instruct")));
        apis.put("tuya.m.timer.status.update", p -> {
            timer(p).put("status", p.getBooleanValue("status") ? 1 : 0);
            return true;
        });
        apis.put("tuya.m.timer.remove", p -> category(p).getJSONArray("timers").remove(timer(p)));
        apis.put("tuya.m.timer.category.status.update", p -> {
            category(p).put("status", p.getIntValue("status"));
            return true;
        });
        apis.put("tuya.m.timer.category.get", this::category);
        apis.put("tuya.m.timer.all", p -> categories(p).values());
        apis.put("tuya.m.timer.category.status", p -> categories(p).values());

        // Feedback is a list of talks; the talks with one hdId are a thread, shown by its latest.
        apis.put("tuya.m.feedback.list", p -> {
            Map<Object, Object> threads = new LinkedHashMap<>();
            list("feedback").forEach(talk -> threads.put(((JSONObject) talk).get("hdId"), talk));
            return threads.values();
        });
        apis.put("tuya.m.feedback.talk.list", p -> {
            find(list("feedback"), "hdId", need(p, "hdId"), "FEEDBACK_NOT_EXIST");
            return list("feedback").stream().filter(talk -> p.get("hdId").equals(((JSONObject) talk).get("hdId"))).toArray();
        });
        apis.put("tuya.m.feedback.add", p -> {
            JSONObject talk = new JSONObject(p).fluentPut("content", need(p, "content")).fluentPut("ctime", System.currentTimeMillis() / 1000);
            if (p.containsKey("hdId")) {
                talk.put("hdType", find(list("feedback"), "hdId", p.getString("hdId"), "FEEDBACK_NOT_EXIST").get("hdType"));
            } else {
                talk.put("hdId", "fb" + nextId++);
            }
            list("feedback").add(talk);
            return talk;
        });

        apis.put("tuya.m.msg.list", p -> data.get("messages"));
        apis.put("tuya.m.msg.remove", p -> {
            JSONArray chosen = new JSONArray();
            for (String id : need(p, "ids").split(",")) {
                chosen.add(find(list("messages"), "id", id, "MSG_NOT_EXIST"));
            }
            return list("messages").removeAll(chosen);
        });

        apis.put("tuya.m.group.share.list", this::shares);
        apis.put("tuya.m.group.share.remove", p -> shares(p).remove(find(shares(p), "id", need(p, "relationId"), "SHARE_NOT_EXIST")));
        apis.put("tuya.m.group.share.add", p -> {
            JSONObject share = share(p);
            shares(p).add(new JSONObject().fluentPut("id", share.get("relationId"))
                    .fluentPut("name", share.getString("receiverName")).fluentPut("mobile", p.getString("mobile")));
            return share;
        });
        apis.put("tuya.m.device.share.add", p -> {
            for (Object devId : p.getJSONArray("devIds")) {
                find(list("devices"), "devId", devId.toString(), "DEVICE_NOT_EXIST");
            }
            JSONObject share = share(p);
            list("deviceShares").add(new JSONObject(share).fluentPut("devIds", p.get("devIds")));
            return share;
        });
        apis.put("tuya.m.group.device.list", p -> {
            JSONArray devices = new JSONArray();
            for (Object devId : group(need(p, "groupId")).getJSONArray("devIds")) {
                devices.add(new JSONObject().fluentPut("deviceBean", find(list("devices"), "devId", devId.toString(), "DEVICE_NOT_EXIST")));
            }
            return devices;
        });
    }

    private JSONObject token(JSONObject params) {
        String token = UUID.randomUUID().toString().replace("-", "").substring(0, 8);
        tokens.put(token, params);
        return new JSONObject().fluentPut("token", token).fluentPut("secret", UUID.randomUUID().toString().substring(0, 4));
    }

    /** The timers of a device or group, by category; the id must be known as the type says. */
    private JSONObject categories(JSONObject p) {
        String devId = need(p, "devId");
        String type = p.getString("type");
        boolean device = find(list("devices"), "devId", devId, null) != null;
        boolean group = find(list("groups"), "id", devId, null) != null;
        if ("DEVICE".equals(type) ? !device : "DEVICE_GROUP".equals(type) ? !group : !device && !group) {
            throw new Refused("DEVICE_NOT_EXIST", "no device or group " + devId);
        }
        return (JSONObject) data.getJSONObject("timers").computeIfAbsent(devId, k -> new JSONObject());
    }

    private JSONObject category(JSONObject p) {
        String name = need(p, "category");
        return (JSONObject) categories(p).computeIfAbsent(name,
                k -> new JSONObject().fluentPut("timerName", name).fluentPut("status", 1).fluentPut("timers", new JSONArray()));
    }

    private JSONObject timer(JSONObject p) {
        return find(category(p).getJSONArray("timers"), "timerId", need(p, "timerId"), "TIMER_NOT_EXIST");
    }

    private JSONObject addTimer(JSONObject p) {
        JSONObject timer = new JSONObject().fluentPut("timerId", String.valueOf(nextId++)).fluentPut("loops", need(p, "loops"))
                .fluentPut("time", time(need(p, "instruct"))).fluentPut("value", p.getString("instruct")).fluentPut("status", 1);
        category(p).getJSONArray("timers").add(timer);
        return timer;
    }

    /** An instruction is a list of points, each a time and the dps to set then. */
    private static String time(String instruct) {
        try {
            return JSON.parseArray(instruct).getJSONObject(0).getString("time");
        } catch (RuntimeException e) {
            throw new Refused("INSTRUCT_ERROR", "not an instruction: " + instruct);
        }
    }

    private JSONArray list(String name) {
        return data.getJSONArray(name);
    }

    private JSONObject group(String groupId) {
        return find(list("groups"), "id", groupId, "GROUP_NOT_EXIST");
    }

    private JSONArray shares(JSONObject p) {
        return (JSONArray) data.getJSONObject("groupShares").computeIfAbsent(group(need(p, "groupId")).getString("id"), k -> new JSONArray());
    }

    private JSONObject share(JSONObject p) {
        JSONObject user = find(list("users"), "mobile", need(p, "mobile"), null);
        need(p, "countryCode");
        return new JSONObject().fluentPut("relationId", nextId++).fluentPut("receiverName", user == null ? "" : user.getString("name"));
    }

    /** The item whose key is value; none refuses with the code, or gives null without one. */
    private static JSONObject find(JSONArray items, String key, String value, String code) {
        for (Object item : items) {
            if (value.equals(((JSONObject) item).getString(key))) {
                return (JSONObject) item;
            }
        }
        if (code != null) {
            throw new Refused(code, "no " + key + " " + value);
        }
        return null;
    }

    private static String need(JSONObject p, String key) {
        if (p.get(key) == null) {
            throw new Refused("PARAM_ERROR", key + " is missing");
        }
        return p.getString(key);
    }

    private static class Refused extends RuntimeException {
        final String code;

        Refused(String code, String message) {
            super(message);
            this.code = code;
        }
    }
}
