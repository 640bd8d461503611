package com.eldelin.looke;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import backend.BackendServer;
import com.eldelin.looke.ui.main.MainActivity;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Helpers of the reward and withdraw tests: the stand-in's routes, views, activities. */
final class Points {
  static final String PHONE = "081234567890";
  private static final List<ActivityController<?>> started = new ArrayList<>();

  private Points() {}

  /** Credits bonus points through the stand-in's admin route. */
  static void give(int points) {
    TestSupport.call("POST", "admin/advance?action=points&email=" + TestSupport.EMAIL + "&points=" + points, null, null);
  }

  /** Verifies the phone with the OTP the stand-in "sent". */
  static void verifyPhone(String token) {
    String key = TestSupport.call("POST", "api/v3/otp/send", token, "{\"phone_number\":\"" + PHONE + "\"}")
        .get("verification_key").getAsString();
    TestSupport.call("POST", "api/v3/otp/verify", token, "{\"phone_number\":\"" + PHONE + "\",\"verification_key\":\"" + key
        + "\",\"otp\":\"" + BackendServer.lastOtp(PHONE) + "\"}");
  }

  /** Taps the latest alert dialog's OK once its window is laid out. */
  static void tapDialogOk() {
    Button ok = ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE);
    TestSupport.until(() -> ok.getHeight() > 0);
    TestSupport.tap(ok);
  }

  /** Taps the row at this position once it is laid out. */
  static void clickItem(RecyclerView list, int position) {
    TestSupport.until(() -> list.findViewHolderForAdapterPosition(position) != null);
    TestSupport.tap(list.findViewHolderForAdapterPosition(position).itemView);
  }

  /** Taps the view with this id under an activity's window or a view, as a user can (TestSupport.tap). */
  static void click(Object in, int id) {
    View view = find(in, id);
    if (view == null) throw new AssertionError(RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id) + " is not on screen");
    TestSupport.tap(view);
  }

  static void type(Object in, int id, String text) {
    ((TextView) find(in, id)).setText(text);
  }

  static View find(Object in, int id) {
    return (in instanceof Activity ? ((Activity) in).getWindow().getDecorView() : (View) in).findViewById(id);
  }

  static String text(Object in, int id) {
    return ((TextView) find(in, id)).getText().toString();
  }

  /** Starts the activity the given one asked for, checking its class. */
  static <T extends Activity> T next(Activity from, Class<T> cls) {
    Intent intent = shadowOf(from).getNextStartedActivity();
    assertEquals(cls.getName(), intent.getComponent().getClassName());
    ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
    started.add(c);
    return c.get();
  }

  /** Ends what next() started, so none stays on the EventBus. */
  static void closeAll() {
    for (ActivityController<?> c : started) {
      if (!c.get().isDestroyed()) c.pause().stop().destroy();
    }
    started.clear();
  }

  /** Starts an activity by its start function from a plain host activity. */
  static <T extends Activity> T launch(Class<T> cls, Consumer<Activity> start) {
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    start.accept(host);
    return next(host, cls);
  }

  /** Starts the app, lets Home cache the profile, taps the Reward tab of the bottom navigation. */
  static MainActivity rewardTab() {
    MainActivity main = TestSupport.startMain(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    TestSupport.idleUntil(() -> !TestSupport.prefs().loadString("status_goddess_gang").isEmpty());
    TestSupport.tap(main, R.id.rewardFragment);
    TestSupport.idleUntil(() -> TestSupport.shown(main) instanceof com.eldelin.looke.ui.reward.RewardFragment
        && TestSupport.shown(main).getView() != null);
    return main;
  }
}
