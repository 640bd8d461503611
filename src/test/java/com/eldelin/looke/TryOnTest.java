/*
 * Drives the try-on flow under Robolectric: shoot() walks from the logged-in main screen through
 * TryOnActivity to a PreviewImageActivity, and each test checks what that preview does with the
 * variants it was given. The preview grants a one-off bonus, seen both as a toast with the BONUS
 * text and as the "point_try_on" preference, so toasts are reset between previews that must be
 * told apart. Saving a photo goes through LegacyMedia, which a test registers for the "media"
 * authority before the download tap. Taps that open screens are preceded by later(), which moves
 * the main looper's clock on first.
 */
package com.eldelin.looke;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.Manifest;
import android.content.*;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;
import com.eldelin.looke.data.model.product.Variant;
import com.eldelin.looke.ui.detailProduct.DetailProductFragment;
import com.eldelin.looke.ui.main.MainActivity;
import com.eldelin.looke.ui.tryOn.*;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import kotlin.Lazy;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

/** T1-T3: the try-on camera on the SDK stand-in, the photo preview with its points, the favourite sheet. */
@RunWith(RobolectricTestRunner.class)
public class TryOnTest extends AppTest {
  private static final String BONUS = "Selamat anda mendapatkan tambahan point";

  /** MediaStore as legacy storage (target 29) has it: it takes a file path, which Robolectric's fake refuses. */
  public static class LegacyMedia extends ContentProvider {
    /**
     * Keeps the values of the latest insert in a static, so a test can read what the activity
     * inserted through its resolver; nothing here clears it, so it holds the previous insert until
     * the next one.
     */
    static ContentValues last;
    @Override public boolean onCreate() { return true; }
    /**
     * Every insert gets id 1 on the URI it was given, which is why the share test expects
     * EXTERNAL_CONTENT_URI with id 1 as the shared stream.
     */
    @Override public Uri insert(Uri uri, ContentValues v) { last = v; return ContentUris.withAppendedId(uri, 1); }
    /**
     * Queries give no cursor and update and delete report zero rows; the tests only look at what
     * was inserted.
     */
    @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
    @Override public String getType(Uri u) { return null; }
    @Override public int delete(Uri u, String s, String[] a) { return 0; }
    @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
  }

  /** Safe-click listeners drop taps within 5 s of the clock's start. */
  private static void later() {
    // Six seconds clears the five-second window with a second to spare, and any task posted for
    // that span runs on the way.
    ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
  }

  private static PreviewImageActivity preview(Variant... products) {
    // The preview takes its photo from this static on the companion rather than from the intent,
    // so a blank 30x40 bitmap is set before every build; calling preview() with no arguments
    // yields an empty "list".
    PreviewImageActivity.Companion.setBitmap(Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888));
    Intent i = new Intent(RuntimeEnvironment.getApplication(), PreviewImageActivity.class);
    return Robolectric.buildActivity(PreviewImageActivity.class,
        i.putExtra("list", new ArrayList<>(Arrays.asList(products)))).setup().get();
  }

  private static Object pointResult(PreviewImageActivity p) {
    // The Kotlin lazy delegate behind the tryOnViewModel property is read by reflection, so the
    // field name must follow the property's name; getValue creates the view model if nothing has
    // yet.
    Lazy<ViewModel> vm = ReflectionHelpers.getField(p, "tryOnViewModel$delegate");
    // Stays null until the point request has answered, which tells a test that the award attempt
    // is over.
    return ((TryOnViewModel) vm.getValue()).getResultGetTryOnPoint().getValue();
  }

  /** From the app's start: the Try On tab, the first product of the first category, the camera switch, the shutter; returns the preview. */
  private static PreviewImageActivity shoot() {
    MainActivity main = Catalog.startMainLoggedIn();
    TestSupport.tap(main, R.id.tryOnActivity);
    // getNextStartedActivity also removes the recorded intent, and that same intent then builds
    // TryOnActivity.
    Intent open = shadowOf(main).getNextStartedActivity();
    assertEquals(TryOnActivity.class.getName(), open.getComponent().getClassName());
    // Both permissions are granted before the activity is built, so its checks at startup find
    // them.
    shadowOf(RuntimeEnvironment.getApplication())
        .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    TryOnActivity t = Robolectric.buildActivity(TryOnActivity.class, open).setup().get();
    RecyclerView categories = t.findViewById(R.id.recyclerview_category);
    // Waits for the four categories the backend returns; the tap at index 0 depends on that order.
    TestSupport.until(() -> categories.getAdapter().getItemCount() == 4);
    ProductTest.tap(categories, 0);
    RecyclerView products = t.findViewById(R.id.recyclerview_product_try_on);
    // The product list may have no adapter until a category is picked, hence the null check before
    // the count.
    TestSupport.until(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 3);
    later();
    ProductTest.tap(products, 0);
    TestSupport.tap(t, R.id.button_change);
    TestSupport.tap(t, R.id.take_pict);
    // The capture ends asynchronously; peek polls without removing the intent, which the next line
    // then takes.
    TestSupport.until(() -> shadowOf(t).peekNextStartedActivity() != null);
    Intent next = shadowOf(t).getNextStartedActivity();
    assertEquals(PreviewImageActivity.class.getName(), next.getComponent().getClassName());
    return Robolectric.buildActivity(PreviewImageActivity.class, next).setup().get();
  }

  @Test
  public void tryOnTabAppliesAProductSwitchesCameraAndTakesAPhoto() {
    // The preview got the chosen variants as a parcelable list, the first being the first product
    // of the first category.
    ArrayList<Variant> chosen = shoot().getIntent().getParcelableArrayListExtra("list");
    assertEquals("velvet-matte-lipstick-ruby-red", chosen.get(0).getSlug());
  }

  @Test
  public void previewEarnsPointsSavesSharesAndTriesAgain() {
    PreviewImageActivity p = shoot();
    TestSupport.until(() -> BONUS.equals(ShadowToast.getTextOfLatestToast()));
    assertEquals(1, TestSupport.prefs().loadInt("point_try_on"));
    // The download tap comes only after the photo is drawn into the preview.
    TestSupport.until(() -> ((ImageView) p.findViewById(R.id.imagePreview)).getDrawable() instanceof BitmapDrawable);
    Robolectric.setupContentProvider(LegacyMedia.class, "media");
    later();
    TestSupport.tap(p, R.id.icon_download);
    // Exactly one file must sit in the Looke folder under public Pictures, and its path is the
    // DATA value the preview inserted.
    File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Looke").listFiles();
    assertEquals(1, saved.length);
    assertEquals(saved[0].getPath(), LegacyMedia.last.getAsString(MediaStore.Images.Media.DATA));
    TestSupport.tap(p, R.id.icon_share);
    // The share tap starts a chooser, so the send intent is read from its EXTRA_INTENT.
    Intent send = shadowOf(p).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), send.getParcelableExtra(Intent.EXTRA_STREAM));
    TestSupport.until(() -> p.findViewById(R.id.actionTryOn) != null);
    TestSupport.tap(p, R.id.actionTryOn);
    assertEquals(TryOnActivity.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
    // Trying again starts a new TryOnActivity and finishes this preview.
    assertTrue(p.isFinishing());
  }

  @Test
  public void noProductGivesNoPointsAndTheFirstTryOnBonusComesOnce() {
    // Only a stored session is needed here; no main screen is started.
    TestSupport.loginAndStore(TestSupport.EMAIL, TestSupport.PASSWORD);
    Variant lip = Catalog.variant("velvet-matte-lipstick-nude-rose");
    // With no product, one frame later there is still no toast: no points are asked for.
    preview();
    TestSupport.nextFrame();
    assertNull(ShadowToast.getTextOfLatestToast());
    preview(lip);
    TestSupport.until(() -> BONUS.equals(ShadowToast.getTextOfLatestToast()));
    // Clears the recorded toasts so the check below sees only what the repeat preview shows.
    ShadowToast.reset();
    PreviewImageActivity again = preview(lip);
    // Waits for the repeat's point answer, then one frame for a toast that must not come; the
    // counter stays at 1.
    TestSupport.until(() -> pointResult(again) != null);
    TestSupport.nextFrame();
    assertNull(ShadowToast.getTextOfLatestToast());
    assertEquals(1, TestSupport.prefs().loadInt("point_try_on"));
  }

  @Test
  public void favouriteSheetOpensTheProductDetail() {
    PreviewImageActivity p = shoot();
    later();
    TestSupport.tap(p, R.id.icon_listproduct);
    BottomSheetFavorite sheet = Catalog.child(p.getSupportFragmentManager(), BottomSheetFavorite.class);
    // Tapping the first favourite starts MainActivity, whose intent must lead to
    // DetailProductFragment with that variant's slug.
    ProductTest.tap(sheet.requireView().findViewById(R.id.recyclerview_product_try_on), 0);
    MainActivity main = TestSupport.startMain(shadowOf(p).getNextStartedActivity());
    TestSupport.until(() -> TestSupport.shown(main) instanceof DetailProductFragment);
    assertEquals("velvet-matte-lipstick-ruby-red", TestSupport.shown(main).getArguments().getString("variant"));
  }
}
