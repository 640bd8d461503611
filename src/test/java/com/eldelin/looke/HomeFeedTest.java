/*
 * Starts MainActivity logged in against the seeded BackendServer and checks what home shows and
 * where its taps lead. home() logs in, starts the activity and waits for the greeting to begin
 * with "Halo", the sign the profile has loaded. The other helpers read item counts from
 * RecyclerView and ViewPager adapters, advance the main looper so rows lay out, and find slider
 * fragments among the shown fragment's children. Navigation is checked through the NavController's
 * current destination and back-stack arguments; activity launches through Robolectric's
 * started-activity queue. One test swaps the backend seed through a system property and resets the
 * server, undoing both in finally so later tests see the default seed.
 */
package com.eldelin.looke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import backend.BackendServer;
import com.eldelin.looke.common.util.ExtKt;
import com.eldelin.looke.common.util.imageslider.ImageSliderFragment;
import com.eldelin.looke.data.model.home.Banner;
import com.eldelin.looke.ui.detailProduct.ImageSlideFragment;
import com.eldelin.looke.ui.main.MainActivity;
import com.eldelin.looke.ui.v2.mission.AllMissionActivity;
import com.eldelin.looke.ui.v2.mission.MissionActivity;
import com.eldelin.looke.ui.v2.signupmission.SignUpMissionActivity;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** H1-H3: the home feed from the app's start, logged in against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest extends AppTest {

  /** MainActivity logged in, on Home, once the profile (and so the point request) has arrived. */
  static MainActivity home() throws Exception {
    // The session is stored before the activity starts so MainActivity comes up already logged in.
    TestSupport.loginAndStore(TestSupport.EMAIL, TestSupport.PASSWORD);
    MainActivity main = TestSupport.startMain(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity.class));
    assertEquals(R.id.homeFragment, TestSupport.nav(main).getCurrentDestination().getId());
    // The greeting fills in only when the profile reply lands, so this polls rather than reading
    // once.
    TestSupport.idleUntil(() -> text(main, R.id.text_name).startsWith("Halo"));
    return main;
  }

  static String text(Activity a, int id) {
    return text(a.getWindow().getDecorView(), id);
  }

  static String text(View v, int id) {
    return ((TextView) v.findViewById(id)).getText().toString();
  }

  /**
   * Returns 0 while no adapter is set, so polling can start before a list is bound without a null
   * failure.
   */
  static int count(Activity a, int id) {
    RecyclerView.Adapter<?> adapter = ((RecyclerView) a.findViewById(id)).getAdapter();
    return adapter == null ? 0 : adapter.getItemCount();
  }

  /**
   * Same as count, for pagers: 0 until an adapter is attached.
   */
  static int pages(Activity a, int id) {
    androidx.viewpager.widget.PagerAdapter adapter = ((ViewPager) a.findViewById(id)).getAdapter();
    return adapter == null ? 0 : adapter.getCount();
  }

  /** Runs due frames, so lists lay out their rows. */
  static void layout() {
    // Advances the main looper by 50 ms so posted layout work runs.
    org.robolectric.shadows.ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
  }

  /**
   * findViewHolderForAdapterPosition returns null for rows not yet laid out, so layout runs first;
   * a missing row still fails with a NullPointerException.
   */
  static View row(Activity a, int id, int position) {
    layout();
    return ((RecyclerView) a.findViewById(id)).findViewHolderForAdapterPosition(position).itemView;
  }

  /**
   * Returns the first child fragment of the given type under the shown fragment; the pagers create
   * these only after layout, and findFirst().get() throws if none exists.
   */
  static Fragment slide(MainActivity main, Class<?> type) {
    layout();
    return TestSupport.shown(main).getChildFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
  }

  @Test
  public void homeShowsProfileBannersListsAndPoints() throws Exception {
    MainActivity main = home();
    // The seeded data gives five videos, five articles, five most-reviewed products, four top
    // banner pages and two mission-cover pages; every condition must hold in the same check before
    // the assertions run.
    TestSupport.idleUntil(() -> count(main, R.id.recyclerview_video) == 5 && count(main, R.id.recyclerview_articel) == 5
        && count(main, R.id.recyclerview_most_review_product) == 5 && count(main, R.id.recyclerview_review_product) > 0
        && pages(main, R.id.view_pager_banner) == 4 && pages(main, R.id.vpBannerMission) == 2
        && !text(main, R.id.text_point_reward).isEmpty() && !text(main, R.id.text_referal).isEmpty());
    assertEquals("Halo, Demo Looke", text(main, R.id.text_name));
    assertEquals("Ajak teman, dapatkan poin", text(main, R.id.text_referal));
    ProgressBar progress = main.findViewById(R.id.progressBar_point);
    // The progress bar's value equals the points text, so the bar is set to the raw point count.
    assertEquals(text(main, R.id.text_point_reward), String.valueOf(progress.getProgress()));
    assertEquals("Reward berikutnya seharga 100 poin", text(main, R.id.text_reward_info));
    assertEquals("Tutorial Makeup Natural Sehari-hari", text(row(main, R.id.recyclerview_video, 0), R.id.text_video_name));
    View article = row(main, R.id.recyclerview_articel, 0);
    assertEquals("Sunscreen: Berapa Banyak Cukup?", text(article, R.id.text_title_articel));
    // The article time is relative to now, so only its suffix is fixed.
    assertTrue(text(article, R.id.text_time_articel).endsWith(" hari yang lalu"));
    assertTrue(text(row(main, R.id.recyclerview_most_review_product, 0), R.id.text_product_price).startsWith("Rp "));
    // A set skin tone swaps the beauty-profile banner for matched products.
    assertEquals(View.GONE, main.findViewById(R.id.background_banner_new).getVisibility());
    // an active mission cover opens the mission sign-up
    TestSupport.tap(slide(main, ImageSliderFragment.class).requireView().findViewById(R.id.ivImage));
    // getNextStartedActivity takes the launch off Robolectric's queue, so each launch is asserted
    // once.
    assertEquals(SignUpMissionActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    // The seeded backend needs no update for 2.3.2, so no prompt is shown.
    assertNull(ShadowDialog.getLatestDialog());
  }

  @Test
  public void anApprovedMemberSeesCampaignsInsteadOfTheCover() throws Exception {
    // Membership is granted before home starts, so home loads as a member: two campaigns in
    // rvMission and the cover pager gone.
    TestSupport.becomeMember(TestSupport.loginAndStore(TestSupport.EMAIL, TestSupport.PASSWORD));
    MainActivity main = home();
    TestSupport.idleUntil(() -> count(main, R.id.rvMission) == 2);
    assertEquals(View.GONE, main.findViewById(R.id.vpBannerMission).getVisibility());
    TestSupport.tap(main, R.id.tvSeeMore);
    assertEquals(AllMissionActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    TestSupport.tap(main, R.id.tvSeeMoreMission);
    assertEquals(MissionActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void homeLinksOpenTheirScreens() throws Exception {
    MainActivity main = home();
    NavController nav = TestSupport.nav(main);
    // Each pair is a home link and the destination its tap must reach.
    int[][] links = {
        {R.id.text_see_more_reward, R.id.rewardFragment},
        {R.id.text_see_more_most_reviewed, R.id.productMostReviewedFragment},
        {R.id.text_edit, R.id.editProfileFragment}};
    for (int[] link : links) {
      // Home builds its view again on return; its links take taps once the profile is back.
      TestSupport.idleUntil(() -> main.findViewById(R.id.text_edit) != null && main.findViewById(R.id.text_edit).isShown());
      TestSupport.tap(main, link[0]);
      assertEquals(link[1], nav.getCurrentDestination().getId());
      nav.popBackStack();
    }
  }

  @Test
  public void aProfileWithoutSkinToneGetsTheBeautyProfileBanner() throws Exception {
    // A new account with no skin tone set, so home hides the matched-products list and shows the
    // beauty-profile banner instead.
    TestSupport.call("POST", "api/v3/auth/register", null, "{\"email\":\"nina@looke.id\",\"full_name\":\"Nina\","
        + "\"password\":\"rahasia1\",\"confirm_password\":\"rahasia1\",\"birth_date\":\"2000-01-15T00:00:00Z\"}");
    TestSupport.loginAndStore("nina@looke.id", "rahasia1");
    MainActivity main = TestSupport.startMain(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity.class));
    TestSupport.idleUntil(() -> text(main, R.id.text_name).equals("Halo, Nina"));
    assertEquals(View.GONE, main.findViewById(R.id.recyclerview_review_product).getVisibility());
    TestSupport.tap(main, R.id.background_banner_new);
    assertEquals(R.id.beautyProfileFragment, TestSupport.nav(main).getCurrentDestination().getId());
  }

  @Test
  public void bannerLinksAreRoutedByTheirShape() throws Exception {
    MainActivity main = home();
    TestSupport.idleUntil(() -> pages(main, R.id.view_pager_banner) == 4);
    Fragment page = slide(main, ImageSlideFragment.class);
    TestSupport.tap(page.requireView().findViewById(R.id.image_slide)); // the first top banner: reward 1
    NavController nav = TestSupport.nav(main);
    assertEquals(R.id.detailRewardFragment, nav.getCurrentDestination().getId());
    // The banner's reward id reaches the destination as the int argument idReward.
    assertEquals(1, nav.getCurrentBackStackEntry().getArguments().getInt("idReward"));
    nav.popBackStack();
    // Each case holds the banner link, the expected destination, the argument key to check (or
    // null), and that argument's expected value.
    Object[][] cases = {
        {"www.beauty-shop.example/reward/7", R.id.detailRewardFragment, "idReward", 7},
        {"www.beauty-shop.example/products/silk-glow-foundation-ivory", R.id.detailProductFragment, "variant", "silk-glow-foundation-ivory"},
        {"www.beauty-shop.example/blog/", R.id.articelFragment, null, null},
        {"www.beauty-shop.example/video", R.id.videoFragment, null, null},
        {"www.beauty-shop.example/reward", R.id.detailListRewardFragment, null, null},
        {"www.beauty-shop.example/mostreviewed", R.id.productMostReviewedFragment, null, null},
        {"www.beauty-shop.example/socialmedia", R.id.socialMediaFragment, null, null},
        // exact matches only; anything else opens the web view
        {"www.beauty-shop.example/Video", R.id.webViewFragment, "url", "www.beauty-shop.example/Video"},
        {"https://www.brand-store.example/promo", R.id.webViewFragment, "url", "https://www.brand-store.example/promo"},
        // not a link: the banner ignores taps
        {"promo lebaran", R.id.homeFragment, null, null},
    };
    for (Object[] c : cases) {
      // Each banner is built directly and attached over android.R.id.content, so any link can be
      // routed without changing the seed.
      ImageSlideFragment slide = ImageSlideFragment.newInstance(new Banner("http://127.0.0.1:8089/img/b.png", (String) c[0], "b"), true);
      main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, slide).commitNow();
      android.widget.ImageView image = slide.requireView().findViewById(R.id.image_slide);
      // Waits until the image view has a drawable or background, so the tap lands on a populated
      // banner.
      TestSupport.until(() -> image.getBackground() != null || image.getDrawable() != null);
      TestSupport.tap(image);
      // The link string is the assertion message, so a failure names its case.
      assertEquals((String) c[0], (int) c[1], nav.getCurrentDestination().getId());
      if (c[2] != null) assertEquals(c[3], nav.getCurrentBackStackEntry().getArguments().get((String) c[2]));
      // The non-link case pushed nothing, so there is nothing to pop.
      if ((int) c[1] != R.id.homeFragment) nav.popBackStack();
      // Removing the slide stops test banners from piling up over the content area.
      main.getSupportFragmentManager().beginTransaction().remove(slide).commitNow();
    }
  }

  @Test
  public void referralShareAndNotificationMenu() throws Exception {
    MainActivity main = home();
    TestSupport.tap(main, R.id.background_banner_referal);
    Intent chooser = shadowOf(main).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    // The chooser carries the real share intent in EXTRA_INTENT.
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    // The shared text ends with the seeded account's referral code.
    assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("Kode referral :LOOKEDEMO"));

    Toolbar toolbar = main.findViewById(R.id.mainToolbar);
    assertTrue(toolbar.getMenu().findItem(R.id.actionNotification) != null);
    TestSupport.tap(main, R.id.actionNotification);
    assertEquals(R.id.notificationFragment, TestSupport.nav(main).getCurrentDestination().getId());
  }

  @Test
  public void anOutdatedVersionGetsTheUpdatePrompt() throws Exception {
    // The stand-in reads its seed again on reset; this copy asks for a newer app than 2.3.2.
    File seed = File.createTempFile("seed", ".json");
    // The seed path is relative, so it resolves against the working directory the tests run from.
    String data = new String(Files.readAllBytes(Paths.get("stubs/backend/data.json")), StandardCharsets.UTF_8);
    // The replace needs the exact text, spacing included; if the seed is formatted differently
    // nothing changes and no prompt appears.
    Files.write(seed.toPath(), data.replace("\"min_app_version\": \"2.0.0\"", "\"min_app_version\": \"9.0.0\"")
        .getBytes(StandardCharsets.UTF_8));
    // The property is set before reset so the reset reads this copy.
    System.setProperty("backend.data", seed.getPath());
    try {
      BackendServer.reset();
      MainActivity main = home();
      TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
      AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
      assertTrue(prompt.isShowing());
      TestSupport.tap(prompt.getButton(AlertDialog.BUTTON_POSITIVE));
      layout();
      Intent store = shadowOf(main).getNextStartedActivity();
      assertEquals(Intent.ACTION_VIEW, store.getAction());
      // The prompt's positive button opens the store listing for the app's package.
      assertEquals("market://details?id=com.eldelin.looke", store.getDataString());
    } finally {
      // Clearing the property and resetting in finally returns the default seed even when an
      // assertion above fails.
      System.clearProperty("backend.data");
      BackendServer.reset();
    }
  }

  @Test
  public void rupiahAndDateHelpersTheListsShow() {
    // toIdr groups thousands with dots and drops fractions rather than rounding: "15000.75" gives
    // "Rp 15.000" and 12345678.9 gives "Rp 12.345.678", not ...679.
    assertEquals("Rp 0", ExtKt.toIdr(0));
    assertEquals("Rp 999", ExtKt.toIdr(999));
    assertEquals("Rp 89.000", ExtKt.toIdr("89000"));
    assertEquals("Rp 123.456", ExtKt.toIdr(123456));
    assertEquals("Rp 1.234.567", ExtKt.toIdr(1234567L));
    assertEquals("Rp 15.000", ExtKt.toIdr("15000.75"));
    assertEquals("Rp 12.345.678", ExtKt.toIdr(12345678.9));

    // Timestamps are formatted without a zone, in the 'T' form that calculateTimeWithT takes.
    SimpleDateFormat t = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
    long now = System.currentTimeMillis();
    // The largest whole unit is shown and the rest dropped: 80 hours is 3 days 8 hours, so "3
    // hari"; 330 minutes is 5 h 30, so "5 jam"; 450 seconds is 7.5 minutes, so "7 menit".
    assertEquals("3 hari yang lalu", ExtKt.calculateTimeWithT(t.format(new Date(now - TimeUnit.HOURS.toMillis(80)))));
    assertEquals("5 jam yang lalu", ExtKt.calculateTimeWithT(t.format(new Date(now - TimeUnit.MINUTES.toMillis(330)))));
    assertEquals("7 menit yang lalu", ExtKt.calculateTimeWithT(t.format(new Date(now - TimeUnit.SECONDS.toMillis(450)))));

    // toFormateDate yields the English weekday name, then the date as dd-MM-yyyy.
    assertEquals("Monday 01-05-2023", ExtKt.toFormateDate("2023-05-01T10:00:00"));
  }
}
