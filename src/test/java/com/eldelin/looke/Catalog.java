package com.eldelin.looke;

import static org.junit.Assert.assertTrue;
import android.content.Intent;
import androidx.fragment.app.FragmentManager;
import com.eldelin.looke.data.model.product.Variant;
import com.eldelin.looke.ui.main.MainActivity;
import com.google.gson.*;
import java.io.*;
import org.robolectric.RuntimeEnvironment;

/** Plain HTTP calls to the backend stand-in for test set-up: a real login, a product, a review. */
final class Catalog {
  private Catalog() {}

  /** Waits for a fragment of the type, e.g. a bottom sheet, to be added to the manager. */
  static <T> T child(FragmentManager fm, Class<T> type) {
    TestSupport.until(() -> fm.getFragments().stream().anyMatch(type::isInstance));
    return type.cast(fm.getFragments().stream().filter(type::isInstance).findFirst().get());
  }

  /** Starts MainActivity logged in and waits until home has stored the user's profile. */
  static MainActivity startMainLoggedIn() {
    TestSupport.loginAndStore(TestSupport.EMAIL, TestSupport.PASSWORD);
    MainActivity main = TestSupport.startMain(
        new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    TestSupport.idleUntil(() -> !TestSupport.prefs().loadString("user").isEmpty());
    return main;
  }

  /** A variant as the app's models read it from the detail route. */
  static Variant variant(String slug) {
    JsonObject v = TestSupport.call("GET", "/api/v2/products/" + slug, null, null)
        .getAsJsonObject("data").getAsJsonObject("variants");
    return new Gson().fromJson(v, Variant.class);
  }

  static void review(String token, String slug, int star) {
    JsonObject r = TestSupport.call("POST", "/api/v2/products/" + slug + "/review", token,
        "{\"name\":\"Demo\",\"star\":" + star + ",\"summary\":\"Oke\",\"content\":\"Lembut\","
            + "\"is_recommended\":1,\"term\":1}");
    assertTrue(r.toString(), r.get("code").getAsInt() == 201);
  }
}
