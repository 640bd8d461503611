package com.eldelin.looke;

import static com.eldelin.looke.MissionApi.*;
import static com.eldelin.looke.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import com.eldelin.looke.ui.v2.bottomdialog.text.DialogText;
import com.eldelin.looke.ui.v2.bottomdialog.userchoice.DialogUserChoice;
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
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

/** M1-M11: the Goddess Gang mission screens, started with the extras the app puts, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h6000dp")
public class MissionTest extends AppTest {
  private String token;
  private ActivityController<?> controller;

  @Before
  public void setUp() {
    token = login();
  }

  @After
  public void closeScreen() {
    try {
      close();
    } finally {
      EventBus.getDefault().removeAllStickyEvents();
    }
  }

  private void close() {
    if (controller != null) controller.pause().stop().destroy();
    controller = null;
  }

  private <T extends Activity> T open(Class<T> type, Object... extras) {
    Intent i = new Intent(RuntimeEnvironment.getApplication(), type);
    for (int k = 0; k < extras.length; k += 2) {
      Object v = extras[k + 1];
      if (v instanceof Integer) i.putExtra((String) extras[k], (int) v);
      else i.putExtra((String) extras[k], (String) v);
    }
    ActivityController<T> c = Robolectric.buildActivity(type, i).setup();
    controller = c;
    return c.get();
  }

  private static TextView button(ViewGroup rv, int i) {
    return row(rv, i).findViewById(R.id.btnStatus);
  }

  private static ViewGroup list(Activity a, int id, int rows) {
    ViewGroup rv = a.findViewById(id);
    until(() -> rv.getChildCount() == rows);
    return rv;
  }

  @Test
  public void myMissionsOpenTheTimelineButARejectedOneOnlyTellsWhy() {
    becomeMember(token);
    advance(token, 1, APPROVED);
    advance(token, 2, JOINED);
    admin("mission-reject", 2);
    MissionActivity a = open(MissionActivity.class);
    ViewGroup rv = list(a, R.id.rvMission, 2);
    for (int i = 0; i < 2; i++) {
      row(rv, i).performClick();
      String title = ((TextView) row(rv, i).findViewById(R.id.tvTitle)).getText().toString();
      if (title.equals("Glow Up Challenge")) {
        Intent next = next(a);
        assertEquals(TimelineMissionActivity.class.getName(), target(next));
        assertEquals(1, next.getIntExtra("extra_id", 0));
      } else {
        assertNull(next(a));
        until(() -> "Pengajuan mission kamu di reject oleh admin".equals(snack(a)));
      }
    }
  }

  @Test
  public void allMissionsListsOpenCampaignsAndOpensTheirDetail() {
    AllMissionActivity a = open(AllMissionActivity.class);
    ViewGroup rv = list(a, R.id.rvMission, 2);
    row(rv, 1).performClick();
    Intent next = next(a);
    assertEquals(JoinMissionActivity.class.getName(), target(next));
    String title = ((TextView) row(rv, 1).findViewById(R.id.tvTitle)).getText().toString();
    assertEquals(title.equals("Glow Up Challenge") ? 1 : 2, next.getIntExtra("extra_id", 0));
  }

  @Test
  public void joiningIsRefusedOnceRegistrationEndedElseSentAndMyMissionsOpened() {
    becomeMember(token);
    JoinMissionActivity closed = open(JoinMissionActivity.class, "extra_id", 3);
    until(() -> ((TextView) closed.findViewById(R.id.tvSubTitle)).getText().toString().equals("Ramadan Look"));
    click(closed.findViewById(R.id.btnJoin));
    until(() -> "Register mission sudah ditutup".equals(snack(closed)));
    assertNull(next(closed));
    close();

    JoinMissionActivity a = open(JoinMissionActivity.class, "extra_id", 2);
    TextView title = a.findViewById(R.id.tvSubTitle);
    until(() -> title.getText().toString().equals("Lipstick of the Day"));
    click(a.findViewById(R.id.btnJoin));
    until(() -> !a.findViewById(R.id.btnJoin).isEnabled());
    assertEquals("waiting approval", ((TextView) a.findViewById(R.id.btnJoin)).getText().toString());
    assertEquals(MissionActivity.class.getName(), target(next(a)));
    assertEquals(1, call("GET", "/api/v3/campaign/2", token, null).getAsJsonObject("data").get("has_joined").getAsInt());
  }

  @Test
  public void signingUpValidatesAccountsAnswersTheQuizAndRegisters() {
    storeProfile(token, "Jl. Melati 1");
    SignUpMissionActivity a = open(SignUpMissionActivity.class);
    ViewPager pager = a.findViewById(R.id.vpSignUp);
    TextView next = a.findViewById(R.id.btnNext);
    until(() -> pager.getAdapter() != null);
    click(next);
    until(() -> pager.getCurrentItem() == 1 && a.findViewById(R.id.etInstagram) != null);
    ((EditText) a.findViewById(R.id.etInstagram)).setText("demo.looke");
    a.findViewById(R.id.cbAggree).performClick();
    click(next);
    until(() -> a.findViewById(R.id.rvQuestion) != null && ((ViewGroup) a.findViewById(R.id.rvQuestion)).getChildCount() == 2);
    ViewGroup questions = a.findViewById(R.id.rvQuestion);
    for (int q = 0; q < 2; q++) {
      ViewGroup answers = questions.getChildAt(q).findViewById(R.id.rvAnswers);
      until(() -> answers.getChildCount() > 0);
      answers.getChildAt(0).findViewById(R.id.rbAnswer).performClick();
    }
    View submit = a.findViewById(R.id.btnSubmit);
    until(submit::isEnabled);
    click(submit);
    until(() -> pager.getCurrentItem() == 2 && next.isShown());
    assertEquals("Back to Home", next.getText().toString());
    assertEquals("waiting verification",
        call("GET", "/api/v3/profile", token, null).getAsJsonObject("data").get("goddes_gang_status").getAsString());
  }

  @Test
  public void confirmingPublishedContentFinishesTheMissionAndShowsItsPoints() {
    becomeMember(token);
    advance(token, 1, CONTENT_OK);
    TimelineMissionActivity a = open(TimelineMissionActivity.class, "extra_id", 1);
    ViewGroup rv = list(a, R.id.rvTimeline, 5);
    until(() -> button(rv, 4).isEnabled() && button(rv, 4).getText().toString().equals("Konfirmasi Publish Konten"));
    click(button(rv, 4));
    until(() -> "Done".equals(call("GET", "/api/v3/campaign/1", token, null).getAsJsonObject("data")
        .get("status_joined_campaign").getAsString()));
    close();

    TimelineMissionActivity again = open(TimelineMissionActivity.class, "extra_id", 1);
    ViewGroup rows = list(again, R.id.rvTimeline, 5);
    until(() -> button(rows, 4).getText().toString().equals("Lihat Poin"));
    click(button(rows, 4));
    Intent finish = next(again);
    assertEquals(FinishTaskMissionActivity.class.getName(), target(finish));
    assertEquals(250, finish.getIntExtra("extra_campaign_point", 0));
  }

  @Test
  public void confirmingTheShippedProductClosesTheWaitingScreen() {
    becomeMember(token);
    advance(token, 1, SHIPPED);
    WaitingStatusActivity a = open(WaitingStatusActivity.class, "extra_status", "mission_status_sent", "extra_id", 1);
    assertTrue(a.findViewById(R.id.constraintSent).isShown());
    assertFalse(a.findViewById(R.id.constraintWaitingApproval).isShown());
    click(a.findViewById(R.id.btnKonfirmasi));
    until(a::isFinishing);
    assertEquals(1, timeline(token, 1).get(2).getAsJsonObject().get("is_done").getAsInt());
  }

  @Test
  public void shippingAddressIsSentThenShownReadOnly() {
    becomeMember(token);
    advance(token, 1, APPROVED);
    SubmitAddressActivity a = open(SubmitAddressActivity.class, "extra_id", 1, "extra_title", "<p>Dikirim 3 hari</p>");
    Spinner city = a.findViewById(R.id.spCity);
    until(() -> city.getAdapter().getCount() > 0);
    ((EditText) a.findViewById(R.id.etAddress)).setText("Jl. Mawar 2");
    ((EditText) a.findViewById(R.id.etDistrict)).setText("Coblong");
    ((EditText) a.findViewById(R.id.etPostal)).setText("40132");
    a.findViewById(R.id.cbAggree).performClick();
    View submit = a.findViewById(R.id.btnSubmit);
    until(submit::isEnabled);
    click(submit);
    until(a::isFinishing);
    assertEquals("Jl. Mawar 2", call("GET", "/api/v3/campaign/user-address/1", token, null)
        .getAsJsonObject("data").get("address").getAsString());
    close();

    SubmitAddressActivity again = open(SubmitAddressActivity.class, "extra_id", 1, "extra_title", "");
    EditText address = again.findViewById(R.id.etAddress);
    until(() -> !address.isEnabled());
    assertEquals("Jl. Mawar 2", address.getText().toString());
    assertFalse(again.findViewById(R.id.btnSubmit).isShown());
  }

  @Test
  public void taskListOpensATaskAndItsInstructions() {
    becomeMember(token);
    advance(token, 1, RECEIVED);
    FragmentActivity a = open(ListTaskMissionActivity.class, "extra_id", 1);
    ViewGroup rv = list(a, R.id.rvTask, 2);
    click(row(rv, 1).findViewById(R.id.btnSubmit));
    Intent submit = next(a);
    assertEquals(SubmitTaskMissionActivity.class.getName(), target(submit));
    assertEquals("instagram_task", submit.getStringExtra("extra_task_name"));
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
    click(row(rv, 0).findViewById(R.id.tvSeeDetail));
    until(() -> a.getSupportFragmentManager().findFragmentByTag(DialogText.class.getCanonicalName()) != null);
  }

  @Test
  public void taskContentIsUploadedWithCaptionAndPhoto() throws IOException {
    becomeMember(token);
    advance(token, 1, RECEIVED);
    SubmitTaskMissionActivity a = open(SubmitTaskMissionActivity.class, "extra_id", 1, "extra_task_name", "instagram_task");
    ((EditText) a.findViewById(R.id.etCaption)).setText("Glowing hari ini");
    File photo = file("look.jpg", 2048);
    pick(a, 0, photo);
    a.findViewById(R.id.cbAggree).performClick();
    View submit = a.findViewById(R.id.btnSubmit);
    until(submit::isEnabled);
    click(submit);
    until(() -> a.getSupportFragmentManager().findFragmentByTag(DialogUserChoice.class.getCanonicalName()) != null);
    DialogFragment confirm = (DialogFragment) a.getSupportFragmentManager()
        .findFragmentByTag(DialogUserChoice.class.getCanonicalName());
    click(confirm.requireDialog().findViewById(R.id.btnYakin));
    until(a::isFinishing);
    assertTrue(timeline(token, 1).get(3).getAsJsonObject().get("description").getAsString().contains("instagram: ditinjau"));
  }

  @Test
  public void finishedMissionLeadsToThePointHistory() {
    FinishTaskMissionActivity a = open(FinishTaskMissionActivity.class,
        "extra_campaign_image", "", "extra_campaign_name", "Glow Up Challenge", "extra_campaign_point", 250);
    assertEquals("Anda mendapatkan 250 Point", ((TextView) a.findViewById(R.id.tvTotalPoin)).getText().toString());
    click(a.findViewById(R.id.btnLihat));
    assertEquals(HistoryPoinActivity.class.getName(), target(next(a)));
  }

  @Test
  public void pointHistoryListsFinishedMissions() {
    becomeMember(token);
    advance(token, 2, PUBLISHED);
    advance(token, 1, APPROVED);
    HistoryPoinActivity a = open(HistoryPoinActivity.class);
    list(a, R.id.rvHistory, 1);
  }

  // ---- rules

  @Test
  public void theActiveTimelineStepAloneHasAButtonAndItLeadsWhereItsCodeSays() {
    becomeMember(token);
    String[][] expected = {
        {"Cek Status", WaitingStatusActivity.class.getName(), "mission_status_waiting"},
        {"Isi Form Alamat", SubmitAddressActivity.class.getName(), null},
        {"Konfirmasi", WaitingStatusActivity.class.getName(), "mission_status_sent"},
        {"Submit", ListTaskMissionActivity.class.getName(), null}};
    int[] stages = {JOINED, APPROVED, SHIPPED, RECEIVED};
    int[] activeRow = {0, 1, 2, 3};
    int done = 0;
    for (int s = 0; s < stages.length; s++) {
      while (done < stages[s]) advance1(++done);
      TimelineMissionActivity a = open(TimelineMissionActivity.class, "extra_id", 1);
      ViewGroup rv = list(a, R.id.rvTimeline, 5);
      int row = activeRow[s];
      until(() -> row(rv, row).findViewById(R.id.btnStatus).isEnabled());
      for (int i = 0; i < 5; i++) {
        assertEquals("stage " + stages[s] + " row " + i, i == row, row(rv, i).findViewById(R.id.btnStatus).isEnabled());
      }
      assertEquals(expected[s][0], button(rv, row).getText().toString());
      button(rv, row).performClick();
      Intent started = next(a);
      assertEquals(expected[s][1], target(started));
      assertEquals(expected[s][2], started.getStringExtra("extra_status"));
      assertEquals(1, started.getIntExtra("extra_id", 0));
      close();
    }
  }

  private void advance1(int stage) {
    if (stage == JOINED) call("POST", "/api/v3/campaign/join/1", token, null);
    else if (stage == APPROVED) admin("mission-approve", 1);
    else if (stage == ADDRESSED) call("POST", "/api/v3/campaign/user-address/1", token, "{\"address\":\"Jl. A\","
        + "\"city\":\"Bandung\",\"province\":\"Jawa Barat\",\"district\":\"C\",\"post_code\":\"40132\",\"description\":\"\"}");
    else if (stage == SHIPPED) admin("ship", 1);
    else call("POST", "/api/v3/campaign/confirm-product/1", token, null);
  }

  @Test
  public void signUpNextNeedsAFieldFilledAndCheckedThenAProfileAddressAndInstagram() {
    storeProfile(token, null);
    SignUpMissionActivity a = open(SignUpMissionActivity.class, "extra_selected_tab_pos", 1);
    ViewPager pager = a.findViewById(R.id.vpSignUp);
    TextView next = a.findViewById(R.id.btnNext);
    until(() -> pager.getCurrentItem() == 1 && a.findViewById(R.id.etWhatsapp) != null);
    a.findViewById(R.id.cbAggree).performClick();
    assertTrue(((android.widget.CheckBox) a.findViewById(R.id.cbAggree)).isChecked());
    assertFalse(next.isEnabled());

    ((EditText) a.findViewById(R.id.etWhatsapp)).setText("0812345678");
    until(next::isEnabled);
    next.performClick();
    until(() -> snack(a) != null && snack(a).startsWith("Data Profil wajib diisi"));

    storeProfile(token, "Jl. Melati 1");
    next.performClick();
    until(() -> "Account Instagram cannot be empty".equals(snack(a)));
    assertTrue(a.findViewById(R.id.etWhatsapp).isShown());
  }

  @Test
  public void aVideoOverFifteenMegabytesIsRefusedAndASmallerOneTaken() throws IOException {
    becomeMember(token);
    advance(token, 1, RECEIVED);
    SubmitTaskMissionActivity a = open(SubmitTaskMissionActivity.class, "extra_id", 1, "extra_task_name", "tiktok_task");
    TextView upload = a.findViewById(R.id.tvWordUpload);
    String before = upload.getText().toString();
    pick(a, 1, file("big.mp4", 16L << 20));
    until(() -> "Maksimal file 15mb".equals(snack(a)));
    assertEquals(before, upload.getText().toString());
    pick(a, 1, file("small.mp4", 15L << 20));
    assertEquals("small.mp4", upload.getText().toString());
  }

  private static File file(String name, long size) throws IOException {
    File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
    try (RandomAccessFile r = new RandomAccessFile(f, "rw")) {
      r.setLength(size);
    }
    return f;
  }

  /** Picks a file in the "Choose File" dialog: item 0 photo picker, 1 video chooser. */
  private static void pick(Activity a, int item, File f) {
    a.findViewById(R.id.constraintKonten).performClick();
    AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
    chooser.getListView().performItemClick(null, item, item);
    IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
    shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    shadowOf(android.os.Looper.getMainLooper()).idle();
  }
}
