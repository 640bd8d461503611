/*
 * Stand-in for the app's REST backend: catalogue routes of the stand-in server (ProductService,
 * HomeService and the article, video, version and setting-label routes of GeneralService).
 */
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Req;
import backend.BackendServer.Resp;
import backend.Store.Review;
import backend.Store.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static backend.BackendServer.obj;
import static backend.Store.str;

/**
 * Registers handlers on a BackendServer that answer catalogue, review, banner, article, video,
 * app-version and setting-label requests from the request's in-memory Store. The product list,
 * recommendations and product detail filter and sort the Store's variants, then shape them with
 * Store.variantJson; recommendations match the signed-in user's skin tone and fall back to
 * featured variants when none match. Posting or updating a review runs the body through fill for
 * validation, and a new review is appended to Store.reviews, so later listing, averages and checks
 * read it back. Both page helpers take a 1-based page number and give an empty list past the end.
 * Version checks compare dotted numeric versions against the stored minimum, padding the shorter
 * one with zeros.
 */
final class CatalogRoutes {
    private CatalogRoutes() { }

    static void register(BackendServer s) {
        s.on("GET", "/api/v2/categories", r -> Resp.ok("Kategori produk", obj("categories", r.store().list("categories"))));
        s.on("GET", "/api/v2/products", CatalogRoutes::products);
        s.on("GET", "/api/v2/products/recommendation", r -> {
            Store st = r.store();
            User u = st.auth(r);
            List<JsonObject> match = new ArrayList<>();
            for (JsonObject v : st.variants)
                for (JsonElement t : v.getAsJsonArray("skin_tone_ids")) if (t.getAsInt() == u.skinTone) match.add(v);
            if (match.isEmpty()) for (JsonObject v : st.variants) if (v.get("is_featured").getAsInt() == 1) match.add(v);
            match.sort(Comparator.comparingInt((JsonObject v) -> -v.get("is_featured").getAsInt()).thenComparingInt(v -> v.get("id").getAsInt()));
            return Resp.ok("Rekomendasi produk", obj("variants", page(st, match, 8, r.qi("page", 1))));
        });
        s.on("GET", "/api/v2/products/{slug}", r -> {
            Store st = r.store();
            JsonObject v = variant(st, r.p("slug"));
            int cat = st.productOfVariant.get(v.get("id").getAsInt()).get("category_id").getAsInt();
            int productId = st.productOfVariant.get(v.get("id").getAsInt()).get("id").getAsInt();
            JsonArray rec = new JsonArray();
            for (JsonObject o : st.variants) {
                JsonObject p = st.productOfVariant.get(o.get("id").getAsInt());
                if (o != v && (p.get("category_id").getAsInt() == cat || p.get("id").getAsInt() == productId) && rec.size() < 6)
                    rec.add(st.variantJson(o, false));
            }
            return Resp.ok("Detail produk", obj("variants", st.variantJson(v, true), "recommendations", rec));
        });
        s.on("GET", "/api/v2/products/{product}/review", r -> {
            Store st = r.store();
            int vid = variant(st, r.p("product")).get("id").getAsInt();
            List<JsonObject> all = new ArrayList<>();
            for (Review rv : st.publishedReviews(vid)) all.add(st.reviewJson(rv, false));
            return Resp.ok("Ulasan produk", obj("reviews", page(all, r.qi("limit", 8), r.qi("page", 1)),
                    "average_stars", st.averageStars(vid), "reviewer_count", all.size()));
        });
        s.on("GET", "/api/v2/products/{product}/review/check", r -> {
            Store st = r.store();
            User u = st.auth(r);
            int vid = variant(st, r.p("product")).get("id").getAsInt();
            Review mine = own(st, u, vid);
            return Resp.ok(mine == null ? "Belum ada ulasan" : "Kamu sudah mengulas produk ini", null)
                    .with("isReviewed", mine != null).with("review", mine == null ? null : st.reviewJson(mine, true));
        });
        s.on("POST", "/api/v2/products/{product}/review", r -> {
            Store st = r.store();
            User u = st.auth(r);
            int vid = variant(st, r.p("product")).get("id").getAsInt();
            JsonObject b = r.json();
            if (own(st, u, vid) != null) throw new ApiError(409, "Kamu sudah memberi ulasan untuk produk ini");
            Review rv = new Review();
            rv.id = st.nextId();
            rv.variantId = vid;
            rv.userId = u.id;
            fill(st, u, rv, b);
            rv.createdAt = rv.updatedAt = Store.nowSpace();
            st.reviews.add(rv);
            return Resp.created("Ulasan berhasil dikirim", "Terima kasih, ulasan kamu sudah tayang");
        });
        s.on("POST", "/api/v2/products/{product}/review/{idReview}", r -> {
            Store st = r.store();
            User u = st.auth(r);
            int vid = variant(st, r.p("product")).get("id").getAsInt();
            Review rv = null;
            for (Review x : st.reviews) if (String.valueOf(x.id).equals(r.p("idReview")) && x.variantId == vid) rv = x;
            if (rv == null) throw new ApiError(404, "Ulasan tidak ditemukan");
            if (!u.id.equals(rv.userId)) throw new ApiError(403, "Ulasan ini bukan milikmu");
            fill(st, u, rv, r.json());
            rv.updatedAt = Store.nowSpace();
            JsonArray list = new JsonArray();
            list.add(st.reviewJson(rv, false));
            Resp inner = Resp.created("Ulasan berhasil diperbarui", list);
            inner.json.addProperty("status", "Ulasan berhasil diperbarui");
            return Resp.created("Ulasan berhasil diperbarui", inner.json);
        });
        s.on("GET", "/api/v2/user/reviews", r -> {
            Store st = r.store();
            User u = st.auth(r);
            JsonArray all = new JsonArray(), published = new JsonArray();
            for (int i = st.reviews.size() - 1; i >= 0; i--) {
                Review rv = st.reviews.get(i);
                if (!u.id.equals(rv.userId)) continue;
                all.add(st.reviewJson(rv, true));
                if (rv.published) published.add(st.reviewJson(rv, true));
            }
            return Resp.ok("Ulasan saya", obj("all", all, "published_reviews", published));
        });

        // ---- HomeService
        s.on("GET", "/api/v2/banners", r -> Resp.ok("Banner", obj("top_banner", r.store().seed.getAsJsonObject("banners").get("top_banner"))));
        s.on("GET", "/api/v2/refer-friend", r -> Resp.ok("Banner ajak teman", obj("banner", r.store().seed.getAsJsonObject("banners").get("refer_friend"))));

        // ---- articles (literal routes before /api/v2/blog/{id})
        s.on("GET", "/api/v2/blog/categories", r -> Resp.ok("Kategori artikel", r.store().list("blog_categories")));
        s.on("GET", "/api/v2/blog", r -> articles(r, null));
        s.on("POST", "/api/v2/blog/search", r -> articles(r, AccountRoutes.trim(str(r.json(), "query")).toLowerCase(Locale.ROOT)));
        s.on("GET", "/api/v2/blog/{id}", r -> {
            Store st = r.store();
            JsonObject a = Store.byId(st.list("articles"), r.pi("id"));
            if (a == null) throw new ApiError(404, "Artikel tidak ditemukan");
            JsonArray related = new JsonArray();
            for (JsonObject o : sortedArticles(st))
                if (o != a && o.get("category_id").getAsInt() == a.get("category_id").getAsInt() && related.size() < 3) related.add(article(st, o));
            JsonObject out = article(st, a);
            out.add("related_articles", obj("data", related));
            return Resp.ok("Detail artikel", out);
        });

        // ---- videos
        s.on("GET", "/api/v2/youtube", r -> videos(r.store(), null, Math.max(0, r.qi("maxResults", 5))));
        s.on("POST", "/api/v2/youtube/search", r -> videos(r.store(), AccountRoutes.trim(str(r.json(), "query")).toLowerCase(Locale.ROOT), 50));

        // ---- app version and setting labels
        s.on("GET", "/api/v3/app_version/check", r -> {
            r.store().auth(r);
            String version = r.q("version");
            if (version == null || !version.matches("\\d+(\\.\\d+)*")) throw new ApiError(400, "Versi aplikasi tidak valid");
            String min = str(r.store().settings, "min_app_version");
            boolean need = compareVersions(version, min) < 0;
            return Resp.ok(need ? "Versi aplikasi perlu diperbarui ke " + min : "Versi aplikasi terbaru", need).with("need_update", need);
        });
        s.on("GET", "/api/v3/setting-label", r -> {
            r.store().auth(r);
            JsonObject l = label(r.store(), r.q("title"));
            return Resp.ok("Label", obj("title", l.get("title"), "text", r.store().base + "/pages/" + str(l, "title")));
        });
        s.on("GET", "/pages/{title}", r -> {
            JsonObject l = label(r.store(), r.p("title"));
            String html = "<!doctype html><html><head><meta charset=\"utf-8\"><title>" + str(l, "heading") + "</title></head><body><h1>"
                    + str(l, "heading") + "</h1>" + str(l, "body") + "</body></html>";
            return Resp.raw(200, "text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
        });
    }

    private static Resp products(Req r) {
        Store st = r.store();
        String category = AccountRoutes.trim(r.q("category"));
        String search = AccountRoutes.trim(r.q("search")).toLowerCase(Locale.ROOT);
        String sort = AccountRoutes.trim(r.q("sortby"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : st.variants) {
            JsonObject p = st.productOfVariant.get(v.get("id").getAsInt());
            if (!category.isEmpty() && !category.equalsIgnoreCase("all")) {
                JsonObject cat = Store.byId(st.list("categories"), p.get("category_id").getAsInt());
                if (!category.equalsIgnoreCase(str(cat, "slug")) && !category.equals(String.valueOf(cat.get("id").getAsInt()))) continue;
            }
            String name = (str(p, "name") + " " + str(v, "name")).toLowerCase(Locale.ROOT);
            if (!search.isEmpty() && !name.contains(search)) continue;
            out.add(v);
        }
        Comparator<JsonObject> byId = Comparator.comparingInt(v -> v.get("id").getAsInt());
        Comparator<JsonObject> price = Comparator.comparingLong(v -> (long) Double.parseDouble(v.get("normal_price").getAsString()));
        switch (sort) {
            case "maxprice": out.sort(price.reversed().thenComparing(byId)); break;
            case "minprice": out.sort(price.thenComparing(byId)); break;
            case "most_review":
                out.sort(Comparator.comparingInt((JsonObject v) -> -st.publishedReviews(v.get("id").getAsInt()).size())
                        .thenComparingInt(v -> -st.averageStars(v.get("id").getAsInt())).thenComparing(byId));
                break;
            case "priority":
                out.sort(Comparator.comparingInt((JsonObject v) -> -v.get("is_featured").getAsInt()).thenComparing(byId));
                break;
            default: out.sort(byId.reversed()); // newest: the highest id was added last
        }
        int limit = r.qi("limit", 8);
        return Resp.ok("Daftar produk", obj("variants", page(st, out, limit <= 0 ? 8 : limit, r.qi("page", 1))));
    }

    /** 1-based page of variants; past the end an empty list. */
    private static JsonArray page(Store st, List<JsonObject> all, int limit, int page) {
        List<JsonObject> shaped = new ArrayList<>();
        int from = (Math.max(page, 1) - 1) * limit;
        for (int i = from; i < Math.min(all.size(), from + limit); i++) shaped.add(st.variantJson(all.get(i), true));
        return BackendServer.arr(shaped);
    }

    private static JsonArray page(List<JsonObject> all, int limit, int page) {
        if (limit <= 0) limit = 8;
        int from = (Math.max(page, 1) - 1) * limit;
        return BackendServer.arr(all.subList(Math.min(from, all.size()), Math.min(all.size(), from + limit)));
    }

    private static JsonObject variant(Store st, String slug) {
        JsonObject v = st.variantBySlug(slug);
        if (v == null) throw new ApiError(404, "Produk tidak ditemukan");
        return v;
    }

    private static Review own(Store st, User u, int variantId) {
        for (Review x : st.reviews) if (u.id.equals(x.userId) && x.variantId == variantId) return x;
        return null;
    }

    private static void fill(Store st, User u, Review rv, JsonObject b) {
        int star = Store.num(b, "star", 0);
        String summary = AccountRoutes.trim(str(b, "summary")), content = AccountRoutes.trim(str(b, "content"));
        if (star < 1 || star > 5) throw new ApiError(400, "Rating harus antara 1 sampai 5");
        if (summary.isEmpty() || content.isEmpty()) throw new ApiError(400, "Judul dan isi ulasan wajib diisi");
        if (Store.num(b, "term", 0) != 1) throw new ApiError(400, "Setujui syarat dan ketentuan ulasan terlebih dahulu");
        String name = AccountRoutes.trim(str(b, "name"));
        rv.name = name.isEmpty() ? u.fullName : name;
        rv.star = star;
        rv.summary = summary;
        rv.content = content;
        JsonElement rec = b.get("is_recommended");
        rv.recommended = rec != null && !rec.isJsonNull() && (rec.getAsJsonPrimitive().isBoolean() ? rec.getAsBoolean() : rec.getAsInt() == 1);
        rv.userAppId = str(b, "user_app_id") == null ? u.id : str(b, "user_app_id");
        JsonObject skin = st.skin("skin_type", u.skinType);
        rv.skinType = skin == null ? null : str(skin, "name");
    }

    private static List<JsonObject> sortedArticles(Store st) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : st.list("articles")) all.add(e.getAsJsonObject());
        all.sort(Comparator.comparing((JsonObject a) -> str(a, "date")).reversed().thenComparingInt(a -> a.get("id").getAsInt()));
        return all;
    }

    private static Resp articles(Req r, String query) {
        Store st = r.store();
        String category = AccountRoutes.trim(r.q("category"));
        int limit = r.qi("limit", 6), page = r.qi("page", 1);
        if (limit <= 0) limit = 6;
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject a : sortedArticles(st)) {
            if (!category.isEmpty() && !category.equals("0") && !category.equals(String.valueOf(a.get("category_id").getAsInt()))) continue;
            String text = (str(a, "title") + " " + str(a, "excerpt") + " " + str(a, "content")).toLowerCase(Locale.ROOT);
            if (query != null && !query.isEmpty() && !text.contains(query)) continue;
            hits.add(article(st, a));
        }
        int totalPage = (hits.size() + limit - 1) / limit;
        return Resp.ok("Daftar artikel", page(hits, limit, page)).with("meta", obj("totalPage", totalPage, "total", hits.size()));
    }

    private static JsonObject article(Store st, JsonObject a) {
        String img = str(a, "image"), avatar = str(a, "author_avatar");
        JsonObject images = new JsonObject();
        for (String size : new String[]{"thumbnail", "medium", "gillion-square", "gillion-landscape-large", "full"})
            images.add(size, obj("source_url", img));
        JsonObject cat = Store.byId(st.list("blog_categories"), a.get("category_id").getAsInt());
        return obj("id", a.get("id"), "date", a.get("date"), "slug", a.get("slug"), "author", a.get("author"),
                "author_avatar", obj("24", avatar, "48", avatar, "96", avatar), "images", images, "categories", str(cat, "name"),
                "title", a.get("title"), "excerpt", a.get("excerpt"), "content", a.get("content"), "related_articles", null);
    }

    private static Resp videos(Store st, String query, int max) {
        JsonArray items = new JsonArray();
        for (JsonElement e : st.list("videos")) {
            JsonObject v = e.getAsJsonObject();
            if (query != null && !query.isEmpty() && !str(v, "title").toLowerCase(Locale.ROOT).contains(query)) continue;
            if (items.size() >= max) break;
            items.add(obj("kind", "youtube#playlistItem", "id", v.get("video_id"), "snippet", obj(
                    "title", v.get("title"), "description", v.get("description"),
                    "thumbnails", obj("high", obj("url", v.get("thumbnail"), "width", "480", "height", "360")),
                    "resourceId", obj("kind", "youtube#video", "videoId", v.get("video_id")))));
        }
        return Resp.ok("Daftar video", obj("items", items, "pageInfo", obj("totalResults", items.size())));
    }

    private static JsonObject label(Store st, String title) {
        if (title == null || title.isEmpty()) throw new ApiError(400, "Parameter title wajib diisi");
        for (JsonElement e : st.list("setting_labels"))
            if (title.equals(str(e.getAsJsonObject(), "title"))) return e.getAsJsonObject();
        throw new ApiError(404, "Label " + title + " tidak ditemukan");
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0, q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }
}
