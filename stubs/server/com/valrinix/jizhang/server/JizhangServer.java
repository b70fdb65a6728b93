// Stand-in for the app's server, which cannot be had: users, account books, bills, saving plans
// and the circuit switch, kept in memory. Start: mvn -q test-compile exec:java (port 8091, or the first argument).
package com.valrinix.jizhang.server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.time.format.ResolverStyle;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.stream.Stream;

public class JizhangServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final DateTimeFormatter FMT =
            DateTimeFormatter.ofPattern("uuuu-MM-dd HH:mm:ss").withResolverStyle(ResolverStyle.STRICT);
    private static final String[] PALETTE = {"#E53935", "#D81B60", "#8E24AA", "#3949AB", "#1E88E5",
            "#00897B", "#43A047", "#FB8C00", "#6D4C41", "#546E7A", "#00ACC1"};
    private static final Comparator<Bill> NEWEST =
            Comparator.comparing((Bill x) -> x.time).thenComparingInt(x -> x.id).reversed();

    private static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static class User {
        int id;
        String token;
        String nickname;
        String userIcon = "";
        transient TreeMap<Integer, String> books = new TreeMap<>();
    }

    private static class Bill {
        int id, uid, costStats, costType, book = 1;
        double amount;
        String imgTag = "", imgIconTag = "", remark = "", time = LocalDateTime.now().format(FMT);
    }

    private static class Plan {
        int id, type, uid;
        String name;
        long initAmount, targetAmount, depositAmount;
        String startDate, endDate;
        int days;
    }

    private final Map<String, User> byPhone = new HashMap<>();
    private final Map<String, User> byToken = new HashMap<>();
    private final Map<Integer, Bill> bills = new LinkedHashMap<>();
    private final Map<Integer, Plan> plans = new TreeMap<>();
    private int billSeq, planSeq;
    private boolean openAm = true;
    private HttpServer server;

    public static JizhangServer start(int port) {
        JizhangServer s = new JizhangServer();
        try {
            s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        s.server.setExecutor(Executors.newFixedThreadPool(4));
        s.server.createContext("/", s::handle);
        s.server.start();
        return s;
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8091;
        start(port);
        System.out.println("JizhangServer listening on http://127.0.0.1:" + port + "/");
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        JsonObject out = new JsonObject();
        out.addProperty("code", 200);
        out.addProperty("msg", "ok");
        try {
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            JsonObject body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            String token = ex.getRequestHeaders().getFirst("token");
            JsonElement data;
            synchronized (this) {
                data = dispatch(ex.getRequestURI().getPath(), body, token);
            }
            out.add("data", data);
        } catch (ApiError e) {
            fail(out, e.code, e.getMessage());
        } catch (RuntimeException e) {
            fail(out, 400, "bad request: " + e.getMessage());
        }
        byte[] bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    private static void fail(JsonObject out, int code, String msg) {
        out.addProperty("code", code);
        out.addProperty("msg", msg);
        out.add("data", JsonNull.INSTANCE);
    }

    private JsonElement dispatch(String path, JsonObject b, String token) {
        return switch (path) {
            case "/user/login" -> login(b);
            case "/circuit" -> circuit();
            case "/circuit/set" -> {
                if (!has(b, "openAm")) {
                    throw bad("openAm required");
                }
                openAm = b.get("openAm").getAsBoolean();
                yield circuit();
            }
            case "/book/list" -> {
                JsonArray arr = new JsonArray();
                user(token).books.forEach((id, name) -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("typeId", id);
                    o.addProperty("name", name);
                    arr.add(o);
                });
                yield arr;
            }
            case "/book/edit" -> {
                User u = user(token);
                String name = str(b, "name", "").trim();
                int typeId = num(b, "typeId");
                if (name.isEmpty() || !u.books.containsKey(typeId)) {
                    throw bad("bad name or typeId");
                }
                u.books.put(typeId, name);
                yield JsonNull.INSTANCE;
            }
            case "/bill/save" -> {
                User u = user(token);
                Bill x = fillBill(new Bill(), b, u);
                x.id = ++billSeq;
                x.uid = u.id;
                bills.put(x.id, x);
                yield billJson(x);
            }
            case "/bill/update" -> {
                User u = user(token);
                yield billJson(fillBill(bill(u, num(b, "id")), b, u));
            }
            case "/bill/delete" -> {
                bills.remove(bill(user(token), num(b, "id")).id);
                yield JsonNull.INSTANCE;
            }
            case "/bill/list" -> {
                User u = user(token);
                String from = str(b, "startTime", "").isBlank() ? null : pad(str(b, "startTime", ""));
                String to = str(b, "endTime", "").isBlank() ? null : pad(str(b, "endTime", ""));
                int book = num(b, "accountBookType");
                String tag = str(b, "imgTag", "");
                yield billArray(bills.values().stream().filter(x -> x.uid == u.id
                        && (from == null || x.time.compareTo(from) >= 0)
                        && (to == null || x.time.compareTo(to) <= 0)
                        && (book == 0 || x.book == book)
                        && (tag.isEmpty() || x.imgTag.equals(tag))));
            }
            case "/bill/all" -> {
                User u = user(token);
                yield billArray(bills.values().stream().filter(x -> x.uid == u.id));
            }
            case "/plan/list" -> {
                User u = user(token);
                int type = num(b, "type");
                JsonArray arr = new JsonArray();
                plans.values().stream().filter(p -> p.uid == u.id && (type == 0 || p.type == type))
                        .forEach(p -> arr.add(GSON.toJsonTree(p)));
                yield arr;
            }
            case "/plan/save" -> {
                User u = user(token);
                Plan p = new Plan();
                p.name = str(b, "name", "").trim();
                p.targetAmount = lng(b, "targetAmount");
                if (p.name.isEmpty() || p.targetAmount <= 0) {
                    throw bad("bad name or targetAmount");
                }
                p.id = ++planSeq;
                p.uid = u.id;
                p.type = num(b, "type");
                p.initAmount = lng(b, "initAmount");
                p.depositAmount = lng(b, "depositAmount");
                p.startDate = str(b, "startDate", "");
                p.endDate = str(b, "endDate", "");
                p.days = num(b, "days");
                plans.put(p.id, p);
                yield GSON.toJsonTree(p);
            }
            case "/plan/update" -> {
                Plan p = plan(user(token), num(b, "planId"));
                if (!has(b, "depositAmount")) {
                    throw bad("depositAmount required");
                }
                p.depositAmount = lng(b, "depositAmount");
                yield GSON.toJsonTree(p);
            }
            case "/plan/delete" -> {
                plans.remove(plan(user(token), num(b, "id")).id);
                yield JsonNull.INSTANCE;
            }
            default -> throw new ApiError(404, "not found: " + path);
        };
    }

    private JsonElement login(JsonObject b) {
        String phone = str(b, "phone", "").trim();
        if (phone.isEmpty()) {
            throw bad("phone required");
        }
        return GSON.toJsonTree(byPhone.computeIfAbsent(phone, k -> {
            User u = new User();
            u.id = byPhone.size() + 1;
            u.token = UUID.randomUUID().toString().replace("-", "");
            u.nickname = "用户" + phone.substring(Math.max(0, phone.length() - 4));
            u.books.put(1, "日常账本");
            u.books.put(2, "旅行账本");
            u.books.put(3, "生意账本");
            byToken.put(u.token, u);
            return u;
        }));
    }

    private JsonElement circuit() {
        JsonObject o = new JsonObject();
        o.addProperty("openAm", openAm);
        return o;
    }

    private User user(String token) {
        User u = token == null ? null : byToken.get(token);
        if (u == null) {
            throw new ApiError(10010, "token invalid");
        }
        return u;
    }

    private Bill bill(User u, int id) {
        Bill x = bills.get(id);
        if (x == null || x.uid != u.id) {
            throw bad("no such bill: " + id);
        }
        return x;
    }

    private Plan plan(User u, int id) {
        Plan p = plans.get(id);
        if (p == null || p.uid != u.id) {
            throw bad("no such plan: " + id);
        }
        return p;
    }

    private static Bill fillBill(Bill x, JsonObject b, User u) {
        double amount = has(b, "amount") ? b.get("amount").getAsDouble() : x.amount;
        String tag = str(b, "imgTag", x.imgTag);
        int book = num(b, "accountBookType") > 0 ? num(b, "accountBookType") : x.book;
        String time = str(b, "createTime", "").isBlank() ? x.time : pad(str(b, "createTime", ""));
        LocalDateTime.parse(time, FMT);
        if (!(amount > 0) || tag.isEmpty() || !u.books.containsKey(book)) {
            throw bad("bad amount, imgTag or accountBookType");
        }
        x.amount = amount;
        x.imgTag = tag;
        x.book = book;
        x.time = time;
        x.imgIconTag = str(b, "imgIconTag", x.imgIconTag);
        x.remark = str(b, "remark", x.remark);
        x.costStats = has(b, "costStats") ? num(b, "costStats") : x.costStats;
        x.costType = has(b, "costType") ? num(b, "costType") : x.costType;
        return x;
    }

    private static JsonArray billArray(Stream<Bill> s) {
        JsonArray arr = new JsonArray();
        s.sorted(NEWEST).forEach(x -> arr.add(billJson(x)));
        return arr;
    }

    private static JsonObject billJson(Bill x) {
        JsonObject o = new JsonObject();
        o.addProperty("id", x.id);
        o.addProperty("amount", x.amount);
        o.addProperty("costStats", x.costStats);
        o.addProperty("imgTag", x.imgTag);
        o.addProperty("imgIconTag", x.imgIconTag);
        o.addProperty("costType", x.costType);
        o.addProperty("remark", x.remark);
        o.addProperty("color", PALETTE[Math.floorMod(x.imgTag.hashCode(), PALETTE.length)]);
        o.addProperty("createTime", x.time.substring(0, 10).replace('-', '.'));
        o.addProperty("week", LocalDate.parse(x.time.substring(0, 10)).getDayOfWeek().getValue());
        o.addProperty("accountBookType", x.book);
        return o;
    }

    private static String pad(String s) {
        String[] p = s.trim().split("[-. :]+");
        if (p.length < 3 || p.length > 6) {
            throw bad("bad time: " + s);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            int v = i < p.length ? Integer.parseInt(p[i]) : 0;
            sb.append(i == 0 ? "" : i < 3 ? "-" : i == 3 ? " " : ":");
            sb.append(String.format(i == 0 ? "%04d" : "%02d", v));
        }
        return sb.toString();
    }

    private static boolean has(JsonObject b, String k) {
        return b.has(k) && !b.get(k).isJsonNull();
    }

    private static String str(JsonObject b, String k, String def) {
        return has(b, k) ? b.get(k).getAsString() : def;
    }

    private static int num(JsonObject b, String k) {
        return has(b, k) ? b.get(k).getAsInt() : 0;
    }

    private static long lng(JsonObject b, String k) {
        return has(b, k) ? b.get(k).getAsLong() : 0;
    }

    private static ApiError bad(String msg) {
        return new ApiError(400, msg);
    }
}
