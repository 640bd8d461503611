/*
 * Drives the change-password screen under Robolectric: before each test it logs in, opens the
 * profile, then settings, then change password. fill types into all three password fields, idles,
 * and returns whether save is enabled, so the form's validation is judged by that flag alone. A
 * successful change is confirmed at the server: the old password no longer logs in and the new one
 * does. Refusals are confirmed by the screen staying on changePasswordFragment and the old
 * password still logging in.
 */
package com.eldelin.looke;

import static com.eldelin.looke.ProfileSupport.click;
import static com.eldelin.looke.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import com.eldelin.looke.ui.main.MainActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ST2 change password, from the profile's settings, and its refusals. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest extends AppTest {
  /**
   * Replacement password used by both tests; the mismatch case builds its differing confirm values
   * from other strings and from NEW plus a digit.
   */
  private static final String NEW = "rahasia456";
  private MainActivity main;

  /**
   * The two clicks must come in this order, since the change-password entry is reached from
   * settings, so every test starts on the change-password form with empty fields.
   */
  @Before
  public void openChangePassword() {
    main = ProfileSupport.openProfile(TestSupport.login(TestSupport.EMAIL, TestSupport.PASSWORD));
    click(main, R.id.text_setting);
    click(main, R.id.text_change_password);
  }

  private EditText field(int id) {
    return main.findViewById(id);
  }

  /**
   * All three fields are set before the single idle, so the enable check sees the final
   * combination rather than a half-filled form.
   */
  private boolean fill(String old, String next, String confirm) {
    field(R.id.ed_password).setText(old);
    field(R.id.ed_new_password).setText(next);
    field(R.id.ed_confir_new_password).setText(confirm);
    ProfileSupport.idle();
    return main.findViewById(R.id.btn_save).isEnabled();
  }

  private int destination() {
    return TestSupport.nav(main).getCurrentDestination().getId();
  }

  @Test
  public void changePasswordReplacesTheLoginPassword() {
    assertTrue(fill(TestSupport.PASSWORD, NEW, NEW));
    click(main, R.id.btn_save);
    // The save needs a server reply, so this polls; arriving back on settingFragment is the sign
    // the change succeeded.
    until(() -> destination() == R.id.settingFragment);
    // A refused login yields null here, so this proves the old password stopped working.
    assertNull(TestSupport.login(TestSupport.EMAIL, TestSupport.PASSWORD));
    assertNotNull(TestSupport.login(TestSupport.EMAIL, NEW));
  }

  @Test
  public void aWrongOldPasswordOrUnequalNewOnesChangeNothing() {
    // Confirm differs from new: save stays off and the confirm field carries the
    // password_not_match error.
    assertFalse(fill(TestSupport.PASSWORD, NEW, "rahasia789"));
    assertEquals(main.getString(R.string.password_not_match), field(R.id.ed_confir_new_password).getError().toString());
    assertTrue(fill(TestSupport.PASSWORD, NEW, NEW));
    // Editing the new password after a match must disable save again, so validation rechecks the
    // pair on every edit, not only on the confirm field.
    field(R.id.ed_new_password).setText(NEW + "7");
    ProfileSupport.idle();
    assertFalse(main.findViewById(R.id.btn_save).isEnabled());

    // A wrong old password passes the local checks and enables save; only the server refuses it.
    assertTrue(fill("bukanini1", NEW, NEW));
    click(main, R.id.btn_save);
    until(() -> TestSupport.shows(main.getWindow().getDecorView(), "Password lama salah"));
    assertEquals(R.id.changePasswordFragment, destination());
    // After the refusal the screen clears the old-password field, which in turn leaves save
    // disabled.
    assertEquals("", field(R.id.ed_password).getText().toString());
    assertFalse(main.findViewById(R.id.btn_save).isEnabled());
    assertNotNull(TestSupport.login(TestSupport.EMAIL, TestSupport.PASSWORD));
  }
}
