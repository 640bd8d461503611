/*
 * Stand-in for the app's REST backend: points, rewards and withdrawals of the stand-in server
 * (RewardService and ReedemService).
 */
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Req;
import backend.BackendServer.Resp;
import backend.Store.Ledger;
import backend.Store.Redemption;
import backend.Store.User;
import backend.Store.UserBank;
import backend.Store.Withdrawal;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static backend.BackendServer.obj;
import static backend.Store.str;

final class RewardRoutes {
    private RewardRoutes() { }

    static final String NO_GROUP = "Anda tidak tergabung dalam grup mission untuk medapatkan reward";

    static void register(BackendServer s) {
        // literal reward routes before /api/v2/reward/{id}
        s.on("GET", "/api/v2/reward", r -> {
            Store st = r.store();
            User u = st.auth(r);
            JsonArray out = new JsonArray();
            for (JsonElement e : st.list("rewards"))
                if ("public".equals(str(e.getAsJsonObject(), "scope"))) out.add(st.rewardJson(e.getAsJsonObject(), u));
            return Resp.ok("Daftar hadiah", out);
        });
        s.on("GET", "/api/v2/reward/userId", r -> {
            Store st = r.store();
            User u = st.auth(r);
            JsonArray out = new JsonArray();
            for (JsonElement e : st.list("rewards")) {
                JsonObject rw = e.getAsJsonObject();
                if ("level".equals(str(rw, "scope")) && st.rewardOpenTo(rw, u)) out.add(st.rewardJson(rw, u));
            }
            return Resp.ok("Hadiah khusus untukmu", obj("rewards", out));
        });
        s.on("POST", "/api/v2/reward/group-name", r -> {
            Store st = r.store();
            User u = st.auth(r);
            JsonArray out = new JsonArray();
            if (!"approve".equals(u.goddess)) return Resp.ok(NO_GROUP, out);
            for (JsonElement e : st.list("rewards"))
                if ("group".equals(str(e.getAsJsonObject(), "scope"))) out.add(st.rewardJson(e.getAsJsonObject(), u));
            return Resp.ok("Hadiah grup Goddess Gang", out);
        });
        s.on("GET", "/api/v2/reward/redeem/history", r -> {
            Store st = r.store();
            User u = st.auth(r);
            List<JsonObject> rows = new ArrayList<>();
            for (int i = st.redemptions.size() - 1; i >= 0; i--) {
                Redemption d = st.redemptions.get(i);
                if (!d.userId.equals(u.id)) continue;
                rows.add(obj("id", d.id, "created_at", d.createdAt, "status", d.status, "address", d.address,
                        "city", st.city(d.cityId), "reward", st.rewardJson(st.reward(d.rewardId), u)));
            }
            return history(r, rows, "Riwayat penukaran hadiah");
        });
        s.on("POST", "/api/v2/reward/redeem", RewardRoutes::redeem);
        s.on("GET", "/api/v2/reward/{id}", r -> {
            Store st = r.store();
            User u = st.auth(r);
            JsonObject rw = st.reward(r.pi("id"));
            if (rw == null || !st.rewardOpenTo(rw, u)) throw new ApiError(404, "Hadiah tidak ditemukan");
            return Resp.ok("Detail hadiah", st.rewardJson(rw, u));
        });
        s.on("POST", "/api/v2/point/progress", r -> {
            Store st = r.store();
            User u = st.auth(r);
            JsonObject level = st.level(u);
            String asked = str(r.json(), "levelId");
            if (asked != null && asked.matches("\\d+") && Store.byId(st.list("levels"), Integer.parseInt(asked)) != null)
                level = Store.byId(st.list("levels"), Integer.parseInt(asked));
            int balance = st.balance(u.id), next = 0;
            for (JsonElement e : st.list("rewards")) {
                JsonObject rw = e.getAsJsonObject();
                int cost = rw.get("point_cost").getAsInt();
                if (st.rewardOpenTo(rw, u) && !st.redeemed(u.id, rw.get("id").getAsInt()) && cost > balance && (next == 0 || cost < next))
                    next = cost;
            }
            return Resp.ok("Progres poin", obj("current_point", balance, "next_reward_cost_point", next,
                    "current_level_max_point", level.get("max_point").getAsInt(), "level_id", level.get("id").getAsInt(), "level_name", level.get("name")));
        });
        s.on("GET", "/api/v2/point/try-on", r -> {
            Store st = r.store();
            User u = st.auth(r);
            if (u.tryOnBonus) return Resp.ok("Bonus try-on sudah pernah diterima", null).with("first_point", 0);
            u.tryOnBonus = true;
            int pts = st.setting("try_on_point");
            st.addPoints(u.id, pts, "Try On");
            st.notify(u.id, "Bonus Try On", "Kamu mendapat " + pts + " poin dari try-on pertamamu.", "rewards_point", null);
            return Resp.ok("Selamat! Kamu mendapat " + pts + " poin dari try-on pertama", null).with("first_point", 1);
        });
        s.on("GET", "/api/v2/point/history", r -> {
            Store st = r.store();
            User u = st.auth(r);
            List<JsonObject> rows = new ArrayList<>();
            for (int i = st.ledger.size() - 1; i >= 0; i--) {
                Ledger l = st.ledger.get(i);
                if (l.userId.equals(u.id))
                    rows.add(obj("id", l.id, "created_at", l.createdAt, "point", l.point, "history_name", l.name));
            }
            return history(r, rows, "Riwayat poin");
        });

        // ---- ReedemService (literal routes before parameterised ones)
        s.on("GET", "/api/v3/bank", r -> {
            r.store().auth(r);
            String key = AccountRoutes.trim(r.q("key")).toLowerCase(Locale.ROOT);
            JsonArray out = new JsonArray();
            for (JsonElement e : r.store().list("banks"))
                if (str(e.getAsJsonObject(), "bank_name").toLowerCase(Locale.ROOT).contains(key)) out.add(e);
            return Resp.ok("Daftar bank", out);
        });
        s.on("GET", "/api/v3/user-bank", r -> {
            Store st = r.store();
            User u = st.auth(r);
            List<JsonObject> rows = new ArrayList<>();
            for (UserBank b : st.userBanks) if (b.userId.equals(u.id)) rows.add(userBank(st, b));
            return Resp.ok("Rekening saya", rows(r, rows));
        });
        s.on("POST", "/api/v3/user-bank/check-account", r -> {
            Store st = r.store();
            st.auth(r);
            JsonObject b = r.json();
            int bankId = bank(st, Store.num(b, "bank_id", 0)).get("id").getAsInt();
            String number = accountNumber(b);
            // the bank accounts that exist are those of the seed's bank_accounts, each with its holder
            for (JsonElement e : st.list("bank_accounts")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("bank_id").getAsInt() == bankId && number.equals(str(a, "account_number")))
                    return Resp.ok("Rekening ditemukan", obj("account_name", str(a, "account_name")));
            }
            throw new ApiError(404, "Rekening tidak ditemukan di bank ini");
        });
        s.on("POST", "/api/v3/user-bank/set-main/{user_bank_id}", r -> {
            Store st = r.store();
            User u = st.auth(r);
            UserBank target = null;
            for (UserBank b : st.userBanks) if (b.id == r.pi("user_bank_id") && b.userId.equals(u.id)) target = b;
            if (target == null) throw new ApiError(404, "Rekening tidak ditemukan");
            for (UserBank b : st.userBanks) if (b.userId.equals(u.id)) b.main = b == target;
            return Resp.ok("Rekening utama berhasil diubah", null);
        });
        s.on("POST", "/api/v3/user-bank", r -> {
            Store st = r.store();
            User u = st.auth(r);
            JsonObject b = r.json();
            JsonObject bank = bank(st, Store.num(b, "bank_id", 0));
            String number = accountNumber(b);
            String name = AccountRoutes.trim(str(b, "account_name"));
            if (name.isEmpty()) throw new ApiError(400, "Nama pemilik rekening wajib diisi");
            boolean first = true;
            for (UserBank x : st.userBanks) {
                if (!x.userId.equals(u.id)) continue;
                first = false;
                if (x.bankId == bank.get("id").getAsInt() && x.accountNumber.equals(number))
                    throw new ApiError(409, "Rekening ini sudah tersimpan");
            }
            UserBank ub = new UserBank();
            ub.id = st.nextId();
            ub.userId = u.id;
            ub.bankId = bank.get("id").getAsInt();
            ub.accountNumber = number;
            ub.accountName = name;
            ub.main = first;
            ub.createdAt = Store.now();
            st.userBanks.add(ub);
            return Resp.created("Rekening berhasil disimpan", userBank(st, ub));
        });
        s.on("GET", "/api/v3/withdraw/config", r -> {
            Store st = r.store();
            User u = st.auth(r);
            return Resp.ok("Konfigurasi penarikan", obj("admin_fee", st.setting("admin_fee"), "point_to_rupiah", st.setting("point_to_rupiah"),
                    "total_point", st.balance(u.id), "min_point", st.setting("min_withdraw_point")));
        });
        s.on("GET", "/api/v3/withdraw", r -> {
            Store st = r.store();
            User u = st.auth(r);
            String status = AccountRoutes.trim(r.q("status"));
            List<JsonObject> rows = new ArrayList<>();
            for (Withdrawal w : st.withdrawals)
                if (w.userId.equals(u.id) && (status.isEmpty() || status.equalsIgnoreCase(w.status))) rows.add(withdrawal(w, false));
            return Resp.ok("Riwayat penarikan", rows(r, rows));
        });
        s.on("POST", "/api/v3/withdraw", RewardRoutes::withdraw);
    }

    private static Resp redeem(Req r) {
        Store st = r.store();
        User u = st.auth(r);
        JsonObject b = r.json();
        String rid = AccountRoutes.trim(str(b, "reward_id"));
        JsonObject rw = rid.matches("\\d+") ? st.reward(Integer.parseInt(rid)) : null;
        if (rw == null || !st.rewardOpenTo(rw, u)) throw new ApiError(404, "Hadiah tidak ditemukan");
        if (st.redeemed(u.id, rw.get("id").getAsInt())) throw new ApiError(409, "Hadiah ini sudah pernah kamu tukar");
        if (!u.phoneVerified) throw new ApiError(403, "Verifikasi nomor telepon terlebih dahulu");
        int cityId = Store.num(b, "city_id", 0);
        String address = AccountRoutes.trim(str(b, "address"));
        if (address.isEmpty()) throw new ApiError(400, "Alamat pengiriman wajib diisi");
        if (st.city(cityId) == null) throw new ApiError(400, "Kota tidak ditemukan");
        int cost = rw.get("point_cost").getAsInt(), balance = st.balance(u.id);
        if (balance < cost) throw new ApiError(400, "Poin kamu tidak cukup (" + balance + " dari " + cost + ")");
        st.addPoints(u.id, -cost, str(rw, "name"));
        Redemption d = new Redemption();
        d.id = st.nextId();
        d.userId = u.id;
        d.rewardId = rw.get("id").getAsInt();
        d.cityId = cityId;
        d.address = address;
        d.status = "Diproses";
        d.createdAt = Store.now();
        st.redemptions.add(d);
        st.notify(u.id, "Penukaran hadiah", str(rw, "name") + " sedang diproses. Poin berkurang " + cost + ".", "rewards_point", str(rw, "image"));
        return Resp.created("Hadiah berhasil ditukar", st.rewardJson(rw, u));
    }

    private static Resp withdraw(Req r) {
        Store st = r.store();
        User u = st.auth(r);
        JsonObject b = r.json();
        UserBank ub = null;
        for (UserBank x : st.userBanks) if (x.id == Store.num(b, "user_bank_id", 0) && x.userId.equals(u.id)) ub = x;
        if (ub == null) throw new ApiError(404, "Rekening tidak ditemukan");
        if (!u.phoneVerified) throw new ApiError(403, "Verifikasi nomor telepon terlebih dahulu");
        int points = Store.num(b, "point_withdraw", 0), total = Store.num(b, "total_withdraw", 0);
        int fee = Store.num(b, "admin_fee", 0), grand = Store.num(b, "grand_total", 0);
        int balance = st.balance(u.id), min = st.setting("min_withdraw_point");
        if (points < min) throw new ApiError(400, "Minimal penarikan " + min + " poin");
        if (points > balance) throw new ApiError(400, "Poin kamu tidak cukup (" + balance + ")");
        if (fee != st.setting("admin_fee")) throw new ApiError(400, "Biaya admin tidak sesuai");
        if (total != points * st.setting("point_to_rupiah")) throw new ApiError(400, "Nilai penarikan tidak sesuai dengan poin");
        if (grand != total - fee || grand <= 0) throw new ApiError(400, "Total yang diterima tidak sesuai");
        JsonObject bank = Store.byId(st.list("banks"), ub.bankId);
        Withdrawal w = new Withdrawal();
        w.id = st.nextId();
        w.userId = u.id;
        w.userBankId = ub.id;
        w.bankId = ub.bankId;
        w.bankName = str(bank, "bank_name");
        w.accountName = ub.accountName;
        w.accountNumber = ub.accountNumber;
        w.totalPoint = balance;
        w.pointWithdraw = points;
        w.totalWithdraw = total;
        w.adminFee = fee;
        w.grandTotal = grand;
        w.status = "Pending";
        w.createdAt = w.updatedAt = Store.now();
        st.withdrawals.add(w);
        st.addPoints(u.id, -points, "Tarik Poin");
        JsonObject out = withdrawal(w, true);
        out.addProperty("point_left", st.balance(u.id));
        out.add("logo", bank.get("logo"));
        return Resp.created("Penarikan berhasil diajukan", out);
    }

    private static JsonObject withdrawal(Withdrawal w, boolean camelTimes) {
        return obj("id", w.id, "user_id", w.userId, "user_bank_id", w.userBankId, "bank_id", w.bankId, "bank_name", w.bankName,
                "account_name", w.accountName, "account_number", w.accountNumber, "total_point", w.totalPoint,
                "point_withdraw", w.pointWithdraw, "total_withdraw", w.totalWithdraw, "admin_fee", w.adminFee,
                "grand_total", w.grandTotal, "status", w.status,
                camelTimes ? "createdAt" : "created_at", w.createdAt, camelTimes ? "updatedAt" : "updated_at", w.updatedAt);
    }

    private static JsonObject userBank(Store st, UserBank b) {
        JsonObject bank = Store.byId(st.list("banks"), b.bankId);
        return obj("id", b.id, "user_id", b.userId, "bank_id", b.bankId, "account_name", b.accountName, "account_number", b.accountNumber,
                "is_main", b.main ? 1 : 0, "created_at", b.createdAt, "bank", bank);
    }

    private static JsonObject bank(Store st, int id) {
        JsonObject bank = Store.byId(st.list("banks"), id);
        if (bank == null) throw new ApiError(400, "Bank tidak ditemukan");
        return bank;
    }

    private static String accountNumber(JsonObject b) {
        String n = AccountRoutes.trim(str(b, "account_number"));
        if (!n.matches("[0-9]{6,20}")) throw new ApiError(400, "Nomor rekening harus 6-20 angka");
        return n;
    }

    /** {count, rows} ordered by orderby/sort (id, desc by default); all rows when size/page are left out. */
    static JsonObject rows(Req r, List<JsonObject> rows) {
        String orderBy = r.q("orderby") == null ? "id" : r.q("orderby");
        Comparator<JsonObject> cmp = Comparator.comparing((JsonObject o) -> {
            JsonElement e = o.get(orderBy) == null ? o.get("id") : o.get(orderBy);
            return e == null || e.isJsonNull() ? "" : e.getAsJsonPrimitive().isNumber() ? String.format("%020d", e.getAsLong()) : e.getAsString();
        });
        rows.sort("asc".equalsIgnoreCase(r.q("sort")) ? cmp : cmp.reversed());
        int count = rows.size();
        if (r.q("size") != null && r.qi("size", 0) > 0) {
            int size = r.qi("size", 0), from = (Math.max(1, r.qi("page", 1)) - 1) * size;
            rows = rows.subList(Math.min(from, count), Math.min(count, from + size));
        }
        return obj("count", count, "rows", BackendServer.arr(rows));
    }

    /** BaseResponseHistory: responseData.datas, 1-based pages with page < 1 read as 1. */
    private static Resp history(Req r, List<JsonObject> rows, String message) {
        int size = r.qi("size", 8);
        if (size <= 0) size = 8;
        int from = (Math.max(1, r.qi("page", 1)) - 1) * size;
        Resp out = new Resp();
        out.status = 200;
        out.json = obj("code", 200, "status", "success", "message", message,
                "responseData", obj("datas", BackendServer.arr(rows.subList(Math.min(from, rows.size()), Math.min(rows.size(), from + size))),
                        "total", rows.size()));
        return out;
    }
}
