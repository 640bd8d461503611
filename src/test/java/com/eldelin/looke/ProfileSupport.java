package com.eldelin.looke;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import com.eldelin.looke.ui.main.MainActivity;
import com.google.gson.JsonObject;
import java.util.concurrent.TimeUnit;
import org.robolectric.RuntimeEnvironment;

/** Helpers of the profile and settings tests: a real login against the stand-in, and the profile tab. */
final class ProfileSupport {
  private ProfileSupport() {}

  static String login(String email, String password) {
    JsonObject r = TestSupport.call("POST", "/api/v1/auth/login", null,
        "{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}");
    return r.get("data").isJsonNull() ? null : r.getAsJsonObject("data").get("token").getAsString();
  }

  static JsonObject profile(String token) {
    return TestSupport.call("GET", "/api/v3/profile", token, null).getAsJsonObject("data");
  }

  /** Stores a real token as the login screen does, starts MainActivity (home) and taps the profile tab. */
  static MainActivity openProfile(String token) {
    TestSupport.storeSession(token, TimeUnit.DAYS.toMillis(1));
    MainActivity main = TestSupport.startMain(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    main.findViewById(R.id.profileFragment).performClick();
    TestSupport.until(() -> main.findViewById(R.id.text_edit_interest) != null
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

}
