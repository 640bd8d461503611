package com.eldelin.looke;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import com.eldelin.looke.ui.main.MainActivity;
import com.google.gson.JsonObject;
import java.util.concurrent.TimeUnit;
import org.robolectric.RuntimeEnvironment;

/** Helpers of the profile and settings tests: a real login against the stand-in, and the Akun tab. */
final class ProfileSupport {
  private ProfileSupport() {}

  static JsonObject profile(String token) {
    return TestSupport.call("GET", "/api/v3/profile", token, null).getAsJsonObject("data");
  }

  /** Stores a real token as the login screen does and starts MainActivity (home). */
  static MainActivity start(String token) {
    TestSupport.storeSession(token, TimeUnit.DAYS.toMillis(1));
    return TestSupport.startMain(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
  }

  /** True once the window takes touch again: home has loaded the profile and found its e-mail valid. */
  static boolean takesTouch(MainActivity main) {
    return (main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0;
  }

  /** Starts at home, waits until it takes touch, and taps the Akun tab of the bottom navigation. */
  static MainActivity openProfile(String token) {
    MainActivity main = start(token);
    TestSupport.until(() -> takesTouch(main));
    TestSupport.tap(main, R.id.profileFragment);
    TestSupport.until(() -> main.findViewById(R.id.text_edit_interest) != null
        && main.findViewById(R.id.image_edit).getVisibility() == View.VISIBLE
        && main.findViewById(R.id.text_edit_interest).getVisibility() == View.VISIBLE);
    return main;
  }

  /** Taps the view with this id as a user can (see TestSupport.tap) and runs what it posts. */
  static void click(MainActivity main, int id) {
    TestSupport.tap(main, id);
    idle();
  }

  static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

}
