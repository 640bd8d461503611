/*
 * Stand-in for the app's REST backend and the e-mail checker: account routes of the stand-in server
 * (AuthService, CheckerService, ProfileService, the social-media list of MissionService and the
 * notification routes of GeneralService).
 */
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Part;
import backend.BackendServer.Req;
import backend.BackendServer.Resp;
import backend.Store.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static backend.BackendServer.obj;
import static backend.Store.str;

final class AccountRoutes {
    private AccountRoutes() { }

    private static final String EMAIL = "^[A-Za-z0-9!#$%&'*+/=?^_`{|}~-]+(\\.[A-Za-z0-9!#$%&'*+/=?^_`{|}~-]+)*"
            + "@([A-Za-z0-9]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?\\.)+[A-Za-z]{2,24}$";
    private static final Set<String> RESERVED_TLDS = new HashSet<>(Arrays.asList("test", "example", "invalid", "localhost", "local"));
    private static final String PHONE = "^\\+?[0-9]{9,15}$";

    static boolean validEmail(String e) { return e != null && e.length() <= 254 && e.matches(EMAIL); }

    static void register(BackendServer s) {
        // ---- AuthService
        s.on("POST", "/api/v1/auth/login", r -> {
            JsonObject b = r.json();
            String email = trim(str(b, "email")), password = str(b, "password");
            if (email.isEmpty() || password == null || password.isEmpty())
                throw new ApiError(400, "Email dan password wajib diisi");
            User u = r.store().userByEmail(email);
            if (u == null || !Store.checkPassword(u.passwordHash, password))
                throw new ApiError(401, "Email atau password salah");
            return Resp.ok("Login berhasil", r.store().issueToken(u));
        });
        s.on("POST", "/api/v3/auth/register", AccountRoutes::registerUser);
        s.on("POST", "/api/v1/auth/forgot-password", r -> {
            List<String> v = r.form().get("email");
            String email = v == null ? "" : trim(v.get(0));
            if (!validEmail(email)) throw new ApiError(400, "Format email tidak valid");
            User u = r.store().userByEmail(email);
            if (u == null) throw new ApiError(404, "Email tidak terdaftar");
            // The reply says a reset link was sent, but this stub only looks the account up: it
            // sends no mail and stores no reset token, so no later step can complete a password
            // reset.
            return Resp.ok("Link untuk mengatur ulang password telah dikirim ke " + u.email, null);
        });
        s.on("POST", "/api/v3/auth/check-duplicate", r -> {
            String email = trim(str(r.json(), "email"));
            if (!validEmail(email)) return Resp.ok("Format email tidak valid", obj("is_duplicate", true, "message", "Format email tidak valid"));
            boolean dup = r.store().userByEmail(email) != null;
            String msg = dup ? "Email sudah terdaftar, silakan login" : "Email dapat digunakan";
            return Resp.ok(msg, obj("is_duplicate", dup, "message", msg));
        });

        // ---- CheckerService: judges the address (no envelope)
        s.on("GET", "/v2/verify", r -> {
            // Any non-blank api_key is accepted; its value is never compared with anything.
            if (r.q("api_key") == null || r.q("api_key").trim().isEmpty())
                throw new ApiError(401, "api_key wajib diisi");
            String email = trim(r.q("email"));
            // The verdict comes only from the address itself (the EMAIL pattern, at most 254
            // characters, a local part of at most 64 and a top-level domain outside
            // RESERVED_TLDS); no DNS lookup or mail server is contacted, so every well-formed
            // address at an ordinary domain comes back deliverable.
            String reason = undeliverableReason(email);
            Resp out = new Resp();
            out.status = 200;
            out.json = obj("email", email, "result", reason == null ? "deliverable" : "undeliverable", "reason", reason == null ? "accepted_email" : reason);
            return out;
        });

        // ---- ProfileService
        s.on("GET", "/api/v3/profile", r -> Resp.ok("Profil berhasil diambil", r.store().profile(r.store().auth(r))));
        s.on("PUT", "/api/v3/profile", AccountRoutes::updateProfile);
        s.on("PUT", "/api/v1/profile/photo", r -> {
            User u = r.store().auth(r);
            Part photo = r.multipart().get("photo");
            if (photo == null || photo.bytes.length == 0) throw new ApiError(400, "Foto wajib diunggah");
            boolean image = photo.type.toLowerCase().startsWith("image/")
                    || (photo.filename != null && photo.filename.toLowerCase().matches(".*\\.(jpe?g|png|webp|gif)$"));
            if (!image) throw new ApiError(400, "File harus berupa gambar");
            u.photo = r.store().saveUpload(photo, "photo");
            return Resp.ok("Foto profil berhasil diperbarui", r.store().profile(u));
        });
        s.on("PUT", "/api/v1/profile/change-password", r -> {
            User u = r.store().auth(r);
            JsonObject b = r.json();
            String old = str(b, "password"), next = str(b, "new_password"), confirm = str(b, "confirm_password");
            if (!Store.checkPassword(u.passwordHash, old)) throw new ApiError(400, "Password lama salah");
            if (next == null || next.length() < 6) throw new ApiError(400, "Password baru minimal 6 karakter");
            if (!next.equals(confirm)) throw new ApiError(400, "Konfirmasi password tidak sama");
            u.passwordHash = Store.hash(next);
            return Resp.ok("Password berhasil diubah", null);
        });
        s.on("POST", "/api/v2/profile/my-interest", r -> {
            User u = r.store().auth(r);
            List<Integer> ids = new ArrayList<>();
            List<String> raw = r.form().get("interest_id");
            if (raw != null) for (String v : raw) {
                int id = parseInt(v, "interest_id");
                if (interest(r.store(), id) == null) throw new ApiError(400, "Minat " + id + " tidak ditemukan");
                if (!ids.contains(id)) ids.add(id);
            }
            u.interests = ids;
            return Resp.ok("Minat berhasil disimpan", null);
        });
        s.on("GET", "/api/v2/profile/my-interest", r -> {
            User u = r.store().auth(r);
            JsonArray out = new JsonArray();
            for (JsonElement e : r.store().list("interests")) {
                JsonObject cat = e.getAsJsonObject().deepCopy();
                JsonArray chosen = new JsonArray();
                for (JsonElement i : cat.getAsJsonArray("interests"))
                    if (u.interests.contains(i.getAsJsonObject().get("id").getAsInt())) chosen.add(i);
                if (chosen.size() == 0) continue;
                cat.add("interests", chosen);
                out.add(cat);
            }
            return Resp.ok("Minat berhasil diambil", out);
        });
        s.on("GET", "/api/v2/interest", r -> Resp.ok("Daftar minat", r.store().list("interests")));
        s.on("GET", "/api/v2/profile/beauty_profile", r -> {
            r.store().auth(r);
            return Resp.ok("Pilihan beauty profile", r.store().seed.get("beauty_profile"));
        });
        s.on("POST", "/api/v3/otp/phone/validate", r -> {
            User u = r.store().auth(r);
            String phone = phone(r.json(), "phone_number");
            boolean process = !(u.phoneVerified && phone.equals(u.phone));
            return Resp.ok(process ? "Nomor perlu diverifikasi dengan OTP" : "Nomor sudah terverifikasi", process).with("process_otp", process);
        });
        s.on("POST", "/api/v3/otp/send", r -> {
            User u = r.store().auth(r);
            String phone = phone(r.json(), "phone_number");
            Store.Otp otp = new Store.Otp();
            otp.key = Store.randomHex(16);
            otp.userId = u.id;
            otp.phone = phone;
            otp.code = String.format("%04d", Store.RANDOM.nextInt(10000));
            otp.expires = LocalDateTime.now().plusMinutes(r.store().setting("otp_ttl_minutes"));
            r.store().otps.put(otp.key, otp);
            r.store().lastOtp.put(phone, otp.code);
            System.out.println("[backend stand-in] SMS to " + phone + ": kode OTP Looke kamu " + otp.code);
            return Resp.ok("Kode OTP telah dikirim ke " + phone, null).with("verification_key", otp.key);
        });
        s.on("POST", "/api/v3/otp/verify", r -> {
            User u = r.store().auth(r);
            JsonObject b = r.json();
            String phone = phone(b, "phone_number");
            Store.Otp otp = r.store().otps.get(trim(str(b, "verification_key")));
            if (otp == null || !otp.userId.equals(u.id) || !otp.phone.equals(phone))
                throw new ApiError(400, "Kode verifikasi tidak valid, kirim ulang OTP");
            if (otp.expires.isBefore(LocalDateTime.now())) {
                r.store().otps.remove(otp.key);
                throw new ApiError(400, "Kode OTP sudah kedaluwarsa, kirim ulang OTP");
            }
            if (!otp.code.equals(trim(str(b, "otp")))) throw new ApiError(400, "Kode OTP salah");
            r.store().otps.remove(otp.key);
            u.phone = phone;
            u.phoneVerified = true;
            return Resp.ok("Nomor telepon berhasil diverifikasi", null);
        });
        s.on("GET", "/api/v3/otp/phone/check-status", r -> {
            User u = r.store().auth(r);
            if (!u.phoneVerified) throw new ApiError(403, "Nomor telepon belum terverifikasi");
            return Resp.ok("Nomor telepon sudah terverifikasi", null);
        });

        // ---- addresses (literal routes before /api/v2/address)
        s.on("GET", "/api/v2/address/province", r -> Resp.ok("Daftar provinsi", r.store().list("provinces")));
        s.on("GET", "/api/v2/address/province/{id}/city", r -> {
            int pid = r.pi("id");
            if (Store.byId(r.store().list("provinces"), pid) == null) throw new ApiError(404, "Provinsi tidak ditemukan");
            JsonArray out = new JsonArray();
            for (JsonElement c : r.store().list("cities"))
                if (c.getAsJsonObject().get("province_id").getAsInt() == pid) out.add(r.store().city(c.getAsJsonObject().get("id").getAsInt()));
            return Resp.ok("Daftar kota", out);
        });
        s.on("GET", "/api/v2/address/reward", r -> {
            User u = r.store().auth(r);
            return Resp.ok("Alamat pengiriman hadiah", obj("address", u.rewardAddress, "city", r.store().city(u.rewardCityId), "phone", u.rewardPhone));
        });
        s.on("POST", "/api/v2/address/reward", r -> {
            User u = r.store().auth(r);
            JsonObject b = r.json();
            String address = trim(str(b, "reward_address"));
            int cityId = Store.num(b, "reward_city_id", 0);
            if (address.isEmpty()) throw new ApiError(400, "Alamat wajib diisi");
            if (r.store().city(cityId) == null) throw new ApiError(400, "Kota tidak ditemukan");
            String phone = phone(b, "reward_phone");
            u.rewardAddress = address;
            u.rewardCityId = cityId;
            u.rewardPhone = phone;
            return Resp.created("Alamat pengiriman berhasil disimpan", null);
        });
        s.on("GET", "/api/v2/address", r -> {
            User u = r.store().auth(r);
            return Resp.ok("Alamat", obj("address", u.address, "city", r.store().city(u.cityId)));
        });
        s.on("POST", "/api/v2/address", r -> {
            User u = r.store().auth(r);
            JsonObject b = r.json();
            String address = trim(str(b, "address"));
            int cityId = Store.num(b, "city_id", 0);
            if (address.isEmpty()) throw new ApiError(400, "Alamat wajib diisi");
            if (r.store().city(cityId) == null) throw new ApiError(400, "Kota tidak ditemukan");
            u.address = address;
            u.cityId = cityId;
            return Resp.created("Alamat berhasil disimpan", null);
        });

        // ---- social media
        s.on("GET", "/api/v2/social-media/all", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : r.store().list("social_media")) out.add(social(e.getAsJsonObject(), null));
            return Resp.ok("Daftar media sosial", out);
        });
        s.on("GET", "/api/v2/social-media", r -> {
            User u = r.store().auth(r);
            JsonArray out = new JsonArray();
            for (Map.Entry<Integer, String> e : u.socials.entrySet())
                out.add(social(Store.byId(r.store().list("social_media"), e.getKey()), e.getValue()));
            return Resp.ok("Media sosial", out);
        });
        s.on("POST", "/api/v2/social-media", r -> {
            User u = r.store().auth(r);
            JsonElement body = r.jsonTree();
            if (!body.isJsonArray()) throw new ApiError(400, "Body harus berupa array");
            u.socials = readSocials(body.getAsJsonArray(), "social_media_id");
            return Resp.created("Media sosial berhasil disimpan", null);
        });
        s.on("GET", "/api/v3/profile/social-media", r -> {
            User u = r.store().auth(r);
            JsonArray out = new JsonArray();
            for (Map.Entry<Integer, String> e : u.socials.entrySet())
                out.add(obj("social_media_id", e.getKey(), "name", Store.socialName(e.getKey()), "value", e.getValue(), "user_id", u.id));
            return Resp.ok("Media sosial", out);
        });

        // ---- notifications (GeneralService)
        s.on("GET", "/api/v2/notifications/{idUser}", r -> {
            User u = ownPath(r);
            JsonArray out = new JsonArray();
            List<Store.Notif> mine = new ArrayList<>();
            for (Store.Notif n : r.store().notifs) if (n.userId.equals(u.id)) mine.add(n);
            for (int i = mine.size() - 1; i >= 0; i--) out.add(Store.notifJson(mine.get(i)));
            return Resp.ok("Notifikasi", out);
        });
        s.on("PUT", "/api/v2/notifications/{idNotif}", r -> {
            User u = r.store().auth(r);
            for (Store.Notif n : r.store().notifs)
                if (n.id.equals(r.p("idNotif")) && n.userId.equals(u.id)) {
                    n.open = true;
                    return Resp.ok("Notifikasi sudah dibaca", null);
                }
            throw new ApiError(404, "Notifikasi tidak ditemukan");
        });
        s.on("DELETE", "/api/v2/notifications/{idUser}", r -> {
            User u = ownPath(r);
            r.store().notifs.removeIf(n -> n.userId.equals(u.id));
            return Resp.ok("Semua notifikasi dihapus", null);
        });
    }

    private static Resp registerUser(Req r) {
        Store st = r.store();
        JsonObject b = r.json();
        String email = trim(str(b, "email"));
        String fullName = trim(str(b, "full_name"));
        String password = str(b, "password");
        String confirm = str(b, "confirm_password");
        String referral = trim(str(b, "referral"));
        String birth = trim(str(b, "birth_date"));
        if (!validEmail(email)) throw new ApiError(400, "Format email tidak valid");
        if (st.userByEmail(email) != null) throw new ApiError(409, "Email sudah terdaftar");
        if (fullName.isEmpty()) throw new ApiError(400, "Nama lengkap wajib diisi");
        if (password == null || password.length() < 6) throw new ApiError(400, "Password minimal 6 karakter");
        if (confirm != null && !confirm.equals(password)) throw new ApiError(400, "Konfirmasi password tidak sama");
        User referrer = null;
        if (!referral.isEmpty()) {
            for (User x : st.users.values()) if (x.referalId.equalsIgnoreCase(referral)) referrer = x;
            if (referrer == null) throw new ApiError(400, "Kode referal tidak ditemukan");
        }
        User u = new User();
        u.id = UUID.randomUUID().toString();
        u.email = email;
        u.fullName = fullName;
        u.passwordHash = Store.hash(password);
        u.birthDate = birth.isEmpty() ? null : birthDate(birth);
        u.referredBy = referrer == null ? null : referrer.id;
        do {
            u.referalId = Store.randomHex(4).toUpperCase();
        } while (referralTaken(st, u.referalId));
        u.createdAt = Store.now();
        st.users.put(u.id, u);
        st.notify(u.id, "Selamat datang di Looke", "Akun kamu berhasil dibuat. Lengkapi profilmu untuk rekomendasi yang pas.", "akun", null);
        return Resp.ok("Registrasi berhasil", st.issueToken(u));
    }

    private static boolean referralTaken(Store st, String code) {
        for (User x : st.users.values()) if (code.equals(x.referalId)) return true;
        return false;
    }

    private static Resp updateProfile(Req r) {
        Store st = r.store();
        User u = st.auth(r);
        JsonObject b = r.json();
        String fullName = trim(str(b, "full_name"));
        String email = trim(str(b, "email"));
        if (fullName.isEmpty()) throw new ApiError(400, "Nama lengkap wajib diisi");
        if (!validEmail(email)) throw new ApiError(400, "Format email tidak valid");
        User other = st.userByEmail(email);
        if (other != null && other != u) throw new ApiError(409, "Email sudah dipakai akun lain");
        String birth = trim(str(b, "birth_date"));
        String gender = str(b, "gender");
        if (gender != null && !gender.equals("L") && !gender.equals("P")) throw new ApiError(400, "Jenis kelamin harus L atau P");
        int tone = Store.num(b, "skin_tone_id", 0), type = Store.num(b, "skin_type_id", 0), under = Store.num(b, "skin_undertone_id", 0);
        checkSkin(st, "skin_tone", tone);
        checkSkin(st, "skin_type", type);
        checkSkin(st, "skin_undertone", under);
        List<Integer> concerns = new ArrayList<>();
        JsonElement c = b.get("skin_concern_id");
        if (c != null && c.isJsonArray()) for (JsonElement e : c.getAsJsonArray()) {
            checkSkin(st, "skin_concern", e.getAsInt());
            if (e.getAsInt() != 0 && !concerns.contains(e.getAsInt())) concerns.add(e.getAsInt());
        } else if (c != null && !c.isJsonNull() && c.getAsInt() != 0) {
            checkSkin(st, "skin_concern", c.getAsInt());
            concerns.add(c.getAsInt());
        }
        String phone = trim(str(b, "phone"));
        boolean noPhone = phone.isEmpty() || phone.equals("null") || phone.equals("0");
        if (!noPhone && !phone.matches(PHONE)) throw new ApiError(400, "Nomor telepon tidak valid");

        u.fullName = fullName;
        if (!email.equalsIgnoreCase(u.email)) u.email = email;
        if (!birth.isEmpty()) u.birthDate = birthDate(birth);
        if (gender != null) u.gender = gender;
        u.skinTone = tone;
        u.skinType = type;
        u.skinUndertone = under;
        u.concerns = concerns;
        if (!noPhone && !phone.equals(u.phone)) {
            u.phone = phone;
            u.phoneVerified = false;
        }
        if (b.has("is_email_valid") && !b.get("is_email_valid").isJsonNull()) u.emailValid = b.get("is_email_valid").getAsBoolean();
        return Resp.ok("Profil berhasil diperbarui", st.profile(u));
    }

    /** "yyyy-MM-ddTHH:mm:ss..." (a trailing Z or millis is ignored) of someone at least 13 years old. */
    private static String birthDate(String raw) {
        LocalDateTime t;
        try {
            t = raw.length() >= 19 ? LocalDateTime.parse(raw.substring(0, 19)) : LocalDate.parse(raw.substring(0, 10)).atStartOfDay();
        } catch (RuntimeException e) {
            throw new ApiError(400, "Format tanggal lahir tidak valid");
        }
        if (Period.between(t.toLocalDate(), LocalDate.now()).getYears() < 13) throw new ApiError(400, "Minimal 13 Tahun");
        return Store.LOCAL_T.format(t);
    }

    private static void checkSkin(Store st, String kind, int id) {
        if (id != 0 && st.skin(kind, id) == null) throw new ApiError(400, kind + " " + id + " tidak ditemukan");
    }

    static String undeliverableReason(String email) {
        if (!validEmail(email)) return "invalid_email";
        String local = email.substring(0, email.lastIndexOf('@'));
        String domain = email.substring(email.lastIndexOf('@') + 1).toLowerCase();
        if (local.length() > 64) return "invalid_email";
        String tld = domain.substring(domain.lastIndexOf('.') + 1);
        if (RESERVED_TLDS.contains(tld)) return "invalid_domain";
        return null;
    }

    /** Users may only read or clear their own notifications. */
    private static User ownPath(Req r) {
        User u = r.store().auth(r);
        if (!u.id.equals(r.p("idUser"))) throw new ApiError(403, "Tidak boleh mengakses notifikasi pengguna lain");
        return u;
    }

    static JsonObject interest(Store st, int id) {
        for (JsonElement cat : st.list("interests"))
            for (JsonElement i : cat.getAsJsonObject().getAsJsonArray("interests"))
                if (i.getAsJsonObject().get("id").getAsInt() == id) return i.getAsJsonObject();
        return null;
    }

    private static JsonObject social(JsonObject sm, String value) {
        return obj("id", sm.get("id"), "social_media_id", sm.get("id"), "name", sm.get("name"), "icon", sm.get("icon"),
                "placeholder", sm.get("placeholder"), "value", value);
    }

    /** Handles keyed by social-media id 1..7; entries with an empty value are dropped. */
    static Map<Integer, String> readSocials(JsonArray arr, String idKey) {
        Map<Integer, String> out = new java.util.TreeMap<>();
        for (JsonElement e : arr) {
            if (!e.isJsonObject()) throw new ApiError(400, "Data media sosial tidak valid");
            int id = Store.num(e.getAsJsonObject(), idKey, 0);
            if (Store.socialName(id) == null) throw new ApiError(400, "Media sosial " + id + " tidak dikenal");
            String value = trim(str(e.getAsJsonObject(), "value"));
            if (value.isEmpty()) continue;
            if (value.length() > 100 || (id != 6 && value.contains(" "))) throw new ApiError(400, "Akun " + Store.socialName(id) + " tidak valid");
            if (id == 7 && !value.matches(PHONE)) throw new ApiError(400, "Nomor Whatsapp tidak valid");
            out.put(id, value);
        }
        return out;
    }

    private static String phone(JsonObject b, String key) {
        String p = trim(str(b, key));
        if (!p.matches(PHONE)) throw new ApiError(400, "Nomor telepon tidak valid");
        return p;
    }

    static String trim(String s) { return s == null ? "" : s.trim(); }

    static int parseInt(String v, String name) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(400, name + " harus berupa angka");
        }
    }
}
