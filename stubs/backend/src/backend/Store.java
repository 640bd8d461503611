/*
 * Stand-in for the app's REST backend: the in-memory state of the stand-in server (seeded from
 * stubs/backend/data.json) and the JSON shapes it answers with.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.BackendServer.obj;

final class Store {
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    static final DateTimeFormatter LOCAL_T = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static final DateTimeFormatter LOCAL_SPACE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final SecureRandom RANDOM = new SecureRandom();

    final String base;
    final JsonObject seed;
    final JsonObject settings;
    final List<JsonObject> variants = new ArrayList<>();
    final Map<Integer, JsonObject> productOfVariant = new HashMap<>();

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Token> tokens = new HashMap<>();
    final List<Review> reviews = new ArrayList<>();
    final List<Ledger> ledger = new ArrayList<>();
    final List<Redemption> redemptions = new ArrayList<>();
    final List<UserBank> userBanks = new ArrayList<>();
    final List<Withdrawal> withdrawals = new ArrayList<>();
    final List<CampaignUser> campaignUsers = new ArrayList<>();
    final List<Notif> notifs = new ArrayList<>();
    final Map<String, Otp> otps = new HashMap<>();
    final Map<String, String> lastOtp = new HashMap<>();
    final Map<String, Upload> uploads = new HashMap<>();
    private int seq = 100;

    static final class User {
        String id, email, passwordHash, fullName, birthDate, gender, phone, photo, referalId, referredBy;
        String goddess = "unregistered", address, rewardAddress, rewardPhone, createdAt;
        Integer cityId, rewardCityId;
        boolean phoneVerified, emailValid = true, tryOnBonus;
        int skinTone, skinType, skinUndertone;
        List<Integer> concerns = new ArrayList<>(), interests = new ArrayList<>();
        Map<Integer, String> socials = new TreeMap<>();
        Map<Integer, String> quizAnswers = new TreeMap<>();
    }

    static final class Token { String userId; LocalDateTime expires; }

    static final class Review {
        int id, variantId, star;
        String userId, userAppId, name, summary, content, skinType, createdAt, updatedAt;
        boolean recommended, published = true;
    }

    static final class Ledger { int id, point; String userId, name, createdAt; }

    static final class Redemption { int id, rewardId, cityId; String userId, status, address, createdAt; }

    static final class UserBank { int id, bankId; String userId, accountName, accountNumber, createdAt; boolean main; }

    static final class Withdrawal {
        int id, userBankId, bankId, totalPoint, pointWithdraw, totalWithdraw, adminFee, grandTotal;
        String userId, bankName, accountName, accountNumber, status, createdAt, updatedAt;
    }

    static final class CampaignUser {
        int id, campaignId;
        String userId, status = "waiting approval", description, createdAt, updatedAt;
        String approvedAt, addressAt, shippedAt, receivedAt, contentDoneAt, publishedAt;
        JsonObject address;
        Map<String, TaskSub> tasks = new LinkedHashMap<>();
    }

    static final class TaskSub { String status, caption, file, at; int count; }

    static final class Notif { String id, userId, title, description, image, specifiedFor, createdAt; boolean open; }

    static final class Otp { String key, userId, phone, code; LocalDateTime expires; }

    static final class Upload { String type; byte[] bytes; }

    // ---------------------------------------------------------------- loading

    static Store load(String base) {
        Path file = dataFile();
        String text;
        try {
            text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed file " + file, e);
        }
        text = text.replace("{base}", base);
        Matcher m = Pattern.compile("\\{today([+-]\\d+)?}").matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            long days = m.group(1) == null ? 0 : Long.parseLong(m.group(1).replace("+", ""));
            m.appendReplacement(sb, LocalDate.now().plusDays(days).toString());
        }
        m.appendTail(sb);
        return new Store(base, JsonParser.parseString(sb.toString()).getAsJsonObject());
    }

    private static Path dataFile() {
        String prop = System.getProperty("backend.data");
        if (prop != null) return Paths.get(prop);
        List<Path> starts = new ArrayList<>();
        starts.add(Paths.get("").toAbsolutePath());
        try {
            starts.add(Paths.get(BackendServer.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
        } catch (URISyntaxException | RuntimeException ignored) {
            // no class location: the working folder alone is searched
        }
        for (Path start : starts) {
            for (Path p = start; p != null; p = p.getParent()) {
                Path f = p.resolve("stubs/backend/data.json");
                if (Files.isRegularFile(f)) return f;
                if (Files.isRegularFile(p.resolve("data.json")) && p.endsWith("stubs/backend")) return p.resolve("data.json");
            }
        }
        throw new IllegalStateException("stubs/backend/data.json not found (set -Dbackend.data=<file>)");
    }

    private Store(String base, JsonObject seed) {
        this.base = base;
        this.seed = seed;
        this.settings = seed.getAsJsonObject("settings");
        for (JsonElement p : seed.getAsJsonArray("products")) {
            for (JsonElement v : p.getAsJsonObject().getAsJsonArray("variants")) {
                variants.add(v.getAsJsonObject());
                productOfVariant.put(v.getAsJsonObject().get("id").getAsInt(), p.getAsJsonObject());
            }
        }
        for (JsonElement e : seed.getAsJsonArray("reviews")) {
            JsonObject o = e.getAsJsonObject();
            Review r = new Review();
            r.id = o.get("id").getAsInt();
            r.variantId = o.get("variant_id").getAsInt();
            r.name = str(o, "name");
            r.star = o.get("star").getAsInt();
            r.summary = str(o, "summary");
            r.content = str(o, "content");
            r.skinType = str(o, "skin_type");
            r.recommended = o.get("is_recommended").getAsBoolean();
            r.createdAt = r.updatedAt = str(o, "created_at");
            reviews.add(r);
            seq = Math.max(seq, r.id);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = str(o, "id");
            u.email = str(o, "email");
            u.passwordHash = str(o, "password_hash");
            u.fullName = str(o, "full_name");
            u.birthDate = str(o, "birth_date");
            u.gender = str(o, "gender");
            u.referalId = str(o, "referal_id");
            u.phone = str(o, "phone");
            u.emailValid = o.get("is_email_valid").getAsBoolean();
            u.skinTone = o.get("skin_tone_id").getAsInt();
            u.skinType = o.get("skin_type_id").getAsInt();
            u.skinUndertone = o.get("skin_undertone_id").getAsInt();
            for (JsonElement c : o.getAsJsonArray("skin_concern_ids")) u.concerns.add(c.getAsInt());
            u.createdAt = now();
            users.put(u.id, u);
        }
    }

    // ---------------------------------------------------------------- helpers

    int nextId() { return ++seq; }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int num(JsonObject o, String key, int def) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return def;
        try {
            return e.getAsInt();
        } catch (RuntimeException ex) {
            throw new BackendServer.ApiError(400, key + " harus berupa angka");
        }
    }

    int setting(String key) { return settings.get(key).getAsInt(); }

    static String now() { return ISO.format(Instant.now().atOffset(ZoneOffset.UTC)); }

    static String nowSpace() { return LOCAL_SPACE.format(LocalDateTime.now()); }

    static String today() { return LocalDate.now().toString(); }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String hash(String password) {
        String salt = randomHex(8);
        return salt + "$" + sha256(salt + password);
    }

    static boolean checkPassword(String stored, String password) {
        int i = stored == null ? -1 : stored.indexOf('$');
        return i > 0 && password != null && sha256(stored.substring(0, i) + password).equals(stored.substring(i + 1));
    }

    private static String sha256(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)))
                sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonObject byId(JsonArray arr, int id) {
        for (JsonElement e : arr) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    JsonArray list(String key) { return seed.getAsJsonArray(key); }

    User userByEmail(String email) {
        for (User u : users.values()) if (u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    /** The user whose token is in the Authorization header ("Bearer"/"bearer"), else 401. */
    User auth(BackendServer.Req r) {
        String h = r.auth == null ? "" : r.auth.trim();
        Matcher m = Pattern.compile("(?i)^bearer\\s+(\\S+)$").matcher(h);
        if (!m.find()) throw new BackendServer.ApiError(401, "Silakan login terlebih dahulu");
        Token t = tokens.get(m.group(1));
        if (t == null) throw new BackendServer.ApiError(401, "Token tidak valid, silakan login kembali");
        if (t.expires.isBefore(LocalDateTime.now())) {
            tokens.remove(m.group(1));
            throw new BackendServer.ApiError(401, "Sesi telah berakhir, silakan login kembali");
        }
        User u = users.get(t.userId);
        if (u == null) throw new BackendServer.ApiError(401, "Token tidak valid, silakan login kembali");
        return u;
    }

    /** Issues a token; returns the LoginResponse payload. */
    JsonObject issueToken(User u) {
        String token = randomHex(24);
        Token t = new Token();
        t.userId = u.id;
        t.expires = LocalDateTime.now().plusDays(setting("token_days")).withNano(0);
        tokens.put(token, t);
        String exp = LOCAL_T.format(t.expires);
        return obj("token", token, "expirer_in", exp);
    }

    // ---------------------------------------------------------------- points

    int balance(String userId) {
        int sum = 0;
        for (Ledger l : ledger) if (l.userId.equals(userId)) sum += l.point;
        return sum;
    }

    private int earned(String userId) {
        int sum = 0;
        for (Ledger l : ledger) if (l.userId.equals(userId) && l.point > 0) sum += l.point;
        return sum;
    }

    Ledger addPoints(String userId, int point, String name) {
        Ledger l = new Ledger();
        l.id = nextId();
        l.userId = userId;
        l.point = point;
        l.name = name;
        l.createdAt = now();
        ledger.add(l);
        return l;
    }

    /** The level reached by the points the user ever earned. */
    JsonObject level(User u) {
        int e = earned(u.id);
        JsonObject best = list("levels").get(0).getAsJsonObject();
        for (JsonElement l : list("levels")) if (l.getAsJsonObject().get("min_point").getAsInt() <= e) best = l.getAsJsonObject();
        return best;
    }

    // ---------------------------------------------------------------- notifications

    void notify(String userId, String title, String description, String specifiedFor, String image) {
        Notif n = new Notif();
        n.id = String.valueOf(nextId());
        n.userId = userId;
        n.title = title;
        n.description = description;
        n.specifiedFor = specifiedFor;
        n.image = image;
        n.createdAt = now();
        notifs.add(n);
    }

    static JsonObject notifJson(Notif n) {
        return obj("id", n.id, "title", n.title, "description", n.description, "image", n.image,
                "specified_for", n.specifiedFor, "is_open", n.open, "created_at", n.createdAt);
    }

    // ---------------------------------------------------------------- shapes

    JsonObject city(Integer id) {
        if (id == null) return null;
        JsonObject c = byId(list("cities"), id);
        if (c == null) return null;
        JsonObject p = byId(list("provinces"), c.get("province_id").getAsInt());
        return obj("id", id, "name", str(c, "name"), "province", obj("id", p.get("id"), "name", p.get("name")));
    }

    JsonObject skin(String kind, int id) {
        JsonObject o = byId(seed.getAsJsonObject("beauty_profile").getAsJsonArray(kind), id);
        return o == null ? null : o.deepCopy();
    }

    JsonObject profile(User u) {
        JsonObject lv = level(u);
        JsonObject levelMap = new JsonObject();
        for (Map.Entry<String, JsonElement> e : lv.entrySet()) levelMap.addProperty(e.getKey(), e.getValue().getAsString());
        JsonArray concerns = new JsonArray();
        for (int c : u.concerns) {
            JsonObject s = skin("skin_concern", c);
            if (s != null) concerns.add(s);
        }
        StringBuilder interests = new StringBuilder();
        for (int i : u.interests) interests.append(interests.length() == 0 ? "" : ",").append(i);
        String birth = u.birthDate == null ? null : u.birthDate.substring(0, 19) + ".000Z";
        return obj("id", u.id, "full_name", u.fullName, "photo", u.photo, "email", u.email, "referal_id", u.referalId,
                "birth_date", birth, "gender", u.gender,
                "skin_tone_id", u.skinTone, "skin_type_id", u.skinType, "skin_undertone_id", u.skinUndertone,
                "skin_concern_id", u.concerns.isEmpty() ? 0 : u.concerns.get(0),
                "skin_type", skin("skin_type", u.skinType), "skin_tone", skin("skin_tone", u.skinTone),
                "skin_undertone", skin("skin_undertone", u.skinUndertone), "skin_concerns", concerns,
                "level", levelMap, "level_id", lv.get("id").getAsInt(), "address", u.address, "address_city", city(u.cityId),
                "phone", u.phone, "reward_phone", u.rewardPhone, "interest_id", interests.length() == 0 ? null : interests.toString(),
                "is_email_valid", u.emailValid, "points", balance(u.id), "goddes_gang_status", u.goddess,
                "is_phone_verified", u.phoneVerified);
    }

    JsonObject variant(int id) {
        for (JsonObject v : variants) if (v.get("id").getAsInt() == id) return v;
        return null;
    }

    JsonObject variantBySlug(String slug) {
        for (JsonObject v : variants) if (v.get("slug").getAsString().equals(slug)) return v;
        return null;
    }

    List<Review> publishedReviews(int variantId) {
        List<Review> out = new ArrayList<>();
        for (Review r : reviews) if (r.variantId == variantId && r.published) out.add(r);
        out.sort((a, b) -> b.createdAt.compareTo(a.createdAt));
        return out;
    }

    int averageStars(int variantId) {
        List<Review> rs = publishedReviews(variantId);
        if (rs.isEmpty()) return 0;
        double sum = 0;
        for (Review r : rs) sum += r.star;
        return (int) Math.round(sum / rs.size());
    }

    /** Variant as the app's Variant model; reviews inside carry no variant (no cycle). */
    JsonObject variantJson(JsonObject v, boolean withReviews) {
        int id = v.get("id").getAsInt();
        JsonObject p = productOfVariant.get(id);
        JsonObject out = new JsonObject();
        for (String k : new String[]{"id", "name", "color", "photo_slider_main_url", "photo_slider_secondary_url",
                "photo_slider_item_url", "photo_urls", "sku", "normal_price", "sale_price", "stock", "slug", "is_featured", "tag", "color_hex"})
            out.add(k, v.get(k).deepCopy());
        out.addProperty("product_id", p.get("id").getAsInt());
        out.add("product", obj("id", p.get("id"), "name", p.get("name"), "slug", p.get("slug"), "description", p.get("description"),
                "ingredients", p.get("ingredients"), "category_id", p.get("category_id")));
        JsonArray rs = new JsonArray();
        List<Review> published = publishedReviews(id);
        if (withReviews) for (Review r : published) rs.add(reviewJson(r, false));
        out.add("published_reviews", rs);
        out.addProperty("average_stars", averageStars(id));
        out.addProperty("reviewer_count", published.size());
        return out;
    }

    JsonObject reviewJson(Review r, boolean withVariant) {
        return obj("id", r.id, "user_id", r.userId, "user_app_id", r.userAppId, "name", r.name, "product_variant_id", r.variantId,
                "star", r.star, "summary", r.summary, "content", r.content, "image_urls", new JsonArray(), "video_url", null,
                "video_caption", null, "platform", "android", "skin_type", r.skinType, "is_recommended", r.recommended,
                "is_published", r.published, "created_at", r.createdAt, "updated_at", r.updatedAt,
                "variant", withVariant ? variantJson(variant(r.variantId), false) : null);
    }

    JsonObject reward(int id) { return byId(list("rewards"), id); }

    boolean redeemed(String userId, int rewardId) {
        for (Redemption d : redemptions) if (d.userId.equals(userId) && d.rewardId == rewardId) return true;
        return false;
    }

    /** Whether this user may see and redeem the reward (public; level rewards by level; group rewards for the goddess gang). */
    boolean rewardOpenTo(JsonObject rw, User u) {
        switch (str(rw, "scope")) {
            case "level": return level(u).get("id").getAsInt() >= num(rw, "min_level", 1);
            case "group": return "approve".equals(u.goddess);
            default: return true;
        }
    }

    JsonObject rewardJson(JsonObject rw, User u) {
        return obj("id", rw.get("id"), "name", rw.get("name"), "description", rw.get("description"),
                "point_cost", rw.get("point_cost").getAsInt(), "image", rw.get("image"),
                "is_redeemed", u != null && redeemed(u.id, rw.get("id").getAsInt()), "created_at", rw.get("created_at"));
    }

    JsonObject campaign(int id) { return byId(list("campaigns"), id); }

    CampaignUser joined(String userId, int campaignId) {
        for (CampaignUser c : campaignUsers) if (c.userId.equals(userId) && c.campaignId == campaignId) return c;
        return null;
    }

    static final String[] TASKS = {"instagram_task", "facebook_task", "tiktok_task", "youtube_task"};

    /** The task names the campaign really has (content present and not an empty paragraph). */
    static List<String> presentTasks(JsonObject c) {
        List<String> out = new ArrayList<>();
        for (String t : TASKS) {
            JsonElement e = c.get(t);
            if (e == null || !e.isJsonObject()) continue;
            String content = str(e.getAsJsonObject(), "content");
            if (content != null && !content.isEmpty() && !content.equals("<p><br></p>")) out.add(t);
        }
        return out;
    }

    static final String[] SOCIAL_NAMES = {"Instagram", "Facebook", "Twitter", "TikTok", "Youtube", "Blog", "Whatsapp"};

    static String socialName(int id) { return id >= 1 && id <= 7 ? SOCIAL_NAMES[id - 1] : null; }

    String saveUpload(BackendServer.Part part, String prefix) {
        String ext = part.filename != null && part.filename.contains(".") ? part.filename.substring(part.filename.lastIndexOf('.')) : "";
        String name = prefix + "-" + nextId() + ext.replaceAll("[^.A-Za-z0-9]", "");
        Upload up = new Upload();
        up.type = part.type;
        up.bytes = part.bytes;
        uploads.put(name, up);
        return base + "/uploads/" + name;
    }
}
