package com.eldelin.looke;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.eldelin.looke.common.util.SharedPreferences;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import org.robolectric.shadows.ShadowLooper;

/** Test helpers of the auth and notification tests: plain HTTP to the backend stand-in, snackbar text. */
final class AuthHttp {
  private AuthHttp() {}

  /** Sends a JSON request to the stand-in and returns its JSON answer (also for 4xx). */
  static JsonObject call(String method, String path, String token, String json) {
    try {
      HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8089/" + path).openConnection();
      c.setRequestMethod(method);
      if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
      if (json != null) {
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
          out.write(json.getBytes(StandardCharsets.UTF_8));
        }
      }
      InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
      ByteArrayOutputStream body = new ByteArrayOutputStream();
      in.transferTo(body);
      return JsonParser.parseString(body.toString("UTF-8")).getAsJsonObject();
    } catch (IOException e) {
      throw new AssertionError(e);
    }
  }

  /** Logs in through the login route and stores the session as the login screen does; returns the token. */
  static String loginAndStore(String email, String password) {
    JsonObject data = call("POST", "api/v1/auth/login", null,
        "{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}").getAsJsonObject("data");
    SharedPreferences prefs = TestSupport.prefs();
    prefs.save("token", data.get("token").getAsString());
    prefs.save("login", true);
    prefs.save("timeout", data.get("expirer_in").getAsString());
    return data.get("token").getAsString();
  }

  /**
   * Waits until a snackbar with this text shows in the activity's window. The main looper's clock
   * moves on meanwhile, so an earlier snackbar can give way to the next one.
   */
  static void awaitSnackbar(Activity activity, String text) {
    long deadline = System.currentTimeMillis() + 10000;
    while (!shows(activity.getWindow().getDecorView(), text)) {
      if (System.currentTimeMillis() > deadline) {
        throw new AssertionError("no snackbar \"" + text + "\"");
      }
      ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
      try {
        Thread.sleep(5);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }

  private static boolean shows(View view, String text) {
    if (view.getId() == com.google.android.material.R.id.snackbar_text) {
      return text.contentEquals(((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
      }
    }
    return false;
  }
}
