/*
 * Robolectric tests of the reward tab and the screens it navigates to. Each test gives points or
 * changes account state through the Points helpers and the API, opens the tab, and checks the
 * shown points, lists, pager and navigation. The v and f helpers read the view of whatever
 * fragment is shown now. After each navigation, at asserts the NavController destination and waits
 * until the shown fragment is that destination's class and has a view, so f lookups land on the
 * right screen. The redeem tests cover the form's own checks and the server's balance; one test
 * spends points through the API so the shown balance no longer matches the server's.
 */
package com.eldelin.looke;

import static com.eldelin.looke.Points.*;
import static com.eldelin.looke.TestSupport.call;
import static com.eldelin.looke.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.eldelin.looke.data.model.reward.PointHistory;
import com.eldelin.looke.ui.main.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** RW1-RW5: the reward tab, its histories, reward detail, redeem with a shipping address and the info page. */
@RunWith(RobolectricTestRunner.class)
public class RewardTest extends AppTest {
  /**
   * Token from a login that is also stored as the app's session, taken before each test.
   */
  private String token;
  private MainActivity main;

  @Before
  public void setUp() {
    token = TestSupport.loginAndStore(TestSupport.EMAIL, TestSupport.PASSWORD);
  }

  /**
   * Root view of the fragment shown at the moment of the call, so it follows navigation without
   * being reassigned.
   */
  private View v() {
    return TestSupport.shown(main).requireView();
  }

  /**
   * The caller's variable type chooses T; a wrong type fails with a ClassCastException at the
   * assignment, not here.
   */
  private <T extends View> T f(int id) {
    return v().findViewById(id);
  }

  private int dest() {
    return TestSupport.nav(main).getCurrentDestination().getId();
  }

  /** Checks the destination and waits for its fragment's view. */
  private void at(int destId) {
    // Besides the destination id, waits until the shown fragment's class equals the destination's
    // class name and its view exists, because f and v read that fragment.
    assertEquals(destId, dest());
    String cls = ((FragmentNavigator.Destination) TestSupport.nav(main).getCurrentDestination()).getClassName();
    until(() -> TestSupport.shown(main).getClass().getName().equals(cls) && TestSupport.shown(main).getView() != null);
  }

  /** Opens the point tab's full history through its see-more link. */
  private RecyclerView fullPointHistory() {
    // getItem(0) is the point tab's fragment; its see-more link is awaited as visible before the
    // tap leads to the full history.
    ViewPager pager = f(R.id.viewpager_history);
    until(() -> pager.getAdapter() != null);
    View tab = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).requireView();
    until(() -> tab.findViewById(R.id.see_more).getVisibility() == View.VISIBLE);
    click(tab, R.id.see_more);
    at(R.id.detailHistoryFragment);
    return f(R.id.recyclerview_point);
  }

  /**
   * Waits until the reward list has more rows than position, taps that row and checks the detail
   * destination. A fixed 1.5 s of wall time then lets the detail's successive loads finish before
   * the caller taps redeem.
   */
  private void openReward(int position) {
    RecyclerView rewards = f(R.id.recyclerview_reward);
    until(() -> rewards.getAdapter() != null && rewards.getAdapter().getItemCount() > position);
    clickItem(rewards, position);
    at(R.id.detailRewardFragment);
    long end = System.currentTimeMillis() + 1500; // detail, then profile, then the phone check
    until(() -> System.currentTimeMillis() > end);
  }

  @Test
  public void overviewShowsPointsTheGroupRewardsAndMissions() {
    // Gives the points before the tab opens, so its first load shows them.
    give(250);
    TestSupport.becomeMember(token); // the group reward and the missions
    main = rewardTab();
    until(() -> "250".equals(text(v(), R.id.text_cureent_point)));
    RecyclerView rewards = f(R.id.recyclerview_reward);
    until(() -> rewards.getAdapter() != null && rewards.getAdapter().getItemCount() == 4); // 3 public and 1 group reward
    assertEquals(View.VISIBLE, f(R.id.see_more).getVisibility());
    RecyclerView missions = f(R.id.rvMission);
    until(() -> missions.getAdapter().getItemCount() > 0);
    assertEquals(View.VISIBLE, f(R.id.tvWordMission).getVisibility());
  }

  @Test
  public void progressAndTabIndicatorArithmetic() {
    give(250);
    main = rewardTab();
    until(() -> "250".equals(text(v(), R.id.text_cureent_point)));
    ProgressBar bar = f(R.id.progressBar_point);
    assertEquals(500, bar.getMax()); // BRONZE's max, set before the progress so 250 is not cut to 100
    assertEquals(250, bar.getProgress());
    assertEquals("500", text(v(), R.id.text_complete_point));
    assertEquals("300", text(v(), R.id.text_next_point_reward));
    TabLayout tabs = f(R.id.tabHistory);
    View indicator = f(R.id.indicator);
    // With two tabs the indicator is half the strip's width, and selecting the second page moves
    // its left margin by that half; for example, a 400 px strip gives a 200 px indicator with a
    // 200 px margin.
    until(() -> tabs.getWidth() > 0 && indicator.getLayoutParams().width == tabs.getWidth() / 2);
    ((ViewPager) f(R.id.viewpager_history)).setCurrentItem(1, false); // a swipe to the reward tab
    until(() -> ((android.view.ViewGroup.MarginLayoutParams) indicator.getLayoutParams()).leftMargin == tabs.getWidth() / 2);
  }

  @Test
  public void historyTabsPreviewThenTheFullHistory() {
    give(50);
    give(70);
    main = rewardTab();
    RecyclerView points = fullPointHistory();
    // Two gifts give two point history rows; btn_reward switches the same screen to the reward
    // history and hides the point list.
    until(() -> points.getAdapter().getItemCount() == 2);
    click(v(), R.id.btn_reward);
    assertEquals(View.GONE, points.getVisibility());
    assertEquals(View.VISIBLE, f(R.id.recyclerview_reward).getVisibility());
  }

  @Test
  public void historyPagesFromPage0Then2() {
    // Ten gifts of 1 to 10 points make ten history rows, more than the first load of at least
    // eight.
    for (int i = 1; i <= 10; i++) give(i);
    main = rewardTab();
    PagedListAdapter<PointHistory, ?> adapter = (PagedListAdapter<PointHistory, ?>) fullPointHistory().getAdapter();
    until(() -> adapter.getCurrentList() != null && adapter.getCurrentList().size() >= 8);
    PagedList<PointHistory> list = adapter.getCurrentList();
    // Touching the last loaded item loads the remaining rows, bringing the list to ten in
    // descending order from 10 to 1.
    list.loadAround(list.size() - 1);
    until(() -> list.size() == 10);
    StringBuilder got = new StringBuilder();
    for (PointHistory h : list) got.append(h.getPoint()).append(' ');
    assertEquals("10 9 8 7 6 5 4 3 2 1 ", got.toString()); // page 0 is the first page, then 2
  }

  @Test
  public void rewardListOpensTheDetailWhichSendsAnUnverifiedPhoneToEditProfile() {
    give(550); // SILVER: the user's level reward joins the 3 public ones
    main = rewardTab();
    RecyclerView overview = f(R.id.recyclerview_reward);
    until(() -> overview.getAdapter() != null && overview.getAdapter().getItemCount() == 4);
    click(v(), R.id.see_more);
    at(R.id.detailListRewardFragment);
    openReward(0);
    assertEquals("Voucher Belanja 25rb", text(v(), R.id.text_title_reward));
    click(v(), R.id.btn_redeem);
    tapDialogOk();
    // After the confirmation the app goes to edit profile, passing isFromRedeemReward 1 in that
    // destination's arguments.
    TestSupport.idleUntil(() -> dest() == R.id.editProfileFragment);
    assertEquals(1, TestSupport.nav(main).getCurrentBackStackEntry().getArguments().getInt("isFromRedeemReward"));
  }

  private void fillAddress() {
    until(() -> ((Spinner) f(R.id.sp_city)).getCount() > 0);
    type(v(), R.id.ed_address, "Jl. Melati 5");
    type(v(), R.id.ed_pos, "12345");
  }

  @Test
  public void redeemWithShippingAddressThenTheRewardHistory() {
    // 100 points and a verified phone let the redeem reach the shipping-address form, prefilled
    // with the account's phone and name.
    give(100);
    verifyPhone(token);
    main = rewardTab();
    until(() -> "100".equals(text(v(), R.id.text_cureent_point))); // the tab stored it
    openReward(0); // costs all 100 points
    click(v(), R.id.btn_redeem);
    at(R.id.alamatPengirimFragment);
    assertEquals(Points.PHONE, text(v(), R.id.ed_no_tlp));
    assertEquals("Demo Looke", text(v(), R.id.ed_full_name));
    fillAddress();
    until(() -> f(R.id.btn_save).isEnabled());
    click(v(), R.id.btn_save);
    // Saving shows a bottom sheet dialog; its OK button is tapped only once it has a height, after
    // which the history screen shows the one redeemed reward.
    until(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
    View ok = ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok);
    until(() -> ok.getHeight() > 0);
    TestSupport.tap(ok);
    at(R.id.detailHistoryFragment);
    RecyclerView redeemed = f(R.id.recyclerview_reward);
    assertEquals(View.VISIBLE, redeemed.getVisibility());
    until(() -> redeemed.getAdapter().getItemCount() == 1);
  }

  @Test
  public void redeemChecksPhoneLengthStoredPointsAndTheServersBalance() {
    give(350);
    verifyPhone(token);
    main = rewardTab();
    until(() -> "350".equals(text(v(), R.id.text_cureent_point))); // the tab stored it
    // Redeems reward 2 through the API, so the server keeps 50 of the 350 the tab stored; the
    // app's own check passes, but the server refuses with its message.
    call("POST", "api/v2/reward/redeem", token, "{\"reward_id\":\"2\",\"city_id\":1,\"address\":\"Jl. Mawar 1\"}");
    openReward(0); // 100 points, 350 stored but 50 left on the server
    click(v(), R.id.btn_redeem);
    at(R.id.alamatPengirimFragment);
    fillAddress();
    EditText phone = f(R.id.ed_no_tlp);
    // A seven-digit phone sets the minimum-length error and disables save; PHONE then enables save
    // again.
    phone.setText("0812345");
    until(() -> phone.getError() != null && !f(R.id.btn_save).isEnabled());
    assertEquals("Minimal 11 angka", phone.getError().toString());
    phone.setText(Points.PHONE);
    until(() -> f(R.id.btn_save).isEnabled());
    click(v(), R.id.btn_save);
    TestSupport.awaitSnackbar(main, "Poin kamu tidak cukup (50 dari 100)");
    main.onBackPressed(); // back to the detail, then to the reward tab
    main.onBackPressed();
    at(R.id.rewardFragment);
    // Reopening the tab reloads the balance as 50, so this time the detail refuses the redeem
    // itself, shows the not-enough-points snackbar and stays on the detail.
    until(() -> "50".equals(text(v(), R.id.text_cureent_point)));
    openReward(0);
    click(v(), R.id.btn_redeem);
    at(R.id.detailRewardFragment);
    TestSupport.awaitSnackbar(main, "Point Tidak Cukup!");
  }

  @Test
  public void infoMenuOpensTheInfoPageWhoseLinkOpensTheWebView() {
    main = rewardTab();
    until(() -> ((ViewPager) f(R.id.viewpager_history)).getAdapter() != null); // menu set up
    TestSupport.tap(main, R.id.actioInfo); // the toolbar's info action
    at(R.id.infoFragment);
    click(v(), R.id.read_more);
    at(R.id.webViewFragment);
    // The web view gets a non-empty url argument from the info page's link.
    assertFalse(TestSupport.nav(main).getCurrentBackStackEntry().getArguments().getString("url").isEmpty());
  }
}
