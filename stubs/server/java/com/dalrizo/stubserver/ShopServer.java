// A stand-in for the shop backend, which can't be had here: a small in-memory shop server on 127.0.0.1.
package com.dalrizo.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Serves getDomain() + "/app/" + path with the {"code","message","data"} envelope the app reads,
 * and any path under /image/ or /image_cache/ as a small PNG. State lives in memory.
 */
public final class ShopServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String[] OPTION_KEYS = {"Color", "Size"};

    private final HttpServer http;
    private final JsonObject cat;
    private final Map<Integer, JsonObject> products = new LinkedHashMap<>();
    private final Map<Integer, Sku> skus = new LinkedHashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, LinkedHashSet<Integer>> history = new HashMap<>();
    private final List<JsonObject> reviews = new ArrayList<>();
    private final Map<String, JsonObject> resetTokens = new HashMap<>();
    private int nextId = 1000;

    static final class Sku {
        int id, productId, stock;
        String colour, size;
    }

    static final class Line {
        int id, sku, quantity, check = 1;
    }

    static final class User {
        int id;
        String email, password, created, oneSignalId;
        double balance;
        final List<Line> cart = new ArrayList<>();
        final List<JsonObject> addresses = new ArrayList<>();
        final List<JsonObject> orders = new ArrayList<>();
        final List<JsonObject> coupons = new ArrayList<>();
        final List<JsonObject> records = new ArrayList<>();
        final LinkedHashSet<Integer> wish = new LinkedHashSet<>();
    }

    static final class ApiError extends RuntimeException {
        final int status, code;

        ApiError(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    static final class Req {
        String method, path, host, token;
        List<String> seg;
        Map<String, String> query = new HashMap<>();
        JsonObject body = new JsonObject();
        User user;
        JsonObject currency;
        Map<String, String> headers = new HashMap<>();
        /** The envelope's message, when the answer has one of its own (a declined payment). */
        String message = "success";

        String p(String key) {
            JsonElement e = body.get(key);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            return query.get(key);
        }

        String seg(int i) {
            return i < seg.size() ? seg.get(i) : null;
        }
    }

    private ShopServer(int port) throws IOException {
        try (InputStream in = ShopServer.class.getResourceAsStream("/catalogue.json")) {
            if (in == null) throw new IOException("catalogue.json is not on the class path");
            cat = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (JsonElement e : cat.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            int pid = p.get("id").getAsInt(), n = 0;
            List<String> sizes = strings(p.getAsJsonArray("sizes"));
            if (sizes.isEmpty()) sizes.add(null);
            for (String colour : strings(p.getAsJsonArray("colours"))) {
                for (String size : sizes) {
                    Sku s = new Sku();
                    s.id = pid * 100 + (++n);
                    s.productId = pid;
                    s.colour = colour;
                    s.size = size;
                    s.stock = p.get("stock").getAsInt();
                    skus.put(s.id, s);
                }
            }
            products.put(pid, p);
        }
        int rid = 1;
        for (JsonElement e : cat.getAsJsonArray("reviews")) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            r.addProperty("id", String.valueOf(rid++));
            reviews.add(r);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
    }

    public static ShopServer start(int port) {
        try {
            return new ShopServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("could not start the shop server stand-in", e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        ShopServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("Shop server stand-in at " + server.baseUrl());
        new CountDownLatch(1).await();
    }

    // ---------------------------------------------------------------- transport

    private void handle(HttpExchange ex) throws IOException {
        String raw = ex.getRequestURI().getRawPath();
        try {
            if (raw.startsWith("/image/") || raw.startsWith("/image_cache/")) {
                send(ex, 200, "image/png", png(raw));
                return;
            }
            if (raw.startsWith("/Capture/Interactive/")) {
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(postcodeLookup(raw, ex.getRequestURI().getRawQuery())).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (!raw.startsWith("/app/")) throw new ApiError(404, 404, "Not found");
            Req r = new Req();
            r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            r.path = decode(raw.substring(5)).replaceAll("/+$", "").replaceAll("^/+", "");
            if (r.path.contains("?")) {
                parseQuery(r.path.substring(r.path.indexOf('?') + 1), r.query);
                r.path = r.path.substring(0, r.path.indexOf('?')).replaceAll("/+$", "");
            }
            r.seg = Arrays.asList(r.path.split("/"));
            parseQuery(ex.getRequestURI().getRawQuery(), r.query);
            byte[] in = ex.getRequestBody().readAllBytes();
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (in.length > 0 && ct.contains("x-www-form-urlencoded")) {
                Map<String, String> form = new HashMap<>();
                parseQuery(new String(in, StandardCharsets.UTF_8), form);
                form.forEach(r.body::addProperty);
            } else if (in.length > 0 && !ct.contains("multipart")) {
                JsonElement b = JsonParser.parseString(new String(in, StandardCharsets.UTF_8));
                if (b.isJsonObject()) r.body = b.getAsJsonObject();
            }
            ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(Locale.ROOT), v.get(0)));
            r.host = r.headers.containsKey("host") ? "http://" + r.headers.get("host") : baseUrl();
            String auth = r.headers.getOrDefault("authorization", "");
            r.token = auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
            JsonElement data;
            synchronized (this) {
                r.user = tokens.get(r.token);
                r.currency = currency(r.headers.get("x-currency-code"));
                data = route(r);
            }
            JsonObject out = new JsonObject();
            out.addProperty("code", 0);
            out.addProperty("message", r.message);
            out.add("data", data == null ? new JsonObject() : data);
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (ApiError e) {
            sendError(ex, e.status, e.code, e.getMessage());
        } catch (RuntimeException e) {
            sendError(ex, 500, 500, "Server error: " + e);
        }
    }

    private static void sendError(HttpExchange ex, int status, int code, String message) throws IOException {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        JsonArray msg = new JsonArray();
        msg.add(message);
        out.add("message", msg);
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static void parseQuery(String q, Map<String, String> into) {
        if (q == null || q.isEmpty()) return;
        for (String pair : q.split("&")) {
            int i = pair.indexOf('=');
            if (i < 0) into.put(decode(pair), "");
            else into.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    /** A 4x4 solid PNG whose colour comes from the path, built with the JDK's zlib and CRC. */
    private static byte[] png(String path) throws IOException {
        int rgb = path.hashCode() & 0xFFFFFF;
        ByteArrayOutputStream rows = new ByteArrayOutputStream();
        for (int y = 0; y < 4; y++) {
            rows.write(0);
            for (int x = 0; x < 4; x++) {
                rows.write(rgb >> 16);
                rows.write(rgb >> 8);
                rows.write(rgb);
            }
        }
        Deflater d = new Deflater();
        d.setInput(rows.toByteArray());
        d.finish();
        byte[] buf = new byte[256];
        int n = d.deflate(buf);
        d.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, 4, 0, 0, 0, 4, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", Arrays.copyOf(buf, n));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(int4(data.length));
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(int4((int) crc.getValue()));
    }

    private static byte[] int4(int v) {
        return new byte[]{(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v};
    }

    // ---------------------------------------------------------------- routing

    private JsonElement route(Req r) {
        String p = r.path, m = r.method, s0 = r.seg(0), s1 = r.seg(1);
        JsonElement homeTab = homeTabRoute(r);
        if (homeTab != null) return homeTab;
        switch (p) {
            case "domain_name/user_domain": return site(r);
            case "domain_name/subdomain": return arrayOf(site(r));
            case "currency": if (m.equals("POST")) return pick("currencies", "code", r); return cat.get("currencies");
            case "language": if (m.equals("POST")) return pick("languages", "code", r); return cat.get("languages");
            case "country": return cat.get("countries");
            case "country/child": return cat.getAsJsonObject("states").has(r.p("parent_id"))
                    ? cat.getAsJsonObject("states").get(r.p("parent_id")) : new JsonArray();
            case "setting": return settings(r);
            case "dictionary": return cat.get("dictionary");
            case "user_tag": return cat.get("user_tags");
            case "poster": return poster(r.p("key"));
            case "term_services": return cat.get("term_services");
            case "simple/nav": return "bottom".equals(r.p("type")) ? termsNav() : nav();
            case "simple/prodidx": return productList(r);
            case "products/recommend": return recommend(r);
            case "search/completion": return completion(String.valueOf(r.p("keyword")));
            case "reviews/labels": return reviewLabels();
            case "auth/register": return inviteRegister(r);
            case "auth/login": return login(r);
            case "auth/logout": return logout(r);
            case "auth/refresh": return refresh(r);
            case "auth/me": return me(need(r));
            case "auth/delete": return deleteAccount(r);
            case "password": return changePassword(r);
            case "checkout/preview": return preview(r);
            case "cart": return addToCart(r);
            case "cart/batch-check": return batchCheck(r);
            case "cart/batch-delete": return batchDelete(r);
            case "cart/check-zero-buy": return new JsonObject();
            case "address": return m.equals("POST") ? saveAddress(r, null) : addressList(r);
            case "address/valid": return validAddress(r);
            case "address/multi": return saveAddresses(r);
            case "customer_coupon": return couponList(r);
            case "advertising/coupon": return receiveCoupon(r);
            case "wallet/status": return obj("status", r.user == null ? "0" : "1");
            case "wallet/balance": return walletBalance(r);
            case "wallet/balance_record": case "wallet/records": return page(r, need(r).records, 20);
            case "wallet/payment": return payOrder(r, "wallet");
            case "cod": return payOrder(r, "cod");
            case "wallet/faq": case "wallet/protocol": return walletPage(p);
            case "wish": return wishList(r);
            case "wish/add": return wish(r, true);
            case "wish/cancle": return wish(r, false);
            case "browse_history": return historyList(r);
            case "browse_history/add": return historyAdd(r);
            case "browse_history/destroy": return historyDestroy(r);
            case "order": return m.equals("POST") ? createOrder(r) : orderList(r);
            case "order/list": return orderList(r);
            case "order/status_count": return statusCount(r);
            case "order/tracking": return tracking(r);
            case "order/cancel": return cancelOrder(r, r.p("order_id"));
            case "one_signal": return oneSignal(r);
            default: break;
        }
        if (p.startsWith("app_version/android/check")) return new JsonObject();
        if ("password".equals(s0) && "token".equals(s1)) return passwordToken(r);
        if ("products".equals(s0) && s1 != null) return productDetail(r, s1);
        if ("reviews".equals(s0)) return m.equals("POST") ? addReview(r) : s1 == null ? reviewList(r) : review(s1);
        if (p.equals("review-images")) return reviewImage(++nextId);
        if ("term_services".equals(s0)) return find(cat.getAsJsonArray("term_services"), "id", s1);
        if ("cart".equals(s0) && s1 != null) return m.equals("DELETE") ? deleteLine(r, s1) : updateLine(r, s1);
        if ("address".equals(s0) && s1 != null) {
            if (m.equals("PUT")) return saveAddress(r, s1);
            if (m.equals("DELETE")) return deleteAddress(r, s1);
            return address(need(r), s1);
        }
        if ("order".equals(s0) && s1 != null) {
            if ("cancel".equals(r.seg(2))) return cancelOrder(r, s1);
            actFor(r, s1);
            return orderJson(order(need(r), s1), r);
        }
        JsonElement merchandise = merchandiseRoute(r, p, s0);
        if (merchandise != null) return merchandise;
        JsonElement paid = checkoutPayment(r, m, p, s0, s1);
        if (paid != null) return paid;
        JsonElement me = meRoute(r, p, m, s0, s1);
        if (me != null) return me;
        throw new ApiError(404, 404, "No such endpoint: " + m + " " + p);
    }

    /** Ties the device's push id to the signed-in account. */
    private JsonObject oneSignal(Req r) {
        need(r).oneSignalId = r.p("one_signal_id");
        JsonObject o = new JsonObject();
        o.addProperty("result", true);
        return o;
    }

    // ---------------------------------------------------------------- settings and content

    private JsonObject site(Req r) {
        JsonObject s = cat.getAsJsonObject("site").deepCopy();
        s.addProperty("domain", r.host);
        s.add("countries", cat.get("countries"));
        return s;
    }

    private JsonObject settings(Req r) {
        JsonObject s = cat.getAsJsonObject("settings").deepCopy();
        s.addProperty("site_domain", r.host);
        s.addProperty("currency_code", r.currency.get("code").getAsString());
        JsonObject c = find(cat.getAsJsonArray("countries"), "currency_code", r.currency.get("code").getAsString());
        s.add("user_country", c == null ? cat.getAsJsonArray("countries").get(0) : c);
        if (r.user != null) s.addProperty("email", r.user.email);
        return s;
    }

    private JsonElement pick(String list, String key, Req r) {
        if (find(cat.getAsJsonArray(list), key, r.p("code")) == null) throw invalid("The selected code is invalid.");
        return new JsonObject();
    }

    private JsonObject currency(String code) {
        JsonObject c = find(cat.getAsJsonArray("currencies"), "code", code);
        return c != null ? c : cat.getAsJsonArray("currencies").get(0).getAsJsonObject();
    }

    /** Posters by key; any other key (opening ad, ad pages) gets the "default" list, which holds the type-9 opening ad. */
    private JsonElement poster(String key) {
        JsonObject posters = cat.getAsJsonObject("posters");
        return posters.has(key == null ? "" : key) ? posters.get(key) : posters.get("default");
    }

    private JsonArray nav() {
        JsonArray out = new JsonArray();
        int sort = 0;
        for (JsonElement e : cat.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject(), top = navItem(c, 0, ++sort);
            JsonArray child = new JsonArray();
            int cs = 0;
            for (JsonElement k : c.getAsJsonArray("child")) {
                JsonObject item = navItem(k.getAsJsonObject(), c.get("id").getAsInt(), ++cs);
                item.add("child", new JsonArray());
                child.add(item);
            }
            top.add("child", child);
            out.add(top);
        }
        return out;
    }

    /** simple/nav?type=bottom (the terms page's list): the shop's terms pages, each a row whose link_id is its term_services id. */
    private JsonArray termsNav() {
        JsonArray out = new JsonArray();
        for (JsonElement e : cat.getAsJsonArray("term_services")) {
            JsonObject t = e.getAsJsonObject();
            out.add(obj("id", t.get("id").getAsString(), "name", t.get("title").getAsString(), "type", "term_services",
                    "link_type", "term_services", "link_id", t.get("id").getAsString(), "sort", String.valueOf(out.size() + 1)));
        }
        return out;
    }

    private static JsonObject navItem(JsonObject c, int parent, int sort) {
        String handle = c.get("handle").getAsString();
        JsonObject o = new JsonObject();
        o.addProperty("id", c.get("id").getAsString());
        o.addProperty("name", c.get("name").getAsString());
        o.addProperty("label", c.get("name").getAsString());
        o.addProperty("parent_id", String.valueOf(parent));
        o.addProperty("type", "collection");
        o.addProperty("link_type", "collection");
        o.addProperty("link_id", c.get("id").getAsString());
        o.addProperty("deep_path", "goods_list?handle=" + handle);
        o.addProperty("image_path", "category/" + handle + ".png");
        o.addProperty("sort", sort);
        o.addProperty("hot", 0);
        o.addProperty("stress", 0);
        o.add("link_detail", obj("id", c.get("id").getAsString(), "name", c.get("name").getAsString(), "handle", handle));
        o.add("advertises", new JsonArray());
        return o;
    }

    // ---------------------------------------------------------------- products

    private JsonObject money(double usd, Req r) {
        double rate = r.currency.get("value").getAsDouble();
        String v = fmt(usd * rate), abs = fmt(Math.abs(usd * rate)), sym = r.currency.get("char").getAsString();
        boolean left = r.currency.get("left").getAsInt() == 1;
        String shown = (usd < 0 ? "-" : "") + (left ? sym + abs : abs + sym);
        return obj("code", r.currency.get("code").getAsString(), "value", v, "price", shown,
                "price_value", v, "rate", String.valueOf(rate));
    }

    private static String fmt(double v) {
        return String.format(Locale.US, "%.2f", Math.round(v * 100) / 100.0);
    }

    private static String slug(String s) {
        return s.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-");
    }

    private int valueId(String key, String value) {
        return (key.equals("Color") ? 1000 : 2000) + 1 + strings(cat.getAsJsonObject("options").getAsJsonArray(key)).indexOf(value);
    }

    private String option(Sku s, String key) {
        return key.equals("Color") ? s.colour : s.size;
    }

    private JsonObject optionJson(String key, String value) {
        return obj("id", key.equals("Color") ? "1" : "2", "key", key, "name", key,
                "value_id", String.valueOf(valueId(key, value)), "value_name", value);
    }

    private JsonArray skuOptionList(Sku s) {
        JsonArray a = new JsonArray();
        for (String k : OPTION_KEYS) if (option(s, k) != null) a.add(optionJson(k, option(s, k)));
        return a;
    }

    private String skuImage(Sku s) {
        return "product/" + products.get(s.productId).get("handle").getAsString() + "-" + slug(s.colour) + ".png";
    }

    private String skuCode(Sku s) {
        return "SKU" + s.id + "-" + slug(s.colour) + (s.size == null ? "" : "-" + slug(s.size));
    }

    private JsonObject skuJson(Sku s, Req r) {
        JsonObject p = products.get(s.productId);
        double price = p.get("price").getAsDouble(), was = p.get("compare_at_price").getAsDouble();
        JsonObject o = obj("id", String.valueOf(s.id), "sku", skuCode(s), "product_id", String.valueOf(s.productId),
                "handle", p.get("handle").getAsString(), "status", "1", "image", skuImage(s), "grams", "200",
                "image_width", "600", "image_height", "800", "sort", "0", "product_image_id", String.valueOf(s.id),
                "sold_status", s.stock > 0 ? "1" : "3");
        o.addProperty("inventory", s.stock);
        o.addProperty("real_inventory", String.valueOf(s.stock));
        JsonObject opts = new JsonObject();
        for (String k : OPTION_KEYS) if (option(s, k) != null) opts.add(k, optionJson(k, option(s, k)));
        o.add("options", opts);
        JsonObject now = money(price, r), old = money(was, r);
        o.addProperty("price_code", now.get("code").getAsString());
        o.addProperty("special_price", now.get("price").getAsString());
        o.addProperty("special_price_value", now.get("price_value").getAsString());
        o.addProperty("origin_price", old.get("price").getAsString());
        o.addProperty("origin_price_value", old.get("price_value").getAsString());
        o.add("price", now);
        o.add("compare_at_price", old);
        return o;
    }

    private List<Sku> skusOf(int pid) {
        List<Sku> out = new ArrayList<>();
        for (Sku s : skus.values()) if (s.productId == pid) out.add(s);
        return out;
    }

    private JsonObject productJson(JsonObject p, Req r) {
        int pid = p.get("id").getAsInt();
        String handle = p.get("handle").getAsString();
        List<Sku> own = skusOf(pid);
        int stock = 0;
        for (Sku s : own) stock += s.stock;
        JsonObject o = obj("id", String.valueOf(pid), "handle", handle, "name", p.get("name").getAsString(),
                "spu", "SPU" + pid, "status", "1", "image", skuImage(own.get(0)), "thumb", skuImage(own.get(0)),
                "image_width", "600", "image_height", "800", "released_at", p.get("released_at").getAsString(),
                "first_released_at", p.get("released_at").getAsString(), "tips", "", "feed_id", String.valueOf(pid),
                "product_basic_category", p.getAsJsonArray("categories").get(0).getAsString(), "module", "",
                "gift_send_count", "0", "real_inventory", String.valueOf(stock));
        o.addProperty("inventory", stock);
        JsonObject now = money(p.get("price").getAsDouble(), r), old = money(p.get("compare_at_price").getAsDouble(), r);
        o.add("price", now);
        o.add("compare_at_price", old);
        o.addProperty("price_code", now.get("code").getAsString());
        o.addProperty("special_price", now.get("price").getAsString());
        o.addProperty("special_price_value", now.get("price_value").getAsString());
        o.addProperty("origin_price", old.get("price").getAsString());
        o.addProperty("origin_price_value", old.get("price_value").getAsString());
        o.addProperty("in_wish", r.user != null && r.user.wish.contains(pid));
        o.addProperty("need_login", false);
        o.add("content", obj("product_id", String.valueOf(pid), "description", p.get("description").getAsString(),
                "meta_title", p.get("name").getAsString(), "meta_description", "", "meta_keyword", ""));
        JsonArray images = new JsonArray(), skuArr = new JsonArray(), optionMap = new JsonArray(), options = new JsonArray();
        LinkedHashSet<String> colours = new LinkedHashSet<>();
        for (Sku s : own) {
            skuArr.add(skuJson(s, r));
            if (colours.add(s.colour)) {
                images.add(obj("id", String.valueOf(s.id), "product_id", String.valueOf(pid), "image", skuImage(s),
                        "thumb", skuImage(s), "sort", String.valueOf(colours.size()), "width", "600", "height", "800"));
            }
        }
        for (String k : OPTION_KEYS) {
            JsonArray child = new JsonArray();
            LinkedHashSet<String> seen = new LinkedHashSet<>();
            for (Sku s : own) {
                String v = option(s, k);
                if (v == null || !seen.add(v)) continue;
                int inv = 0;
                for (Sku t : own) if (v.equals(option(t, k))) inv += t.stock;
                JsonObject c = optionJson(k, v);
                c.addProperty("product_id", String.valueOf(pid));
                c.addProperty("sku", skuCode(s));
                c.addProperty("skuId", String.valueOf(s.id));
                c.addProperty("image", skuImage(s));
                c.addProperty("inventory", inv);
                c.addProperty("price_code", now.get("code").getAsString());
                c.addProperty("special_price", now.get("price").getAsString());
                c.addProperty("special_price_value", now.get("price_value").getAsString());
                c.addProperty("origin_price", old.get("price").getAsString());
                c.addProperty("origin_price_value", old.get("price_value").getAsString());
                c.addProperty("origin_value_name", v);
                child.add(c);
            }
            if (seen.isEmpty()) continue;
            options.add(obj("id", k.equals("Color") ? "1" : "2", "key", k, "name", k));
            JsonObject om = obj("id", k.equals("Color") ? "1" : "2", "type", k, "name", k, "option_key", k);
            om.add("child", child);
            optionMap.add(om);
        }
        o.add("images", images);
        o.add("skus", skuArr);
        o.add("options", options);
        o.add("optionMap", optionMap);
        JsonObject def = skuJson(own.get(0), r);
        def.add("options", skuOptionList(own.get(0)));
        o.add("defaultSku", def);
        JsonArray cats = new JsonArray();
        for (JsonElement h : p.getAsJsonArray("categories")) {
            JsonObject c = category(h.getAsString());
            cats.add(obj("id", c.get("id").getAsString(), "name", c.get("name").getAsString(), "parent_id", "0", "sort", "0", "status", "1"));
        }
        o.add("categories", cats);
        for (String empty : new String[]{"size_chart", "body_size_chart", "custom_size_chart", "custom_field", "specification",
                "relate_colors", "relate_product", "selling_point_images", "advertising", "size_sort_key",
                "size_country_code", "body_size_sort_key", "custom_field_to_size", "bindSkuImage"}) {
            o.add(empty, new JsonArray());
        }
        // a list row's label text; the details page reads it as a list of {key, word} (productDetail)
        o.addProperty("activity_word", "");
        o.add("aggregation_activity", new JsonArray()); // no activity: an empty array, as the app reads it ("[]")
        o.addProperty("activity_current_type", ""); // the activity the product is in now: none (the app reads "" as none)
        return o;
    }

    private JsonObject category(String handle) {
        for (JsonElement e : cat.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("handle").getAsString().equals(handle)) return c;
            for (JsonElement k : c.getAsJsonArray("child")) {
                if (k.getAsJsonObject().get("handle").getAsString().equals(handle)) return k.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject product(String idOrHandle) {
        for (JsonObject p : products.values()) {
            if (p.get("handle").getAsString().equals(idOrHandle) || p.get("id").getAsString().equals(idOrHandle)) return p;
        }
        throw new ApiError(404, 404, "Product not found");
    }

    private JsonElement productDetail(Req r, String idOrHandle) {
        JsonObject p = product(idOrHandle);
        JsonObject o = productJson(p, r);
        o.add("activity_word", new JsonArray());
        return o;
    }

    /** simple/prodidx: collection_handle or keywords, filters[must] "|options_1=1001,1002|price=[10:50]|status=1", sorts, page, limit. */
    private JsonElement productList(Req r) {
        String handle = r.p("collection_handle"), words = r.p("keywords");
        List<JsonObject> hits = new ArrayList<>();
        Map<String, List<String>> optionFilter = new HashMap<>();
        double min = -1, max = Double.MAX_VALUE, rate = r.currency.get("value").getAsDouble();
        for (String part : String.valueOf(r.p("filters[must]")).split("\\|")) {
            int eq = part.indexOf('=');
            if (eq < 0) continue;
            String k = part.substring(0, eq), v = part.substring(eq + 1);
            if (k.startsWith("options_")) optionFilter.put(k.substring(8), Arrays.asList(v.split(",")));
            if (k.equals("price") && v.matches("\\[[0-9.]*:[0-9.]*]")) {
                String[] b = v.substring(1, v.length() - 1).split(":", -1);
                if (!b[0].isEmpty()) min = Double.parseDouble(b[0]);
                if (!b[1].isEmpty()) max = Double.parseDouble(b[1]);
            }
        }
        for (JsonObject p : products.values()) {
            if (words != null && !words.isEmpty()) {
                if (!p.get("name").getAsString().toLowerCase(Locale.ROOT).contains(words.toLowerCase(Locale.ROOT))) continue;
            } else if (handle != null && !handle.isEmpty() && !handle.equals("null") && category(handle) != null
                    && !strings(p.getAsJsonArray("categories")).contains(handle)) {
                continue;
            }
            double price = p.get("price").getAsDouble() * rate;
            if (price < min || price > max) continue;
            boolean ok = true;
            for (Map.Entry<String, List<String>> f : optionFilter.entrySet()) {
                String key = f.getKey().equals("1") ? "Color" : "Size";
                boolean any = false;
                for (Sku s : skusOf(p.get("id").getAsInt())) {
                    if (option(s, key) != null && f.getValue().contains(String.valueOf(valueId(key, option(s, key))))) any = true;
                }
                ok &= any;
            }
            if (ok) hits.add(p);
        }
        String sorts = String.valueOf(r.p("sorts"));
        Comparator<JsonObject> by = null;
        if (sorts.endsWith("price")) by = Comparator.comparingDouble(p -> p.get("price").getAsDouble());
        else if (sorts.contains("released_at")) by = Comparator.comparing(p -> p.get("released_at").getAsString());
        else if (sorts.contains("sold")) by = Comparator.comparingInt(p -> p.get("sold").getAsInt());
        if (by != null) hits.sort(sorts.startsWith("-") ? by.reversed() : by);
        JsonArray items = new JsonArray();
        for (JsonObject p : hits) items.add(productJson(p, r));
        JsonObject pageObj = page(r, items, 20);
        JsonObject out = new JsonObject();
        JsonObject c = handle == null ? null : category(handle);
        out.addProperty("id", c == null ? "0" : c.get("id").getAsString());
        out.addProperty("name", c == null ? (words == null ? "All" : words) : c.get("name").getAsString());
        out.addProperty("normal_list", true);
        out.add("products", pageObj);
        out.add("filter", filters(hits, r));
        out.add("advertising", new JsonObject());
        JsonObject coll = obj("id", out.get("id").getAsString(), "name", out.get("name").getAsString(),
                "handle", handle == null ? "" : handle, "status", "1");
        coll.add("category", new JsonArray());
        coll.add("navigations", new JsonArray());
        out.add("collection", coll);
        return out;
    }

    // ---------------------------------------------------------------- home tab: flash sale, zero buy, discount lists
    // One daily flash sale ("1": today 00:00 to tomorrow 00:00) over the catalogue's marked-down products, one zero-buy
    // list over the products in stock, and the discount/activity lists the home modules open, all paged as the app asks.

    private JsonElement homeTabRoute(Req r) {
        String p = r.path, s0 = r.seg(0);
        if (p.equals("flash_sale")) return arrayOf(flashSale(r));
        if (p.equals("flash_sale/get_product")) return saleList(flashSale(r), flashSaleItems(r), r);
        if ("auto_discount".equals(s0) && r.seg(1) != null || p.equals("activity_list") && !"add_sale".equals(r.p("activity_type"))) {
            JsonObject list = saleList(saleWindow(obj("id", r.seg(1) != null ? r.seg(1) : r.p("id") == null ? "1" : r.p("id"),
                    "name", "Discount")), flashSaleItems(r), r);
            list.addProperty("product_type", "3");
            list.add("collection", new JsonArray());
            return list;
        }
        return null;
    }

    private JsonObject flashSale(Req r) {
        JsonObject sale = saleWindow(obj("id", "1", "view_name", "Flash sale", "app_image", "banner/flash.png",
                "activity_rule", "<p>Sale prices hold while the countdown runs and stock lasts.</p>",
                "activity_status", "1", "activity_list_countdown", "1"));
        sale.addProperty("countdownMark", true);
        return sale;
    }

    /** Stamps today's sale window and the server time on a sale head, in the app's date format. */
    private static JsonObject saleWindow(JsonObject head) {
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.set(java.util.Calendar.HOUR_OF_DAY, 0);
        day.set(java.util.Calendar.MINUTE, 0);
        day.set(java.util.Calendar.SECOND, 0);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        head.addProperty("date_start", f.format(day.getTime()));
        day.add(java.util.Calendar.DAY_OF_MONTH, 1);
        head.addProperty("date_end", f.format(day.getTime()));
        head.addProperty("current_time", now());
        return head;
    }

    private List<JsonObject> flashSaleItems(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : products.values()) {
            if (p.get("compare_at_price").getAsDouble() > p.get("price").getAsDouble()) out.add(productJson(p, r));
        }
        return out;
    }

    private List<JsonObject> inStockItems(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : products.values()) {
            JsonObject item = productJson(p, r);
            if (item.get("inventory").getAsInt() > 0) out.add(item);
        }
        return out;
    }

    private static JsonObject saleList(JsonObject head, List<JsonObject> items, Req r) {
        JsonObject out = head.deepCopy();
        out.add("products", page(r, items, 20));
        return out;
    }

    private JsonObject filters(List<JsonObject> hits, Req r) {
        JsonArray options = new JsonArray();
        for (String k : OPTION_KEYS) {
            Map<String, Integer> count = new LinkedHashMap<>();
            for (JsonObject p : hits) {
                LinkedHashSet<String> vals = new LinkedHashSet<>();
                for (Sku s : skusOf(p.get("id").getAsInt())) if (option(s, k) != null) vals.add(option(s, k));
                for (String v : vals) count.merge(v, 1, Integer::sum);
            }
            JsonArray list = new JsonArray();
            count.forEach((v, n) -> {
                JsonObject item = obj("id", String.valueOf(valueId(k, v)), "name", v, "count", String.valueOf(n));
                item.addProperty("show", true);
                list.add(item);
            });
            JsonObject o = obj("id", k.equals("Color") ? "1" : "2", "name", k);
            o.add("list", list);
            options.add(o);
        }
        double lo = Double.MAX_VALUE, hi = 0, rate = r.currency.get("value").getAsDouble();
        for (JsonObject p : hits) {
            lo = Math.min(lo, p.get("price").getAsDouble() * rate);
            hi = Math.max(hi, p.get("price").getAsDouble() * rate);
        }
        if (hits.isEmpty()) lo = 0;
        String sym = r.currency.get("char").getAsString();
        JsonObject out = new JsonObject();
        out.add("options", options);
        out.add("price", obj("min", String.valueOf((int) Math.floor(lo)), "max", String.valueOf((int) Math.ceil(hi)),
                "min_str", sym + (int) Math.floor(lo), "max_str", sym + (int) Math.ceil(hi), "currency_symbol", sym));
        return out;
    }

    private JsonElement recommend(Req r) {
        String pid = r.p("product_id");
        JsonObject base = pid == null || pid.isEmpty() ? null : product(pid);
        List<JsonElement> list = new ArrayList<>();
        for (JsonObject p : products.values()) {
            if (base != null && (p == base || !p.getAsJsonArray("categories").get(0).equals(base.getAsJsonArray("categories").get(0)))) continue;
            list.add(productJson(p, r));
        }
        return productsPage(r, list);
    }

    private JsonArray completion(String keyword) {
        JsonArray out = new JsonArray();
        for (JsonObject p : products.values()) {
            String name = p.get("name").getAsString();
            if (name.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT))) out.add(name);
        }
        return out;
    }

    /** The {products:[...], advertising:[], meta} shape of recommendations, history and the wishlist. */
    private JsonObject productsPage(Req r, List<JsonElement> list) {
        // a list item's activity_word is its one line of text (the details page's is a list of offers)
        for (JsonElement e : list) if (e.isJsonObject() && e.getAsJsonObject().get("activity_word") instanceof JsonArray) e.getAsJsonObject().addProperty("activity_word", "");
        JsonObject pg = page(r, list, 20), out = new JsonObject();
        out.add("products", pg.get("data"));
        out.add("data", pg.get("data"));
        out.add("meta", pg.get("meta"));
        out.add("advertising", new JsonArray());
        return out;
    }

    // ---------------------------------------------------------------- reviews

    private JsonElement reviewList(Req r) {
        String handle = r.p("handle");
        int pid = handle == null ? -1 : product(handle).get("id").getAsInt();
        List<JsonElement> list = new ArrayList<>();
        for (int i = reviews.size() - 1; i >= 0; i--) {
            JsonObject rv = reviews.get(i);
            if (pid != -1 && rv.get("product_id").getAsInt() != pid) continue;
            JsonObject o = rv.deepCopy();
            o.addProperty("optionName", rv.get("option").getAsString());
            JsonArray opt = new JsonArray();
            String[] parts = rv.get("option").getAsString().split("/");
            for (int k = 0; k < parts.length && k < OPTION_KEYS.length; k++) {
                opt.add(obj("option_name", OPTION_KEYS[k] + ": ", "option_value", parts[k]));
            }
            o.add("option", opt);
            JsonArray urls = new JsonArray();   // the product page's list reads a review's photos as their urls
            if (rv.has("images")) rv.getAsJsonArray("images").forEach(img -> urls.add(img.getAsJsonObject().get("url")));
            o.add("images", urls);
            list.add(o);
        }
        JsonObject out = page(r, list, 20);
        JsonObject extend = new JsonObject();
        JsonArray labels = new JsonArray();
        cat.getAsJsonObject("review_labels").entrySet().forEach(e -> labels.add(e.getValue()));
        extend.add("labels", labels);
        out.getAsJsonObject("meta").add("extend", extend);
        return out;
    }

    /** The labels a shopper can pick for a review, as [{id, name}]. */
    private JsonElement reviewLabels() {
        JsonArray out = new JsonArray();
        cat.getAsJsonObject("review_labels").entrySet().forEach(e -> out.add(obj("id", e.getKey(), "name", e.getValue().getAsString())));
        return out;
    }

    /** A photo uploaded for a review (POST review-images); the review names it in image_ids. */
    private static JsonObject reviewImage(int id) {
        return obj("id", String.valueOf(id), "url", "/image/review/" + id + ".png");
    }

    /** GET reviews/{id}: that review as the order's review page reads it, its labels as {id, name}. */
    private JsonElement review(String id) {
        for (JsonObject rv : reviews) {
            if (!rv.get("id").getAsString().equals(id)) continue;
            JsonObject o = rv.deepCopy();
            JsonArray labels = new JsonArray();
            for (JsonElement l : rv.getAsJsonArray("label")) {
                JsonElement name = cat.getAsJsonObject("review_labels").get(l.getAsString());
                if (name != null) labels.add(obj("id", l.getAsString(), "name", name.getAsString(), "review_id", id));
            }
            o.add("label", labels);
            if (!o.has("images")) o.add("images", new JsonArray());
            return o;
        }
        throw new ApiError(404, 404, "Review not found");
    }

    private JsonElement addReview(Req r) {
        actFor(r, r.p("order_no"));
        User u = need(r);
        JsonObject p = product(required(r, "product_id"));
        String rank = required(r, "rank"), content = required(r, "content");
        boolean bought = false;
        for (JsonObject o : u.orders) {
            for (JsonElement line : o.getAsJsonArray("lines")) {
                if (skus.get(line.getAsJsonObject().get("sku").getAsInt()).productId == p.get("id").getAsInt()) bought = true;
            }
        }
        if (!bought) throw invalid("Only products you ordered can be reviewed.");
        JsonObject rv = obj("id", String.valueOf(++nextId), "email", u.email, "rank", rank, "title",
                String.valueOf(r.p("title") == null ? "" : r.p("title")), "content", content, "option", "", "created_at", now());
        rv.addProperty("product_id", p.get("id").getAsInt());
        JsonArray label = new JsonArray();   // label_ids: the picked labels' ids, comma-joined
        for (String id : String.valueOf(r.p("label_ids") == null ? "" : r.p("label_ids")).split(",")) {
            if (cat.getAsJsonObject("review_labels").has(id)) label.add(id);
        }
        rv.add("label", label);
        JsonArray images = new JsonArray();
        if (r.p("image_ids") != null) {
            for (JsonElement id : JsonParser.parseString(r.p("image_ids")).getAsJsonArray()) images.add(reviewImage(id.getAsInt()));
        }
        rv.add("images", images);
        reviews.add(rv);
        return obj("id", rv.get("id").getAsString());
    }

    // ---------------------------------------------------------------- users and tokens

    private User need(Req r) {
        if (r.user == null) throw new ApiError(401, 401, "Unauthenticated.");
        return r.user;
    }

    /** Registered shoppers and guest buyers: whoever may hold an order. */
    private List<User> buyers() {
        List<User> buyers = new ArrayList<>(users.values());
        buyers.addAll(guestBuyers.values());
        return buyers;
    }

    /** An order tracked by email (no token): the request acts for the order's buyer (by its id or number) when it carries that
     *  buyer's email; another email is refused. With a token, or without an email, the request stays as it is. */
    private void actFor(Req r, String order) {
        if (r.user != null || r.p("email") == null) return;
        for (User u : buyers()) {
            for (JsonObject o : u.orders) {
                if (!o.get("id").getAsString().equals(order) && !o.get("order_no").getAsString().equals(order)) continue;
                if (!u.email.equalsIgnoreCase(r.p("email"))) throw invalid("That email is not the email of this order.");
                r.user = u;
                return;
            }
        }
        throw new ApiError(404, 404, "Order not found");
    }

    private JsonObject issue(User u, Req r) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        JsonObject o = obj("access_token", token, "token_type", "bearer", "expires_in", "86400", "email", u.email);
        return o;
    }

    private JsonElement register(Req r) {
        String email = required(r, "email").trim().toLowerCase(Locale.ROOT), pw = required(r, "password");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw invalid("The email must be a valid email address.");
        if (pw.length() < 6) throw invalid("The password must be at least 6 characters.");
        if (users.containsKey(email)) throw invalid("The email has already been taken.");
        User u = new User();
        u.id = ++nextId;
        u.email = email;
        u.password = pw;
        u.created = now();
        u.balance = cat.get("wallet_welcome_balance").getAsDouble();
        if (u.balance > 0) u.records.add(record(u, "welcome", u.balance, null));
        for (JsonElement e : cat.getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("welcome").getAsBoolean()) u.coupons.add(couponCopy(c));
        }
        users.put(email, u);
        JsonObject o = issue(u, r);
        o.addProperty("had_send_reward", 1);
        o.addProperty("invite_suc", false);
        o.addProperty("message", "Welcome");
        return o;
    }

    private JsonElement login(Req r) {
        String email = required(r, "email").trim().toLowerCase(Locale.ROOT), pw = required(r, "password");
        User u = users.get(email);
        // a refusal, not a form error: 422 (a form's own errors) and 401 (an expired session) are codes the app's error path
        // keeps quiet or signs out on; any other code shows the message
        if (u == null || !u.password.equals(pw)) throw new ApiError(400, 400, "These credentials do not match our records.");
        JsonObject o = issue(u, r);
        o.addProperty("had_send_reward", 0);
        o.addProperty("invite_suc", false);
        o.addProperty("message", "");
        return o;
    }

    private JsonElement logout(Req r) {
        need(r);
        tokens.remove(r.token);
        return new JsonObject();
    }

    private JsonElement refresh(Req r) {
        User u = need(r);
        tokens.remove(r.token);
        return issue(u, r);
    }

    private JsonObject me(User u) {
        JsonObject o = obj("id", String.valueOf(u.id), "email", u.email, "source", "App", "ip", "127.0.0.1",
                "created_at", u.created, "updated_at", u.created, "currency_code", "USD", "language_code", "en",
                "ssp_user_id", "ssp" + u.id);
        o.addProperty("status", 1);
        o.addProperty("all_order_num", u.orders.size());
        return o;
    }

    private JsonElement changePassword(Req r) {
        User u = need(r);
        if (!u.password.equals(required(r, "old_password"))) throw invalid("The old password is incorrect.");
        String pw = required(r, "password");
        if (pw.length() < 6) throw invalid("The password must be at least 6 characters.");
        u.password = pw;
        return new JsonObject();
    }

    private JsonElement deleteAccount(Req r) {
        User u = need(r);
        if (!u.password.equals(required(r, "password"))) throw invalid("The password is incorrect.");
        users.remove(u.email);
        tokens.values().removeIf(t -> t == u);
        return new JsonObject();
    }

    /** password/token: POST {email} sends a reset token (kept here; an address no user has is not found), GET shows it, POST password/token/{token} uses it. */
    private JsonElement passwordToken(Req r) {
        String tail = r.seg(2);
        if (tail == null && r.method.equals("GET")) {
            String t = r.p("token");
            JsonObject data = t == null ? null : resetTokens.get(t);
            if (data == null) throw invalid("The reset link is invalid.");
            return data;
        }
        if (tail == null) {
            String email = required(r, "email").trim().toLowerCase(Locale.ROOT);
            if (!users.containsKey(email)) throw new ApiError(404, 404, "We can't find a user with that email address.");
            String t = UUID.randomUUID().toString().replace("-", "");
            JsonObject data = obj("email", email, "token", t, "created_at", now(), "updated_at", now());
            data.addProperty("id", ++nextId);
            resetTokens.put(t, data);
            return new JsonObject();
        }
        String t = tail.replace("{", "").replace("}", "");
        JsonObject data = resetTokens.get(t);
        if (data == null) throw invalid("The reset link is invalid.");
        if (r.p("password") != null) {
            users.get(data.get("email").getAsString()).password = r.p("password");
            resetTokens.remove(t);
        }
        return new JsonObject();
    }

    /** The reset email the shop sends (no app endpoint reads it): a reset token issued for that address, or null. */
    public synchronized String resetTokenMailedTo(String email) {
        for (JsonObject t : resetTokens.values()) if (t.get("email").getAsString().equals(email)) return t.get("token").getAsString();
        return null;
    }

    // ---------------------------------------------------------------- cart and checkout

    private Sku sku(String id) {
        Sku s = id == null ? null : skus.get(parseInt(id));
        if (s == null) throw invalid("The selected sku id is invalid.");
        return s;
    }

    /** A SKU by its code: add-to-cart from a product list or an order sends the code with the product id. */
    private Sku skuByCode(String code) {
        for (Sku s : skus.values()) if (skuCode(s).equals(code)) return s;
        throw invalid("The selected sku is invalid.");
    }

    private JsonElement addToCart(Req r) {
        User u = need(r);
        JsonArray list = r.body.has("skus") ? r.body.getAsJsonArray("skus") : arrayOf(r.body);
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            Sku s = o.has("sku_id") || !o.has("sku") ? sku(str(o, "sku_id")) : skuByCode(str(o, "sku"));
            int qty = Math.max(1, parseInt(str(o, "quantity")));
            Line line = null;
            for (Line l : u.cart) if (l.sku == s.id) line = l;
            int total = qty + (line == null ? 0 : line.quantity);
            if (total > s.stock) throw invalid(s.stock == 0 ? "This item is sold out." : "Only " + s.stock + " left in stock.");
            if (line == null) {
                line = new Line();
                line.id = ++nextId;
                line.sku = s.id;
                u.cart.add(line);
            }
            line.quantity = total;
            if (o.has("check_status")) line.check = parseInt(str(o, "check_status"));
        }
        return new JsonObject();
    }

    private Line line(User u, String id) {
        for (Line l : u.cart) if (String.valueOf(l.id).equals(id)) return l;
        throw new ApiError(404, 404, "Cart item not found");
    }

    private JsonElement updateLine(Req r, String id) {
        Line l = line(need(r), id);
        Sku s = r.p("sku_id") == null ? skus.get(l.sku) : sku(r.p("sku_id"));
        int qty = r.p("quantity") == null ? l.quantity : parseInt(r.p("quantity"));
        if (qty < 1) throw invalid("The quantity must be at least 1.");
        if (qty > s.stock) throw invalid("Only " + s.stock + " left in stock.");
        l.sku = s.id;
        l.quantity = qty;
        if (r.p("check_status") != null) l.check = parseInt(r.p("check_status"));
        return new JsonObject();
    }

    private JsonElement deleteLine(Req r, String id) {
        User u = need(r);
        u.cart.remove(line(u, id));
        return new JsonObject();
    }

    private JsonElement batchCheck(Req r) {
        int check = parseInt(required(r, "check_status"));
        String ids = r.p("id");
        for (Line l : need(r).cart) if (ids == null || ids.isEmpty() || ids(ids).contains(String.valueOf(l.id))) l.check = check;
        return new JsonObject();
    }

    private JsonElement batchDelete(Req r) {
        List<String> ids = ids(String.valueOf(r.p("id")));
        need(r).cart.removeIf(l -> ids.contains(String.valueOf(l.id)));
        return new JsonObject();
    }

    private List<Line> previewLines(Req r) {
        boolean loggedIn = "1".equals(r.p("login_status")) || (r.user != null && !r.body.has("skus"));
        if (loggedIn) return need(r).cart;
        List<Line> lines = new ArrayList<>();
        if (!r.body.has("skus")) return lines;
        for (JsonElement e : r.body.getAsJsonArray("skus")) {
            JsonObject o = e.getAsJsonObject();
            if (!skus.containsKey(parseInt(str(o, "sku_id")))) continue;
            Line l = new Line();
            l.sku = parseInt(str(o, "sku_id"));
            l.id = l.sku;
            l.quantity = Math.max(1, parseInt(str(o, "quantity")));
            l.check = o.has("check_status") ? parseInt(str(o, "check_status")) : 1;
            lines.add(l);
        }
        return lines;
    }

    private JsonObject lineJson(Line l, Req r) {
        Sku s = skus.get(l.sku);
        JsonObject p = products.get(s.productId), o = skuJson(s, r);
        o.addProperty("cart_id", String.valueOf(l.id));
        o.addProperty("quantity", l.quantity);
        o.addProperty("check_status", l.check);
        o.addProperty("status", s.stock >= l.quantity ? "1" : "0");
        o.add("options", skuOptionList(s));
        o.add("total_price", money(p.get("price").getAsDouble() * l.quantity, r));
        o.addProperty("in_wish", r.user != null && r.user.wish.contains(s.productId));
        o.add("tags", new JsonArray());
        o.add("tips_arr", new JsonArray());
        o.addProperty("tips", s.stock >= l.quantity ? "" : "Out of stock");
        JsonObject prod = obj("id", String.valueOf(s.productId), "handle", p.get("handle").getAsString(),
                "name", p.get("name").getAsString(), "price", fmt(p.get("price").getAsDouble()), "image", skuImage(s),
                "thumb", skuImage(s), "status", "1", "created_at", p.get("released_at").getAsString(), "tips", "",
                "product_basic_category", p.getAsJsonArray("categories").get(0).getAsString());
        prod.add("categories", new JsonArray());
        o.add("product", prod);
        return o;
    }

    /** Money figures of the checked, in-stock lines: sub_total, discount, shipping, total (USD). */
    private double[] sums(List<Line> lines, JsonObject coupon) {
        double sub = 0;
        for (Line l : lines) {
            Sku s = skus.get(l.sku);
            if (l.check == 1 && s.stock >= l.quantity) sub += products.get(s.productId).get("price").getAsDouble() * l.quantity;
        }
        JsonObject set = cat.getAsJsonObject("settings");
        double discount = 0, ship = sub == 0 || sub >= set.get("free_shipping_limit").getAsDouble() ? 0 : set.get("shipping_fee").getAsDouble();
        if (coupon != null && sub >= coupon.get("min").getAsDouble()) {
            String type = coupon.get("coupon_type").getAsString();
            double d = Double.parseDouble(coupon.get("discount").getAsString());
            if (type.equals("P")) discount = Math.round(sub * d) / 100.0;
            else if (type.equals("F")) discount = Math.min(d, sub);
            else ship = 0;
        }
        return new double[]{sub, discount, ship, Math.max(0, sub - discount + ship)};
    }

    private JsonObject couponFor(Req r) {
        String code = r.p("coupon_code");
        if (code == null || code.isEmpty()) return null;
        JsonObject c = r.user == null ? null : find(r.user.coupons, "code", code);
        JsonObject shop = find(cat.getAsJsonArray("coupons"), "code", code);
        if (c == null && r.user != null && shop != null) {
            // a shop coupon the user does not hold yet is theirs once they use its code
            c = couponCopy(shop);
            if (couponUsable(c)) r.user.coupons.add(c);
        }
        if (c == null || !couponUsable(c)) throw invalid("The coupon code is invalid.");
        return c;
    }

    private JsonElement preview(Req r) {
        List<Line> lines = previewLines(r);
        if (lines.isEmpty()) return new JsonObject();
        JsonObject coupon = couponFor(r);
        double[] sum = sums(lines, coupon);
        JsonObject out = new JsonObject();
        JsonArray skuArr = new JsonArray(), real = new JsonArray();
        double save = 0;
        for (Line l : lines) {
            skuArr.add(lineJson(l, r));
            Sku s = skus.get(l.sku);
            JsonObject p = products.get(s.productId);
            if (l.check == 1) save += (p.get("compare_at_price").getAsDouble() - p.get("price").getAsDouble()) * l.quantity;
            real.add(obj("quantity", String.valueOf(l.quantity), "product_id", String.valueOf(s.productId),
                    "sku_id", String.valueOf(s.id), "sku", skuCode(s)));
        }
        out.add("skus", skuArr);
        out.add("product_real_price", real);
        out.add("add_sale_skus", new JsonArray());
        out.add("gift_sku", new JsonArray());
        out.add("messages", new JsonArray());
        out.add("gap_discount_tirps", new JsonArray());
        JsonArray usable = new JsonArray();
        if (r.user != null) for (JsonObject c : r.user.coupons) if (couponUsable(c)) usable.add(couponJson(c, r));
        out.add("shop_use_coupons", usable);
        JsonObject totals = new JsonObject();
        totals.add("sub_total", total("Subtotal", "sub_total", sum[0], r));
        if (coupon != null) totals.add("coupon", total("Coupon " + coupon.get("code").getAsString(), "coupon", -sum[1], r));
        totals.add("shipping", total("Shipping", "shipping", sum[2], r));
        totals.add("total", total("Total", "total", sum[3], r));
        out.add("totals", totals);
        out.addProperty("total_value", money(sum[3], r).get("price_value").getAsString());
        out.addProperty("save_total", money(save, r).get("price").getAsString());
        double limit = cat.getAsJsonObject("settings").get("free_shipping_limit").getAsDouble();
        double diff = Math.max(0, limit - sum[0]);
        out.add("free_shipping", obj("status", diff == 0 ? "1" : "0", "total", fmt(sum[0]), "limit", fmt(limit)));
        String tip = diff == 0 ? "You get free shipping" : "Add " + money(diff, r).get("price").getAsString() + " more for free shipping";
        out.addProperty("shipping_tips", tip);
        JsonObject free = obj("diff", fmt(diff), "free_status", diff == 0 ? "1" : "0", "free_shipping_tips", tip, "free_shipping_tip_html", tip);
        free.add("min_cost", money(limit, r));
        free.add("diff_price", money(diff, r));
        free.add("link_path", obj("handle", "women", "price_diff", fmt(diff), "activity_type", "free_shipping"));
        out.add("cart_add_item_free", free);
        return out;
    }

    private JsonObject total(String title, String code, double v, Req r) {
        JsonObject o = obj("title", title, "code", code, "type", code, "value_in_exchange", fmt(v));
        o.add("value", money(v, r));
        return o;
    }

    // ---------------------------------------------------------------- orders

    private JsonElement createOrder(Req r) {
        User u = need(r);
        JsonObject addr = address(u, required(r, "address_id"));
        JsonObject coupon = couponFor(r);
        List<Line> lines = new ArrayList<>();
        for (Line l : u.cart) if (l.check == 1) lines.add(l);
        if (lines.isEmpty()) throw invalid("Your cart has no selected items.");
        for (Line l : lines) {
            Sku s = skus.get(l.sku);
            if (s.stock < l.quantity) throw invalid(products.get(s.productId).get("name").getAsString() + " is out of stock.");
        }
        double[] sum = sums(lines, coupon);
        JsonObject o = new JsonObject();
        int id = ++nextId;
        o.addProperty("id", String.valueOf(id));
        o.addProperty("order_no", "SO" + (100000 + id));
        o.addProperty("order_status", "1");
        o.addProperty("created_at", now());
        o.addProperty("payment_method", String.valueOf(r.p("payment_method") == null ? "" : r.p("payment_method")));
        o.addProperty("remark", String.valueOf(r.p("remark") == null ? "" : r.p("remark")));
        o.add("shipping_address", addr.deepCopy());
        o.add("sums", GSON.toJsonTree(sum));
        if (coupon != null) {
            coupon.addProperty("used", true);
            o.addProperty("coupon_code", coupon.get("code").getAsString());
        }
        JsonArray saved = new JsonArray();
        for (Line l : lines) {
            Sku s = skus.get(l.sku);
            s.stock -= l.quantity;
            JsonObject line = new JsonObject();
            line.addProperty("sku", s.id);
            line.addProperty("quantity", l.quantity);
            line.addProperty("price", products.get(s.productId).get("price").getAsDouble());
            saved.add(line);
        }
        o.add("lines", saved);
        u.cart.removeAll(lines);
        u.orders.add(0, o);
        return orderJson(o, r);
    }

    private JsonObject order(User u, String id) {
        for (JsonObject o : u.orders) {
            if (o.get("id").getAsString().equals(id) || o.get("order_no").getAsString().equals(id)) return o;
        }
        throw new ApiError(404, 404, "Order not found");
    }

    private static final Map<String, String> STATUS = Map.of("1", "Unpaid", "3", "Cancelled", "4", "Processing",
            "7", "Shipped", "10", "Received");

    private JsonObject orderJson(JsonObject o, Req r) {
        String status = o.get("order_status").getAsString();
        double[] sum = GSON.fromJson(o.get("sums"), double[].class);
        JsonObject out = obj("id", o.get("id").getAsString(), "order_id", o.get("id").getAsString(),
                "order_no", o.get("order_no").getAsString(), "order_status", status, "status_text", STATUS.get(status),
                "created_at", o.get("created_at").getAsString(), "currency_code", r.currency.get("code").getAsString(),
                "payment_method", o.get("payment_method").getAsString(), "site_id", "1", "from", "app");
        out.addProperty("current_site", true);
        out.addProperty("is_recall", false);
        out.addProperty("order_status_id", parseInt(status));
        out.addProperty("can_after_sale", status.equals("10"));
        out.addProperty("can_cancel", status.equals("1") || status.equals("4"));
        out.add("total", money(sum[3], r));
        JsonArray prods = new JsonArray();
        int count = 0;
        for (JsonElement e : o.getAsJsonArray("lines")) {
            JsonObject line = e.getAsJsonObject();
            Sku s = skus.get(line.get("sku").getAsInt());
            JsonObject p = products.get(s.productId), skuObj = skuJson(s, r);
            skuObj.add("options", skuOptionList(s));
            int qty = line.get("quantity").getAsInt();
            count += qty;
            JsonObject item = obj("id", o.get("id").getAsString() + "-" + s.id, "product_id", String.valueOf(s.productId),
                    "sku_id", String.valueOf(s.id), "name", p.get("name").getAsString(), "handle", p.get("handle").getAsString(),
                    "thumb", skuImage(s), "image", skuImage(s), "type_name", "", "order_product_status", status);
            item.addProperty("sku_count", qty);
            item.addProperty("order_no", o.get("order_no").getAsString());   // a review is posted with its product's order
            item.addProperty("sku_name", skuCode(s));
            item.addProperty("sub_order", s.id);
            item.addProperty("order_product_id", s.id);
            item.addProperty("order_product_status_id", parseInt(status));
            item.addProperty("can_after_sale", status.equals("10") && afterSaleOf(o, s.id) == null);
            if (afterSaleOf(o, s.id) != null) item.add("after_sale_id", afterSaleOf(o, s.id).get("id"));
            JsonObject review = r.user == null ? null : reviewOf(r.user, s.productId);
            item.addProperty("review_status", review != null ? 2 : status.equals("10") ? 1 : 0);
            if (review != null) item.add("review_id", review.get("id"));
            item.add("sku", skuObj);
            if (o.has("tracking_number")) {
                String no = o.get("tracking_number").getAsString();
                item.add("order_packages", obj("tracking_number", no, "tracking_url", r.host + "/track/" + no));
            }
            item.add("real_price", money(line.get("price").getAsDouble(), r));
            item.add("total", money(line.get("price").getAsDouble() * qty, r));
            prods.add(item);
        }
        out.add("products", prods);
        out.addProperty("sku_count", count);
        JsonArray totals = new JsonArray();
        totals.add(total("Subtotal", "sub_total", sum[0], r));
        if (sum[1] > 0) totals.add(total("Coupon", "coupon", -sum[1], r));
        totals.add(total("Shipping", "shipping", sum[2], r));
        totals.add(total("Total", "total", sum[3], r));
        out.add("totals", totals);
        out.add("shipping_address", orderAddress(o.getAsJsonObject("shipping_address")));
        out.add("shipping_method", obj("title", sum[2] == 0 ? "Free shipping" : "Standard shipping", "code", "standard"));
        out.add("payment_methods", status.equals("1") ? cat.get("payment_methods") : new JsonArray());
        JsonArray tx = new JsonArray();
        if (o.has("paid_by")) tx.add(obj("type", o.get("paid_by").getAsString(), "payment_method", o.get("paid_by").getAsString(), "status", "success", "created_at", o.get("paid_at").getAsString()));
        out.add("transactions", tx);
        out.add("order_packages", new JsonArray());
        return out;
    }

    /** The address an order was sent to, as the order details read it (the address book's fields under their order names). */
    private static JsonObject orderAddress(JsonObject a) {
        JsonObject country = a.has("country") && a.get("country").isJsonObject() ? a.getAsJsonObject("country") : new JsonObject();
        return obj("firstname", str(a, "firstname"), "lastname", str(a, "lastname"), "telephone", str(a, "phone"),
                "address1", str(a, "address_1"), "address2", str(a, "address_2"), "city", str(a, "city"),
                "region", str(a, "state"), "country", str(country, "name"),
                "postcode", str(a, "postcode"));
    }

    private JsonElement orderList(Req r) {
        User u = need(r);
        String status = r.p("status");
        List<JsonElement> list = new ArrayList<>();
        for (JsonObject o : u.orders) {
            if (status == null || status.isEmpty() || ids(status).contains(o.get("order_status").getAsString())) {
                JsonObject item = orderJson(o, r);
                item.add("order_status", item.get("status_text"));   // the list's row shows its status as a word
                list.add(item);
            }
        }
        return page(r, list, 10);
    }

    private JsonElement statusCount(Req r) {
        Map<String, Integer> n = new HashMap<>();
        for (JsonObject o : need(r).orders) n.merge(o.get("order_status").getAsString(), 1, Integer::sum);
        JsonObject out = new JsonObject();
        out.addProperty("unpaid", n.getOrDefault("1", 0));
        out.addProperty("processing", n.getOrDefault("4", 0));
        out.addProperty("shipped", n.getOrDefault("7", 0));
        out.addProperty("received", n.getOrDefault("10", 0));
        out.addProperty("returns", afterSales.getOrDefault(need(r).email, new ArrayList<>()).size());
        return out;
    }

    private JsonElement cancelOrder(Req r, String id) {
        JsonObject o = order(need(r), id == null ? required(r, "order_id") : id);
        String status = o.get("order_status").getAsString();
        if (!status.equals("1") && !status.equals("4")) throw invalid("This order can no longer be cancelled.");
        for (JsonElement e : o.getAsJsonArray("lines")) {
            skus.get(e.getAsJsonObject().get("sku").getAsInt()).stock += e.getAsJsonObject().get("quantity").getAsInt();
        }
        if (o.has("paid_by") && o.get("paid_by").getAsString().equals("wallet")) {
            double back = GSON.fromJson(o.get("sums"), double[].class)[3];
            r.user.balance += back;
            r.user.records.add(0, record(r.user, "refund", back, o.get("order_no").getAsString()));
        }
        if (o.has("coupon_code")) find(r.user.coupons, "code", o.get("coupon_code").getAsString()).addProperty("used", false);
        o.addProperty("order_status", "3");
        return orderJson(o, r);
    }

    /** wallet/payment and cod: pay an unpaid order from the wallet balance or by cash on delivery. */
    private JsonElement payOrder(Req r, String how) {
        if (r.p("order_id") == null && r.p("mid") != null) {
            r.body.addProperty("payment_method", how);
            r.body.addProperty("order_id", ((JsonObject) abandonToOrder(r)).get("id").getAsString());
        }
        User u = r.user == null && how.equals("cod") ? guestBuyers.get(r.p("order_id")) : null;
        if (u == null) u = need(r);
        JsonObject o = order(u, required(r, "order_id"));
        if (!o.get("order_status").getAsString().equals("1")) throw invalid("This order is not awaiting payment.");
        double due = GSON.fromJson(o.get("sums"), double[].class)[3];
        if (how.equals("wallet")) {
            if (u.balance + 1e-9 < due) throw invalid("Your wallet balance is not enough.");
            u.balance -= due;
            u.records.add(0, record(u, "payment", -due, o.get("order_no").getAsString()));
        }
        o.addProperty("order_status", "4");
        o.addProperty("paid_by", how);
        o.addProperty("paid_at", now());
        JsonObject out = orderJson(o, r);
        out.addProperty("code", "1");
        out.addProperty("total", fmt(due));
        out.addProperty("total_in_exchange", fmt(due));
        return out;
    }

    private JsonElement tracking(Req r) {
        String no = required(r, "order_no");
        for (User u : buyers()) {
            for (JsonObject o : u.orders) {
                if (o.get("order_no").getAsString().equals(no) && (r.p("email") == null || u.email.equalsIgnoreCase(r.p("email")))) {
                    JsonObject out = orderJson(o, r);
                    out.addProperty("id", o.get("id").getAsInt()); // the tracking page reads the id as a number
                    return out;
                }
            }
        }
        // 422, which the callbacks' error path keeps quiet on: the tracking page's own not-found branch shows the message
        throw invalid("No order matches that number and email.");
    }

    // ---------------------------------------------------------------- addresses

    private static final String[] ADDRESS_FIELDS = {"firstname", "lastname", "address_1", "city", "postcode", "phone", "country_id"};

    private JsonObject address(User u, String id) {
        for (JsonObject a : u.addresses) if (a.get("id").getAsString().equals(id)) return a;
        throw new ApiError(404, 404, "Address not found");
    }

    private JsonElement saveAddress(Req r, String id) {
        User u = need(r);
        JsonObject a = id == null ? new JsonObject() : address(u, id);
        for (String f : ADDRESS_FIELDS) {
            if (id == null || r.body.has(f)) required(r, f);
        }
        JsonObject country = null;
        if (r.p("country_id") != null) {
            country = find(cat.getAsJsonArray("countries"), "id", r.p("country_id"));
            if (country == null) throw invalid("The selected country id is invalid.");
        }
        for (Map.Entry<String, JsonElement> e : r.body.entrySet()) {
            if (!e.getKey().equals("id") && !e.getValue().isJsonNull()) a.add(e.getKey(), e.getValue());
        }
        if (id == null) {
            a.addProperty("id", String.valueOf(++nextId));
            a.addProperty("customer_id", String.valueOf(u.id));
            if (!a.has("email")) a.addProperty("email", u.email);
            u.addresses.add(a);
        }
        if (country != null) {
            a.add("country", country);
            a.addProperty("middle_east", country.get("middle_east").getAsBoolean());
        }
        boolean def = u.addresses.size() == 1 || (r.p("default") != null && Boolean.parseBoolean(r.p("default")));
        if (def) for (JsonObject other : u.addresses) other.addProperty("default", other == a);
        else if (!a.has("default")) a.addProperty("default", false);
        return a;
    }

    /** A guest's address (address/valid), checked before the app keeps it on the device, and kept nowhere: the fields an address
     *  needs, a well-formed email, a known country and state (a state id of 0 is none); answers the address with its country. */
    private JsonElement validAddress(Req r) {
        for (String f : ADDRESS_FIELDS) required(r, f);
        if (!required(r, "email").matches("[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}")) throw invalid("The email must be a valid email address.");
        JsonObject country = find(cat.getAsJsonArray("countries"), "id", r.p("country_id"));
        if (country == null) throw invalid("The selected country id is invalid.");
        JsonElement states = cat.getAsJsonObject("states").get(r.p("country_id"));
        if (states != null && r.p("state_id") != null && !r.p("state_id").equals("0") && find(states.getAsJsonArray(), "id", r.p("state_id")) == null) {
            throw invalid("The selected state id is invalid.");
        }
        JsonObject a = r.body.deepCopy();
        a.add("country", country);
        return a;
    }

    /** The address a guest's checkout is sent to (from the device's address book), checked as address/valid checks it. */
    private JsonObject guestAddress(Req r) {
        JsonObject body = r.body, address = body.getAsJsonObject("address");
        try {
            r.body = address;
            validAddress(r);
        } finally {
            r.body = body;
        }
        return address;
    }

    /** A guest's address book merged into the account at sign-in: each saved as POST address saves it; answers the default one. */
    private JsonElement saveAddresses(Req r) {
        JsonObject body = r.body, result = null;
        try {
            for (JsonElement e : body.getAsJsonArray("addresses")) {
                r.body = e.getAsJsonObject();
                JsonObject a = (JsonObject) saveAddress(r, null);
                if (result == null || a.get("default").getAsBoolean()) result = a;
            }
        } finally {
            r.body = body;
        }
        if (result == null) throw invalid("The addresses field is required.");
        return result;
    }

    private JsonElement deleteAddress(Req r, String id) {
        User u = need(r);
        JsonObject a = address(u, id);
        u.addresses.remove(a);
        if (a.get("default").getAsBoolean() && !u.addresses.isEmpty()) u.addresses.get(0).addProperty("default", true);
        return new JsonObject();
    }

    private JsonElement addressList(Req r) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonObject a : need(r).addresses) if (a.get("default").getAsBoolean()) list.add(a);
        for (JsonObject a : r.user.addresses) if (!a.get("default").getAsBoolean()) list.add(a);
        return page(r, list, 20);
    }

    // ---------------------------------------------------------------- postcode lookup
    // Loqate's Capture Interactive Find and Retrieve (json3ex), which the address form asks at its own setting
    // (STY_BaseApi.searchHost): the stand-in answers from the catalogue's postcode_addresses, without the envelope.

    /** Find: the addresses of Countries whose line, city or postcode holds Text, several at one postcode as one container
     *  ("N Addresses") that a Find with Container = its id opens. Retrieve: the address of Id. Without a Key, Loqate's error. */
    private JsonObject postcodeLookup(String path, String rawQuery) {
        Map<String, String> q = new HashMap<>();
        parseQuery(rawQuery, q);
        JsonArray items = new JsonArray();
        JsonObject out = new JsonObject();
        out.add("Items", items);
        if (q.getOrDefault("Key", "").isEmpty()) {
            // Loqate's error item also carries a Resolution field, which this one leaves out.
            items.add(obj("Error", "2", "Description", "Unknown key", "Cause", "The key you are using to access the service was not found."));
            return out;
        }
        String text = q.getOrDefault("Text", "").toLowerCase(Locale.ROOT), container = q.getOrDefault("Container", "");
        List<String> countries = Arrays.asList(q.getOrDefault("Countries", "").split(","));
        Map<String, List<JsonObject>> byPostcode = new LinkedHashMap<>();
        for (JsonElement e : cat.getAsJsonArray("postcode_addresses")) {
            JsonObject a = e.getAsJsonObject();
            String postcode = a.get("postcode").getAsString();
            if (path.contains("/Retrieve/")) {
                // Retrieve answers only these fields; Loqate's also carries many more, such as
                // CountryIso2, CountryName and Label.
                if (a.get("id").getAsString().equals(q.get("Id"))) items.add(obj("Id", a.get("id").getAsString(),
                        "Line1", a.get("line1").getAsString(), "Line2", a.get("line2").getAsString(), "City", a.get("city").getAsString(),
                        "ProvinceName", a.get("province").getAsString(), "PostalCode", postcode, "CountryIso3", a.get("country").getAsString()));
                continue;
            }
            if (!countries.get(0).isEmpty() && !countries.contains(a.get("country").getAsString())) continue;
            String line = (a.get("line1").getAsString() + " " + a.get("city").getAsString() + " " + postcode).toLowerCase(Locale.ROOT);
            if (container.isEmpty() ? line.contains(text) : container.equals("PC-" + postcode)) {
                byPostcode.computeIfAbsent(container.isEmpty() ? postcode : a.get("id").getAsString(), k -> new ArrayList<>()).add(a);
            }
        }
        int limit = q.containsKey("Limit") ? parseInt(q.get("Limit")) : 7;
        for (Map.Entry<String, List<JsonObject>> g : byPostcode.entrySet()) {
            if (items.size() >= limit) break;
            JsonObject a = g.getValue().get(0);
            String place = a.get("city").getAsString() + ", " + a.get("province").getAsString();
            items.add(g.getValue().size() > 1
                    ? obj("Id", "PC-" + g.getKey(), "Type", "Postcode", "Text", g.getKey(), "Highlight", "",
                        "Description", place + " - " + g.getValue().size() + " Addresses")
                    : obj("Id", a.get("id").getAsString(), "Type", "Address", "Text", a.get("line1").getAsString(), "Highlight", "",
                        "Description", place + " " + a.get("postcode").getAsString()));
        }
        return out;
    }

    // ---------------------------------------------------------------- coupons and wallet

    private JsonObject couponCopy(JsonObject c) {
        JsonObject o = c.deepCopy();
        o.addProperty("used", false);
        return o;
    }

    private boolean expired(JsonObject c) {
        return c.get("date_end").getAsString().compareTo(now()) < 0;
    }

    private boolean couponUsable(JsonObject c) {
        return !c.get("used").getAsBoolean() && !expired(c) && c.get("date_start").getAsString().compareTo(now()) <= 0;
    }

    private JsonObject couponJson(JsonObject c, Req r) {
        JsonObject o = obj("id", c.get("id").getAsString(), "code", c.get("code").getAsString(),
                "coupon_type", c.get("coupon_type").getAsString(), "discount", c.get("discount").getAsString(),
                "code_desc", c.get("code_desc").getAsString(), "use_condition_txt", c.get("use_condition_txt").getAsString(),
                "date_start", c.get("date_start").getAsString(), "date_end", c.get("date_end").getAsString(),
                "currency_code", r.currency.get("code").getAsString(), "currency_symbol", r.currency.get("char").getAsString(),
                "min_discount_value", fmt(c.get("min").getAsDouble()), "deep_path", "goods_list?handle=women", "jump_url", "",
                "object", "all");
        o.addProperty("can_use", couponUsable(c));
        return o;
    }

    /** customer_coupon?status=1 unused, 2 used, 3 expired, 4 usable now. */
    private JsonElement couponList(Req r) {
        User u = need(r);
        String status = String.valueOf(r.p("status"));
        List<JsonElement> list = new ArrayList<>();
        int used = 0, unused = 0;
        for (JsonObject c : u.coupons) {
            boolean isUsed = c.get("used").getAsBoolean(), isExpired = !isUsed && expired(c);
            if (isUsed) used++;
            else if (!isExpired) unused++;
            boolean hit = status.equals("2") ? isUsed : status.equals("3") ? isExpired : status.equals("4") ? couponUsable(c) : !isUsed && !isExpired;
            if (hit) list.add(couponJson(c, r));
        }
        JsonObject out = page(r, list, 10);
        JsonObject extend = new JsonObject();
        extend.addProperty("used_total", used);
        extend.addProperty("unused_total", unused);
        out.getAsJsonObject("meta").add("extend", extend);
        return out;
    }

    private JsonElement receiveCoupon(Req r) {
        User u = need(r);
        JsonObject c = find(cat.getAsJsonArray("coupons"), "id", required(r, "coupon_id"));
        if (c == null) throw invalid("The selected coupon id is invalid.");
        if (find(u.coupons, "id", c.get("id").getAsString()) != null) throw invalid("You already have this coupon.");
        u.coupons.add(couponCopy(c));
        return new JsonObject();
    }

    private JsonObject record(User u, String type, double amount, String orderNo) {
        JsonObject o = obj("order_no", orderNo == null ? "" : orderNo, "type", type, "amount", fmt(amount),
                "currency_code", "USD", "deal_date", now(), "status", "1", "price_format", "$" + fmt(amount), "symbol", amount < 0 ? "-" : "+");
        // the same record as the credit-record page reads it (wallet/records)
        o.addProperty("type_desc", type);
        o.addProperty("created_at", o.get("deal_date").getAsString());
        o.addProperty("balance_sign", amount < 0 ? "-" : "+");
        o.addProperty("currency", "USD");
        o.addProperty("balance", fmt(Math.abs(amount)));
        o.addProperty("order_status", orderNo == null ? "" : type);
        o.addProperty("id", ++nextId);
        return o;
    }

    private JsonElement walletBalance(Req r) {
        User u = need(r);
        double in = 0, out = 0;
        for (JsonObject rec : u.records) {
            double a = Double.parseDouble(rec.get("amount").getAsString());
            if (a > 0) in += a;
            else out -= a;
        }
        JsonObject b = obj("balance", fmt(u.balance), "currency_code", "USD", "wallet_income", fmt(in), "wallet_outcome", fmt(out));
        b.addProperty("id", u.id);
        JsonObject res = new JsonObject();
        res.add("balance_list", arrayOf(b));
        // the wallet page's cards: one a currency
        res.add("balance", arrayOf(obj("balance", fmt(u.balance), "currency", "USD", "status", "1")));
        return res;
    }

    /** wallet/protocol and wallet/faq: the page's text under the name the wallet page reads ("protocol" or "faq"). */
    private JsonElement walletPage(String p) {
        return obj(p.substring("wallet/".length()), cat.getAsJsonObject("pages").getAsJsonObject(p).get("content").getAsString());
    }

    // ---------------------------------------------------------------- wishlist and history

    private JsonElement wish(Req r, boolean add) {
        User u = need(r);
        JsonElement ids = r.body.get("product_ids");
        List<String> list = new ArrayList<>();
        if (ids != null && ids.isJsonArray()) for (JsonElement e : ids.getAsJsonArray()) list.add(e.getAsString());
        else if (r.p("product_ids") != null) list = ids(r.p("product_ids"));
        else list.add(required(r, "product_id"));
        for (String id : list) {
            int pid = product(id).get("id").getAsInt();
            if (add) u.wish.add(pid);
            else u.wish.remove(pid);
        }
        return new JsonObject();
    }

    private JsonElement wishList(Req r) {
        List<JsonElement> list = new ArrayList<>();
        List<Integer> ids = new ArrayList<>(need(r).wish);
        for (int i = ids.size() - 1; i >= 0; i--) list.add(productJson(products.get(ids.get(i)), r));
        return productsPage(r, list);
    }

    private String visitor(Req r) {
        if (r.user != null) return r.user.email;
        String id = r.p("customer_id");
        if (id == null || id.isEmpty()) id = r.headers.get("x-device-num");
        return id == null || id.isEmpty() ? "guest" : id;
    }

    private JsonElement historyAdd(Req r) {
        LinkedHashSet<Integer> h = history.computeIfAbsent(visitor(r), k -> new LinkedHashSet<>());
        for (String id : ids(required(r, r.p("product_ids") != null ? "product_ids" : "product_id"))) {
            int pid = product(id).get("id").getAsInt();
            h.remove(pid);
            h.add(pid);
        }
        return new JsonObject();
    }

    private JsonElement historyList(Req r) {
        List<Integer> ids = new ArrayList<>(history.getOrDefault(visitor(r), new LinkedHashSet<>()));
        List<JsonElement> list = new ArrayList<>();
        for (int i = ids.size() - 1; i >= 0; i--) list.add(productJson(products.get(ids.get(i)), r));
        return productsPage(r, list);
    }

    private JsonElement historyDestroy(Req r) {
        LinkedHashSet<Integer> h = history.computeIfAbsent(visitor(r), k -> new LinkedHashSet<>());
        if ("1".equals(r.p("all"))) h.clear();
        else for (String id : ids(String.valueOf(r.p("product_ids")))) h.remove(parseInt(id));
        return new JsonObject();
    }

    // ---------------------------------------------------------------- merchandise: search words, invites, zero-buy,
    // activity lists, get-the-look and piece sales (the product pages' own endpoints)

    /** Invite codes handed out (code -> inviter's email) and the friends each inviter brought in. */
    private final Map<String, String> inviteCodes = new HashMap<>();
    private final Map<String, List<JsonObject>> invitees = new HashMap<>();
    /** Piece sales: id, name, the category they cover, how many pieces and the price of the set (USD). */
    private static final String[][] PIECE_SALES = {{"1", "2 for 50", "dresses", "2", "50"}, {"2", "3 for 60", "tops", "3", "60"}};

    private JsonElement merchandiseRoute(Req r, String p, String s0) {
        switch (p) {
            case "search/placeholder": return searchPlaceholder();
            case "invite": return invite(r);
            case "invite/code": return inviteCode(need(r));
            case "zero_buy/products": return zeroBuyProducts(r);
            case "activity_list": return activityList(r, r.p("activity_type"));
            case "piece_sale": return pieceSales();
            case "piece_sale/list_message": return pieceSaleMessages(r);
            case "piece_sale/products": return pieceSaleProducts(r, pieceSale(r.p("id")));
            default: break;
        }
        if ("auto_discount".equals(s0) && r.seg(1) != null) return activityList(r, "automatic_discount");
        if ("match_sale".equals(s0) && "product".equals(r.seg(1)) && r.seg(2) != null) return matchSale(r, r.seg(2));
        return null;
    }

    /** The search screen's hint words (product names) and hot words (the categories, the first one marked hot). */
    private JsonObject searchPlaceholder() {
        JsonArray words = new JsonArray(), hots = new JsonArray();
        for (JsonObject prod : products.values()) if (words.size() < 3) words.add(prod.get("name").getAsString());
        int sort = 0;
        for (JsonElement e : cat.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject(), o = new JsonObject();
            o.addProperty("id", c.get("id").getAsInt());
            o.addProperty("hot", sort == 0 ? 1 : 0);
            o.addProperty("type", 1);
            o.addProperty("sort", sort++);
            o.addProperty("name", c.get("name").getAsString());
            o.addProperty("link_type", "collection");
            o.addProperty("link_id", c.get("id").getAsInt());
            o.addProperty("deep_path", "goods_list?handle=" + c.get("handle").getAsString());
            hots.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("placeholder", words);
        out.add("hots", hots);
        return out;
    }

    private JsonObject inviteActivity(Req r) {
        JsonObject a = obj("id", "1", "name", "Invite friends", "status", "1", "show_activity", "1", "link_type", "",
                "date_start", "2024-01-01 00:00:00", "date_end", "2099-12-31 23:59:59", "share_image", "",
                "rule", "Your friend registers with your code: you both get a reward.", "award_condition", "register",
                "share_text", "Join me and get a reward");
        a.add("newer_award_amount", money(5, r));
        a.add("inviter_award_amount", money(5, r));
        JsonArray platforms = new JsonArray();
        for (String k : new String[]{"facebook", "messenger", "sms"}) platforms.add(k);
        a.add("share_platform", platforms);
        return a;
    }

    /** invite: the campaign, products to show and (signed in) the friends this user invited, paged. */
    private JsonObject invite(Req r) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonObject prod : products.values()) list.add(productJson(prod, r));
        JsonObject goods = new JsonObject();
        goods.add("products", page(r, list, 20));
        goods.add("advertising", new JsonArray());
        List<JsonObject> mine = r.user == null ? new ArrayList<>() : invitees.getOrDefault(r.user.email, new ArrayList<>());
        JsonObject out = new JsonObject();
        out.add("activity", inviteActivity(r));
        out.add("products", goods);
        out.add("record", page(r, mine, 20));
        return out;
    }

    private JsonObject inviteCode(User u) {
        String code = "INV" + u.id;
        inviteCodes.put(code, u.email);
        return obj("code", code, "invite_activity_id", "1", "share_image", "", "share_text", "Join me and get a reward");
    }

    /** auth/register: a known invite_code adds the new account to its inviter's friends and marks invite_suc. */
    private JsonElement inviteRegister(Req r) {
        JsonObject o = register(r).getAsJsonObject();
        String inviter = inviteCodes.get(String.valueOf(r.p("invite_code")));
        if (inviter != null && users.containsKey(inviter)) {
            JsonObject friend = obj("id", String.valueOf(nextId), "email", required(r, "email").trim().toLowerCase(Locale.ROOT),
                    "customer_award_time", now());
            friend.add("inviter_award_amount", money(5, r));
            invitees.computeIfAbsent(inviter, k -> new ArrayList<>()).add(friend);
            o.addProperty("invite_suc", true);
        }
        return o;
    }

    /** zero_buy/products: the products in stock under today's zero-buy list, with its name, rules and banner; the list is
     *  open (status 1) and of sort 3, the only kind the zero-buy page lists (the home module reads the products alone). */
    private JsonObject zeroBuyProducts(Req r) {
        JsonObject head = obj("id", r.p("zero_buy_id") == null ? "1" : r.p("zero_buy_id"), "name", "Zero buy",
                "rule", "New customers get one item free with their first order.");
        JsonObject out = saleList(saleWindow(head), inStockItems(r), r);
        out.addProperty("status", 1);
        out.addProperty("sort", 3);
        out.add("image", obj("id", "1", "path", "banner/zero-buy.png", "width", "750", "height", "300"));
        return out;
    }

    /** activity_list and auto_discount/{id}: the products of a promotion (one collection list, no header). */
    private JsonObject activityList(Req r, String type) {
        if ("add_sale".equals(type)) return addSaleList(r);
        List<JsonElement> list = new ArrayList<>();
        for (JsonObject prod : products.values()) list.add(productJson(prod, r));
        JsonObject out = obj("id", String.valueOf(r.p("id") == null ? r.seg(1) : r.p("id")), "type", String.valueOf(type), "product_type", "1");
        out.add("collection", new JsonArray());
        out.add("filter", new JsonObject());
        out.add("advertising", new JsonArray());
        out.add("products", page(r, list, 20));
        return out;
    }

    /** activity_list of an add-on sale: its collections (the top categories), the one shown (collection_id, else the first)
     *  as one object, and that collection's products. */
    private JsonObject addSaleList(Req r) {
        JsonArray collections = new JsonArray();
        JsonObject shown = null;
        for (JsonElement e : cat.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject(), o = obj("id", c.get("id").getAsString(), "name", c.get("name").getAsString(),
                    "handle", c.get("handle").getAsString(), "status", "1");
            collections.add(o);
            if (shown == null || o.get("id").getAsString().equals(r.p("collection_id"))) shown = o;
        }
        List<JsonElement> list = new ArrayList<>();
        for (JsonObject prod : products.values()) {
            if (strings(prod.getAsJsonArray("categories")).contains(shown.get("handle").getAsString())) list.add(productJson(prod, r));
        }
        String id = r.p("id") == null ? "1" : r.p("id"), words = "Add one more item at its add-on price";
        JsonObject out = obj("id", id, "view_name", words);
        out.add("activity", obj("id", id, "view_name", words, "type_name", "add_sale"));
        out.add("collection", shown);
        out.add("collections", collections);
        out.add("products", page(r, list, 20));
        return out;
    }

    /** match_sale/product/{id}: the look the product belongs to, made of the other products of its first category. */
    private JsonObject matchSale(Req r, String idOrHandle) {
        JsonObject base = product(idOrHandle);
        JsonArray data = new JsonArray();
        data.add(productJson(base, r));
        for (JsonObject prod : products.values()) {
            if (prod != base && prod.getAsJsonArray("categories").get(0).equals(base.getAsJsonArray("categories").get(0))) data.add(productJson(prod, r));
        }
        JsonObject look = obj("name", "Get the look", "status", "1", "date_start", "2024-01-01 00:00:00", "date_end", "2099-12-31 23:59:59");
        look.addProperty("id", base.get("id").getAsInt());
        look.addProperty("show_first_picture", 0);
        JsonObject goods = new JsonObject();
        goods.add("data", data);
        JsonObject out = new JsonObject();
        out.addProperty("image_path", "");
        out.add("match_sale", look);
        out.add("products", goods);
        return out;
    }

    private String[] pieceSale(String id) {
        for (String[] sale : PIECE_SALES) if (sale[0].equals(id)) return sale;
        throw new ApiError(404, 404, "Piece sale not found");
    }

    private JsonArray pieceSales() {
        JsonArray out = new JsonArray();
        for (String[] sale : PIECE_SALES) {
            JsonObject o = obj("id", sale[0], "name", sale[1], "title_name", "Piece sale", "image_path", "",
                    "rule", "Any " + sale[3] + " items from " + sale[2] + " for $" + sale[4] + ".");
            o.addProperty("normal_list", false);
            out.add(o);
        }
        return out;
    }

    /** piece_sale/list_message: for each sale, how many more of its items the shopper's cart needs. */
    private JsonArray pieceSaleMessages(Req r) {
        JsonArray out = new JsonArray();
        for (String[] sale : PIECE_SALES) {
            int have = 0;
            if (r.user != null) {
                for (Line l : r.user.cart) {
                    Sku sku = skus.get(l.sku);
                    if (sku != null && strings(products.get(sku.productId).getAsJsonArray("categories")).contains(sale[2])) have += l.quantity;
                }
            }
            int need = Integer.parseInt(sale[3]) - have % Integer.parseInt(sale[3]);
            String msg = have > 0 && need == Integer.parseInt(sale[3]) ? "Deal reached: " + sale[1]
                    : "Add " + need + " more to get " + sale[1];
            out.add(obj("piece_sale_id", sale[0], "msg", msg));
        }
        return out;
    }

    /** piece_sale/products: the sale's category as a goods list. */
    private JsonObject pieceSaleProducts(Req r, String[] sale) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonObject prod : products.values()) {
            if (strings(prod.getAsJsonArray("categories")).contains(sale[2])) list.add(productJson(prod, r));
        }
        JsonObject out = obj("id", sale[0], "name", sale[1], "piece_sale_id", sale[0]);
        out.addProperty("normal_list", false);
        out.add("products", page(r, list, 20));
        out.add("filter", new JsonObject());
        out.add("advertising", new JsonArray());
        return out;
    }

    // ---------------------------------------------------------------- me pages (mecomponent): after-sale, push, contact

    /** After-sale requests, pushes and contact messages by user e-mail. */
    private final Map<String, List<JsonObject>> afterSales = new HashMap<>(), pushes = new HashMap<>();
    private final List<JsonObject> contacts = new ArrayList<>();
    private static final String[] AFTER_SALE_STATUS = {"In review", "Return the goods", "Returned", "Refunding", "Refunded",
            "Return failed", "Refund failed", "Cancelled", "Closed"};
    private static final String[][] REASONS = {{"1", "Quality", "11", "Damaged", "12", "Not as described"},
            {"2", "Size", "21", "Too small", "22", "Too large"}, {"3", "Changed my mind", "31", "No longer needed", "32", "Found a better price"}};
    private static final String[] PROBLEMS = {"Order", "Delivery", "Return and refund", "Payment", "Other"};

    /** The me pages' endpoints, or null for any other path. */
    private JsonElement meRoute(Req r, String p, String m, String s0, String s1) {
        if (p.equals("after_sale/reason")) return reasons();
        if (p.equals("after_sale/image")) return obj("id", String.valueOf(++nextId), "url", "/image/after_sale/" + nextId + ".png");
        if (p.equals("after_sale/shipment")) return shipment(r);
        if ("after_sale".equals(s0) && "cancel".equals(s1)) return afterSaleCancel(r, r.seg(2));
        if (p.equals("after_sale")) return m.equals("POST") ? afterSaleCreate(r) : afterSaleList(r);
        if ("after_sale".equals(s0) && s1 != null) return afterSaleJson(returnFor(r, s1), r);
        // a guest (the home tab asks for the unread count of everyone) has no account, so no notifications
        if (p.equals("push")) return page(r, r.user == null ? List.of() : pushes(r.user, r.p("status")), 20);
        if (p.equals("push/click")) return pushClick(r, required(r, "id"));
        if ("push".equals(s0) && s1 != null) return pushClick(r, s1); // the push service's report of a notification opened
        // the live chat form's question types (GET contact) are the contact form's problem types
        if (p.equals("contact/problems") || p.equals("contact") && m.equals("GET")) {
            JsonArray out = new JsonArray();
            for (int i = 0; i < PROBLEMS.length; i++) out.add(obj("id", String.valueOf(i + 1), "name", PROBLEMS[i]));
            return out;
        }
        if (p.equals("contact") && m.equals("POST")) return contact(r);
        return null;
    }

    private JsonArray reasons() {
        JsonArray out = new JsonArray();
        for (String[] g : REASONS) {
            JsonObject top = obj("id", g[0], "reason", g[1]);
            JsonArray children = new JsonArray();
            for (int i = 2; i + 1 < g.length; i += 2) children.add(obj("id", g[i], "reason", g[i + 1]));
            top.add("children", children);
            out.add(top);
        }
        return out;
    }

    private static String reasonName(String id) {
        for (String[] g : REASONS) for (int i = 0; i + 1 < g.length; i += 2) if (g[i].equals(id)) return g[i + 1];
        throw invalid("The selected reason is invalid.");
    }

    private JsonObject afterSaleOf(JsonObject order, int sku) {
        for (List<JsonObject> list : afterSales.values()) {
            for (JsonObject a : list) {
                if (a.get("order_id").getAsString().equals(order.get("id").getAsString()) && a.get("status").getAsInt() != 7
                        && ids(a.get("skus").getAsString()).contains(String.valueOf(sku))) return a;
            }
        }
        return null;
    }

    /** The user's review of a product, or null. */
    private JsonObject reviewOf(User u, int productId) {
        for (JsonObject rv : reviews) if (rv.get("email").getAsString().equals(u.email) && rv.get("product_id").getAsInt() == productId) return rv;
        return null;
    }

    /** POST after_sale: a return of received products of one order, with reasons, photos and a comment. */
    private JsonElement afterSaleCreate(Req r) {
        actFor(r, r.p("order_no"));
        User u = need(r);
        JsonObject order = order(u, required(r, "order_no"));
        if (!order.get("order_status").getAsString().equals("10")) throw invalid("Only received orders can be returned.");
        List<String> skus = ids(String.valueOf(r.p("order_product_ids")).replaceAll("[\\[\\]\\s\"]", ""));
        if (skus.isEmpty()) throw invalid("The order product ids field is required.");
        JsonArray reasonNames = new JsonArray();
        for (String id : ids(String.valueOf(r.p("after_sale_reason_ids")).replaceAll("[\\[\\]\\s\"]", ""))) reasonNames.add(reasonName(id));
        if (reasonNames.size() == 0) throw invalid("The after sale reason ids field is required.");
        double refund = 0;
        for (String sku : skus) {
            JsonObject line = null;
            for (JsonElement e : order.getAsJsonArray("lines")) if (e.getAsJsonObject().get("sku").getAsString().equals(sku)) line = e.getAsJsonObject();
            if (line == null) throw invalid("Product " + sku + " is not in this order.");
            if (afterSaleOf(order, parseInt(sku)) != null) throw invalid("Product " + sku + " is already being returned.");
            refund += line.get("price").getAsDouble() * line.get("quantity").getAsInt();
        }
        JsonObject a = obj("id", String.valueOf(++nextId), "order_id", order.get("id").getAsString(), "order_no", order.get("order_no").getAsString(),
                "skus", String.join(",", skus), "comment", r.p("comment") == null ? "" : r.p("comment"), "created_at", now(),
                "delivery_company", "", "tracking_number", "");
        a.addProperty("status", 0);
        a.addProperty("refund", refund);
        a.add("reasons", reasonNames);
        afterSales.computeIfAbsent(u.email, k -> new ArrayList<>()).add(0, a);
        return obj("id", a.get("id").getAsString());
    }

    private JsonObject afterSale(User u, String id) {
        for (JsonObject a : afterSales.getOrDefault(u.email, new ArrayList<>())) if (a.get("id").getAsString().equals(id)) return a;
        throw new ApiError(404, 404, "After-sale request not found");
    }

    /** A return by its id, for the signed-in shopper or, with no token, for the email of its order's buyer. */
    private JsonObject returnFor(Req r, String id) {
        for (List<JsonObject> list : afterSales.values()) {
            for (JsonObject a : list) if (a.get("id").getAsString().equals(id)) actFor(r, a.get("order_id").getAsString());
        }
        return afterSale(need(r), id);
    }

    private JsonObject afterSaleJson(JsonObject a, Req r) {
        User u = need(r);
        int status = a.get("status").getAsInt();
        JsonObject order = order(u, a.get("order_id").getAsString()), orderOut = orderJson(order, r);
        JsonObject out = obj("id", a.get("id").getAsString(), "order_no", a.get("order_no").getAsString(), "order_status", AFTER_SALE_STATUS[status],
                "email", u.email, "date_added", a.get("created_at").getAsString(), "created_at", a.get("created_at").getAsString(),
                "comment", a.get("comment").getAsString(), "delivery_company", a.get("delivery_company").getAsString(),
                "tracking_number", a.get("tracking_number").getAsString(), "site_id", "1");
        out.addProperty("status", status);
        out.addProperty("is_recall", "0");
        out.addProperty("remind_time", status == 1 ? 7 * 24 * 3600 : 0);
        out.addProperty("can_edit", status == 1);
        out.add("after_sale_reasons", a.get("reasons"));
        out.add("order", obj("order_no", a.get("order_no").getAsString()));
        out.add("refund_total", money(a.get("refund").getAsDouble(), r));
        JsonArray products = new JsonArray();
        List<String> skus = ids(a.get("skus").getAsString());
        for (JsonElement e : orderOut.getAsJsonArray("products")) {
            JsonObject item = e.getAsJsonObject();
            if (!skus.contains(item.get("sku_id").getAsString())) continue;
            item.add("refund", item.get("total"));
            item.add("sku_status", item.getAsJsonObject("sku").get("status"));
            item.add("inventory", item.getAsJsonObject("sku").get("inventory"));
            products.add(item);
        }
        out.add("products", products);
        return out;
    }

    private JsonElement afterSaleList(Req r) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonObject a : afterSales.getOrDefault(need(r).email, new ArrayList<>())) list.add(afterSaleJson(a, r));
        return page(r, list, 10);
    }

    /** POST after_sale/cancel/{id}: the user withdraws a request still in review or awaiting the goods. */
    private JsonElement afterSaleCancel(Req r, String id) {
        JsonObject a = returnFor(r, id);
        int status = a.get("status").getAsInt();
        if (status != 0 && status != 1) throw invalid("This request can no longer be cancelled.");
        a.addProperty("status", 7);
        return afterSaleJson(a, r);
    }

    /** The shop's back office (no app endpoint does this): an order is shipped and reaches the customer. */
    public synchronized void deliverOrder(String orderNo) {
        for (User u : buyers()) {
            for (JsonObject o : u.orders) {
                if (!o.get("order_no").getAsString().equals(orderNo)) continue;
                o.addProperty("order_status", "10");
                o.addProperty("tracking_number", "DZ" + o.get("id").getAsString());
            }
        }
    }

    /** The shop's back office: a return request in review is accepted, and the customer is asked to send the goods back. */
    public synchronized void acceptReturn(String id) {
        for (List<JsonObject> list : afterSales.values()) {
            for (JsonObject a : list) if (a.get("id").getAsString().equals(id) && a.get("status").getAsInt() == 0) a.addProperty("status", 1);
        }
    }

    /** POST after_sale/shipment: the return parcel's carrier and tracking number, for a request awaiting the goods. */
    private JsonElement shipment(Req r) {
        String company = required(r, "delivery_company"), tracking = required(r, "tracking_number");
        List<String> skus = ids(String.valueOf(r.p("order_product_ids")).replaceAll("[\\[\\]\\s\"]", ""));
        String email = r.user == null && r.p("email") != null ? r.p("email").toLowerCase(Locale.ROOT) : need(r).email;
        for (JsonObject a : afterSales.getOrDefault(email, new ArrayList<>())) {
            if (a.get("status").getAsInt() == 1 && !skus.isEmpty() && ids(a.get("skus").getAsString()).containsAll(skus)) {
                actFor(r, a.get("order_id").getAsString());
                a.addProperty("delivery_company", company);
                a.addProperty("tracking_number", tracking);
                return afterSaleJson(a, r);
            }
        }
        throw invalid("No return awaiting these products.");
    }

    /** The user's inbox; a new user finds one welcome message in it. */
    private List<JsonObject> userPushes(User u) {
        return pushes.computeIfAbsent(u.email, k -> {
            List<JsonObject> list = new ArrayList<>();
            JsonObject welcome = obj("id", String.valueOf(++nextId), "heading", "Welcome", "content", "Thanks for joining us. Enjoy your shopping!",
                    "date", now(), "deep_link", "", "link_type", "");
            welcome.addProperty("status", 0);
            welcome.addProperty("event_id", 1);
            list.add(welcome);
            return list;
        });
    }

    /** The inbox, newest first, of one status (0 unread, 1 read) or, with none, all. */
    private List<JsonObject> pushes(User u, String status) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject push : userPushes(u)) if (status == null || push.get("status").getAsString().equals(status)) list.add(0, push);
        return list;
    }

    private JsonElement pushClick(Req r, String id) {
        for (JsonObject push : userPushes(need(r))) {
            if (push.get("id").getAsString().equals(id)) {
                push.addProperty("status", 1);
                return push;
            }
        }
        throw new ApiError(404, 404, "Message not found");
    }

    /** POST contact: a message to customer service; e-mail, problem type and message are required. */
    private JsonElement contact(Req r) {
        String email = required(r, "email");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw invalid("The email must be a valid email address.");
        int type = parseInt(required(r, "problem_type"));
        if (type < 1 || type > PROBLEMS.length) throw invalid("The selected problem type is invalid.");
        JsonObject c = obj("email", email, "problem_type", PROBLEMS[type - 1], "message", required(r, "message"),
                "customer_name", r.p("customer_name") == null ? "" : r.p("customer_name"), "order_no", r.p("order_no") == null ? "" : r.p("order_no"),
                "created_at", now());
        contacts.add(c);
        return new JsonObject();
    }

    // ---------------------------------------------------------------- helpers

    private static ApiError invalid(String message) {
        return new ApiError(422, 422, message);
    }

    private static String required(Req r, String key) {
        String v = r.p(key);
        if (v == null || v.trim().isEmpty()) throw invalid("The " + key.replace('_', ' ') + " field is required.");
        return v;
    }

    /** {data:[...], meta:{pagination}} for page/limit, the Laravel paginator shape the app parses. */
    private static JsonObject page(Req r, List<? extends JsonElement> all, int defLimit) {
        int pageNo = Math.max(1, parseInt(r.p("page") == null ? "1" : r.p("page")));
        int limit = r.p("limit") == null ? defLimit : Math.max(1, parseInt(r.p("limit")));
        JsonArray data = new JsonArray();
        for (int i = (pageNo - 1) * limit; i < Math.min(all.size(), pageNo * limit); i++) data.add(all.get(i));
        JsonObject pg = new JsonObject();
        pg.addProperty("total", all.size());
        pg.addProperty("count", data.size());
        pg.addProperty("per_page", limit);
        pg.addProperty("current_page", pageNo);
        pg.addProperty("total_pages", Math.max(1, (all.size() + limit - 1) / limit));
        pg.add("links", new JsonArray());
        JsonObject meta = new JsonObject(), out = new JsonObject();
        meta.add("pagination", pg);
        out.add("data", data);
        out.add("meta", meta);
        return out;
    }

    private static JsonObject page(Req r, JsonArray all, int defLimit) {
        List<JsonElement> list = new ArrayList<>();
        all.forEach(list::add);
        return page(r, list, defLimit);
    }

    private static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    private static JsonArray arrayOf(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    private static JsonObject find(Iterable<? extends JsonElement> list, String key, String value) {
        for (JsonElement e : list) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (value != null && v != null && !v.isJsonNull() && v.getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private static List<String> strings(JsonArray a) {
        List<String> out = new ArrayList<>();
        if (a != null) for (JsonElement e : a) out.add(e.getAsString());
        return out;
    }

    private static List<String> ids(String csv) {
        List<String> out = new ArrayList<>();
        for (String s : csv.split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e instanceof JsonNull ? null : e.getAsString();
    }

    private static int parseInt(String s) {
        try {
            return s == null ? 0 : (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            throw invalid("'" + s + "' is not a number.");
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    // ---------------------------------------------------------------- checkout payments (cart and payment pages)
    // abandon-to-order turns the checked cart into an order awaiting payment; COD (new or existing order) marks it paid
    // by cash on delivery. No payment provider (Adyen, Stripe, PayPal, Klarna, Afterpay, Worldpay) can be had: a
    // provider's create call opens a session on the order awaiting payment (its hosted page, 3DS or redirect step), and
    // the call that confirms it pays the order only when a test has set the providers to accept (acceptPayments);
    // otherwise the payment is declined and the order stays unpaid.

    private volatile boolean providersAccept;
    private final Map<String, JsonObject> providerSessions = new java.util.concurrent.ConcurrentHashMap<>();

    /** Test hook: whether the payment providers accept the payments confirmed from now on (they decline by default). */
    public void acceptPayments(boolean accept) {
        providersAccept = accept;
    }

    private JsonElement checkoutPayment(Req r, String m, String p, String s0, String s1) {
        switch (p) {
            case "abandon": return abandonJson(openAbandon(r), r);
            case "checkout/abandon-to-order": return abandonToOrder(r);
            case "cod/repayment": return payOrder(r, "cod");
            case "buy_gift/gift": return new JsonObject(); // no gift offers: the cart page reads "{}" as none
            case "paypal/create": return providerSession(r, "paypal_order_id", "approval_url", "paypal/approve?token=");
            case "klarna/create": return providerSession(r, "session_id", "hpp_url", "klarna/hpp?session=");
            case "afterpay/create": return providerSession(r, "token", "redirectCheckoutUrl", "afterpay/checkout?token=");
            case "stripe/payment": return stripePayment(r);
            case "adyen/payment": return adyenPayment(r);
            case "paypal/execute": return refused(confirm(r, r.p("paypal_order_id"), "paypal"));
            case "klarna/execute": return refused(confirm(r, r.p("token"), "klarna"));
            case "afterpay/execute": return confirm(r, r.p("orderToken"), "afterpay");
            case "stripe/back": return confirm(r, r.p("pi_id"), "stripe");
            case "adyen/back": return confirm(r, adyenReturn(r), "adyen");
            case "worldpay/challenge": return confirm(r, r.p("order_id"), "worldpay");
            default: break;
        }
        if ("abandon".equals(s0) && s1 != null) return m.equals("PUT") ? updateAbandon(r, s1) : abandonJson(abandon(r, s1), r);
        if ("worldpay".equals(s0) && s1 != null) {
            r.body.addProperty("order_id", s1);
            required(r, "paywithgoogleToken");
            return charge(r, awaiting(r), "worldpay");
        }
        return null;
    }

    /** A checkout in progress (its mid): the lines it prices, and the address, coupon and shipping method chosen on it. */
    static final class Abandon {
        String mid, addressId, coupon = "", shipping = "1";
        User user;
        List<Line> guestLines;
        JsonObject guestAddress;
    }

    private final Map<String, Abandon> abandons = new HashMap<>();
    /** Guests' orders: the order id and the guest (by the email of the checkout's address) who placed it. */
    private final Map<String, User> guestBuyers = new HashMap<>();

    /** POST abandon: opens (or, with the mid of one already open, reopens) the checkout of the user's checked cart or a guest's lines. */
    private Abandon openAbandon(Req r) {
        Abandon a = r.p("mid") != null ? abandons.get(r.p("mid")) : null;
        if (a != null && a.user == r.user) return a;
        a = new Abandon();
        a.mid = "M" + (++nextId);
        a.user = r.user;
        if (r.user == null) {
            a.guestLines = previewLines(r);
            if (r.body.has("address")) a.guestAddress = guestAddress(r);
        }
        else if (!r.user.addresses.isEmpty()) a.addressId = ((JsonObject) addressList(r).getAsJsonObject().getAsJsonArray("data").get(0)).get("id").getAsString();
        List<Line> lines = abandonLines(a);
        if (lines.isEmpty()) throw invalid("Your cart has no selected items.");
        for (Line l : lines) {
            Sku s = skus.get(l.sku);
            if (s.stock < l.quantity) throw invalid(products.get(s.productId).get("name").getAsString() + " is out of stock.");
        }
        abandons.put(a.mid, a);
        return a;
    }

    private Abandon abandon(Req r, String mid) {
        Abandon a = abandons.get(mid);
        if (a == null || a.user != r.user) throw new ApiError(404, 404, "Checkout not found");
        return a;
    }

    private List<Line> abandonLines(Abandon a) {
        List<Line> lines = new ArrayList<>();
        for (Line l : a.user == null ? a.guestLines : a.user.cart) if (l.check == 1) lines.add(l);
        return lines;
    }

    /** PUT abandon/{mid}: address_id, shipping_method_id or coupon_code; an unusable coupon is answered in messages and not kept. */
    private JsonElement updateAbandon(Req r, String mid) {
        Abandon a = abandon(r, mid);
        if (r.p("address_id") != null) a.addressId = address(need(r), r.p("address_id")).get("id").getAsString();
        if (r.p("shipping_method_id") != null) {
            if (!r.p("shipping_method_id").matches("[12]")) throw invalid("The selected shipping method is invalid.");
            a.shipping = r.p("shipping_method_id");
        }
        String message = null;
        if (r.p("coupon_code") != null) {
            try {
                couponFor(r);
                a.coupon = r.p("coupon_code");
            } catch (ApiError e) {
                message = e.getMessage();
            }
        }
        JsonObject out = abandonJson(a, r);
        if (message != null) out.getAsJsonObject("checkout_data").getAsJsonArray("messages").add(obj("field", "coupon_code", "code", "invalid", "message", message));
        return out;
    }

    /** The checkout as the order confirmation page reads it: lines, totals, address, shipping and payment methods, wallet. */
    private JsonObject abandonJson(Abandon a, Req r) {
        List<Line> lines = abandonLines(a);
        JsonObject coupon = a.coupon.isEmpty() || a.user == null ? null : find(a.user.coupons, "code", a.coupon);
        double[] sum = abandonSums(a, coupon);
        JsonObject data = new JsonObject(), totals = new JsonObject();
        JsonArray skuArr = new JsonArray();
        double save = 0;
        for (Line l : lines) {
            JsonObject line = lineJson(l, r);
            line.addProperty("inventory", String.valueOf(skus.get(l.sku).stock));
            skuArr.add(line);
            JsonObject p = products.get(skus.get(l.sku).productId);
            save += (p.get("compare_at_price").getAsDouble() - p.get("price").getAsDouble()) * l.quantity;
        }
        totals.add("sub_total", total("Subtotal", "sub_total", sum[0], r));
        if (coupon != null) totals.add("coupon", total("Coupon " + a.coupon, "coupon", -sum[1], r));
        totals.add("shipping", total("Shipping", "shipping", sum[2], r));
        totals.add("total", total("Total", "total", sum[3], r));
        data.add("totals", totals);
        data.add("skus", skuArr);
        data.add("gift_sku", new JsonArray());
        data.add("add_sale_skus", new JsonArray());
        data.add("messages", new JsonArray());
        data.addProperty("save_total", money(save, r).get("price").getAsString());
        // the shop's coupons for this checkout that the user does not hold (their own are listed by customer_coupon)
        JsonArray usable = new JsonArray();
        int held = 0;
        if (a.user != null) {
            for (JsonObject c : a.user.coupons) if (couponUsable(c)) held++;
            for (JsonElement e : cat.getAsJsonArray("coupons")) {
                JsonObject c = couponCopy(e.getAsJsonObject());
                if (find(a.user.coupons, "id", c.get("id").getAsString()) == null && couponUsable(c)) usable.add(couponJson(c, r));
            }
        }
        data.add("shop_use_coupons", usable);
        JsonObject guest = a.guestAddress;
        JsonObject prepare = obj("mid", a.mid, "email", a.user != null ? a.user.email : guest == null ? "" : str(guest, "email"),
                "coupon_code", a.coupon, "currency_code", r.currency.get("code").getAsString(), "created_at", now(), "version", "1");
        prepare.addProperty("address_valid", a.addressId != null || guest != null);
        if (a.addressId != null || guest != null) {
            JsonObject ship = (guest != null ? guest : address(a.user, a.addressId)).deepCopy();
            ship.addProperty("shipping_method_id", a.shipping);
            prepare.add("shipping", ship);
        }
        JsonObject out = new JsonObject();
        out.add("prepare_data", prepare);
        out.add("checkout_data", data);
        out.addProperty("coupon_count", String.valueOf(held + usable.size()));
        out.addProperty("default_payment_method", "cod");
        out.add("payment_methods", cat.get("payment_methods")); // the shop's methods, as an unpaid order lists them
        JsonArray ships = new JsonArray();
        ships.add(shippingMethod("1", "Standard shipping", "7-12 business days", abandonSums(a, coupon, "1")[2], r));
        ships.add(shippingMethod("2", "Express shipping", "3-5 business days", abandonSums(a, coupon, "2")[2], r));
        out.add("shipping_methods", ships);
        if (a.user != null && a.user.balance > 0) {
            JsonObject value = obj("currency", "USD", "balance", fmt(a.user.balance), "balance_format", "$" + fmt(a.user.balance),
                    "available_balance", fmt(Math.min(a.user.balance, sum[3])), "available_balance_format", "$" + fmt(Math.min(a.user.balance, sum[3])));
            value.addProperty("all_balance", a.user.balance + 1e-9 >= sum[3]);
            JsonObject wallet = obj("channel", "wallet", "name", "Wallet", "sort", "0");
            wallet.add("value", value);
            wallet.add("icons", new JsonArray());
            out.add("wallet_info", wallet);
        }
        return out;
    }

    private double[] abandonSums(Abandon a, JsonObject coupon) {
        return abandonSums(a, coupon, a.shipping);
    }

    /** Express shipping (method 2) costs 9.99 more than standard, free shipping or not. */
    private double[] abandonSums(Abandon a, JsonObject coupon, String shipping) {
        double[] sum = sums(abandonLines(a), coupon);
        if ("2".equals(shipping)) {
            sum[2] += 9.99;
            sum[3] += 9.99;
        }
        return sum;
    }

    private JsonObject shippingMethod(String id, String title, String desc, double price, Req r) {
        JsonObject o = obj("id", id, "type", id.equals("1") ? "standard" : "express", "title", title, "desc", desc, "message", "");
        o.add("price", money(price, r));
        o.getAsJsonObject("price").addProperty("value", price == 0 ? "0" : fmt(price));
        return o;
    }

    /** The order of the request's order_id, which must be awaiting payment. */
    private JsonObject awaiting(Req r) {
        JsonObject o = order(need(r), required(r, "order_id"));
        if (!o.get("order_status").getAsString().equals("1")) throw invalid("This order is not awaiting payment.");
        return o;
    }

    /** A provider's session on an order awaiting payment: its id and the provider page (url) that returns it. */
    private JsonObject providerSession(Req r, String idKey, String urlKey, String page) {
        JsonObject o = awaiting(r);
        String id = UUID.randomUUID().toString();
        providerSessions.put(id, o);
        JsonObject out = payReply(o, r);
        out.addProperty(idKey, id);
        out.addProperty(urlKey, r.host + "/provider/" + page + id);
        return out;
    }

    /** The card payment always asks for the bank's 3DS page first (order_status 1), which returns the payment intent. */
    private JsonElement stripePayment(Req r) {
        for (String f : new String[]{"cardNumber", "expiryMonth", "expiryYear", "expiryCvv", "holderName"}) required(r, f);
        JsonObject out = providerSession(r, "pi_id", "redirec_link", "stripe/3ds?payment_intent=");
        out.addProperty("order_status", "1");
        return out;
    }

    /** A Google Pay token is charged at once; card and redirect methods get the redirect action (order_status 1). */
    private JsonElement adyenPayment(Req r) {
        JsonObject data = r.body.has("data") && r.body.get("data").isJsonObject() ? r.body.getAsJsonObject("data") : new JsonObject();
        JsonObject method = data.has("paymentMethod") ? data.getAsJsonObject("paymentMethod") : new JsonObject();
        if (method.has("googlePayToken")) return charge(r, awaiting(r), "adyen");
        JsonObject out = providerSession(r, "paymentData", "redirect_url", "adyen/redirect?redirectResult=");
        JsonObject action = obj("type", "redirect", "method", "GET", "url", out.get("redirect_url").getAsString(),
                "paymentMethodType", method.has("type") ? method.get("type").getAsString() : String.valueOf(r.p("type")),
                "paymentData", out.get("paymentData").getAsString());
        out.add("action", action);
        out.addProperty("order_status", "1");
        return out;
    }

    /** The redirect's return carries the session in its details (redirectResult) or in paymentData. */
    private static String adyenReturn(Req r) {
        JsonElement details = r.body.get("details");
        if (details != null && details.isJsonObject() && details.getAsJsonObject().has("redirectResult")) {
            return details.getAsJsonObject().get("redirectResult").getAsString();
        }
        return r.p("paymentData");
    }

    /** Confirms a provider session (or, for Worldpay's challenge, the order itself). */
    private JsonElement confirm(Req r, String session, String how) {
        if (session == null || session.isEmpty()) throw invalid("The payment session is missing.");
        JsonObject o = providerSessions.get(session);
        if (o == null) o = order(need(r), session);
        if (!o.get("order_status").getAsString().equals("1")) throw invalid("This order is not awaiting payment.");
        providerSessions.remove(session);
        return charge(r, o, how);
    }

    /** The provider's answer as the pay result's order_status: 12 declined (the order stays unpaid, and the envelope's
     *  message says so) unless the providers accept; 5 paid (the order is paid and processing). */
    private JsonElement charge(Req r, JsonObject o, String how) {
        if (providersAccept) {
            o.addProperty("order_status", "4");
            o.addProperty("paid_by", how);
            o.addProperty("paid_at", now());
        }
        JsonObject out = payReply(o, r);
        out.addProperty("order_status", providersAccept ? "5" : "12");
        if (!providersAccept) r.message = DECLINED;
        return out;
    }

    /** The order as the payment pages read it (their checkout-abandon shape): its email and its total as text. */
    private JsonObject payReply(JsonObject o, Req r) {
        JsonObject out = orderJson(o, r);
        out.addProperty("email", need(r).email);
        out.addProperty("total", fmt(GSON.fromJson(o.get("sums"), double[].class)[3]));
        return out;
    }

    private static final String DECLINED = "Your payment was declined. The order is not paid: please try another payment method.";

    /** PayPal's and Klarna's execute answer a declined payment as an error (their pages read only the answer's code). */
    private static JsonElement refused(JsonElement result) {
        if (result.getAsJsonObject().get("order_status").getAsString().equals("12")) throw invalid(DECLINED);
        return result;
    }

    private JsonElement abandonToOrder(Req r) {
        Abandon a = r.p("mid") != null ? abandons.remove(r.p("mid")) : null;
        if (r.user == null && a != null && a.guestAddress != null) return guestOrder(r, a);
        User u = need(r);
        if (a != null) {
            if (a.addressId != null) r.body.addProperty("address_id", a.addressId);
            if (!a.coupon.isEmpty()) r.body.addProperty("coupon_code", a.coupon);
        }
        if (r.p("address_id") == null) {
            if (u.addresses.isEmpty()) throw invalid("Please add a shipping address.");
            r.body.addProperty("address_id", u.addresses.get(0).get("id").getAsString());
        }
        createOrder(r);
        JsonObject o = u.orders.get(0);
        if (a != null && "2".equals(a.shipping)) {
            double[] sum = GSON.fromJson(o.get("sums"), double[].class);
            sum[2] += 9.99;
            sum[3] += 9.99;
            o.add("sums", GSON.toJsonTree(sum));
        }
        o.addProperty("payment_channel", String.valueOf(r.p("payment_channel") == null ? "" : r.p("payment_channel")));
        JsonObject out = orderJson(o, r);
        out.addProperty("email", u.email);
        out.addProperty("payment_channel", o.get("payment_channel").getAsString());
        out.addProperty("total", fmt(GSON.fromJson(o.get("sums"), double[].class)[3]));
        return out;
    }

    /** A guest's checkout turned into an order, held for the guest by the email of its address. */
    private JsonElement guestOrder(Req r, Abandon a) {
        User g = new User();
        g.email = str(a.guestAddress, "email");
        if (g.email == null || g.email.isEmpty()) throw invalid("The email field is required.");
        g.email = g.email.toLowerCase(Locale.ROOT);   // as an account's email is kept
        g.cart.addAll(abandonLines(a));
        JsonObject addr = a.guestAddress.deepCopy();
        addr.addProperty("id", String.valueOf(++nextId));
        g.addresses.add(addr);
        r.user = g;
        try {
            r.body.addProperty("address_id", addr.get("id").getAsString());
            JsonObject out = (JsonObject) abandonToOrder(r);
            guestBuyers.put(out.get("id").getAsString(), g);
            return out;
        } finally {
            r.user = null;
        }
    }
}
