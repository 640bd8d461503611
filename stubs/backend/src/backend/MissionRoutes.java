/*
 * Stand-in for the app's REST backend: Goddess Gang routes of the stand-in server (MissionService:
 * banner settings, campaigns and their timeline, quiz, registration) and the admin route that takes
 * the back-office steps (see the comment at the top of BackendServer).
 */
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Part;
import backend.BackendServer.Req;
import backend.BackendServer.Resp;
import backend.Store.CampaignUser;
import backend.Store.TaskSub;
import backend.Store.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.obj;
import static backend.Store.str;

final class MissionRoutes {
    private MissionRoutes() { }

    static void register(BackendServer s) {
        s.on("GET", "/api/v3/banner-setting", r -> {
            r.store().auth(r);
            String title = AccountRoutes.trim(r.q("title"));
            JsonArray out = new JsonArray();
            for (JsonElement e : r.store().list("banner_settings"))
                if (title.isEmpty() || title.equals(str(e.getAsJsonObject(), "title"))) out.add(e);
            return Resp.ok("Banner setting", out);
        });
        s.on("GET", "/api/v3/campaign", r -> {
            Store st = r.store();
            st.auth(r);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : st.list("campaigns")) {
                JsonObject c = e.getAsJsonObject();
                if ("active".equals(str(c, "status")) && str(c, "campaign_end_date").compareTo(Store.today()) >= 0)
                    rows.add(obj("id", c.get("id"), "slug", c.get("slug"), "thumbnail", c.get("thumbnail"), "title", c.get("title"),
                            "point", c.get("point"), "campaign_start_date", c.get("campaign_start_date"), "campaign_end_date", c.get("campaign_end_date")));
            }
            return Resp.ok("Daftar misi", RewardRoutes.rows(r, rows));
        });
        s.on("GET", "/api/v3/campaign/my-mission", r -> missions(r, false));
        s.on("GET", "/api/v3/campaign/history-mission", r -> missions(r, true));
        s.on("GET", "/api/v3/campaign/{id}", r -> {
            Store st = r.store();
            User u = st.auth(r);
            JsonObject c = campaign(st, r.pi("id"));
            CampaignUser cu = st.joined(u.id, c.get("id").getAsInt());
            JsonObject out = c.deepCopy();
            out.addProperty("total_task", Store.presentTasks(c).size());
            out.addProperty("has_joined", cu == null ? 0 : 1);
            out.addProperty("status_joined_campaign", cu == null ? null : cu.status);
            for (String t : Store.TASKS) {
                if (out.get(t) == null || !out.get(t).isJsonObject()) continue;
                TaskSub sub = cu == null ? null : cu.tasks.get(t);
                out.getAsJsonObject(t).addProperty("has_submited", sub != null && !"rejected".equals(sub.status) ? 1 : 0);
            }
            return Resp.ok("Detail misi", out);
        });
        s.on("POST", "/api/v3/campaign/join/{id}", r -> {
            Store st = r.store();
            User u = st.auth(r);
            JsonObject c = campaign(st, r.pi("id"));
            if (!"approve".equals(u.goddess)) throw new ApiError(403, "Kamu belum terdaftar sebagai anggota Goddess Gang");
            String today = Store.today();
            if (!"active".equals(str(c, "status")) || today.compareTo(str(c, "registration_start_date")) < 0
                    || today.compareTo(str(c, "registration_end_date")) > 0)
                throw new ApiError(400, "Pendaftaran misi ini sedang ditutup");
            if (st.joined(u.id, c.get("id").getAsInt()) != null) throw new ApiError(409, "Kamu sudah bergabung di misi ini");
            CampaignUser cu = new CampaignUser();
            cu.id = st.nextId();
            cu.userId = u.id;
            cu.campaignId = c.get("id").getAsInt();
            cu.createdAt = cu.updatedAt = Store.now();
            st.campaignUsers.add(cu);
            return Resp.ok("Berhasil bergabung di misi " + str(c, "title") + ", tunggu persetujuan admin", null);
        });
        s.on("GET", "/api/v3/campaign/user-timeline/{id}", r -> {
            Store st = r.store();
            User u = st.auth(r);
            JsonObject c = campaign(st, r.pi("id"));
            return Resp.ok("Timeline misi", timeline(c, mine(st, u, c)));
        });
        s.on("GET", "/api/v3/campaign/user-address/{id}", r -> {
            Store st = r.store();
            User u = st.auth(r);
            CampaignUser cu = st.joined(u.id, r.pi("id"));
            JsonObject a = cu == null ? null : cu.address;
            return Resp.ok(a == null ? "Alamat belum diisi" : "Alamat pengiriman misi", a);
        });
        s.on("POST", "/api/v3/campaign/user-address/{id}", r -> {
            Store st = r.store();
            User u = st.auth(r);
            JsonObject c = campaign(st, r.pi("id"));
            CampaignUser cu = mine(st, u, c);
            if (c.get("flag_send_product").getAsInt() != 1) throw new ApiError(400, "Misi ini tidak mengirim produk");
            if (cu.approvedAt == null) throw new ApiError(400, "Keikutsertaanmu belum disetujui admin");
            if (cu.shippedAt != null) throw new ApiError(409, "Produk sudah dikirim, alamat tidak dapat diubah");
            JsonObject b = r.json(), a = new JsonObject();
            for (String k : new String[]{"address", "city", "province", "district", "post_code", "description"}) {
                String v = AccountRoutes.trim(str(b, k));
                if (v.isEmpty() && !k.equals("description")) throw new ApiError(400, "Kolom " + k + " wajib diisi");
                a.addProperty(k, v);
            }
            if (!str(a, "post_code").matches("[0-9]{5}")) throw new ApiError(400, "Kode pos harus 5 angka");
            cu.address = a;
            if (cu.addressAt == null) cu.addressAt = Store.now();
            cu.updatedAt = Store.now();
            return Resp.ok("Alamat pengiriman tersimpan, produk akan segera dikirim", null);
        });
        s.on("POST", "/api/v3/campaign/confirm-product/{id}", r -> {
            Store st = r.store();
            User u = st.auth(r);
            CampaignUser cu = mine(st, u, campaign(st, r.pi("id")));
            if (cu.shippedAt == null) throw new ApiError(400, "Produk belum dikirim");
            if (cu.receivedAt != null) throw new ApiError(409, "Penerimaan produk sudah dikonfirmasi");
            cu.receivedAt = cu.updatedAt = Store.now();
            return Resp.ok("Terima kasih, penerimaan produk sudah dikonfirmasi", null);
        });
        s.on("POST", "/api/v3/campaign/submit-content/{id}", MissionRoutes::submitContent);
        s.on("POST", "/api/v3/campaign/publish-content/{id}", r -> {
            Store st = r.store();
            User u = st.auth(r);
            JsonObject c = campaign(st, r.pi("id"));
            CampaignUser cu = mine(st, u, c);
            if (cu.publishedAt != null) throw new ApiError(409, "Konten sudah dipublikasikan");
            if (cu.contentDoneAt == null) throw new ApiError(400, "Konten belum disetujui admin");
            cu.publishedAt = cu.updatedAt = Store.now();
            cu.status = "Done";
            int point = c.get("point").getAsInt();
            st.addPoints(u.id, point, "Misi " + str(c, "title"));
            st.notify(u.id, "Misi selesai", "Kamu mendapat " + point + " poin dari misi " + str(c, "title") + ".", "rewards_point", str(c, "thumbnail"));
            return Resp.ok("Selamat! Misi selesai dan " + point + " poin sudah masuk", null);
        });

        // ---- quiz and Goddess Gang registration
        s.on("GET", "/api/v3/questioner", r -> {
            r.store().auth(r);
            return Resp.ok("Kuis", r.store().seed.get("quiz"));
        });
        s.on("POST", "/api/v3/questioner/submit", r -> {
            Store st = r.store();
            User u = st.auth(r);
            JsonObject quiz = st.seed.getAsJsonObject("quiz"), b = r.json();
            if (Store.num(b, "questioner_id", 0) != quiz.get("id").getAsInt()) throw new ApiError(404, "Kuis tidak ditemukan");
            JsonElement details = b.get("details");
            if (details == null || !details.isJsonArray()) throw new ApiError(400, "Jawaban kuis wajib diisi");
            for (JsonElement e : details.getAsJsonArray()) {
                JsonObject d = e.getAsJsonObject();
                JsonObject q = Store.byId(quiz.getAsJsonArray("details"), Store.num(d, "questioner_details_id", 0));
                if (q == null) throw new ApiError(400, "Pertanyaan tidak ditemukan");
                String label = d.get("answer") != null && d.get("answer").isJsonObject() ? str(d.getAsJsonObject("answer"), "label") : null;
                if (option(q, label) == null) throw new ApiError(400, "Jawaban tidak ada di pilihan");
                u.quizAnswers.put(q.get("id").getAsInt(), label);
            }
            int correct = 0;
            for (Map.Entry<Integer, String> a : u.quizAnswers.entrySet()) {
                JsonObject opt = option(Store.byId(quiz.getAsJsonArray("details"), a.getKey()), a.getValue());
                if (opt.get("is_correct").getAsBoolean()) correct++;
            }
            return Resp.ok("Jawaban tersimpan (" + correct + " dari " + quiz.getAsJsonArray("details").size() + " benar)", null);
        });
        s.on("POST", "/api/v3/register-goddes-gang/validate_sosmed", r -> {
            r.store().auth(r);
            socials(r);
            return Resp.ok("Data media sosial valid", null);
        });
        s.on("POST", "/api/v3/register-goddes-gang", r -> {
            Store st = r.store();
            User u = st.auth(r);
            Map<Integer, String> handles = socials(r);
            if (u.quizAnswers.size() < st.seed.getAsJsonObject("quiz").getAsJsonArray("details").size())
                throw new ApiError(400, "Kuis wajib diisi semua");
            u.socials = handles;
            if ("approve".equals(u.goddess)) return Resp.ok("Kamu sudah menjadi anggota Goddess Gang", null);
            if (!"waiting verification".equals(u.goddess)) {
                u.goddess = "waiting verification";
                st.notify(u.id, "Pendaftaran Goddess Gang", "Pendaftaranmu sudah kami terima dan sedang diverifikasi.", "register_goddess_gang_success", null);
            }
            return Resp.ok("Pendaftaran Goddess Gang berhasil, tunggu verifikasi admin", null);
        });

        s.on("POST", "/admin/advance", MissionRoutes::admin);
    }

    private static JsonObject campaign(Store st, int id) {
        JsonObject c = st.campaign(id);
        if (c == null) throw new ApiError(404, "Misi tidak ditemukan");
        return c;
    }

    private static CampaignUser mine(Store st, User u, JsonObject c) {
        CampaignUser cu = st.joined(u.id, c.get("id").getAsInt());
        if (cu == null) throw new ApiError(404, "Kamu belum bergabung di misi ini");
        return cu;
    }

    private static JsonObject option(JsonObject question, String label) {
        if (question == null || label == null) return null;
        for (JsonElement o : question.getAsJsonArray("options"))
            if (label.equals(str(o.getAsJsonObject(), "label"))) return o.getAsJsonObject();
        return null;
    }

    private static Map<Integer, String> socials(Req r) {
        JsonElement list = r.json().get("social_medias");
        if (list == null || !list.isJsonArray()) throw new ApiError(400, "Data media sosial wajib diisi");
        Map<Integer, String> handles = AccountRoutes.readSocials(list.getAsJsonArray(), "id");
        if (!handles.containsKey(1)) throw new ApiError(400, "Account Instagram cannot be empty");
        return handles;
    }

    private static Resp submitContent(Req r) {
        Store st = r.store();
        User u = st.auth(r);
        JsonObject c = campaign(st, r.pi("id"));
        CampaignUser cu = mine(st, u, c);
        boolean ready = c.get("flag_send_product").getAsInt() == 1 ? cu.receivedAt != null : cu.approvedAt != null;
        if (!ready) throw new ApiError(400, "Belum waktunya mengirim konten untuk misi ini");
        if (cu.contentDoneAt != null) throw new ApiError(409, "Semua konten sudah disetujui");
        Map<String, Part> parts = r.multipart();
        String task = parts.get("task_name") == null ? "" : parts.get("task_name").text().trim();
        if (!Store.presentTasks(c).contains(task)) throw new ApiError(400, "Tugas " + task + " tidak ada di misi ini");
        Part content = parts.get("content");
        if (content == null || content.bytes.length == 0) throw new ApiError(400, "File konten wajib diunggah");
        String type = content.type.toLowerCase();
        if (!type.startsWith("image/") && !type.startsWith("video/")) throw new ApiError(400, "Konten harus berupa foto atau video");
        TaskSub sub = cu.tasks.computeIfAbsent(task, k -> new TaskSub());
        if ("approved".equals(sub.status)) throw new ApiError(409, "Konten tugas ini sudah disetujui");
        sub.status = "submitted";
        sub.caption = parts.get("caption") == null ? "" : parts.get("caption").text();
        sub.file = st.saveUpload(content, "content");
        sub.at = cu.updatedAt = Store.now();
        sub.count++;
        return Resp.ok("Konten berhasil dikirim dan sedang ditinjau", null);
    }

    private static JsonArray timeline(JsonObject c, CampaignUser cu) {
        JsonArray out = new JsonArray();
        boolean product = c.get("flag_send_product").getAsInt() == 1;
        boolean approved = cu.approvedAt != null;
        String n1 = "reject".equals(cu.status) ? "Pendaftaran ditolak" : approved ? "Pendaftaran disetujui" : "Menunggu persetujuan";
        String d1 = "reject".equals(cu.status) ? "Maaf, kamu belum terpilih untuk misi ini."
                : approved ? "Admin sudah menyetujui keikutsertaanmu." : "Admin sedang meninjau pendaftaranmu.";
        out.add(step(1, n1, d1, approved, !approved, approved ? cu.approvedAt : cu.createdAt));
        String ready = cu.approvedAt;
        if (product) {
            out.add(step(2, "Isi Form Alamat", "Isi alamat untuk pengiriman produk misi.", cu.addressAt != null,
                    approved && cu.addressAt == null, cu.addressAt != null ? cu.addressAt : cu.approvedAt));
            boolean active3 = cu.addressAt != null && cu.receivedAt == null;
            out.add(step(3, "Konfirmasi Penerimaan Produk", cu.shippedAt == null ? "Produk sedang disiapkan untuk dikirim."
                            : "Produk sudah dikirim, konfirmasi jika sudah kamu terima.", cu.receivedAt != null, active3,
                    cu.receivedAt != null ? cu.receivedAt : cu.shippedAt != null ? cu.shippedAt : cu.addressAt));
            ready = cu.receivedAt;
        }
        StringBuilder d4 = new StringBuilder();
        for (String t : Store.presentTasks(c)) {
            TaskSub sub = cu.tasks.get(t);
            d4.append(d4.length() == 0 ? "" : ", ").append(t.replace("_task", "")).append(": ")
                    .append(sub == null ? "belum dikirim" : sub.status.equals("submitted") ? "ditinjau"
                            : sub.status.equals("approved") ? "disetujui" : "ditolak, kirim ulang");
        }
        out.add(step(4, "Submit Konten", d4.toString(), cu.contentDoneAt != null, ready != null && cu.contentDoneAt == null,
                cu.contentDoneAt != null ? cu.contentDoneAt : ready));
        out.add(step(5, "Publish Konten", cu.publishedAt != null ? "Misi selesai, poin sudah masuk." : "Publikasikan kontenmu lalu konfirmasi di sini.",
                cu.publishedAt != null, cu.contentDoneAt != null && cu.publishedAt == null,
                cu.publishedAt != null ? cu.publishedAt : cu.contentDoneAt));
        return out;
    }

    private static JsonObject step(int code, String name, String desc, boolean done, boolean active, String at) {
        String date = (done || active) && at != null ? at.substring(0, 10) : null;
        return obj("code", code, "name", name, "date", date, "description", desc, "is_active", active ? 1 : 0, "is_done", done ? 1 : 0);
    }

    private static Resp missions(Req r, boolean history) {
        Store st = r.store();
        User u = st.auth(r);
        List<JsonObject> rows = new ArrayList<>();
        for (CampaignUser cu : st.campaignUsers) {
            if (!cu.userId.equals(u.id) || history != "Done".equals(cu.status)) continue;
            JsonObject c = st.campaign(cu.campaignId);
            JsonObject row = obj("id", c.get("id"), "slug", c.get("slug"), "title", c.get("title"), "description", c.get("description"),
                    "thumbnail", c.get("thumbnail"), "point", c.get("point"), "campaign_start_date", c.get("campaign_start_date"),
                    "campaign_end_date", c.get("campaign_end_date"));
            for (String t : Store.TASKS) {
                JsonElement task = c.get(t);
                row.add(t, task != null && task.isJsonObject() ? obj("content", task.getAsJsonObject().get("content"),
                        "hastag", task.getAsJsonObject().get("hastag"), "mention", task.getAsJsonObject().get("mention")) : null);
            }
            JsonObject cuJson = obj("id", cu.id, "campaign_id", cu.campaignId, "user_id", cu.userId, "status", cu.status,
                    "description", cu.description, "created_at", cu.createdAt, "updated_at", cu.updatedAt);
            if (!history) {
                JsonArray sosmed = new JsonArray();
                for (Map.Entry<Integer, String> e : u.socials.entrySet())
                    sosmed.add(obj("name", Store.socialName(e.getKey()), "social_media_id", e.getKey(), "user_id", u.id, "value", e.getValue()));
                cuJson.add("deleted_at", null);
                cuJson.add("sosmed", sosmed);
            }
            JsonArray cus = new JsonArray();
            cus.add(cuJson);
            row.add("campaign_users", cus);
            rows.add(row);
        }
        return Resp.ok(history ? "Riwayat misi" : "Misi saya", RewardRoutes.rows(r, rows));
    }

    /** POST /admin/advance?action=...&email=...|user_id=...[&campaign_id=][&task=] : the back-office steps. */
    private static Resp admin(Req r) {
        Store st = r.store();
        String action = AccountRoutes.trim(r.q("action"));
        if (action.equals("reset")) {
            r.server.store = Store.load(r.server.baseUrl());
            return Resp.ok("Data awal dimuat ulang", null);
        }
        User u = r.q("user_id") != null ? st.users.get(r.q("user_id")) : st.userByEmail(AccountRoutes.trim(r.q("email")));
        if (u == null) throw new ApiError(404, "Pengguna tidak ditemukan");
        if (action.startsWith("goddess-")) {
            if (!"waiting verification".equals(u.goddess)) throw new ApiError(409, "Status Goddess Gang saat ini: " + u.goddess);
            boolean ok = action.equals("goddess-approve");
            if (!ok && !action.equals("goddess-reject")) throw new ApiError(400, "Aksi tidak dikenal: " + action);
            u.goddess = ok ? "approve" : "reject";
            st.notify(u.id, ok ? "Selamat datang di Goddess Gang" : "Pendaftaran Goddess Gang ditolak",
                    ok ? "Kamu sekarang bisa bergabung di misi." : "Maaf, pendaftaranmu belum dapat kami terima.",
                    ok ? "join_goddess_gang_success" : "join_goddess_gang_failed", null);
            return Resp.ok("goddes_gang_status = " + u.goddess, st.profile(u));
        }
        if (action.equals("points")) {
            int pts = r.qi("points", 0);
            if (pts <= 0) throw new ApiError(400, "Jumlah poin tidak valid");
            st.addPoints(u.id, pts, "Bonus poin");
            return Resp.ok("Poin ditambahkan", obj("balance", st.balance(u.id)));
        }
        JsonObject c = campaign(st, r.qi("campaign_id", 0));
        CampaignUser cu = mine(st, u, c);
        String now = Store.now(), title = str(c, "title");
        switch (action) {
            case "mission-approve":
            case "mission-reject":
                if (!"waiting approval".equals(cu.status)) throw new ApiError(409, "Status saat ini: " + cu.status);
                boolean ok = action.equals("mission-approve");
                cu.status = ok ? "approve" : "reject";
                if (ok) cu.approvedAt = now;
                st.notify(u.id, ok ? "Misi disetujui" : "Misi ditolak", (ok ? "Kamu terpilih untuk misi " : "Kamu belum terpilih untuk misi ") + title + ".",
                        ok ? "join_mission_success" : "join_mission_failed", str(c, "thumbnail"));
                break;
            case "ship":
                if (cu.addressAt == null) throw new ApiError(409, "Alamat pengiriman belum diisi");
                if (cu.shippedAt != null) throw new ApiError(409, "Produk sudah dikirim");
                cu.shippedAt = now;
                st.notify(u.id, "Produk dikirim", "Produk misi " + title + " sudah dikirim ke alamatmu.", "send_product", str(c, "thumbnail"));
                break;
            case "content-approve":
            case "content-reject":
                boolean approve = action.equals("content-approve");
                int changed = 0;
                for (Map.Entry<String, TaskSub> e : cu.tasks.entrySet()) {
                    if (r.q("task") != null && !r.q("task").equals(e.getKey())) continue;
                    if (!"submitted".equals(e.getValue().status)) continue;
                    e.getValue().status = approve ? "approved" : "rejected";
                    changed++;
                }
                if (changed == 0) throw new ApiError(409, "Tidak ada konten yang menunggu peninjauan");
                boolean all = true;
                for (String t : Store.presentTasks(c)) all &= cu.tasks.get(t) != null && "approved".equals(cu.tasks.get(t).status);
                if (all) cu.contentDoneAt = now;
                st.notify(u.id, approve ? "Konten disetujui" : "Konten ditolak",
                        (approve ? "Draft kontenmu untuk misi " : "Perbaiki lalu kirim ulang draft kontenmu untuk misi ") + title + ".",
                        approve ? "approve_draft_content" : "reject_draft_content", str(c, "thumbnail"));
                break;
            default:
                throw new ApiError(400, "Aksi tidak dikenal: " + action);
        }
        cu.updatedAt = now;
        return Resp.ok(action + " selesai", timeline(c, cu));
    }
}
