/*
 * Drives the app's mission screens under Robolectric, starting from Home or from a mission link
 * and moving from screen to screen by taps. It then checks both what the views show and what the
 * server's API reports afterwards. Each test logs in during setUp and moves the account's missions
 * to a given stage through the MissionApi helpers. It follows the chain of started intents:
 * opened() turns the last intent an activity started into a built activity and records its
 * controller in screens. closeScreens() tears those controllers down, newest first, and drops
 * sticky EventBus events so that screens and events from one test do not reach the next.
 */
package com.eldelin.looke;

import static com.eldelin.looke.MissionApi.*;
import static com.eldelin.looke.TestSupport.becomeMember;
import static com.eldelin.looke.TestSupport.tap;
import static com.eldelin.looke.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import com.eldelin.looke.common.util.imageslider.ImageSliderFragment;
import com.eldelin.looke.ui.main.MainActivity;
import com.eldelin.looke.ui.v2.bottomdialog.text.DialogText;
import com.eldelin.looke.ui.v2.bottomdialog.userchoice.DialogUserChoice;
import com.eldelin.looke.ui.v2.deeplink.InitDeeplinkActivity;
import com.eldelin.looke.ui.v2.historypoin.HistoryPoinActivity;
import com.eldelin.looke.ui.v2.joinmission.JoinMissionActivity;
import com.eldelin.looke.ui.v2.mission.AllMissionActivity;
import com.eldelin.looke.ui.v2.mission.MissionActivity;
import com.eldelin.looke.ui.v2.signupmission.SignUpMissionActivity;
import com.eldelin.looke.ui.v2.timelinemission.TimelineMissionActivity;
import com.eldelin.looke.ui.v2.timelinemission.finishtask.FinishTaskMissionActivity;
import com.eldelin.looke.ui.v2.timelinemission.listtask.ListTaskMissionActivity;
import com.eldelin.looke.ui.v2.timelinemission.listtask.submit.SubmitTaskMissionActivity;
import com.eldelin.looke.ui.v2.timelinemission.submitaddress.SubmitAddressActivity;
import com.eldelin.looke.ui.v2.timelinemission.waiting.WaitingStatusActivity;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

/**
 * M1-M11 and S4: the Goddess Gang mission screens, reached by taps from Home (or from a mission link), against
 * the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MissionTest extends AppTest {
  /**
   * Session token of the logged-in test account. It is set before every test and passed to each
   * direct API call and stage change.
   */
  private String token;
  /**
   * Controllers of every activity built by this class, in start order. closeScreens destroys them,
   * and comeBack looks an activity's controller up here, so a screen left out of this list is
   * neither resumed nor torn down.
   */
  private final List<ActivityController<?>> screens = new ArrayList<>();

  @Before
  public void setUp() {
    // Logs in and stores the session so that screens start logged in. The returned token is kept
    // for calls made outside the UI.
    token = TestSupport.loginAndStore(TestSupport.EMAIL, TestSupport.PASSWORD);
  }

  @After
  public void closeScreens() {
    try {
      // Reversed so that the most recently opened screen is taken down first, the opposite of the
      // order in which the screens were started.
      Collections.reverse(screens);
      // Each screen runs pause, stop and destroy in that order, the same path the system takes,
      // rather than jumping straight to destroy.
      for (ActivityController<?> c : screens) c.pause().stop().destroy();
      screens.clear();
    } finally {
      // Placed in finally so that sticky events are dropped even if taking a screen down throws.
      // Otherwise a sticky event posted during one test would still be delivered in the next.
      EventBus.getDefault().removeAllStickyEvents();
    }
  }

  /** Home, logged in, once the profile has arrived. */
  private MainActivity home() {
    MainActivity main = TestSupport.startMain(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    // The greeting only starts with Halo once the profile request has come back, so callers get a
    // Home whose profile is in place.
    until(() -> ((TextView) main.findViewById(R.id.text_name)).getText().toString().startsWith("Halo"));
    return main;
  }

  /** Brings up, as the system does, the screen the activity has just started. */
  @SuppressWarnings("unchecked")
  private <T extends Activity> T opened(Activity from) {
    // next() gives the intent this activity last started. Null means the tap started nothing, and
    // the assertion then fails with the screen's class name.
    Intent i = next(from);
    assertNotNull("nothing started from " + from.getClass().getSimpleName(), i);
    try {
      // Builds the class named by the intent's target with that very intent, extras included, and
      // runs setup. The unchecked cast relies on the caller's expected type, so a wrong type only
      // fails where the result is used.
      ActivityController<T> c = Robolectric.buildActivity((Class<T>) Class.forName(target(i)), i).setup();
      screens.add(c);
      return c.get();
    } catch (ClassNotFoundException e) {
      // A target class that cannot be loaded is turned into a test failure instead of a checked
      // exception.
      throw new AssertionError(e);
    }
  }

  /** The user leaves the screen for another one and comes back to it. */
  private void comeBack(Activity a) {
    // Pausing and then resuming reruns the screen's resume path, which is how a reused screen
    // picks up changes made on the server in the meantime.
    for (ActivityController<?> c : screens) if (c.get() == a) c.pause().resume();
  }

  private MissionActivity myMissions() {
    MainActivity main = home();
    tap(main, R.id.tvSeeMoreMission);
    return opened(main);
  }

  private AllMissionActivity allMissions() {
    MainActivity main = home();
    tap(main, R.id.tvSeeMore);
    return opened(main);
  }

  /** Home -> My missions -> the mission with this title. */
  private TimelineMissionActivity timelineOf(String title) {
    MissionActivity my = myMissions();
    // titled only returns once a row with this title is shown, so the list has loaded before the
    // tap.
    tap(titled(my, R.id.rvMission, title));
    return opened(my);
  }

  /** Timeline -> the active step's button. */
  private <T extends Activity> T step(TimelineMissionActivity timeline, int row, String label) {
    // The timeline is expected to hold exactly five rows, one per step. Row numbers are
    // zero-based.
    ViewGroup rv = list(timeline, R.id.rvTimeline, 5);
    // Waiting for both the enabled state and the exact label avoids tapping a step whose data has
    // not loaded yet, or the wrong step.
    until(() -> button(rv, row).isEnabled() && button(rv, row).getText().toString().equals(label));
    tap(button(rv, row));
    return opened(timeline);
  }

  /** Opens a mission link as the system does when the user follows it. */
  private JoinMissionActivity viaLink(String path) {
    // The host is fixed and only the path varies; for example, /mission/2 names campaign 2.
    Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.beauty-shop.example" + path));
    // Addressed straight to the deeplink activity by class name, so this path does not depend on
    // intent resolution.
    view.setClassName(RuntimeEnvironment.getApplication(), InitDeeplinkActivity.class.getName());
    ActivityController<InitDeeplinkActivity> c = Robolectric.buildActivity(InitDeeplinkActivity.class, view).setup();
    screens.add(c);
    // The deeplink activity forwards at once, and the screen it starts is the mission detail that
    // is returned.
    return opened(c.get());
  }

  private static TextView button(ViewGroup rv, int i) {
    // btnStatus is the step button inside a timeline row.
    return row(rv, i).findViewById(R.id.btnStatus);
  }

  private static ViewGroup list(Activity a, int id, int rows) {
    ViewGroup rv = a.findViewById(id);
    // Requires an exact child count, so the call keeps waiting while a list is only partly filled.
    until(() -> rv.isShown() && rv.getChildCount() == rows);
    return rv;
  }

  private static View titled(Activity a, int list, String title) {
    ViewGroup rv = a.findViewById(list);
    until(() -> rv.isShown() && TestSupport.shows(rv, title));
    // Returns the first attached child that shows the title. Only rows currently laid out as
    // children are searched.
    for (int i = 0; i < rv.getChildCount(); i++) if (TestSupport.shows(rv.getChildAt(i), title)) return rv.getChildAt(i);
    // Reached when the title the wait saw is not inside any single attached row.
    throw new AssertionError(title);
  }

  private static void awaitTitle(JoinMissionActivity a, String title) {
    TextView t = a.findViewById(R.id.tvSubTitle);
    until(() -> t.isShown() && t.getText().toString().equals(title));
    // A zero height would mean the title text is set but not laid out, so it would not be visible
    // to the user.
    assertTrue("the title has a size", t.getHeight() > 0);
  }

  @Test
  public void myMissionsOpenTheTimelineButARejectedOneOnlyTellsWhy() {
    // Mission 1 reaches APPROVED while mission 2 is joined and then rejected by an admin. Tapping
    // the rejected mission only shows the reason, while the approved one opens its timeline.
    becomeMember(token);
    advance(token, 1, APPROVED);
    advance(token, 2, JOINED);
    admin("mission-reject", 2);
    MissionActivity a = myMissions();
    tap(titled(a, R.id.rvMission, "Lipstick of the Day"));
    // A rejected mission must not start any screen.
    assertNull(next(a));
    until(() -> "Pengajuan mission kamu di reject oleh admin".equals(snack(a)));
    tap(titled(a, R.id.rvMission, "Glow Up Challenge"));
    Intent next = next(a);
    assertEquals(TimelineMissionActivity.class.getName(), target(next));
    // extra_id carries the campaign id. Here 0 is the default returned when the extra is missing,
    // so a missing id fails the assertion.
    assertEquals(1, next.getIntExtra("extra_id", 0));
  }

  @Test
  public void allMissionsListsOpenCampaignsAndOpensTheirDetail() {
    becomeMember(token);
    AllMissionActivity a = allMissions();
    // Two open campaigns are expected in the list for this account.
    list(a, R.id.rvMission, 2);
    tap(titled(a, R.id.rvMission, "Glow Up Challenge"));
    JoinMissionActivity detail = opened(a);
    assertEquals(1, detail.getIntent().getIntExtra("extra_id", 0));
    awaitTitle(detail, "Glow Up Challenge");
  }

  @Test
  public void joiningIsRefusedOnceRegistrationEndedElseSentAndMyMissionsOpened() {
    becomeMember(token);
    // Campaign 3's registration has ended, so joining it must only show a message and start
    // nothing.
    JoinMissionActivity closed = viaLink("/mission/3");
    awaitTitle(closed, "Ramadan Look");
    tap(closed, R.id.btnJoin);
    until(() -> "Register mission sudah ditutup".equals(snack(closed)));
    assertNull(next(closed));

    AllMissionActivity all = allMissions();
    tap(titled(all, R.id.rvMission, "Lipstick of the Day"));
    JoinMissionActivity a = opened(all);
    awaitTitle(a, "Lipstick of the Day");
    tap(a, R.id.btnJoin);
    // The join button turning visible but disabled is the sign that the join request has come
    // back.
    until(() -> a.findViewById(R.id.btnJoin).isShown() && !a.findViewById(R.id.btnJoin).isEnabled());
    assertEquals("waiting approval", ((TextView) a.findViewById(R.id.btnJoin)).getText().toString());
    // A successful join starts My missions.
    assertEquals(MissionActivity.class.getName(), target(next(a)));
    // The join is also checked on the server side: has_joined reads 1 for campaign 2.
    assertEquals(1, call("GET", "/api/v3/campaign/2", token, null).getAsJsonObject("data").get("has_joined").getAsInt());
  }

  @Test
  public void aMissionLinkShowsTheMissionAndBackGoesHome() {
    // No becomeMember call here, so the detail and its join button are shown to a plain logged-in
    // account.
    JoinMissionActivity a = viaLink("/mission/2");
    awaitTitle(a, "Lipstick of the Day");
    assertTrue(a.findViewById(R.id.btnJoin).isShown());
    tap(a, R.id.ivBack);
    // Back from a screen reached by link starts Home and finishes the screen itself.
    assertEquals(MainActivity.class.getName(), target(next(a)));
    assertTrue(a.isFinishing());
  }

  @Test
  public void signingUpValidatesAccountsAnswersTheQuizAndRegisters() {
    // Gives the profile an address first, so that the sign-up's profile check passes and the flow
    // reaches the Instagram field.
    call("POST", "/api/v2/address", token, "{\"address\":\"Jl. Melati 1\",\"city_id\":1}");
    SignUpMissionActivity a = signUpFromHome();
    ViewPager pager = a.findViewById(R.id.vpSignUp);
    TextView next = a.findViewById(R.id.btnNext);
    // The first page has no input. Next moves the pager to page 1, where the account fields are.
    tap(next);
    until(() -> pager.getCurrentItem() == 1 && a.findViewById(R.id.etInstagram) != null && a.findViewById(R.id.etInstagram).isShown());
    ((EditText) a.findViewById(R.id.etInstagram)).setText("demo.looke");
    tap(a, R.id.cbAggree);
    tap(next);
    // Two quiz questions are expected, and each has its own nested list of answers.
    until(() -> a.findViewById(R.id.rvQuestion) != null && ((ViewGroup) a.findViewById(R.id.rvQuestion)).getChildCount() == 2);
    ViewGroup questions = a.findViewById(R.id.rvQuestion);
    for (int q = 0; q < 2; q++) {
      ViewGroup answers = questions.getChildAt(q).findViewById(R.id.rvAnswers);
      until(() -> answers.getChildCount() > 0);
      // Picks the first answer of each question. The wait on submit below shows that submitting
      // only becomes possible once both questions are answered.
      tap(answers.getChildAt(0).findViewById(R.id.rbAnswer));
    }
    View submit = a.findViewById(R.id.btnSubmit);
    until(submit::isEnabled);
    tap(submit);
    // Page 2 is the result page, where the Next button now reads Back to Home.
    until(() -> pager.getCurrentItem() == 2 && next.isShown());
    assertEquals("Back to Home", next.getText().toString());
    // Registration is confirmed through the status field of the profile.
    assertEquals("waiting verification",
        call("GET", "/api/v3/profile", token, null).getAsJsonObject("data").get("goddes_gang_status").getAsString());
  }

  /** Home's Goddess Gang cover -> the sign-up, on its first page. */
  private SignUpMissionActivity signUpFromHome() {
    MainActivity main = home();
    // The cover can only be tapped once the slider has loaded an image into it.
    until(() -> cover(main) != null && ((ImageView) cover(main)).getDrawable() != null);
    tap(cover(main));
    SignUpMissionActivity a = opened(main);
    // The pages exist only once the pager has an adapter. Before that, the sign-up cannot be
    // stepped through.
    until(() -> ((ViewPager) a.findViewById(R.id.vpSignUp)).getAdapter() != null);
    return a;
  }

  private static View cover(MainActivity main) {
    // Searches the child fragments of the fragment Home shows for an image slider whose view is on
    // screen. With several slides, only the visible slide's image is taken.
    for (Fragment f : TestSupport.shown(main).getChildFragmentManager().getFragments()) {
      if (f instanceof ImageSliderFragment && f.getView() != null && f.getView().isShown()) return f.getView().findViewById(R.id.ivImage);
    }
    // Null while no slider page is on screen, so callers keep waiting on the non-null check.
    return null;
  }

  @Test
  public void confirmingPublishedContentFinishesTheMissionAndLeadsToItsPoints() {
    // Mission 1 is at CONTENT_OK and mission 2 at APPROVED. Confirming the publish on row 4 should
    // finish mission 1.
    becomeMember(token);
    advance(token, 1, CONTENT_OK);
    advance(token, 2, APPROVED);
    TimelineMissionActivity timeline = timelineOf("Glow Up Challenge");
    ViewGroup rv = list(timeline, R.id.rvTimeline, 5);
    until(() -> button(rv, 4).isEnabled() && button(rv, 4).getText().toString().equals("Konfirmasi Publish Konten"));
    tap(button(rv, 4));
    // Waits on the server's status rather than on the view, since the result is stored remotely.
    until(() -> "Done".equals(call("GET", "/api/v3/campaign/1", token, null).getAsJsonObject("data")
        .get("status_joined_campaign").getAsString()));

    // A finished mission leaves My missions; its detail, from All missions, leads to its timeline.
    AllMissionActivity all = allMissions();
    tap(titled(all, R.id.rvMission, "Glow Up Challenge"));
    JoinMissionActivity detail = opened(all);
    // The detail of a finished mission finishes itself and starts the timeline instead, which
    // opened(detail) then builds.
    until(detail::isFinishing);
    FinishTaskMissionActivity finish = step(opened(detail), 4, "Lihat Poin");
    // 250 is the point reward this mission gives in the test data.
    assertEquals("Anda mendapatkan 250 Point", ((TextView) finish.findViewById(R.id.tvTotalPoin)).getText().toString());
    tap(finish, R.id.btnLihat);
    HistoryPoinActivity history = opened(finish);
    // Exactly one history row is expected: the points earned from this mission.
    ViewGroup rows = list(history, R.id.rvHistory, 1);
    assertTrue(TestSupport.shows(rows, "Glow Up Challenge"));
  }

  @Test
  public void confirmingTheShippedProductClosesTheWaitingScreen() {
    becomeMember(token);
    advance(token, 1, SHIPPED);
    // At SHIPPED, row 2 reads Konfirmasi and opens the waiting screen in its sent state rather
    // than its waiting-approval state.
    WaitingStatusActivity a = step(timelineOf("Glow Up Challenge"), 2, "Konfirmasi");
    assertTrue(a.findViewById(R.id.constraintSent).isShown());
    assertFalse(a.findViewById(R.id.constraintWaitingApproval).isShown());
    tap(a, R.id.btnKonfirmasi);
    // Confirming closes the screen by finishing it.
    until(a::isFinishing);
    // Index 2 of the mission's timeline is the shipping step, which is now marked done.
    assertEquals(1, timeline(token, 1).get(2).getAsJsonObject().get("is_done").getAsInt());
  }

  @Test
  public void shippingAddressIsSentThenShownReadOnly() {
    becomeMember(token);
    advance(token, 1, APPROVED);
    SubmitAddressActivity a = step(timelineOf("Glow Up Challenge"), 1, "Isi Form Alamat");
    Spinner city = a.findViewById(R.id.spCity);
    // City choices load after the screen opens, so the test waits for at least one before filling
    // the form.
    until(() -> city.getAdapter().getCount() > 0);
    View submit = a.findViewById(R.id.btnSubmit);
    // Submit stays disabled until the text fields and the agreement checkbox are set.
    assertFalse("submit starts off", submit.isEnabled());
    ((EditText) a.findViewById(R.id.etAddress)).setText("Jl. Mawar 2");
    ((EditText) a.findViewById(R.id.etDistrict)).setText("Coblong");
    ((EditText) a.findViewById(R.id.etPostal)).setText("40132");
    tap(a, R.id.cbAggree);
    until(submit::isEnabled);
    tap(submit);
    until(a::isFinishing);
    assertEquals("Jl. Mawar 2", call("GET", "/api/v3/campaign/user-address/1", token, null)
        .getAsJsonObject("data").get("address").getAsString());

    // Once sent, the timeline's address step is closed, so no tap leads back here: the screen is started as the step did.
    ActivityController<SubmitAddressActivity> c = Robolectric.buildActivity(SubmitAddressActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), SubmitAddressActivity.class).putExtra("extra_id", 1).putExtra("extra_title", "")).setup();
    // Registered so that closeScreens takes this directly built screen down too.
    screens.add(c);
    EditText address = c.get().findViewById(R.id.etAddress);
    // A disabled address field is the read-only mode, entered once the saved address has loaded.
    until(() -> !address.isEnabled());
    assertEquals("Jl. Mawar 2", address.getText().toString());
    // In read-only mode the submit button is hidden.
    assertFalse(c.get().findViewById(R.id.btnSubmit).isShown());
  }

  private ListTaskMissionActivity tasks() {
    becomeMember(token);
    // At RECEIVED the active step is row 3, labelled Submit, which opens the task list.
    advance(token, 1, RECEIVED);
    return step(timelineOf("Glow Up Challenge"), 3, "Submit");
  }

  @Test
  public void taskListOpensATaskAndItsInstructions() {
    ListTaskMissionActivity a = tasks();
    // Two tasks are expected. Row 1 is the task whose name is checked below, and row 0 has a
    // see-detail link.
    ViewGroup rv = list(a, R.id.rvTask, 2);
    tap(row(rv, 1).findViewById(R.id.btnSubmit));
    Intent submit = next(a);
    assertEquals(SubmitTaskMissionActivity.class.getName(), target(submit));
    assertEquals("instagram_task", submit.getStringExtra("extra_task_name"));
    until(() -> row(rv, 0).findViewById(R.id.tvSeeDetail).isShown());
    tap(row(rv, 0).findViewById(R.id.tvSeeDetail));
    // The instructions show as a dialog fragment registered under its class's canonical name as
    // tag.
    until(() -> a.getSupportFragmentManager().findFragmentByTag(DialogText.class.getCanonicalName()) != null);
  }

  /** Task list -> the task in this row. */
  private SubmitTaskMissionActivity submitTask(int row) {
    ListTaskMissionActivity list = tasks();
    ViewGroup rv = list(list, R.id.rvTask, 2);
    tap(row(rv, row).findViewById(R.id.btnSubmit));
    return opened(list);
  }

  @Test
  public void taskContentIsUploadedWithCaptionAndPhoto() throws IOException {
    SubmitTaskMissionActivity a = submitTask(1);
    ((EditText) a.findViewById(R.id.etCaption)).setText("Glowing hari ini");
    // Item 0 of the chooser is the photo picker. Only the file's name and its size of 2048 bytes
    // matter here.
    pick(a, 0, file("look.jpg", 2048));
    tap(a, R.id.cbAggree);
    View submit = a.findViewById(R.id.btnSubmit);
    until(submit::isEnabled);
    tap(submit);
    // Submitting first asks for confirmation in a dialog fragment found by its canonical class
    // name.
    until(() -> a.getSupportFragmentManager().findFragmentByTag(DialogUserChoice.class.getCanonicalName()) != null);
    DialogFragment confirm = (DialogFragment) a.getSupportFragmentManager()
        .findFragmentByTag(DialogUserChoice.class.getCanonicalName());
    View yes = confirm.requireDialog().findViewById(R.id.btnYakin);
    until(yes::isShown);
    tap(yes);
    until(a::isFinishing);
    // Index 3 is the task step. Its description now includes the instagram review entry checked
    // here.
    assertTrue(timeline(token, 1).get(3).getAsJsonObject().get("description").getAsString().contains("instagram: ditinjau"));
  }

  // ---- rules

  @Test
  public void theActiveTimelineStepAloneHasAButtonAndItLeadsWhereItsCodeSays() {
    // Walks mission 1 through four stages on one timeline. At each stage it checks that only the
    // active row's button is enabled and where that button leads.
    becomeMember(token);
    // For each stage: the button label, the activity started and the extra_status it carries. Null
    // means no status extra is set.
    String[][] expected = {
        {"Cek Status", WaitingStatusActivity.class.getName(), "mission_status_waiting"},
        {"Isi Form Alamat", SubmitAddressActivity.class.getName(), null},
        {"Konfirmasi", WaitingStatusActivity.class.getName(), "mission_status_sent"},
        {"Submit", ListTaskMissionActivity.class.getName(), null}};
    int[] stages = {JOINED, APPROVED, SHIPPED, RECEIVED};
    // Stage s makes row s active, so the active row equals the stage index.
    int[] activeRow = {0, 1, 2, 3};
    // Joins first, so that the mission appears in My missions before its timeline is opened.
    advance1(JOINED);
    int done = JOINED;
    TimelineMissionActivity a = timelineOf("Glow Up Challenge");
    for (int s = 0; s < stages.length; s++) {
      while (done < stages[s]) advance1(++done);
      // The same timeline is reused, so it is resumed to reload the new stage.
      comeBack(a);
      ViewGroup rv = list(a, R.id.rvTimeline, 5);
      int row = activeRow[s];
      String label = expected[s][0];
      until(() -> button(rv, row).isEnabled() && button(rv, row).getText().toString().equals(label));
      for (int i = 0; i < 5; i++) {
        // Exactly one enabled button per stage: row i is enabled only when it is the active row.
        assertEquals("stage " + stages[s] + " row " + i, i == row, button(rv, i).isEnabled());
      }
      tap(button(rv, row));
      Intent started = next(a);
      assertEquals(expected[s][1], target(started));
      assertEquals(expected[s][2], started.getStringExtra("extra_status"));
      assertEquals(1, started.getIntExtra("extra_id", 0));
    }
  }

  private void advance1(int stage) {
    // Maps each stage to the request or admin action that produces it. Any value not matched falls
    // through to confirming that the product was received.
    if (stage == JOINED) call("POST", "/api/v3/campaign/join/1", token, null);
    else if (stage == APPROVED) admin("mission-approve", 1);
    else if (stage == ADDRESSED) call("POST", "/api/v3/campaign/user-address/1", token, "{\"address\":\"Jl. A\","
        + "\"city\":\"Bandung\",\"province\":\"Jawa Barat\",\"district\":\"C\",\"post_code\":\"40132\",\"description\":\"\"}");
    else if (stage == SHIPPED) admin("ship", 1);
    else call("POST", "/api/v3/campaign/confirm-product/1", token, null);
  }

  @Test
  public void signUpNextNeedsAFieldFilledAndCheckedThenAProfileAddressAndInstagram() {
    SignUpMissionActivity a = signUpFromHome();
    ViewPager pager = a.findViewById(R.id.vpSignUp);
    TextView next = a.findViewById(R.id.btnNext);
    tap(next);
    until(() -> pager.getCurrentItem() == 1 && a.findViewById(R.id.etWhatsapp) != null && a.findViewById(R.id.etWhatsapp).isShown());
    tap(a, R.id.cbAggree);
    assertTrue(((android.widget.CheckBox) a.findViewById(R.id.cbAggree)).isChecked());
    // Checking the agreement alone does not enable Next.
    assertFalse(next.isEnabled());

    ((EditText) a.findViewById(R.id.etWhatsapp)).setText("0812345678");
    until(next::isEnabled);
    tap(next);
    // With no address on the profile, the profile-data error is shown first.
    until(() -> snack(a) != null && snack(a).startsWith("Data Profil wajib diisi"));

    // as after the profile's address is filled in (Edit Profile stores the profile as "user")
    storeProfile(token, "Jl. Melati 1");
    // With the address stored, the next missing item is the Instagram account, and the pager stays
    // on the account page.
    tap(next);
    until(() -> "Account Instagram cannot be empty".equals(snack(a)));
    assertTrue(a.findViewById(R.id.etWhatsapp).isShown());
  }

  @Test
  public void theProfileEditedFromSignUpKeepsItsInputWhenTheScreenTurnsAndBackReturnsToSignUp() {
    SignUpMissionActivity a = signUpFromHome();
    tap(a.findViewById(R.id.btnNext));
    until(() -> a.findViewById(R.id.ivEdit) != null && a.findViewById(R.id.ivEdit).isShown());
    tap(a, R.id.ivEdit);
    // The edit screen is another MainActivity instance, built from the intent the sign-up started.
    MainActivity edit = opened(a);
    until(() -> edit.findViewById(R.id.ed_no_tlp) != null);
    ((EditText) edit.findViewById(R.id.ed_no_tlp)).setText("081234567890");
    // recreate runs the configuration-change path on the last built controller, which is the edit
    // screen, and gives back a new instance.
    MainActivity turned = (MainActivity) screens.get(screens.size() - 1).recreate().get();
    until(() -> turned.findViewById(R.id.ed_no_tlp) != null);
    assertEquals("081234567890", ((EditText) turned.findViewById(R.id.ed_no_tlp)).getText().toString());
    // Back is sent through the dispatcher as the system's back does, and it should start the
    // sign-up again.
    turned.getOnBackPressedDispatcher().onBackPressed();
    assertEquals(SignUpMissionActivity.class.getName(), target(next(turned)));
  }

  @Test
  public void aVideoOverFifteenMegabytesIsRefusedAndASmallerOneTaken() throws IOException {
    // Row 0 is the video task.
    SubmitTaskMissionActivity a = submitTask(0);
    assertEquals("tiktok_task", a.getIntent().getStringExtra("extra_task_name"));
    TextView upload = a.findViewById(R.id.tvWordUpload);
    String before = upload.getText().toString();
    // 16L << 20 is 16 MiB, one MiB over the limit, and is refused. 15L << 20 is exactly 15 MiB and
    // is taken.
    pick(a, 1, file("big.mp4", 16L << 20));
    until(() -> "Maksimal file 15mb".equals(snack(a)));
    // A refused file leaves the upload label unchanged.
    assertEquals(before, upload.getText().toString());
    pick(a, 1, file("small.mp4", 15L << 20));
    assertEquals("small.mp4", upload.getText().toString());
  }

  private static File file(String name, long size) throws IOException {
    // Created in the app's cache directory, so that the app can read it through a file URI.
    File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
    try (RandomAccessFile r = new RandomAccessFile(f, "rw")) {
      // setLength sizes the file without writing its contents, so even a 16 MiB file is cheap to
      // make.
      r.setLength(size);
    }
    return f;
  }

  /** Picks a file in the "Choose File" dialog: item 0 photo picker, 1 video chooser. */
  private static void pick(Activity a, int item, File f) {
    tap(a, R.id.constraintKonten);
    // The chooser is the latest dialog, the one opened by tapping the content area.
    AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
    // The position is all the dialog's item listener needs, so no row view is passed.
    chooser.getListView().performItemClick(null, item, item);
    IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
    // Delivers the file as the result of the picker the app started, as the system would after a
    // choice.
    shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    // Idles the main looper so that the result has been handled before the caller checks the
    // screen.
    shadowOf(android.os.Looper.getMainLooper()).idle();
  }
}
