/*
 * Launches the splash activity under Robolectric, advances the main looper past its delay, and
 * follows the intent it starts into MainActivity through TestSupport.startMain. Before that, each
 * case either stores a session or leaves none, because MainActivity reads the stored session on
 * start to choose the login or home destination, or to show the expiry toast.
 */
package com.eldelin.looke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.eldelin.looke.ui.home.HomeFragment;
import com.eldelin.looke.ui.login.LoginFragment;
import com.eldelin.looke.ui.main.MainActivity;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** S1/S2: the launcher splash opens MainActivity, whose login gate picks the first screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends AppTest {

  /**
   * Builds and sets up the splash, then idles the main looper by three seconds of virtual time so
   * its delayed hand-off runs. The splash must be finishing and its next started intent must
   * target MainActivity, which is returned for the caller to start.
   */
  private Intent launchSplash() {
    SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
    ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    assertTrue(splash.isFinishing());
    Intent next = shadowOf(splash).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    return next;
  }

  @Test
  public void loggedOutUserLandsOnLogin() {
    MainActivity main = TestSupport.startMain(launchSplash());
    assertEquals(R.id.loginFragment, TestSupport.nav(main).getCurrentDestination().getId());
    assertTrue(TestSupport.shown(main) instanceof LoginFragment);
  }

  @Test
  public void storedUnexpiredLoginLandsOnHome() {
    // An expiry one day after now is still valid, so the gate opens home.
    TestSupport.storeSession("some-token", TimeUnit.DAYS.toMillis(1));
    MainActivity main = TestSupport.startMain(launchSplash());
    assertEquals(R.id.homeFragment, TestSupport.nav(main).getCurrentDestination().getId());
    assertTrue(TestSupport.shown(main) instanceof HomeFragment);
  }

  @Test
  public void expiredLoginShowsTheSessionToast() {
    // An expiry one minute in the past makes the gate treat the session as ended; only the toast
    // is checked here, not the destination.
    TestSupport.storeSession("some-token", -TimeUnit.MINUTES.toMillis(1));
    TestSupport.startMain(launchSplash());
    assertEquals("Sesi Anda Telah Berakhir,Silahkan Login Kembali!", ShadowToast.getTextOfLatestToast());
  }
}
