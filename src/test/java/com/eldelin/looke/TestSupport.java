package com.eldelin.looke;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitor;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;
import backend.BackendServer;
import com.eldelin.looke.common.util.SharedPreferences;
import com.eldelin.looke.ui.main.MainActivity;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.function.BooleanSupplier;
import org.greenrobot.eventbus.EventBus;
import org.koin.core.context.GlobalContextKt;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Helpers the app's tests share: the backend stand-in, a stored session, the main looper and navigation. */
final class TestSupport {
  static final String EMAIL = "demo@looke.id";
  static final String PASSWORD = "rahasia123";

  private TestSupport() {}

  /**
   * Starts the backend stand-in on the port the app's base_url names, with its seed state, and clears
   * MainActivity's process-wide request flags and the sticky events, as a new process would have them.
   */
  static void startBackend() {
    BackendServer.start(8089);
    BackendServer.reset();
    MainActivity.Companion.setREQ_UPDATE_PROFILE(false);
    MainActivity.Companion.setREQ_PROFILE(false);
    MainActivity.Companion.setFROM_TRY_ON(false);
    MainActivity.Companion.setVARIANG(null);
    EventBus.getDefault().removeAllStickyEvents();
  }

  /**
   * Ends a test as the system ends a task: stops the activities it left running (their fragments'
   * onStop cancels timers that would otherwise post into the next test), then stops Koin, which
   * App.onCreate starts again for the next test.
   */
  static void tearDown() {
    ActivityLifecycleMonitor monitor = ActivityLifecycleMonitorRegistry.getInstance();
    Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
    for (Activity activity : monitor.getActivitiesInStage(Stage.RESUMED)) {
      instrumentation.callActivityOnPause(activity);
    }
    for (Activity activity : monitor.getActivitiesInStage(Stage.PAUSED)) {
      instrumentation.callActivityOnStop(activity);
    }
    GlobalContextKt.stopKoin();
  }

  static SharedPreferences prefs() {
    return new SharedPreferences(RuntimeEnvironment.getApplication());
  }

  /** Stores a session as the login screen does: token, login flag and an expiry. */
  static void storeSession(String token, long expiresInMillis) {
    SharedPreferences prefs = prefs();
    prefs.save("token", token);
    prefs.save("login", true);
    prefs.save("timeout",
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            .format(new Date(System.currentTimeMillis() + expiresInMillis)));
  }

  /** Logs in at the stand-in's login route; returns the token, or null when the login is refused. */
  static String login(String email, String password) {
    JsonObject answer = call("POST", "api/v1/auth/login", null,
        "{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}");
    return answer.has("data") && !answer.get("data").isJsonNull()
        ? answer.getAsJsonObject("data").get("token").getAsString() : null;
  }

  /** Logs in and stores the session as the login screen does: token, login flag and the answer's expiry. */
  static String loginAndStore(String email, String password) {
    JsonObject data = call("POST", "api/v1/auth/login", null,
        "{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}").getAsJsonObject("data");
    SharedPreferences prefs = prefs();
    prefs.save("token", data.get("token").getAsString());
    prefs.save("login", true);
    prefs.save("timeout", data.get("expirer_in").getAsString());
    return data.get("token").getAsString();
  }

  /** Answers the quiz, registers for the Goddess Gang and has the back office approve it. */
  static void becomeMember(String token) {
    JsonObject quiz = call("GET", "api/v3/questioner", token, null).getAsJsonObject("data");
    JsonArray details = new JsonArray();
    for (JsonElement question : quiz.getAsJsonArray("details")) {
      JsonObject answer = new JsonObject();
      answer.add("questioner_details_id", question.getAsJsonObject().get("id"));
      answer.add("answer", question.getAsJsonObject().getAsJsonArray("options").get(0));
      details.add(answer);
    }
    call("POST", "api/v3/questioner/submit", token, "{\"questioner_id\":" + quiz.get("id") + ",\"details\":" + details + "}");
    call("POST", "api/v3/register-goddes-gang", token, "{\"social_medias\":[{\"id\":1,\"name\":\"Instagram\",\"value\":\"demo.looke\"}]}");
    call("POST", "admin/advance?action=goddess-approve&email=" + EMAIL, null, null);
  }

  /** Runs main-looper tasks until the condition holds (work hops to Dispatchers.IO and back). */
  static void idleUntil(BooleanSupplier condition) {
    long deadline = System.currentTimeMillis() + 60000;
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > deadline) {
        throw new AssertionError("condition not met within 60s");
      }
      shadowOf(Looper.getMainLooper()).idle();
      try {
        Thread.sleep(5);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }

  /** Calls the backend stand-in directly and returns its JSON answer, error answers included. */
  static JsonObject call(String method, String path, String token, String json) {
    try {
      HttpURLConnection c = (HttpURLConnection)
          new URL("http://127.0.0.1:8089" + (path.startsWith("/") ? "" : "/") + path).openConnection();
      c.setRequestMethod(method);
      if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
      if (json != null) {
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
      }
      InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
      return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    } catch (IOException e) {
      throw new AssertionError(e);
    }
  }

  /** Like idleUntil, but the main looper's clock moves on a frame at a time (layout passes, delayed posts). */
  static void until(BooleanSupplier condition) {
    idleUntil(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
      return condition.getAsBoolean();
    });
  }

  /**
   * Taps a view as a user can: its window must take touch, and it must be shown, have a size, be enabled
   * and show something (a text, a picture, a background or children); otherwise the tap fails, naming the view.
   */
  static void tap(View view) {
    String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : view.getClass().getSimpleName();
    if (!view.isShown()) throw new AssertionError(name + " is not shown");
    if (view.getWidth() == 0 || view.getHeight() == 0) {
      throw new AssertionError(name + " has no size: " + view.getWidth() + "x" + view.getHeight());
    }
    if (!view.isEnabled()) throw new AssertionError(name + " is disabled");
    ViewGroup.LayoutParams window = view.getRootView().getLayoutParams();
    if (window instanceof WindowManager.LayoutParams
        && (((WindowManager.LayoutParams) window).flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0) {
      throw new AssertionError(name + ": its window takes no touch");
    }
    boolean shows = view.getBackground() != null
        || (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0)
        || (view instanceof TextView && ((TextView) view).getText().length() > 0)
        || (view instanceof ImageView && ((ImageView) view).getDrawable() != null);
    if (!shows) throw new AssertionError(name + " shows nothing: no text, picture, background or children");
    view.performClick();
  }

  /** Taps the view with this id in the activity's window (see tap(View)). */
  static void tap(Activity activity, int id) {
    View view = activity.findViewById(id);
    if (view == null) throw new AssertionError(activity.getResources().getResourceEntryName(id) + " is not on screen");
    tap(view);
  }

  /** Moves the main looper's clock on by one frame and runs what falls due (a layout pass, a delayed post). */
  static void nextFrame() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
  }

  /** True when a text view under root shows exactly this text. */
  static boolean shows(View root, String text) {
    if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return true;
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) if (shows(group.getChildAt(i), text)) return true;
    }
    return false;
  }

  /** Waits for a snackbar with this text in the activity's window. */
  static void awaitSnackbar(Activity activity, String text) {
    until(() -> snackbarShows(activity.getWindow().getDecorView(), text));
  }

  private static boolean snackbarShows(View view, String text) {
    if (view.getId() == com.google.android.material.R.id.snackbar_text) {
      return text.contentEquals(((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) if (snackbarShows(group.getChildAt(i), text)) return true;
    }
    return false;
  }

  static MainActivity startMain(Intent intent) {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  static NavController nav(MainActivity activity) {
    return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host))
        .getNavController();
  }

  static Fragment shown(MainActivity activity) {
    return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host))
        .getChildFragmentManager().getPrimaryNavigationFragment();
  }
}
