/*
 * Helpers for the mission tests. call wraps TestSupport.call and fails the test on any reply whose
 * code is 400 or more. advance walks the default member through a campaign by issuing the user's
 * calls and the back office's /admin/advance actions in stage order, and submitContent posts a
 * multipart body built by hand. The remaining methods read stored profile data, snackbar text and
 * started intents. The stage constants rise in the order the steps happen, so advance can test
 * each step with >= and a stage always includes every earlier step that applies.
 */
package com.eldelin.looke;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Mission tests' helpers: calls to the backend stand-in (as the user or the back office) and view look-ups. */
final class MissionApi {
  /**
   * Stages in the order they happen; advance runs every applicable step up to and including the
   * one given, e.g. SHIPPED (4) for campaign 1 is join, approve, address, ship.
   */
  static final int JOINED = 1, APPROVED = 2, ADDRESSED = 3, SHIPPED = 4, RECEIVED = 5, SUBMITTED = 6,
      CONTENT_OK = 7, PUBLISHED = 8;

  private MissionApi() {}

  /** Calls the backend stand-in; an error answer fails the test. */
  static JsonObject call(String method, String path, String token, String json) {
    JsonObject o = TestSupport.call(method, path, token, json);
    // A reply with no code field passes; only a code of 400 or more fails, with the path and body
    // in the message.
    assertTrue(path + ": " + o, !o.has("code") || o.get("code").getAsInt() < 400);
    return o;
  }

  /** Stores the profile as the home screen does ("user"), with the given address. */
  static void storeProfile(String token, String address) {
    // The address is set on the fetched profile before it is stored, so screens reading "user" see
    // it without any change on the server.
    JsonObject p = call("GET", "/api/v3/profile", token, null).getAsJsonObject("data");
    p.addProperty("address", address);
    TestSupport.prefs().save("user", p.toString());
  }

  static void admin(String action, int campaignId) {
    // The e-mail is always TestSupport.EMAIL, so back-office actions only ever target the default
    // account.
    call("POST", "/admin/advance?action=" + action + "&email=" + TestSupport.EMAIL + "&campaign_id=" + campaignId, null, null);
  }

  /** Takes a member through a campaign up to the given stage (campaign 2 sends no product). */
  static void advance(String token, int id, int stage) {
    // Only campaign 1 sends a product; other ids skip address, ship and confirm and submit just
    // the instagram task, e.g. advance(token, 2, PUBLISHED) is join, approve, one submission,
    // content approval, publish.
    boolean product = id == 1;
    call("POST", "/api/v3/campaign/join/" + id, token, null);
    if (stage >= APPROVED) admin("mission-approve", id);
    if (product && stage >= ADDRESSED) {
      call("POST", "/api/v3/campaign/user-address/" + id, token, "{\"address\":\"Jl. Melati 1\",\"city\":\"Bandung\","
          + "\"province\":\"Jawa Barat\",\"district\":\"Coblong\",\"post_code\":\"40132\",\"description\":\"\"}");
    }
    if (product && stage >= SHIPPED) admin("ship", id);
    if (product && stage >= RECEIVED) call("POST", "/api/v3/campaign/confirm-product/" + id, token, null);
    if (stage >= SUBMITTED) {
      submitContent(token, id, "instagram_task");
      if (product) submitContent(token, id, "tiktok_task");
    }
    if (stage >= CONTENT_OK) admin("content-approve", id);
    if (stage >= PUBLISHED) call("POST", "/api/v3/campaign/publish-content/" + id, token, null);
  }

  private static void submitContent(String token, int id, String task) {
    try {
      // A raw HttpURLConnection sends multipart/form-data with the boundary XB.
      HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8089/api/v3/campaign/submit-content/" + id).openConnection();
      c.setRequestMethod("POST");
      c.setDoOutput(true);
      c.setRequestProperty("Authorization", "Bearer " + token);
      c.setRequestProperty("Content-Type", "multipart/form-data; boundary=XB");
      ByteArrayOutputStream b = new ByteArrayOutputStream();
      // Each part opens with --XB and its headers, ending in a blank line; the content part
      // carries three bytes as file a.jpg, and --XB-- closes the body.
      b.write(("--XB\r\nContent-Disposition: form-data; name=\"task_name\"\r\n\r\n" + task + "\r\n"
          + "--XB\r\nContent-Disposition: form-data; name=\"caption\"\r\n\r\nLook\r\n"
          + "--XB\r\nContent-Disposition: form-data; name=\"content\"; filename=\"a.jpg\"\r\nContent-Type: image/jpg\r\n\r\n")
          .getBytes(StandardCharsets.UTF_8));
      b.write(new byte[] {1, 2, 3});
      b.write("\r\n--XB--\r\n".getBytes(StandardCharsets.UTF_8));
      try (OutputStream o = c.getOutputStream()) {
        o.write(b.toByteArray());
      }
      // Reading the response code completes the exchange; any code of 400 or more fails with the
      // URL and code.
      assertTrue(c.getURL() + ": " + c.getResponseCode(), c.getResponseCode() < 400);
    } catch (IOException e) {
      // I/O errors are rethrown as AssertionError so they fail the test like any assertion.
      throw new AssertionError(e);
    }
  }

  static JsonArray timeline(String token, int id) {
    return call("GET", "/api/v3/campaign/user-timeline/" + id, token, null).getAsJsonArray("data");
  }

  /** Text of the snackbar the activity shows, or null. */
  static String snack(Activity a) {
    // Looks for the snackbar's text view anywhere in the decor view; null means no snackbar is
    // showing.
    View v = a.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
    return v == null ? null : ((TextView) v).getText().toString();
  }

  static Intent next(Activity a) {
    return shadowOf(a).getNextStartedActivity();
  }

  static String target(Intent i) {
    // Null-safe so a test can expect null when nothing was launched.
    return i == null ? null : i.getComponent().getClassName();
  }

  /**
   * getChildAt counts laid-out children, not adapter positions, so i indexes the rows currently
   * attached to the list.
   */
  static View row(ViewGroup list, int i) {
    return list.getChildAt(i);
  }
}
