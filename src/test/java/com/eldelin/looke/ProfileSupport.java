package com.eldelin.looke;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.eldelin.looke.ui.main.MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.robolectric.RuntimeEnvironment;

/** Helpers of the profile and settings tests: a real login against the stand-in, and the profile tab. */
final class ProfileSupport {
  private ProfileSupport() {}

  /** Calls the backend stand-in; returns its JSON answer. */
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

  static String login(String email, String password) {
    JsonObject r = call("POST", "/api/v1/auth/login", null,
        "{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}");
    return r.get("data").isJsonNull() ? null : r.getAsJsonObject("data").get("token").getAsString();
  }

  static JsonObject profile(String token) {
    return call("GET", "/api/v3/profile", token, null).getAsJsonObject("data");
  }

  /** Stores a real token as the login screen does, starts MainActivity (home) and taps the profile tab. */
  static MainActivity openProfile(String token) {
    TestSupport.storeSession(token, TimeUnit.DAYS.toMillis(1));
    MainActivity main = TestSupport.startMain(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    main.findViewById(R.id.profileFragment).performClick();
    until(() -> main.findViewById(R.id.text_edit_interest) != null
        && main.findViewById(R.id.image_edit).getVisibility() == View.VISIBLE
        && main.findViewById(R.id.text_edit_interest).getVisibility() == View.VISIBLE);
    return main;
  }

  static void click(MainActivity main, int id) {
    main.findViewById(id).performClick();
    idle();
  }

  static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Like TestSupport.idleUntil, but the main clock runs too (layout passes, timers). */
  static void until(BooleanSupplier condition) {
    long deadline = System.currentTimeMillis() + 10000;
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > deadline) throw new AssertionError("condition not met within 10s");
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
      try {
        Thread.sleep(5);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }

  /** True when a TextView under root shows exactly this text (e.g. a snackbar message). */
  static boolean shows(View root, String text) {
    if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return true;
    if (root instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) root;
      for (int i = 0; i < g.getChildCount(); i++) if (shows(g.getChildAt(i), text)) return true;
    }
    return false;
  }
}
