/*
 * Robolectric tests of the Akun tab and the screens and intents it leads to. Each test starts from
 * the profile opened with a fresh login and taps views with ProfileSupport.click, so posted work
 * runs. It then asserts either the NavController's current destination or the intent the activity
 * started. Navigation checks step back with onBackPressed and idle the looper, so the next link is
 * tapped from the profile again. The photos test writes files into a Pictures subfolder and points
 * Robolectric's external storage root at it before the list opens.
 */
package com.eldelin.looke;

import static com.eldelin.looke.ProfileSupport.click;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.eldelin.looke.ui.about.AboutActivity;
import com.eldelin.looke.ui.main.MainActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Locale;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

/** P1 profile view and its links, P7 my photos, P8 about, P9 help centre, ST1 settings hub and its links. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AppTest {
  private MainActivity main;

  @Before
  public void openProfile() {
    // Opens the profile with a token from a real login before every test, so each test begins on
    // the Akun tab.
    main = ProfileSupport.openProfile(TestSupport.login(TestSupport.EMAIL, TestSupport.PASSWORD));
  }
  private String text(int id) {
    return ((TextView) main.findViewById(id)).getText().toString();
  }
  private int destination() {
    return TestSupport.nav(main).getCurrentDestination().getId();
  }
  /**
   * Pops one destination, then runs the main-looper work that follows, so destination() sees the
   * new state.
   */
  private void back() {
    main.onBackPressed();
    ProfileSupport.idle();
  }

  @Test
  public void profileShowsTheAccountAndOpensItsScreens() {
    assertEquals("Halo, Demo Looke", text(R.id.text_name));
    assertEquals("Light", text(R.id.text_skin_tone));
    assertEquals("Normal", text(R.id.text_skin_type));
    assertEquals("Warm", text(R.id.text_undertone));
    assertTrue(text(R.id.text_status).endsWith("| 0 poin"));
    // Pairs of a tapped view id and the destination it must reach; the point and reward links both
    // lead to rewardFragment.
    int[][] links = {
      {R.id.text_setting, R.id.settingFragment}, {R.id.text_review, R.id.myReviewFragment},
      {R.id.text_social, R.id.socialMediaFragment}, {R.id.text_point, R.id.rewardFragment},
      {R.id.text_reward, R.id.rewardFragment}, {R.id.text_edit, R.id.beautyProfileFragment},
      {R.id.image_edit, R.id.editProfileFragment}, {R.id.text_edit_interest, R.id.myInterestFragment},
      {R.id.text_photos, R.id.listPhotoFragment}};
    for (int[] link : links) {
      click(main, link[0]);
      // The failure message is the expected destination's resource entry name, so a failing pair
      // names itself.
      assertEquals(main.getResources().getResourceEntryName(link[1]), link[1], destination());
      back();
      // Waits for the profile view to come back before the next link is tapped.
      TestSupport.until(() -> main.findViewById(R.id.text_edit_interest) != null);
    }
  }

  @Test
  public void myPhotosListsThePicturesOfTheAppFolderAndOpensOne() throws Exception {
    File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Looke");
    // mkdirs creates the Looke folder and any missing parents and does nothing if they already
    // exist.
    dir.mkdirs();
    // as on a device, the public Pictures folder lies in the external storage root
    ShadowEnvironment.setExternalStorageDirectory(dir.getParentFile().getParentFile().toPath());
    // Writes one JPEG-named file with three known bytes and one empty text file; only the image
    // should be listed, so the grid must show a single item.
    try (FileOutputStream out = new FileOutputStream(new File(dir, "tryon1.jpg"))) {
      out.write(new byte[] {1, 2, 3});
    }
    new FileOutputStream(new File(dir, "notes.txt")).close();
    click(main, R.id.text_photos);
    RecyclerView grid = main.findViewById(R.id.grid_lyt);
    // getChildCount counts laid-out rows and the adapter counts all items; both must be one, which
    // shows the text file was left out.
    TestSupport.until(() -> grid.getAdapter() != null && grid.getChildCount() == 1);
    assertEquals(1, grid.getAdapter().getItemCount());
    TestSupport.tap(grid.getChildAt(0));
    // A photo opens through a chooser wrapping an ACTION_VIEW intent with a content URI and read
    // permission; reading that URI back must give the same three bytes, which shows it points at
    // the written file.
    Intent chooser = shadowOf(main).getNextStartedActivity();
    Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_VIEW, view.getAction());
    assertEquals("content", view.getData().getScheme());
    assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    try (InputStream in = main.getContentResolver().openInputStream(view.getData())) {
      assertArrayEquals(new byte[] {1, 2, 3}, in.readAllBytes());
    }
  }

  @Test
  public void aboutOpensTheAboutScreen() {
    click(main, R.id.text_about_us);
    Intent next = shadowOf(main).getNextStartedActivity();
    assertEquals(AboutActivity.class.getName(), next.getComponent().getClassName());
    // Robolectric only records started activities, so the recorded intent is used to build
    // AboutActivity, which setup takes through create, start and resume before its toolbar and
    // story text are checked.
    AboutActivity about = Robolectric.buildActivity(AboutActivity.class, next).setup().get();
    assertEquals(about.getString(R.string.about_toolbar),
        ((TextView) about.findViewById(R.id.text_toolbar)).getText().toString());
    assertEquals(about.getString(R.string.about_story), ((TextView) about.findViewById(R.id.story)).getText().toString());
  }

  @Test
  public void helpCentreOpensAMailToTheHelpAddress() {
    click(main, R.id.text_help_center);
    Intent mail = shadowOf(main).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, mail.getAction());
    assertEquals("mailto", mail.getData().getScheme());
    // Only the end of the mailto data is checked, and it must name the help mailbox as the
    // recipient.
    assertTrue(mail.getData().toString().endsWith("to=info@shop.example"));
  }

  @Test
  public void settingsShowVersionAndLanguageAndOpenTheirLinks() {
    click(main, R.id.text_setting);
    assertEquals("2.3.2", text(R.id.text_app_version));
    // The language row shows the display name of the default locale's language.
    assertEquals(Locale.getDefault().getDisplayLanguage(), text(R.id.text_language_selected));
    click(main, R.id.text_language);
    // Tapping language starts the system locale settings instead of an in-app screen.
    assertEquals(Settings.ACTION_LOCALE_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
    int[][] pages = {{R.id.text_term_condition, R.id.termConditionFragment}, {R.id.text_privacy_policy, R.id.privacyPolicyFragment}};
    // Each legal page opens from settings, its read-more link opens the web view, and two backs
    // return to settings.
    for (int[] page : pages) {
      click(main, page[0]);
      assertEquals(page[1], destination());
      click(main, R.id.read_more);
      assertEquals(R.id.webViewFragment, destination());
      back();
      back();
      assertEquals(R.id.settingFragment, destination());
    }
    click(main, R.id.text_change_password);
    assertEquals(R.id.changePasswordFragment, destination());
  }
}
