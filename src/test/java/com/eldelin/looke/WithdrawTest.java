/*
 * Drives the point-withdrawal screens against the local backend: setUp logs in and gives a
 * 300-point balance, and the helpers choosePoints, accounts and withdrawScreen chain the screens,
 * each opening the next from the one before with next(). Bank accounts are made by direct API
 * calls before a screen opens, so the screen loads them from the backend. Figures follow from the
 * screens: 200 points make a 20.000 total, one more point adds 100, the admin fee is 2.500 and the
 * minimum is 165 points. After each test the open screens are closed and sticky events cleared, so
 * nothing from one test reaches the next.
 */
package com.eldelin.looke;

import static com.eldelin.looke.Points.*;
import static com.eldelin.looke.TestSupport.call;
import static com.eldelin.looke.TestSupport.until;
import static com.eldelin.looke.TestSupport.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.eldelin.looke.ui.main.MainActivity;
import com.eldelin.looke.ui.v2.bottomdialog.rekening.DialogRekening;
import com.eldelin.looke.ui.v2.bottomdialog.successwithdraw.DialogSuccessWithdraw;
import com.eldelin.looke.ui.v2.historyreedem.HistoryReedemPointActivity;
import com.eldelin.looke.ui.v2.reedempoint.ReedemPointActivity;
import com.eldelin.looke.ui.v2.reedempoint.reedem.ReedemWithdrawActivity;
import com.eldelin.looke.ui.v2.reedempoint.rekening.DialogSetPrimaryAccount;
import com.eldelin.looke.ui.v2.reedempoint.rekening.RekeningActivity;
import com.eldelin.looke.ui.v2.reedempoint.rekening.add.AddRekeningActivity;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** WD1-WD6: withdrawing points to a bank account. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest extends AppTest {
  /**
   * The session token from setUp, used for the direct backend calls next to the screen taps.
   */
  private String token;

  @Before
  public void setUp() {
    token = TestSupport.loginAndStore(TestSupport.EMAIL, TestSupport.PASSWORD);
    // The refusal message later in this class names a balance of 300, the sum given here.
    give(300);
  }

  @After
  public void closeScreens() {
    closeAll();
    // Sticky events live in the process-wide default bus and outlast an activity, so they are
    // cleared here as well as when the backend starts.
    EventBus.getDefault().removeAllStickyEvents();
  }

  private int addAccount(int bankId, String number) {
    // Returns the id the backend gives the new account, which callers store or send as
    // user_bank_id; the holder name is always the one the add screen's check later shows.
    return call("POST", "api/v3/user-bank", token, "{\"bank_id\":" + bankId + ",\"account_number\":\"" + number
        + "\",\"account_name\":\"DEMO LOOKE\"}").getAsJsonObject("data").get("id").getAsInt();
  }

  /** The view of the dialog fragment of this class, once its window is laid out. */
  private static View dialog(FragmentActivity a, Class<? extends Fragment> cls) {
    // The dialog is found by a tag equal to its class's canonical name, so only dialogs shown
    // under that tag are found; the wait for a height comes second, so its views are laid out
    // before they are clicked.
    until(() -> a.getSupportFragmentManager().findFragmentByTag(cls.getCanonicalName()) != null);
    View view = a.getSupportFragmentManager().findFragmentByTag(cls.getCanonicalName()).requireView();
    until(() -> view.getHeight() > 0);
    return view;
  }

  /** The user verifies the phone; then the reward tab's "Tukar Poin ke Rekening" link opens the choose-points screen. */
  private ReedemPointActivity choosePoints() {
    // Without this the link goes to edit profile instead, as anUnverifiedPhoneIsSentToEditProfile
    // shows.
    verifyPhone(token);
    MainActivity main = rewardTab();
    TestSupport.tap(TestSupport.shown(main).requireView().findViewById(R.id.tvWordTukarkanPoin));
    ReedemPointActivity a = next(main, ReedemPointActivity.class);
    until(() -> a.findViewById(R.id.btnWithdraw).getVisibility() == View.VISIBLE); // the config came
    return a;
  }

  /** 200 points chosen, Withdraw opens the bank accounts. */
  private RekeningActivity accounts() {
    ReedemPointActivity p = choosePoints();
    // 200 points lie between the 165 minimum and the 300 balance, so Withdraw goes through.
    type(p, R.id.etPoin, "200");
    until(() -> find(p, R.id.btnWithdraw).isEnabled());
    click(p, R.id.btnWithdraw);
    return next(p, RekeningActivity.class);
  }

  /** With a main account, tapping it opens the confirmation. */
  private ReedemWithdrawActivity withdrawScreen() {
    // The main account is made before the accounts screen opens, so its list shows it at once and
    // no add screen is started.
    addAccount(2, "1234567890");
    RekeningActivity r = accounts();
    until(() -> "1234567890".equals(text(r, R.id.tvNomorRekening)));
    click(r, R.id.constraintNomorUtama);
    return next(r, ReedemWithdrawActivity.class);
  }

  private static void pickBank(AddRekeningActivity a, String search) {
    click(a, R.id.constraintBank);
    View sheet = dialog(a, DialogRekening.class);
    RecyclerView banks = sheet.findViewById(R.id.rvBanks);
    // Four banks before the search, which must narrow them to exactly one for clickItem at index
    // 0.
    until(() -> banks.getAdapter().getItemCount() == 4);
    type(sheet, R.id.etSearch, search);
    until(() -> banks.getAdapter().getItemCount() == 1);
    clickItem(banks, 0);
    // OK enables only once a bank is picked.
    until(() -> find(sheet, R.id.btnOK).isEnabled());
    click(sheet, R.id.btnOK);
  }

  @Test
  public void choosePointsFromTheRewardTabForAVerifiedPhone() {
    ReedemPointActivity a = choosePoints();
    type(a, R.id.etPoin, "200");
    click(a, R.id.ivPlus);
    // One point more makes 201 points, so the total reads 20.100; the minus brings it back to
    // 20.000.
    until(() -> text(a, R.id.tvTotal).endsWith("20.100"));
    click(a, R.id.ivMin);
    until(() -> text(a, R.id.tvTotal).endsWith("20.000"));
    click(a, R.id.btnWithdraw);
    Intent i = next(a, RekeningActivity.class).getIntent();
    // The accounts screen gets the sums as extras: total 20000, fee 2500 and 200 points.
    assertEquals(20000, i.getIntExtra("extra_total_withdraw", 0));
    assertEquals(2500, i.getIntExtra("extra_total_fee_admin", 0));
    assertEquals(200, i.getIntExtra("extra_total_point_withdraw", 0));
  }

  @Test
  public void anUnverifiedPhoneIsSentToEditProfile() {
    MainActivity main = rewardTab();
    TestSupport.tap(TestSupport.shown(main).requireView().findViewById(R.id.tvWordTukarkanPoin));
    // Confirms the prompt that the link shows for an unverified phone.
    tapDialogOk();
    TestSupport.idleUntil(() -> TestSupport.nav(main).getCurrentDestination().getId() == R.id.editProfileFragment);
    // Drains every started intent and checks that none opened ReedemPointActivity; an intent with
    // no component passes.
    for (Intent i = shadowOf(main).getNextStartedActivity(); i != null; i = shadowOf(main).getNextStartedActivity()) {
      assertTrue(i.getComponent() == null || !i.getComponent().getClassName().equals(ReedemPointActivity.class.getName()));
    }
  }

  @Test
  public void pointsBelowTheMinimumOrAboveTheBalanceAreRefused() {
    ReedemPointActivity a = choosePoints();
    EditText points = a.findViewById(R.id.etPoin);
    points.setText("100");
    until(() -> find(a, R.id.btnWithdraw).isEnabled());
    click(a, R.id.btnWithdraw);
    // 100 is under the 165 minimum: the button is enabled but the tap is refused with a snackbar.
    TestSupport.awaitSnackbar(a, "Minimal 165 point");
    points.setText("400");
    // 400 is over the 300 balance, so the button disables and a snackbar names the balance.
    until(() -> !find(a, R.id.btnWithdraw).isEnabled());
    TestSupport.awaitSnackbar(a, "Poin tidak mencukupi. Poin kamu 300");
    points.setText("300");
    // At the balance the plus does nothing, and no screen was started during the whole test.
    click(a, R.id.ivPlus);
    assertEquals("300", points.getText().toString());
    assertNull(shadowOf(a).getNextStartedActivity());
  }

  @Test
  public void withNoAccountTheAddScreenOpensAndTheCheckedAccountBecomesMain() {
    RekeningActivity r = accounts();
    // With no saved account the accounts screen opens the add screen by itself.
    until(() -> shadowOf(r).peekNextStartedActivity() != null);
    AddRekeningActivity a = next(r, AddRekeningActivity.class);
    pickBank(a, "mandiri");
    assertEquals("Bank Mandiri", text(a, R.id.tvBankName));
    type(a, R.id.etNomorRekening, "1234567890");
    until(() -> find(a, R.id.btnCek).isEnabled());
    click(a, R.id.btnCek);
    until(() -> "DEMO LOOKE".equals(text(a, R.id.etNamaRekening))); // the holder the bank has for it
    until(() -> find(a, R.id.btnSimpan).isEnabled());
    click(a, R.id.btnSimpan);
    // Saving finishes the add screen, the first account becomes the main one and its number is
    // kept in preferences; the backend then counts one account.
    until(a::isFinishing);
    until(() -> "1234567890".equals(text(r, R.id.tvNomorRekening))); // AddNorekEvent reloaded the list
    assertEquals("Bank Mandiri", text(r, R.id.tvBankName));
    assertEquals("1234567890", prefs().loadString("user_bank_account_number"));
    assertEquals(1, call("GET", "api/v3/user-bank", token, null).getAsJsonObject("data").get("count").getAsInt());
  }

  @Test
  public void anAccountTheBankDoesNotKnowIsRefusedAndItsNameStaysHidden() {
    addAccount(2, "1234567890");
    RekeningActivity r = accounts();
    until(() -> "1234567890".equals(text(r, R.id.tvNomorRekening)));
    click(r, R.id.ivAdd);
    AddRekeningActivity a = next(r, AddRekeningActivity.class);
    pickBank(a, "bca");
    type(a, R.id.etNomorRekening, "1234567890"); // an account of Bank Mandiri, not of BCA
    until(() -> find(a, R.id.btnCek).isEnabled());
    click(a, R.id.btnCek);
    TestSupport.awaitSnackbar(a, "Rekening tidak ditemukan di bank ini");
    // A refused check keeps the holder name hidden and Save disabled.
    assertEquals(View.GONE, a.findViewById(R.id.etNamaRekening).getVisibility());
    assertFalse(find(a, R.id.btnSimpan).isEnabled());
  }

  @Test
  public void tappingAnotherAccountMakesItPrimary() {
    addAccount(1, "1111111111"); // the first account is the main one
    addAccount(3, "2222222222");
    RekeningActivity a = accounts();
    until(() -> "1111111111".equals(text(a, R.id.tvNomorRekening)));
    // Row 0 of the list holds the account that is not main, since the main one shows in its own
    // field.
    clickItem(a.findViewById(R.id.rvNomorRekening), 0);
    // Confirming the dialog makes that account main in the screen and in the stored number.
    click(dialog(a, DialogSetPrimaryAccount.class), R.id.btnYa);
    until(() -> "2222222222".equals(text(a, R.id.tvNomorRekening)));
    assertEquals("2222222222", prefs().loadString("user_bank_account_number"));
  }

  @Test
  public void confirmTheWithdrawalThenItsSuccessDialogOpensTheHistory() {
    ReedemWithdrawActivity a = withdrawScreen();
    assertTrue(text(a, R.id.tvTotal).endsWith("17.500")); // 20.000 less the 2.500 fee
    until(() -> find(a, R.id.btnWithdraw).isEnabled());
    click(a, R.id.btnWithdraw);
    click(dialog(a, DialogSuccessWithdraw.class), R.id.btnHistory);
    HistoryReedemPointActivity h = next(a, HistoryReedemPointActivity.class);
    // One history row, the withdrawal just made.
    until(() -> ((RecyclerView) find(h, R.id.rvHistory)).getAdapter().getItemCount() == 1);
    click(h, R.id.ivBack);
    // Leaving the history reached from the success dialog starts MainActivity.
    assertEquals(MainActivity.class.getName(), shadowOf(h).getNextStartedActivity().getComponent().getClassName());
  }

  /**
   * The stand-in's admin fee (2.500) is below any sum the choose-points screen lets through (165 points are 16.500),
   * so no tap reaches a zero total: the confirmation is started as the accounts screen starts it, with such sums.
   */
  @Test
  public void aFeeAboveTheWithdrawalGivesAZeroTotalThatIsRefused() {
    prefs().save("user_bank_id", addAccount(2, "1234567890")); // what the accounts screen stores for the main one
    // The test reads these sums as a fee of 2500 over a 2000 withdrawal, so the total shows 0
    // rather than a negative sum.
    ReedemWithdrawActivity a = launch(ReedemWithdrawActivity.class,
        h -> ReedemWithdrawActivity.Companion.start(h, false, 2000, 2500, 20));
    assertTrue(text(a, R.id.tvTotal).endsWith("0"));
    // Withdraw enables only once the number and holder fields are filled.
    type(a, R.id.etNomorRekening, "1234567890");
    type(a, R.id.etNamaRekening, "DEMO LOOKE");
    until(() -> find(a, R.id.btnWithdraw).isEnabled());
    click(a, R.id.btnWithdraw);
    TestSupport.awaitSnackbar(a, "Tidak bisa withdraw. Total withdraw kamu 0.");
  }

  @Test
  public void withdrawHistoryFromTheChoosePointsScreen() {
    ReedemPointActivity p = choosePoints();
    int bank = addAccount(2, "1234567890");
    // The withdrawal is posted directly after the screen opened; the history loads when it opens,
    // so it shows that row.
    call("POST", "api/v3/withdraw", token, "{\"user_bank_id\":" + bank
        + ",\"total_withdraw\":20000,\"point_withdraw\":200,\"admin_fee\":2500,\"grand_total\":17500}");
    click(p, R.id.btnLihat);
    HistoryReedemPointActivity h = next(p, HistoryReedemPointActivity.class);
    RecyclerView rows = h.findViewById(R.id.rvHistory);
    until(() -> rows.getAdapter().getItemCount() == 1);
    click(h, R.id.ivBack);
    // Leaving a history opened from this screen only finishes it and starts nothing, unlike after
    // the success dialog.
    assertTrue(h.isFinishing());
    assertNull(shadowOf(h).getNextStartedActivity());
  }
}
