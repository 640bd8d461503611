package com.eldelin.looke;

import static com.eldelin.looke.Points.*;
import static com.eldelin.looke.TestSupport.call;
import static com.eldelin.looke.TestSupport.until;
import static com.eldelin.looke.TestSupport.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.eldelin.looke.data.event.AddNorekEvent;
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
  private String token;

  @Before
  public void setUp() {
    token = login();
  }

  @After
  public void closeScreens() {
    closeAll();
    EventBus.getDefault().removeAllStickyEvents();
  }

  private int addAccount(int bankId, String number) {
    return call("POST", "api/v3/user-bank", token, "{\"bank_id\":" + bankId + ",\"account_number\":\"" + number
        + "\",\"account_name\":\"DEMO LOOKE\"}").getAsJsonObject("data").get("id").getAsInt();
  }

  private static View dialog(FragmentActivity a, Class<? extends Fragment> cls) {
    until(() -> a.getSupportFragmentManager().findFragmentByTag(cls.getCanonicalName()) != null);
    return a.getSupportFragmentManager().findFragmentByTag(cls.getCanonicalName()).requireView();
  }

  private static RekeningActivity accounts(int total, int fee, int points) {
    return launch(RekeningActivity.class, h -> RekeningActivity.Companion.start(h, false, total, fee, points));
  }

  private ReedemWithdrawActivity withdrawScreen(int total, int fee, int points) {
    addAccount(2, "1234567890");
    RekeningActivity r = accounts(total, fee, points);
    until(() -> "1234567890".equals(text(r, R.id.tvNomorRekening)));
    click(r, R.id.constraintNomorUtama);
    return next(r, ReedemWithdrawActivity.class);
  }

  private static AddRekeningActivity addScreen() {
    return launch(AddRekeningActivity.class, h -> AddRekeningActivity.Companion.start(h, false));
  }

  private static ReedemPointActivity choosePoints(Activity from) {
    ReedemPointActivity a = from == null
        ? launch(ReedemPointActivity.class, h -> ReedemPointActivity.Companion.start(h, false))
        : next(from, ReedemPointActivity.class);
    until(() -> a.findViewById(R.id.btnWithdraw).getVisibility() == View.VISIBLE); // the config came
    return a;
  }

  private static void pickBank(AddRekeningActivity a, String search) {
    click(a, R.id.constraintBank);
    View sheet = dialog(a, DialogRekening.class);
    RecyclerView banks = sheet.findViewById(R.id.rvBanks);
    until(() -> banks.getAdapter().getItemCount() == 4);
    type(sheet, R.id.etSearch, search);
    until(() -> banks.getAdapter().getItemCount() == 1);
    clickItem(banks, 0);
    until(() -> find(sheet, R.id.btnOK).isEnabled());
    click(sheet, R.id.btnOK);
  }

  @Test
  public void choosePointsFromTheRewardTabForAVerifiedPhone() {
    give(300);
    verifyPhone(token);
    MainActivity main = rewardTab();
    TestSupport.shown(main).requireView().findViewById(R.id.tvWordTukarkanPoin).performClick();
    ReedemPointActivity a = choosePoints(main);
    type(a, R.id.etPoin, "200");
    click(a, R.id.ivPlus);
    until(() -> text(a, R.id.tvTotal).endsWith("20.100"));
    click(a, R.id.ivMin);
    until(() -> text(a, R.id.tvTotal).endsWith("20.000"));
    click(a, R.id.btnWithdraw);
    Intent i = next(a, RekeningActivity.class).getIntent();
    assertEquals(20000, i.getIntExtra("extra_total_withdraw", 0));
    assertEquals(2500, i.getIntExtra("extra_total_fee_admin", 0));
    assertEquals(200, i.getIntExtra("extra_total_point_withdraw", 0));
  }

  @Test
  public void pointsBelowTheMinimumOrAboveTheBalanceAreRefused() {
    give(300);
    ReedemPointActivity a = choosePoints(null);
    EditText points = a.findViewById(R.id.etPoin);
    points.setText("100");
    until(() -> find(a, R.id.btnWithdraw).isEnabled());
    click(a, R.id.btnWithdraw);
    TestSupport.awaitSnackbar(a, "Minimal 165 point");
    points.setText("400");
    until(() -> !find(a, R.id.btnWithdraw).isEnabled());
    TestSupport.awaitSnackbar(a, "Poin tidak mencukupi. Poin kamu 300");
    points.setText("300");
    click(a, R.id.ivPlus);
    assertEquals("300", points.getText().toString());
    assertNull(shadowOf(a).getNextStartedActivity());
  }

  @Test
  public void bankAccountsOpenAddWhenEmptyAndReloadOnAddNorekEvent() {
    RekeningActivity a = accounts(20000, 2500, 200);
    until(() -> shadowOf(a).peekNextStartedActivity() != null);
    assertEquals(AddRekeningActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    addAccount(2, "1234567890");
    EventBus.getDefault().postSticky(new AddNorekEvent(true));
    until(() -> "1234567890".equals(text(a, R.id.tvNomorRekening)));
    assertEquals("Bank Bank Mandiri", text(a, R.id.tvBankName));
    assertEquals("1234567890", prefs().loadString("user_bank_account_number"));
  }

  @Test
  public void addAnAccountWithBankSearchAndCheck() {
    AddRekeningActivity a = addScreen();
    pickBank(a, "mandiri");
    assertEquals("Bank Bank Mandiri", text(a, R.id.tvBankName));
    type(a, R.id.etNomorRekening, "1234567890");
    until(() -> find(a, R.id.btnCek).isEnabled());
    click(a, R.id.btnCek);
    until(() -> "DEMO LOOKE".equals(text(a, R.id.etNamaRekening)));
    until(() -> find(a, R.id.btnSimpan).isEnabled());
    click(a, R.id.btnSimpan);
    until(a::isFinishing);
    assertTrue(EventBus.getDefault().getStickyEvent(AddNorekEvent.class).isAddNorek());
    assertEquals(1, call("GET", "api/v3/user-bank", token, null).getAsJsonObject("data").get("count").getAsInt());
  }

  @Test
  public void anAccountNumberTheCheckRefusesLeavesTheNameHidden() {
    AddRekeningActivity a = addScreen();
    pickBank(a, "central");
    type(a, R.id.etNomorRekening, "12345");
    until(() -> find(a, R.id.btnCek).isEnabled());
    click(a, R.id.btnCek);
    TestSupport.awaitSnackbar(a, "Nomor rekening harus 6-20 angka");
    assertEquals(View.GONE, a.findViewById(R.id.etNamaRekening).getVisibility());
    assertTrue(!find(a, R.id.btnSimpan).isEnabled());
  }

  @Test
  public void tappingAnotherAccountMakesItPrimary() {
    addAccount(1, "1111111111"); // the first account is the main one
    addAccount(3, "2222222222");
    RekeningActivity a = accounts(20000, 2500, 200);
    until(() -> "1111111111".equals(text(a, R.id.tvNomorRekening)));
    clickItem(a.findViewById(R.id.rvNomorRekening), 0);
    dialog(a, DialogSetPrimaryAccount.class).findViewById(R.id.btnYa).performClick();
    until(() -> "2222222222".equals(text(a, R.id.tvNomorRekening)));
    assertEquals("2222222222", prefs().loadString("user_bank_account_number"));
  }

  @Test
  public void confirmTheWithdrawalThenItsSuccessDialogOpensTheHistory() {
    give(300);
    verifyPhone(token);
    ReedemWithdrawActivity a = withdrawScreen(20000, 2500, 200);
    assertTrue(text(a, R.id.tvTotal).endsWith("17.500")); // 20.000 less the 2.500 fee
    until(() -> find(a, R.id.btnWithdraw).isEnabled());
    click(a, R.id.btnWithdraw);
    dialog(a, DialogSuccessWithdraw.class).findViewById(R.id.btnHistory).performClick();
    HistoryReedemPointActivity h = next(a, HistoryReedemPointActivity.class);
    until(() -> ((RecyclerView) find(h, R.id.rvHistory)).getAdapter().getItemCount() == 1);
    h.onBackPressed();
    assertEquals(MainActivity.class.getName(), shadowOf(h).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void aFeeAboveTheWithdrawalGivesAZeroTotalThatIsRefused() {
    ReedemWithdrawActivity a = withdrawScreen(2000, 2500, 20);
    assertTrue(text(a, R.id.tvTotal).endsWith("0"));
    until(() -> find(a, R.id.btnWithdraw).isEnabled());
    click(a, R.id.btnWithdraw);
    TestSupport.awaitSnackbar(a, "Tidak bisa withdraw. Total withdraw kamu 0.");
  }

  @Test
  public void withdrawHistoryFromTheChoosePointsScreen() {
    give(300);
    verifyPhone(token);
    int bank = addAccount(2, "1234567890");
    call("POST", "api/v3/withdraw", token, "{\"user_bank_id\":" + bank
        + ",\"total_withdraw\":20000,\"point_withdraw\":200,\"admin_fee\":2500,\"grand_total\":17500}");
    ReedemPointActivity p = choosePoints(null);
    click(p, R.id.btnLihat);
    HistoryReedemPointActivity h = next(p, HistoryReedemPointActivity.class);
    RecyclerView rows = h.findViewById(R.id.rvHistory);
    until(() -> rows.getAdapter().getItemCount() == 1);
    h.onBackPressed();
    assertTrue(h.isFinishing());
    assertNull(shadowOf(h).getNextStartedActivity());
  }
}
