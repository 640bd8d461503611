/*
 * Exercises login, registration, password reset, e-mail verification, the invalid-email gate and
 * logout through MainActivity's screens against the backend, then checks the rules beneath them.
 * The screen tests type into fields through type, which idles the main looper after each change so
 * the form's validation runs. Results are confirmed through navigation, snackbars, toasts, stored
 * preferences and direct backend calls made with the stored token. The last cases call safeApiCall
 * inside runBlocking with a lambda that throws a chosen failure, and feed sample strings to
 * isEmail.
 */
package com.eldelin.looke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import androidx.appcompat.app.AlertDialog;
import backend.BackendServer;
import com.eldelin.looke.common.helper.ResultState;
import com.eldelin.looke.common.helper.SafeApiCallKt;
import com.eldelin.looke.common.util.ExtKt;
import com.eldelin.looke.common.util.SharedPreferences;
import com.eldelin.looke.ui.forgotPassword.ForgotPasswordFragment;
import com.eldelin.looke.ui.home.HomeFragment;
import com.eldelin.looke.ui.main.MainActivity;
import com.eldelin.looke.ui.profile.ProfileFragment;
import com.eldelin.looke.ui.register.EmailVerificationFragment;
import com.eldelin.looke.ui.register.RegisterFragment;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeoutException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import retrofit2.HttpException;
import retrofit2.Response;

/** A1-A5, S5 and the rules they rest on: session expiry, safeApiCall's error mapping, the e-mail pattern. */
@RunWith(RobolectricTestRunner.class)
public class AuthTest extends AppTest {
  private static final String TIMEOUT_TOAST = "Sesi Anda Telah Berakhir,Silahkan Login Kembali!";

  /**
   * Starts MainActivity with a plain intent, so the session the test stored beforehand, or the
   * lack of one, decides the first screen.
   */
  private static MainActivity start() {
    return TestSupport.startMain(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
  }

  private static int current(MainActivity main) {
    return TestSupport.nav(main).getCurrentDestination().getId();
  }

  /**
   * Returns the root view of the fragment the nav host currently shows; callers look fields up in
   * it by id.
   */
  private static View form(MainActivity main) {
    return TestSupport.shown(main).requireView();
  }

  /**
   * Idling after setText lets the form's text watchers, and any work they post, run, so error text
   * and button state can be asserted right after.
   */
  private static EditText type(View form, int id, String text) {
    EditText field = form.findViewById(id);
    field.setText(text);
    shadowOf(Looper.getMainLooper()).idle();
    return field;
  }

  /** Taps the login screen's register link and fills the form with this e-mail; returns the form. */
  private static View openRegister(MainActivity main, String email) {
    TestSupport.tap(main, R.id.text_create_account);
    TestSupport.idleUntil(() -> TestSupport.shown(main) instanceof RegisterFragment);
    View form = form(main);
    fillRegister(form, email);
    return form;
  }

  /**
   * Fills every field with valid values and ticks the agreement box, leaving only the birthday for
   * the caller to set.
   */
  private static void fillRegister(View form, String email) {
    type(form, R.id.ed_full_name, "Sari Ayu");
    type(form, R.id.ed_email, email);
    type(form, R.id.ed_password, "rahasia1");
    type(form, R.id.ed_confir_password, "rahasia1");
    TestSupport.tap(form.findViewById(R.id.checkbox_agree));
  }

  /**
   * Waits until the date dialog is showing and idles once more before updateDate. The month is
   * zero-based as in Calendar, and the positive button confirms the choice.
   */
  private static void pickBirthday(View form, int year, int month, int day) {
    TestSupport.tap(form.findViewById(R.id.ed_birthday));
    TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog && ShadowDialog.getLatestDialog().isShowing());
    shadowOf(Looper.getMainLooper()).idle();
    DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
    picker.updateDate(year, month, day);
    TestSupport.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void loginStoresTheSessionAndOpensHome() {
    MainActivity main = start();
    type(form(main), R.id.ed_email, TestSupport.EMAIL);
    type(form(main), R.id.ed_password, TestSupport.PASSWORD);
    TestSupport.tap(main, R.id.btn_login);

    SharedPreferences prefs = TestSupport.prefs();
    // The wait covers both the home destination and the stored user, so all the preference checks
    // below see a finished login.
    TestSupport.idleUntil(() -> current(main) == R.id.homeFragment && !prefs.loadString("user").isEmpty());
    assertTrue(TestSupport.shown(main) instanceof HomeFragment);
    assertTrue(prefs.loadBoolean("login"));
    assertTrue(prefs.loadString("user").contains(TestSupport.EMAIL));
    // The stored token is checked against the server: the profile it fetches must carry the e-mail
    // that logged in.
    assertEquals(TestSupport.EMAIL, TestSupport.call("GET", "api/v3/profile", prefs.loadString("token"), null)
        .getAsJsonObject("data").get("email").getAsString());
    // The timeout string uses a fixed-width, year-first format, so comparing it as text orders it
    // by time; a stored expiry after now sorts later.
    assertTrue(prefs.loadString("timeout").compareTo(
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date())) > 0);
  }

  @Test
  public void loginChecksItsFieldsAndShowsWhyItIsRefused() {
    MainActivity main = start();
    View login = form(main).findViewById(R.id.btn_login);
    type(form(main), R.id.ed_password, TestSupport.PASSWORD);
    // An address without a top-level domain fails the pattern and sets the wrong-format error,
    // which keeps login disabled.
    EditText email = type(form(main), R.id.ed_email, "demo@looke");
    assertEquals(main.getString(R.string.wrong_format), String.valueOf(email.getError()));
    assertFalse(login.isEnabled());
    type(form(main), R.id.ed_email, "");
    assertFalse(login.isEnabled());
    type(form(main), R.id.ed_email, TestSupport.EMAIL);
    assertTrue(login.isEnabled());
    // A one-character password also disables login.
    type(form(main), R.id.ed_password, "r");
    assertFalse(login.isEnabled());

    // A well-formed but wrong password reaches the server, and its refusal is shown as a snackbar.
    type(form(main), R.id.ed_password, "salah123");
    TestSupport.tap(login);
    TestSupport.awaitSnackbar(main, "Email atau password salah");

    // With the server stopped, the same tap fails to connect. The snackbar shows the maintenance
    // message, and the user stays on login with no session stored.
    BackendServer.stop();
    TestSupport.tap(login);
    TestSupport.awaitSnackbar(main, main.getString(R.string.error_server_maintenance));
    assertEquals(R.id.loginFragment, current(main));
    assertFalse(TestSupport.prefs().loadBoolean("login"));
  }

  @Test
  public void registerWithBirthdayPickerCreatesTheAccountAndOpensHome() {
    MainActivity main = start();
    View form = openRegister(main, "sari@looke.id");
    View signup = form.findViewById(R.id.btn_signup);

    // January first, five years ago, is under the age limit, so the snackbar appears and signup
    // stays disabled.
    pickBirthday(form, Calendar.getInstance().get(Calendar.YEAR) - 5, 0, 1);
    TestSupport.awaitSnackbar(main, "Minimal 13 Tahun");
    assertFalse(signup.isEnabled());
    pickBirthday(form, 2000, 0, 15);
    // Month 0 is January, and the field shows the date in day-month-year order.
    assertEquals("15-01-2000", ((EditText) form.findViewById(R.id.ed_birthday)).getText().toString());
    assertTrue(signup.isEnabled());
    // A five-character password, matched in both fields, disables signup again; an eight-character
    // one enables it.
    type(form, R.id.ed_password, "rhs12");
    type(form, R.id.ed_confir_password, "rhs12");
    assertFalse(signup.isEnabled());
    type(form, R.id.ed_password, "rahasia1");
    type(form, R.id.ed_confir_password, "rahasia1");
    assertTrue(signup.isEnabled());

    TestSupport.tap(signup);
    TestSupport.idleUntil(() -> current(main) == R.id.homeFragment);
    String token = TestSupport.prefs().loadString("token");
    // The new account is checked on the server with the token the app stored after signup.
    assertEquals("sari@looke.id", TestSupport.call("GET", "api/v3/profile", token, null)
        .getAsJsonObject("data").get("email").getAsString());
    assertTrue(TestSupport.prefs().loadBoolean("login"));
  }

  @Test
  public void registerRefusesARegisteredEmailAndLinksTheTerms() {
    MainActivity main = start();
    // The seeded login e-mail is already registered, so the server refuses the signup and the form
    // stays open.
    View form = openRegister(main, TestSupport.EMAIL);
    pickBirthday(form, 2000, 0, 15);
    TestSupport.tap(form.findViewById(R.id.btn_signup));
    TestSupport.awaitSnackbar(main, "Email sudah terdaftar, silakan login");
    assertEquals(R.id.registerFragment, current(main));

    TestSupport.tap(form.findViewById(R.id.ed_term_condition));
    TestSupport.idleUntil(() -> current(main) == R.id.termConditionFragment);
  }

  @Test
  public void forgotPasswordShowsTheServersAnswer() {
    MainActivity main = start();
    TestSupport.tap(main, R.id.text_forgot_password);
    TestSupport.idleUntil(() -> TestSupport.shown(main) instanceof ForgotPasswordFragment);
    type(form(main), R.id.ed_email, TestSupport.EMAIL);
    TestSupport.tap(main, R.id.btn_send);
    TestSupport.awaitSnackbar(main, "Link untuk mengatur ulang password telah dikirim ke " + TestSupport.EMAIL);
  }

  @Test
  public void emailVerificationScreenCarriesOnHome() {
    MainActivity main = start();
    TestSupport.tap(main, R.id.text_create_account);
    TestSupport.idleUntil(() -> TestSupport.shown(main) instanceof RegisterFragment);
    // No screen of the app opens it: the register screen's action is the only way there.
    TestSupport.nav(main).navigate(R.id.action_registerFragment_to_emailVerificationFragment);
    TestSupport.idleUntil(() -> TestSupport.shown(main) instanceof EmailVerificationFragment);
    TestSupport.tap(main, R.id.btnSend);
    TestSupport.idleUntil(() -> current(main) == R.id.homeFragment);
  }

  /**
   * Scans every shown dialog for a visible AlertDialog whose positive button reads "Edit Profile".
   * It returns null while no such dialog is up, and the caller polls on that.
   */
  private static AlertDialog emailGate() {
    for (Dialog d : ShadowDialog.getShownDialogs()) {
      if (d instanceof AlertDialog && d.isShowing() && "Edit Profile".contentEquals(
          ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).getText())) {
        return (AlertDialog) d;
      }
    }
    return null;
  }

  @Test
  public void invalidEmailGateLeadsToEditProfile() {
    String token = TestSupport.loginAndStore(TestSupport.EMAIL, TestSupport.PASSWORD);
    // Marking the e-mail invalid on the server before MainActivity starts is what makes its
    // profile load raise the gate.
    TestSupport.call("PUT", "api/v3/profile", token,
        "{\"full_name\":\"Demo Looke\",\"email\":\"demo@looke.id\",\"is_email_valid\":false}");
    MainActivity main = start();
    TestSupport.idleUntil(() -> emailGate() != null);
    // While the gate is up, the activity's window ignores touches, so the dialog is the only way
    // on.
    assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0);
    TestSupport.tap(emailGate().getButton(DialogInterface.BUTTON_POSITIVE));
    TestSupport.idleUntil(() -> current(main) == R.id.editProfileFragment);
  }

  @Test
  public void logoutClearsTheSessionAndReturnsToLogin() {
    TestSupport.loginAndStore(TestSupport.EMAIL, TestSupport.PASSWORD);
    MainActivity main = start();
    TestSupport.idleUntil(() -> !TestSupport.prefs().loadString("user").isEmpty());
    TestSupport.tap(main, R.id.profileFragment);
    TestSupport.idleUntil(() -> TestSupport.shown(main) instanceof ProfileFragment);
    // Logout finishes MainActivity and starts it again; the test replays the started intent to
    // show that the login screen comes back.
    TestSupport.tap(main, R.id.btn_logout);

    assertTrue(main.isFinishing());
    assertFalse(TestSupport.prefs().loadBoolean("login"));
    assertEquals("", TestSupport.prefs().loadString("token"));
    assertEquals("", TestSupport.prefs().loadString("user"));
    MainActivity again = TestSupport.startMain(shadowOf(main).getNextStartedActivity());
    assertEquals(R.id.loginFragment, current(again));
  }

  @Test
  public void sessionEndsAtTheStoredSecond() {
    // The stored expiry has whole seconds: the current second has already begun, so it has ended.
    TestSupport.storeSession("some-token", 0);
    start();
    assertEquals(TIMEOUT_TOAST, ShadowToast.getTextOfLatestToast());

    // Ten seconds ahead lies after the current second, so no toast is added and home opens.
    TestSupport.storeSession("some-token", 10000);
    int toasts = ShadowToast.shownToastCount();
    MainActivity main = start();
    assertEquals(toasts, ShadowToast.shownToastCount());
    assertTrue(TestSupport.shown(main) instanceof HomeFragment);
  }

  /**
   * The cast to a type parameter is erased at run time, so any Throwable, checked or not, escapes
   * without a throws clause.
   */
  @SuppressWarnings("unchecked")
  private static <E extends Throwable> E sneaky(Throwable t) throws E {
    throw (E) t;
  }

  /**
   * Raw Kotlin function types let a Java lambda stand for the suspend call: the lambda receives
   * the continuation and throws at once. runBlocking then returns the ResultState that safeApiCall
   * maps the failure to.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private static ResultState<?> safeApiCall(Throwable thrown) throws InterruptedException {
    Function1 apiCall = continuation -> {
      throw AuthTest.<RuntimeException>sneaky(thrown);
    };
    return (ResultState<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) (scope, c) ->
        SafeApiCallKt.safeApiCall(Dispatchers.getIO(), apiCall, (Continuation) c));
  }

  /**
   * Builds the HttpException that Retrofit raises for an error response. OkHttp's builder needs a
   * request and a protocol besides the code and message, and the body is typed as JSON.
   */
  private static HttpException http(int code, String reason, String body) {
    okhttp3.Response raw = new okhttp3.Response.Builder().code(code).message(reason).protocol(Protocol.HTTP_1_1)
        .request(new Request.Builder().url("http://127.0.0.1:8089/").build()).build();
    return new HttpException(Response.error(ResponseBody.create(MediaType.parse("application/json"), body), raw));
  }

  /**
   * A JSON error body with a message gives ErrorInformation carrying that message, while one
   * without a message still gives ErrorInformation with the asserted text. A non-JSON body gives
   * unknown_error. A socket timeout counts as no connection, java.util.concurrent's
   * TimeoutException as timeout, and any other exception as unknown_error.
   */
  @Test
  public void safeApiCallMapsFailuresToResultStates() throws Exception {
    assertEquals(new ResultState.ErrorInformation("Kode referal tidak ditemukan"), safeApiCall(
        http(400, "Bad Request", "{\"code\":400,\"status\":\"error\",\"message\":\"Kode referal tidak ditemukan\"}")));
    assertEquals(new ResultState.ErrorInformation("Internal server error"),
        safeApiCall(http(500, "Internal Server Error", "{\"code\":500,\"status\":\"error\"}")));
    assertEquals(new ResultState.Error(R.string.unknown_error),
        safeApiCall(http(503, "Service Unavailable", "<html>down</html>")));
    assertTrue(safeApiCall(new SocketTimeoutException("timeout")) instanceof ResultState.NoInternetConnection);
    assertEquals(new ResultState.Error(R.string.timeout), safeApiCall(new TimeoutException()));
    assertEquals(new ResultState.Error(R.string.unknown_error), safeApiCall(new IllegalStateException("bad json")));
  }

  /**
   * A local part of 256 characters is accepted and one of 257 is refused. Domains need a
   * dot-separated top-level part, with no empty label, leading hyphen or trailing dot, and spaces
   * are refused.
   */
  @Test
  public void emailPatternAcceptsAddressesOnly() {
    for (String ok : new String[] {"demo@looke.id", "first.last+tag@mail.co.id", "a_b%c-d@x-y.com",
        "a".repeat(256) + "@looke.id"}) {
      assertTrue(ok, ExtKt.isEmail(ok));
    }
    for (String bad : new String[] {"", "demo", "demo@looke", "@looke.id", "demo@.id", "demo@-x.id",
        "demo@looke.id.", "demo@looke..id", "demo looke@x.id", "a".repeat(257) + "@looke.id"}) {
      assertFalse(bad, ExtKt.isEmail(bad));
    }
  }
}
