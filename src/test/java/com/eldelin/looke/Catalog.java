package com.eldelin.looke;

import static org.junit.Assert.assertTrue;
import android.content.Intent;
import androidx.fragment.app.FragmentManager;
import com.eldelin.looke.data.model.product.Variant;
import com.eldelin.looke.ui.main.MainActivity;
import com.google.gson.*;
import java.io.*;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Plain HTTP calls to the backend stand-in for test set-up: a real login, a product, a review. */
final class Catalog {
  private Catalog() {}

  /** Idles the main looper, moving its clock on a frame at a time, until the condition holds. */
  static void until(BooleanSupplier condition) {
    TestSupport.idleUntil(() -> {
      ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
      return condition.getAsBoolean();
    });
  }

  /** Waits for a fragment of the type, e.g. a bottom sheet, to be added to the manager. */
  static <T> T child(FragmentManager fm, Class<T> type) {
    until(() -> fm.getFragments().stream().anyMatch(type::isInstance));
    return type.cast(fm.getFragments().stream().filter(type::isInstance).findFirst().get());
  }

  static JsonObject call(String method, String path, String token, String json) {
    try {
      HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8089" + path).openConnection();
      c.setRequestMethod(method);
      if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
      if (json != null) {
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
      }
      InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
      return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    } catch (Exception e) {
      throw new AssertionError(e);
    }
  }

  /** Logs the seeded user in at the stand-in and stores the session as the login screen does. */
  static String login() {
    String token = call("POST", "/api/v1/auth/login", null,
        "{\"email\":\"" + TestSupport.EMAIL + "\",\"password\":\"" + TestSupport.PASSWORD + "\"}")
        .getAsJsonObject("data").get("token").getAsString();
    TestSupport.storeSession(token, TimeUnit.DAYS.toMillis(1));
    return token;
  }

  /** Starts MainActivity logged in and waits until home has stored the user's profile. */
  static MainActivity startMainLoggedIn() {
    login();
    MainActivity main = TestSupport.startMain(
        new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    TestSupport.idleUntil(() -> !TestSupport.prefs().loadString("user").isEmpty());
    return main;
  }

  /** A variant as the app's models read it from the detail route. */
  static Variant variant(String slug) {
    JsonObject v = call("GET", "/api/v2/products/" + slug, null, null)
        .getAsJsonObject("data").getAsJsonObject("variants");
    return new Gson().fromJson(v, Variant.class);
  }

  static void review(String token, String slug, int star) {
    JsonObject r = call("POST", "/api/v2/products/" + slug + "/review", token,
        "{\"name\":\"Demo\",\"star\":" + star + ",\"summary\":\"Oke\",\"content\":\"Lembut\","
            + "\"is_recommended\":1,\"term\":1}");
    assertTrue(r.toString(), r.get("code").getAsInt() == 201);
  }
}
