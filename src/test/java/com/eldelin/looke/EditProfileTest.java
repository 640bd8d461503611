/*
 * Tests edit profile and the phone OTP step through the app's screens, then read the results back
 * from the server with ProfileSupport.profile, so each pass proves what was stored and not only
 * what was shown. The edit screen is reached from the profile tab's edit button, or, for an
 * account whose e-mail is flagged invalid, through the dialog that blocks home. awaitEditProfile
 * then waits for the seeded address lists: three provinces and two cities. saveEnabled idles
 * before reading the button so validation has settled. A phone change opens OtpFragment as a child
 * of the shown fragment, and a wrong code leaves the stored phone unset.
 */
package com.eldelin.looke;

import static com.eldelin.looke.ProfileSupport.click;
import static com.eldelin.looke.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import backend.BackendServer;
import com.eldelin.looke.ui.main.MainActivity;
import com.eldelin.looke.ui.profile.otp.OtpFragment;
import com.google.gson.JsonObject;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;

/** P2 edit profile, P3 phone OTP, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest extends AppTest {
  /**
   * Twelve digits, long enough to pass the phone-length check that rejects "0812" further down.
   */
  private static final String PHONE = "081234567890";
  private MainActivity main;

  /** Profile tab, then its edit button; waits for the address lists. */
  private void openEdit(String token) {
    main = ProfileSupport.openProfile(token);
    click(main, R.id.image_edit);
    awaitEditProfile();
  }

  /**
   * Spinner data arrives asynchronously; selecting a province or city before these counts are
   * reached would select nothing.
   */
  private void awaitEditProfile() {
    assertEquals(R.id.editProfileFragment, TestSupport.nav(main).getCurrentDestination().getId());
    until(() -> spinner(R.id.sp_provinsi).getCount() == 3 && spinner(R.id.sp_city).getCount() == 2);
  }

  private Spinner spinner(int id) {
    return main.findViewById(id);
  }

  private EditText field(int id) {
    return main.findViewById(id);
  }

  /**
   * Idling first lets the text watchers and the validation they trigger run before the button is
   * read.
   */
  private boolean saveEnabled() {
    ProfileSupport.idle();
    return main.findViewById(R.id.btn_save).isEnabled();
  }

  private void waitForProfile() {
    waitFor(R.id.profileFragment);
  }

  /**
   * Saves finish only after a server reply, so the navigation destination is polled rather than
   * read once.
   */
  private void waitFor(int destination) {
    until(() -> TestSupport.nav(main).getCurrentDestination().getId() == destination);
  }

  @Test
  public void editProfileChecksTheEmailAndSavesPhotoAddressAndProfile() throws Exception {
    // A fresh account whose profile is then marked with is_email_valid false, so starting the app
    // meets the invalid e-mail gate.
    String token = TestSupport.call("POST", "/api/v3/auth/register", null,
        "{\"email\":\"sari@looke.id\",\"full_name\":\"Sari\",\"password\":\"rahasia123\"}")
        .getAsJsonObject("data").get("token").getAsString();
    TestSupport.call("PUT", "/api/v3/profile", token,
        "{\"full_name\":\"Sari\",\"email\":\"sari@looke.id\",\"is_email_valid\":false}");
    // An invalid e-mail: home takes no touch and its one way out is the gate's Edit Profile button.
    main = ProfileSupport.start(token);
    // The gate dialog appears only once the profile has loaded, hence the wait for it to be
    // showing.
    until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    assertFalse(ProfileSupport.takesTouch(main));
    TestSupport.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    ProfileSupport.idle();
    awaitEditProfile();
    // On this route the e-mail field must be editable so the flagged address can be replaced.
    assertTrue(field(R.id.ed_email).isEnabled());
    field(R.id.ed_full_name).setText("Sari Dewi");
    field(R.id.ed_email).setText("sari.dewi@looke.id");
    field(R.id.ed_no_tlp).setText(PHONE);
    click(main, R.id.ed_birthday);
    DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
    // DatePicker months are zero-based, so (2000, 2, 5) is the fifth day of the third month, which
    // is why birth_date is later expected to start "2000-03-05".
    picker.updateDate(2000, 2, 5);
    TestSupport.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    AutoCompleteTextView gender = main.findViewById(R.id.ed_gender);
    TestSupport.tap(gender);
    // Item 1 of the gender popup is "Perempuan", which the server stores as gender "P".
    shadowOf(main.getApplication()).getLatestListPopupWindow().performItemClick(1);
    assertEquals("Perempuan", gender.getText().toString());
    // Picking a province reloads the city list; waiting for "Bandung" at position 0 ensures the
    // new cities have arrived before the address is typed and saved.
    spinner(R.id.sp_provinsi).setSelection(1);
    until(() -> "Bandung".equals(spinner(R.id.sp_city).getItemAtPosition(0)));
    field(R.id.ed_address).setText("Jl. Melati 5");

    // A four-byte file in the cache dir gives the picker result a real file URI; the later check
    // only needs the upload to land under /uploads/.
    File photo = new File(main.getCacheDir(), "me.jpg");
    try (FileOutputStream out = new FileOutputStream(photo)) {
      out.write(new byte[] {1, 2, 3, 4});
    }
    // Each 0 in the result array is PackageManager.PERMISSION_GRANTED, so every requested
    // permission is granted before the edit button is tapped.
    PermissionsRequest asked = shadowOf(main).getLastRequestedPermission(); // camera and storage: allow
    main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {0, 0, 0});
    click(main, R.id.image_edit);
    // The picker was started for a result; receiveResult answers it with RESULT_OK and the file
    // URI, as if that photo had been chosen.
    Intent pick = shadowOf(main).getNextStartedActivityForResult().intent; // the picker: a photo is chosen
    shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

    assertTrue(saveEnabled());
    click(main, R.id.btn_save);
    // On the e-mail-gate route a successful save lands on home, not on the profile.
    waitFor(R.id.homeFragment);
    JsonObject p = ProfileSupport.profile(token);
    assertEquals("Sari Dewi", p.get("full_name").getAsString());
    assertEquals("sari.dewi@looke.id", p.get("email").getAsString());
    assertTrue(p.get("is_email_valid").getAsBoolean());
    // startsWith leaves room for a time part after the date.
    assertTrue(p.get("birth_date").getAsString().startsWith("2000-03-05"));
    assertEquals("P", p.get("gender").getAsString());
    assertEquals(PHONE, p.get("phone").getAsString());
    assertEquals("Jl. Melati 5", p.get("address").getAsString());
    assertEquals("Bandung", p.getAsJsonObject("address_city").get("name").getAsString());
    assertTrue(p.get("photo").getAsString().contains("/uploads/"));
    // The stored isemailvalid flag must flip to true along with the server's is_email_valid.
    assertTrue(TestSupport.prefs().loadBoolean("isemailvalid"));
  }

  /**
   * Finds the OTP dialog by its canonical class name tag in the shown fragment's child manager,
   * then waits until the timer view is disabled, which marks the countdown as running.
   */
  private OtpFragment saveAndOpenOtp() {
    until(() -> main.findViewById(R.id.btn_save).isEnabled());
    click(main, R.id.btn_save);
    until(() -> TestSupport.shown(main).getChildFragmentManager().findFragmentByTag(OtpFragment.class.getCanonicalName()) != null);
    OtpFragment otp = (OtpFragment) TestSupport.shown(main).getChildFragmentManager()
        .findFragmentByTag(OtpFragment.class.getCanonicalName());
    // getView is checked first because requireView throws until the dialog's view exists.
    until(() -> otp.getView() != null && !otp.requireView().findViewById(R.id.tvTimer).isEnabled());
    return otp;
  }

  @Test
  public void phoneOtpIsSentResentAfterTheTimerAndVerifiedBeforeTheSave() {
    String token = TestSupport.login(TestSupport.EMAIL, TestSupport.PASSWORD);
    openEdit(token);
    field(R.id.ed_no_tlp).setText(PHONE);
    assertTrue(saveEnabled());
    OtpFragment otp = saveAndOpenOtp();
    TextView timer = otp.requireView().findViewById(R.id.tvTimer);
    assertTrue(((TextView) otp.requireView().findViewById(R.id.tvDescOtp)).getText().toString().endsWith(PHONE));
    // The timer reads mm:ss; the pattern accepts 01:xx or 02:xx, so a countdown of at most two
    // minutes that has already begun.
    assertTrue(timer.getText().toString().matches("0[12]:\\d\\d"));
    // Advancing the main looper by 121 seconds runs the countdown out, after which the timer shows
    // the resend text and takes taps.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
    assertEquals(main.getString(R.string.resend_otp), timer.getText().toString());
    assertTrue(timer.isEnabled());
    // Tapping resends and restarts the countdown; lastOtp then returns the newest code for PHONE,
    // so the resent code is the one entered.
    TestSupport.tap(timer);
    until(() -> !timer.isEnabled());
    ((EditText) otp.requireView().findViewById(R.id.pinView)).setText(BackendServer.lastOtp(PHONE));
    ProfileSupport.idle();
    assertTrue(otp.requireView().findViewById(R.id.btnSend).isEnabled());
    TestSupport.tap(otp.requireView().findViewById(R.id.btnSend));
    // A verified code saves the profile and returns to the profile screen.
    waitForProfile();
    JsonObject p = ProfileSupport.profile(token);
    assertEquals(PHONE, p.get("phone").getAsString());
    assertTrue(p.get("is_phone_verified").getAsBoolean());
  }

  @Test
  public void otpWithAWrongCodeIsRefusedAndNothingIsSaved() {
    String token = TestSupport.login(TestSupport.EMAIL, TestSupport.PASSWORD);
    openEdit(token);
    field(R.id.ed_no_tlp).setText(PHONE);
    OtpFragment otp = saveAndOpenOtp();
    String code = BackendServer.lastOtp(PHONE);
    ((EditText) otp.requireView().findViewById(R.id.pinView)).setText(code.equals("0000") ? "1111" : "0000");
    ProfileSupport.idle();
    TestSupport.tap(otp.requireView().findViewById(R.id.btnSend));
    // The error appears inside the OTP dialog's own window, so that decor view is searched rather
    // than the activity's.
    until(() -> TestSupport.shows(otp.getDialog().getWindow().getDecorView(), "Kode OTP salah"));
    assertTrue(otp.isAdded());
    assertEquals(R.id.editProfileFragment, TestSupport.nav(main).getCurrentDestination().getId());
    JsonObject p = ProfileSupport.profile(token);
    assertFalse(p.get("is_phone_verified").getAsBoolean());
    // Both the unverified flag and the still-null phone show a wrong code saved nothing.
    assertTrue(p.get("phone").isJsonNull());
  }

  @Test
  public void saveNeedsAChangeAndNoEmptyOrShortField() {
    String token = TestSupport.login(TestSupport.EMAIL, TestSupport.PASSWORD);
    // Saving an address with city_id 4 gives the form a stored city, which the edit screen shows
    // as city position 1 in province "Jawa Barat".
    TestSupport.call("POST", "/api/v2/address", token, "{\"address\":\"Jl. Mawar 1\",\"city_id\":4}");
    openEdit(token);
    until(() -> spinner(R.id.sp_city).getSelectedItemPosition() == 1);
    assertEquals("Jawa Barat", spinner(R.id.sp_provinsi).getSelectedItem());
    // The account has no phone yet, so save is off and the phone field already shows its length
    // error.
    assertFalse("no phone yet", saveEnabled());
    assertEquals("Minimal 11 angka", field(R.id.ed_no_tlp).getError().toString());
    field(R.id.ed_no_tlp).setText(PHONE);
    // Per this assertion, supplying a valid phone alone does not count as a change.
    assertFalse("nothing changed", saveEnabled());
    field(R.id.ed_address).setText("Jl. Mawar 2");
    assertTrue("address changed", saveEnabled());
    field(R.id.ed_full_name).setText("");
    assertFalse("empty name", saveEnabled());
    field(R.id.ed_full_name).setText("Demo Looke");
    assertTrue(saveEnabled());
    field(R.id.ed_no_tlp).setText("0812");
    assertFalse("short phone", saveEnabled());
    field(R.id.ed_no_tlp).setText(PHONE);
    field(R.id.ed_address).setText("Jl. Mawar 1");
    // Restoring the saved values turns save off again, so the change check compares against the
    // saved profile, not against the previous edit.
    assertFalse("back to the saved values", saveEnabled());
    // City position 0 differs from the saved position 1; the spinner's selection callback is
    // posted, so save is polled.
    spinner(R.id.sp_city).setSelection(0);
    until(() -> main.findViewById(R.id.btn_save).isEnabled());
  }
}

