/*
 * Robolectric tests that open three screens from the Akun tab (beauty profile, interests and
 * social media), change their fields through the UI and save. The saved values are then read back
 * from the server's profile endpoints, not from the UI. A fresh token from a real login is taken
 * before each test, and ProfileSupport.openProfile uses it to start MainActivity. The helper ids
 * flattens one field of each JSON object into a JSON array string, so a whole list can be compared
 * as one string.
 */
package com.eldelin.looke;

import static com.eldelin.looke.ProfileSupport.click;
import static com.eldelin.looke.TestSupport.until;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.eldelin.looke.ui.main.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** P4 beauty profile, P5 interests, P6 social media accounts, each opened from the profile. */
@RunWith(RobolectricTestRunner.class)
public class ProfileDetailsTest extends AppTest {
  /**
   * Login token set by login() before every test; it both opens the app and authorises the direct
   * API reads.
   */
  private String token;
  private MainActivity main;

  @Before
  public void login() {
    token = TestSupport.login(TestSupport.EMAIL, TestSupport.PASSWORD);
  }

  /** Taps option `item` of category row `row` in the screen's nested lists. */
  private void pick(RecyclerView rows, int row, int item) {
    // The outer category row is awaited first, then the option inside it, because the nested
    // options list exists only once its outer row is laid out.
    until(() -> rows.findViewHolderForAdapterPosition(row) != null);
    RecyclerView options = rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.recyclerview_beauty);
    until(() -> options.findViewHolderForAdapterPosition(item) != null);
    TestSupport.tap(options.findViewHolderForAdapterPosition(item).itemView);
    // Runs the work the tap posted on the main looper, so the selection is applied before the next
    // pick or the save.
    ProfileSupport.idle();
  }

  private void saveAndReturn() {
    click(main, R.id.btn_save);
    // Saving counts as done once navigation is back at the profile destination.
    until(() -> TestSupport.nav(main).getCurrentDestination().getId() == R.id.profileFragment);
  }

  @Test
  public void beautyProfileSavesTheChosenSkinData() {
    main = ProfileSupport.openProfile(token);
    click(main, R.id.text_edit);
    RecyclerView rows = main.findViewById(R.id.recyclerview_beauty);
    until(() -> rows.getAdapter().getItemCount() == 4);
    pick(rows, 0, 1); // Skin Type: Kering
    pick(rows, 1, 3); // Skin Tone: Dark
    saveAndReturn();
    JsonObject p = ProfileSupport.profile(token);
    // The picks are 0-based positions, while the server stores ids: position 1 gives skin_type_id
    // 2 and position 3 gives skin_tone_id 4. Undertone and concerns were not picked in this test.
    assertEquals(2, p.get("skin_type_id").getAsInt());
    assertEquals(4, p.get("skin_tone_id").getAsInt());
    assertEquals(2, p.get("skin_undertone_id").getAsInt());
    assertEquals("[2]", ids(p.getAsJsonArray("skin_concerns"), "id"));
  }

  @Test
  public void interestsSaveOneChoicePerCategory() {
    main = ProfileSupport.openProfile(token);
    click(main, R.id.text_edit_interest);
    RecyclerView rows = main.findViewById(R.id.recyclerView_interest);
    until(() -> rows.getAdapter().getItemCount() == 3);
    pick(rows, 0, 0); // Lipstick
    pick(rows, 1, 2); // Masker
    pick(rows, 2, 1); // Travel
    saveAndReturn();
    // interest_id comes back as one comma-separated string; it is split and sorted so the
    // comparison does not depend on the stored order.
    String[] chosen = ProfileSupport.profile(token).get("interest_id").getAsString().split(",");
    java.util.Arrays.sort(chosen);
    assertEquals("[1, 6, 8]", java.util.Arrays.toString(chosen));
    RecyclerView mine = main.findViewById(R.id.recyclerView_interest);
    until(() -> mine.getAdapter().getItemCount() == 3);
  }

  @Test
  public void socialMediaShowsTheSavedAccountsAndSavesNewOnes() {
    // Seeds a saved account through the API first, so the screen has to show it when it opens.
    TestSupport.call("POST", "/api/v2/social-media", token, "[{\"social_media_id\":3,\"value\":\"@demo\"}]");
    main = ProfileSupport.openProfile(token);
    click(main, R.id.text_social);
    EditText twitter = main.findViewById(R.id.etTwitter);
    // The field is filled asynchronously from the server, so its text is polled for before the
    // other fields are typed.
    until(() -> "@demo".equals(twitter.getText().toString()));
    ((EditText) main.findViewById(R.id.etInstagram)).setText("@demo.looke");
    ((EditText) main.findViewById(R.id.etWhatsapp)).setText("081234567890");
    saveAndReturn();
    assertEquals("[\"@demo.looke\",\"@demo\",\"081234567890\"]", values());
  }

  private String values() {
    return ids(TestSupport.call("GET", "/api/v3/profile/social-media", token, null).getAsJsonArray("data"), "value");
  }

  /**
   * Collects field `name` of each object into a new JsonArray and returns its JSON text; for
   * example [{"id":2}] gives [2], and an object without the field adds a JSON null.
   */
  private static String ids(JsonArray items, String name) {
    JsonArray out = new JsonArray();
    for (JsonElement e : items) out.add(e.getAsJsonObject().get(name));
    return out.toString();
  }
}
