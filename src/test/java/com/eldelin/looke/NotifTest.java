/*
 * Checks notifications end to end under Robolectric: the list in Home and in its own activity, a
 * push message turned into a system notification whose tap opens that list, and mission links
 * routed by the deeplink activity. Most tests first register a new account that has one greeting
 * notification, store its session and profile as after login, and then compare the screens with
 * the notifications API. Opening a notification must mark it open on the server, and deleting all
 * of them must empty the list there as well.
 */
package com.eldelin.looke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.eldelin.looke.data.remote.service.FirebaseService;
import com.eldelin.looke.ui.main.MainActivity;
import com.eldelin.looke.ui.notification.NotificationFragment;
import com.eldelin.looke.ui.v2.deeplink.InitDeeplinkActivity;
import com.eldelin.looke.ui.v2.joinmission.JoinMissionActivity;
import com.eldelin.looke.ui.v2.notif.NotifActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** N1, N2, S3 (push) and S4 (mission deeplink), with their branches. */
@RunWith(RobolectricTestRunner.class)
public class NotifTest extends AppTest {
  /**
   * Title of the single notification a new account starts with; firstRow asserts it.
   */
  private static final String WELCOME = "Selamat datang di Looke";
  private final Application app = RuntimeEnvironment.getApplication();
  private String token;
  private String userId;

  /** A new account (the stand-in greets it with one notification), stored as after login and home. */
  private void newUser() {
    TestSupport.call("POST", "api/v3/auth/register", null, "{\"email\":\"nina@looke.id\",\"full_name\":\"Nina\","
        + "\"password\":\"rahasia1\",\"confirm_password\":\"rahasia1\",\"birth_date\":\"2000-01-15T00:00:00Z\"}");
    // Logs in with the account just registered and keeps its token for API reads.
    token = TestSupport.loginAndStore("nina@looke.id", "rahasia1");
    JsonObject profile = TestSupport.call("GET", "api/v3/profile", token, null).getAsJsonObject("data");
    // The user id is part of the notifications URL.
    userId = profile.get("id").getAsString();
    // Stored under the user key so that screens find the profile as if Home had already loaded it.
    TestSupport.prefs().save("user", profile.toString());
  }

  private JsonArray notifications() {
    return TestSupport.call("GET", "api/v2/notifications/" + userId, token, null).getAsJsonArray("data");
  }

  /** Waits until the screen shows the list's first row, as laid out by the app, and returns it. */
  private static View firstRow(RecyclerView list) {
    // A height above zero means the row has been laid out and not only added.
    TestSupport.until(() -> list.getChildCount() > 0 && list.getChildAt(0).isShown() && list.getChildAt(0).getHeight() > 0);
    View row = list.getChildAt(0);
    assertEquals(WELCOME, ((TextView) row.findViewById(R.id.text_title_notif)).getText().toString());
    return row;
  }

  @Test
  public void notificationListOpensOneAndDeletesAll() {
    newUser();
    MainActivity main = TestSupport.startMain(new Intent(app, MainActivity.class));
    // Home takes touch once the profile is in.
    TestSupport.idleUntil(() -> ((TextView) main.findViewById(R.id.text_name)).getText().toString().equals("Halo, Nina"));
    TestSupport.tap(main, R.id.actionNotification);
    // Waits for navigation to show the notification fragment.
    TestSupport.idleUntil(() -> TestSupport.shown(main) instanceof NotificationFragment);
    View screen = TestSupport.shown(main).requireView();

    TestSupport.tap(firstRow(screen.findViewById(R.id.recyclerview_notif_account)));
    // The tap is checked on the server: the first notification's is_open becomes true.
    TestSupport.idleUntil(() -> notifications().get(0).getAsJsonObject().get("is_open").getAsBoolean());
    // an account notification: the product tab has none
    TestSupport.tap(main, R.id.btn_product);
    // The greeting belongs to the account tab, so the product tab shows its empty text.
    assertTrue(screen.findViewById(R.id.text_no_item).isShown());
    TestSupport.tap(main, R.id.btn_account);
    firstRow(screen.findViewById(R.id.recyclerview_notif_account));

    TestSupport.tap(main, R.id.actionDeletNotif);
    // Idles so that the confirmation dialog exists before it is read.
    shadowOf(Looper.getMainLooper()).idle();
    TestSupport.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    // After confirming, the empty text becomes visible, and the server list must then hold zero
    // items.
    TestSupport.idleUntil(() -> screen.findViewById(R.id.text_no_item).getVisibility() == View.VISIBLE);
    assertEquals(0, notifications().size());
  }

  @Test
  public void notifActivityListsTheNotifications() {
    newUser();
    // start only asks for the activity to launch. The intent it sent is then built into a real
    // activity.
    NotifActivity.Companion.start(app, true);
    NotifActivity activity = Robolectric.buildActivity(NotifActivity.class,
        shadowOf(app).getNextStartedActivity()).setup().get();
    firstRow(activity.findViewById(R.id.recyclerview_notif_account));
  }

  @Test
  public void pushMessageNotifiesAndItsTapOpensTheList() throws Exception {
    newUser();
    FirebaseService service = Robolectric.buildService(FirebaseService.class).create().get();
    NotificationManager manager = app.getSystemService(NotificationManager.class);
    Bundle dataOnly = new Bundle();
    dataOnly.putString("campaign_id", "1");
    // A message carrying only data and no notification part posts nothing.
    service.onMessageReceived(new RemoteMessage(dataOnly));
    assertEquals(0, shadowOf(manager).size());

    Bundle push = new Bundle();
    // The gcm.n keys give the message a notification part with a title and body, so this one is
    // posted.
    push.putString("gcm.n.e", "1");
    push.putString("gcm.n.title", WELCOME);
    push.putString("gcm.n.body", "Akun kamu berhasil dibuat.");
    service.onMessageReceived(new RemoteMessage(push));
    Notification posted = shadowOf(manager).getAllNotifications().get(0);
    assertEquals("general-channel", posted.getChannelId());

    // Sending the content intent is what tapping the notification does.
    posted.contentIntent.send();
    Intent tap = shadowOf(app).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
    MainActivity main = TestSupport.startMain(tap);
    // A tap on the notification lands Home on the notification destination.
    assertEquals(R.id.notificationFragment, TestSupport.nav(main).getCurrentDestination().getId());
    TestSupport.tap(firstRow(TestSupport.shown(main).requireView().findViewById(R.id.recyclerview_notif_account)));
    TestSupport.idleUntil(() -> notifications().get(0).getAsJsonObject().get("is_open").getAsBoolean());
  }

  /** Starts what the system picks for a VIEW of this link and returns the screen it opens next. */
  private Intent openLink(String url) {
    Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    // Resolved through the package manager, so the manifest's intent filter is checked as well.
    String target = app.getPackageManager().resolveActivity(view, 0).activityInfo.name;
    assertEquals(InitDeeplinkActivity.class.getName(), target);
    InitDeeplinkActivity activity = Robolectric.buildActivity(InitDeeplinkActivity.class,
        view.setClassName(app, target)).setup().get();
    // The deeplink activity forwards the link and finishes at once.
    assertTrue(activity.isFinishing());
    return shadowOf(activity).getNextStartedActivity();
  }

  @Test
  public void missionLinkOpensTheMission() {
    TestSupport.loginAndStore(TestSupport.EMAIL, TestSupport.PASSWORD);
    Intent next = openLink("https://www.beauty-shop.example/mission/2");
    assertEquals(JoinMissionActivity.class.getName(), next.getComponent().getClassName());
    // The campaign id is taken from the link's path.
    assertEquals(2, next.getIntExtra("extra_id", 0));
  }

  @Test
  public void missionLinkWithoutIdOrLoginOpensMain() {
    TestSupport.loginAndStore(TestSupport.EMAIL, TestSupport.PASSWORD);
    // A path with no id falls back to Home.
    assertEquals(MainActivity.class.getName(),
        openLink("https://www.beauty-shop.example/mission/").getComponent().getClassName());

    // Clearing the stored preferences logs the user out, so even a link with an id goes to Home.
    TestSupport.prefs().clear();
    assertEquals(MainActivity.class.getName(),
        openLink("https://www.beauty-shop.example/mission/2").getComponent().getClassName());
  }
}
