/*
 * Robolectric tests of reviews: the review list reached from a product detail, the add-review form
 * reached from the detail's review label, and editing from the profile's my-reviews list.
 * Robolectric only records activities the app starts. Each test therefore takes the next started
 * intent from shadowOf and builds that activity itself with
 * Robolectric.buildActivity(...).setup(). The form tests set the rating bar, text fields, radio
 * button and agreement checkbox. They then check the submit button's enabled state, the toast or
 * snackbar text, and what the server recorded through its review endpoints.
 */
package com.eldelin.looke;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.content.Intent;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;
import com.eldelin.looke.ui.detailProduct.DetailProductFragment;
import com.google.android.material.tabs.TabLayout;
import com.eldelin.looke.ui.main.MainActivity;
import com.eldelin.looke.ui.review.*;
import com.google.gson.JsonObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

/** RV1-RV3: a variant's reviews, adding and editing a review, my reviews; the form's checks. */
@RunWith(RobolectricTestRunner.class)
public class ReviewTest extends AppTest {

  private static String text(Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  /** Opens the product from the Produk tab and taps its review label, as a user reaches the form. */
  private static AddReviewActivity openForm(String slug) {
    MainActivity main = Catalog.startMainLoggedIn();
    ProductTest.openDetail(main, slug);
    // The label is awaited as add_to_review, so the tap opens the form for a new review; the form
    // is then built from the intent that tap started.
    TestSupport.until(() -> text(main, R.id.text_add_review).equals(main.getString(R.string.add_to_review)));
    TestSupport.tap(main, R.id.text_add_review);
    return Robolectric.buildActivity(AddReviewActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
  }

  /**
   * Sets the stars and both texts directly, then lets a frame pass so the form can react before
   * the caller checks the button and errors.
   */
  private static void fill(AddReviewActivity a, float stars, String summary, String review) {
    ((RatingBar) a.findViewById(R.id.rating_review)).setRating(stars);
    ((EditText) a.findViewById(R.id.ed_summary)).setText(summary);
    ((EditText) a.findViewById(R.id.ed_review)).setText(review);
    TestSupport.nextFrame();
  }

  @Test
  public void reviewListShowsTheVariantsReviews() {
    MainActivity main = Catalog.startMainLoggedIn();
    DetailProductFragment d = ProductTest.openDetail(main, "velvet-matte-lipstick-ruby-red");
    TabLayout tabs = d.requireView().findViewById(R.id.tab_layout_product);
    // The TabLayout's first child is its strip of tab views, so child 2 is the third tab, the one
    // holding the see-more link.
    TestSupport.tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(2));
    TestSupport.until(() -> tabs.getSelectedTabPosition() == 2);
    TestSupport.tap(d.requireView().findViewById(R.id.text_see_more_review));
    ReviewActivity a = Robolectric.buildActivity(ReviewActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    RecyclerView list = a.findViewById(R.id.recyclerview_review);
    // Both the two reviews and the add label are awaited, since the list and the label load
    // separately.
    TestSupport.until(() -> list.getAdapter().getItemCount() == 2
        && text(a, R.id.text_add_review).equals(a.getString(R.string.add_to_review)));
    assertEquals("2 dari 2 orang merekomendasikan produk ini", text(a, R.id.text_total_reviewed));
    TestSupport.tap(a, R.id.text_add_review);
    Intent next = shadowOf(a).getNextStartedActivity();
    assertEquals(AddReviewActivity.class.getName(), next.getComponent().getClassName());
    // A default of true makes the check strict: the extra must be present and false for a new
    // review.
    assertFalse(next.getBooleanExtra("isreviewed", true));
  }

  @Test
  public void addedReviewIsPostedAndTheListOpens() {
    AddReviewActivity a = openForm("silk-glow-foundation-sand");
    fill(a, 4, "Ringan", "Nyaman dipakai seharian");
    // Answers yes to recommending, which the check below reads back as is_recommended true.
    TestSupport.tap(a, R.id.radio_yes);
    TestSupport.tap(a, R.id.checkbox_agree);
    TestSupport.until(() -> a.findViewById(R.id.btn_submit).isEnabled());
    TestSupport.tap(a, R.id.btn_submit);
    // After a successful post the form finishes, shows the thank-you toast and starts the review
    // list.
    TestSupport.until(a::isFinishing);
    assertEquals("Terima kasih, ulasan kamu sudah tayang", ShadowToast.getTextOfLatestToast());
    assertEquals(ReviewActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    // The review check endpoint for that slug must return the four stars and the recommendation
    // that were posted.
    JsonObject check = TestSupport.call("GET", "/api/v2/products/silk-glow-foundation-sand/review/check",
        TestSupport.prefs().loadString("token"), null).getAsJsonObject("review");
    assertEquals(4, check.get("star").getAsInt());
    assertTrue(check.get("is_recommended").getAsBoolean());
  }

  @Test
  public void formNeedsReviewTextStarsAndAgreementAndTheServerJudgesTheSummary() {
    AddReviewActivity a = openForm("cheeky-blush-on-coral");
    // Submit starts disabled on an untouched form.
    assertFalse(a.findViewById(R.id.btn_submit).isEnabled());
    // Stars and agreement without review text keep submit disabled and put the required-field
    // error on the review box.
    fill(a, 3, "", "");
    TestSupport.tap(a, R.id.checkbox_agree);
    TestSupport.nextFrame();
    assertFalse(a.findViewById(R.id.btn_submit).isEnabled());
    assertEquals("Kolom ini wajib diisi!", ((EditText) a.findViewById(R.id.ed_review)).getError().toString());
    // Text without stars also keeps submit disabled; three stars with text enable it even though
    // the summary is empty.
    fill(a, 0, "", "Cantik");
    assertFalse(a.findViewById(R.id.btn_submit).isEnabled());
    fill(a, 3, "", "Cantik");
    assertTrue(a.findViewById(R.id.btn_submit).isEnabled());
    // The server rejects the empty summary; its message appears in a snackbar and the form stays
    // open.
    TestSupport.tap(a, R.id.btn_submit);
    TestSupport.until(() -> a.findViewById(com.google.android.material.R.id.snackbar_text) != null);
    assertEquals("Judul dan isi ulasan wajib diisi", text(a, com.google.android.material.R.id.snackbar_text));
    assertFalse(a.isFinishing());
  }

  @Test
  public void myReviewsOpenTheReviewForEditing() {
    MainActivity main = Catalog.startMainLoggedIn();
    // Posts a five-star review first, so my reviews has a row at index 0 and the form must open
    // showing 5 stars.
    Catalog.review(TestSupport.prefs().loadString("token"), "cheeky-blush-on-peach", 5);
    TestSupport.tap(main, R.id.profileFragment);
    TestSupport.until(() -> main.findViewById(R.id.text_review) != null);
    TestSupport.tap(main, R.id.text_review);
    TestSupport.until(() -> TestSupport.shown(main) instanceof MyReviewFragment);
    RecyclerView list = main.findViewById(R.id.recyclerview_my_review);
    ProductTest.tap(list, 0);
    Intent edit = shadowOf(main).getNextStartedActivity();
    // The default is false here, so the check passes only when the intent marks an existing
    // review.
    assertTrue(edit.getBooleanExtra("isreviewed", false));
    AddReviewActivity a = Robolectric.buildActivity(AddReviewActivity.class, edit).setup().get();
    assertEquals(5f, ((RatingBar) a.findViewById(R.id.rating_review)).getRating(), 0f);
    fill(a, 2, "Oke", "Kurang cocok");
    TestSupport.tap(a, R.id.checkbox_agree);
    TestSupport.until(() -> a.findViewById(R.id.btn_submit).isEnabled());
    TestSupport.tap(a, R.id.btn_submit);
    TestSupport.until(a::isFinishing);
    // After the edit, the first entry of data.all in the user's reviews holds the new content.
    assertEquals("Ulasan berhasil diperbarui", ShadowToast.getTextOfLatestToast());
    JsonObject mine = TestSupport.call("GET", "/api/v2/user/reviews", TestSupport.prefs().loadString("token"), null)
        .getAsJsonObject("data").getAsJsonArray("all").get(0).getAsJsonObject();
    assertEquals("Kurang cocok", mine.get("content").getAsString());
  }
}
