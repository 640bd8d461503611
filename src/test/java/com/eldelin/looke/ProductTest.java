/*
 * Robolectric tests of the product screens, run through MainActivity's bottom navigation, product
 * list, filter sheet, detail fragment and shop sheet, asserting on list contents, navigation and
 * started intents. The static helpers (rv, count, first, holder, tap, openProducts, openDetail)
 * are package-visible and ReviewTest reuses them. ReviewTest therefore shares openDetail's path:
 * open the products tab, wait for the ten seeded items, scan slugs row by row and tap the match.
 * The paging test wraps the Koin-provided ProductService in a dynamic proxy that records the page
 * argument of each category call, then builds a PagedList by hand to see which pages get fetched.
 * The field main holds the activity each test started, so later helpers and intent checks read
 * that same activity.
 */
package com.eldelin.looke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.fragment.app.Fragment;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.eldelin.looke.common.view.bottomFilter.BottomSheetFilter;
import com.eldelin.looke.data.model.product.Variant;
import com.eldelin.looke.data.remote.service.ProductService;
import com.eldelin.looke.repository.product.paging.product.ProductSourceFormat;
import com.eldelin.looke.ui.detailProduct.BottomSheetShop;
import com.eldelin.looke.ui.detailProduct.DetailProductFragment;
import com.eldelin.looke.ui.main.MainActivity;
import com.eldelin.looke.ui.product.ProductFragment;
import com.eldelin.looke.ui.product.ProductMostReviewedFragment;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.*;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

/** PR1-PR5: product list, filter, most reviewed, detail, marketplace and share. */
@RunWith(RobolectricTestRunner.class)
public class ProductTest extends AppTest {
  /**
   * Set by openProducts(), openDetail() or the test itself, and read by later assertions such as
   * the intent checks on shadowOf(main).
   */
  private MainActivity main;

  /**
   * Looks the list up in the fragment's own view; requireView throws if the fragment has no view,
   * so call it only once the fragment is shown.
   */
  static RecyclerView rv(Fragment f, int id) {
    return f.requireView().findViewById(id);
  }

  /**
   * Treats a list with no adapter yet as empty, so polling conditions can call it before the
   * screen binds its data.
   */
  static int count(RecyclerView rv) {
    return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
  }

  /**
   * Returns the slug of the first loaded item, or an empty string while the paged list is absent,
   * empty or still has a null at index 0; the cast assumes the adapter is a PagedListAdapter of
   * Variant.
   */
  static String first(RecyclerView rv) {
    PagedList<Variant> list = ((PagedListAdapter<Variant, ?>) rv.getAdapter()).getCurrentList();
    return list == null || list.isEmpty() || list.get(0) == null ? "" : list.get(0).getSlug();
  }

  /**
   * The row must be bound before its item view can be tapped; each miss in holder also scrolls
   * towards it, so polling eventually brings it into layout.
   */
  static void tap(RecyclerView rv, int position) {
    TestSupport.until(() -> holder(rv, position) != null);
    TestSupport.tap(holder(rv, position).itemView);
  }

  /** The row at this position, scrolled to until it is laid out (a list that reloads may jump back to its top). */
  static RecyclerView.ViewHolder holder(RecyclerView rv, int position) {
    // On a miss this requests the scroll and still returns null, so the caller keeps polling until
    // a later layout pass binds the row.
    RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
    if (h == null) rv.scrollToPosition(position);
    return h;
  }

  /** Opens the Produk tab from the bottom navigation. */
  static Fragment openProducts(MainActivity main) {
    TestSupport.tap(main, R.id.productsFragment);
    TestSupport.until(() -> TestSupport.shown(main) instanceof ProductFragment);
    return TestSupport.shown(main);
  }

  /** Opens the Produk tab, scrolls the list to the product with this slug and taps it; waits for its detail. */
  static DetailProductFragment openDetail(MainActivity main, String slug) {
    RecyclerView products = rv(openProducts(main), R.id.recyclerview_product);
    // Waiting for a non-empty first slug as well as the count means the first items have really
    // arrived, not just the list size.
    TestSupport.until(() -> count(products) == 10 && !first(products).isEmpty()); // the seed's ten products
    // Scans the rows in order and stops at the first matching slug; position stays -1 when nothing
    // matches, and the assertion below reports that.
    int position = -1;
    for (int i = 0; i < count(products) && position < 0; i++) {
      int p = i;
      // Paged items can be null until their page loads, and a row off screen has no holder, so
      // both are awaited before the slug is read.
      TestSupport.until(() -> holder(products, p) != null && item(products, p) != null);
      if (item(products, p).getSlug().equals(slug)) position = p;
    }
    assertTrue(slug + " is not in the product list", position >= 0);
    tap(products, position);
    // A non-empty product name shows that the detail has loaded its data, not merely been pushed.
    TestSupport.until(() -> TestSupport.shown(main) instanceof DetailProductFragment
        && text(TestSupport.shown(main), R.id.text_product_name).length() > 0);
    return (DetailProductFragment) TestSupport.shown(main);
  }

  /**
   * Item at this position of the current paged list; it can be null while its page is unloaded, so
   * callers check it first.
   */
  private static Variant item(RecyclerView rv, int position) {
    return ((PagedListAdapter<Variant, ?>) rv.getAdapter()).getCurrentList().get(position);
  }

  private Fragment openProducts() {
    main = Catalog.startMainLoggedIn();
    return openProducts(main);
  }

  /**
   * Every detail test uses this product; the name, variant name, image count, rating count and
   * similar-product count they assert are those of this product.
   */
  private DetailProductFragment openDetail() {
    main = Catalog.startMainLoggedIn();
    return openDetail(main, "velvet-matte-lipstick-ruby-red");
  }

  private static String text(Fragment f, int id) {
    return ((TextView) f.requireView().findViewById(id)).getText().toString();
  }

  @Test
  public void productTabPagesByCategoryAndSearches() {
    Fragment f = openProducts();
    RecyclerView products = rv(f, R.id.recyclerview_product);
    TestSupport.until(() -> count(products) == 10);
    // The category chips are checked as soon as the products are counted.
    assertEquals(5, count(rv(f, R.id.recyclerview_category_product)));
    // as a user does, the category is chosen once the list has stopped loading
    TestSupport.until(() -> !f.requireView().findViewById(R.id.shimmer_product).isShown());
    // Taps the third category chip (index 2); the list then narrows to three items whose first
    // slug starts with silk-glow-foundation.
    tap(rv(f, R.id.recyclerview_category_product), 2);
    TestSupport.until(() -> count(products) == 3 && first(products).startsWith("silk-glow-foundation"));
    ((SearchView) f.requireView().findViewById(R.id.search_view)).setQuery("sand", true);
    // Within the chosen category the query sand leaves a single match.
    TestSupport.until(() -> count(products) == 1 && first(products).equals("silk-glow-foundation-sand"));
    ((SearchView) f.requireView().findViewById(R.id.search_view)).setQuery("zzz", true);
    // A query with no match hides the list and shows the no_product text in its place.
    TestSupport.until(() -> f.requireView().findViewById(R.id.no_product).getVisibility() == View.VISIBLE);
    assertEquals(View.GONE, products.getVisibility());
    assertEquals(f.getString(R.string.no_product_found), text(f, R.id.no_product));
  }

  /**
   * Opens the filter sheet, picks sort row `row`, applies, and waits for the list's first slug to
   * become firstSlug. It then reopens the sheet to check that the picked row's checkbox is still
   * checked, and dismisses the sheet before the next call.
   */
  private void pickSort(Fragment f, int row, String firstSlug) {
    TestSupport.tap(f.requireView().findViewById(R.id.btn_filter));
    BottomSheetFilter sheet = Catalog.child(f.getChildFragmentManager(), BottomSheetFilter.class);
    tap(rv(sheet, R.id.recyclerview_filter), row);
    TestSupport.tap(sheet.requireView().findViewById(R.id.btn_apply));
    TestSupport.until(() -> first(rv(f, R.id.recyclerview_product)).equals(firstSlug));
    TestSupport.tap(f.requireView().findViewById(R.id.btn_filter));
    // The reopened sheet can rebuild its view, so the condition looks the list up again on each
    // poll instead of keeping the earlier reference.
    TestSupport.until(() -> sheet.getView() != null && rv(sheet, R.id.recyclerview_filter).findViewHolderForAdapterPosition(row) != null);
    assertTrue(((CheckBox) rv(sheet, R.id.recyclerview_filter).findViewHolderForAdapterPosition(row).itemView
        .findViewById(R.id.checkbox_filter)).isChecked());
    sheet.dismiss();
    // Waiting until the sheet is detached stops the next pickSort from acting on this sheet while
    // it closes.
    TestSupport.until(() -> !sheet.isAdded());
  }

  @Test
  public void filterSortKeysOrderTheList() {
    Fragment f = openProducts();
    // The default order puts velvet-matte-lipstick-ruby-red first, and each pickSort expects
    // another first product, which shows that the three rows sort differently.
    TestSupport.until(() -> first(rv(f, R.id.recyclerview_product)).equals("velvet-matte-lipstick-ruby-red"));
    pickSort(f, 2, "cheeky-blush-on-peach");
    pickSort(f, 1, "dreamy-eyeshadow-palette-sunset");
    pickSort(f, 0, "cheeky-blush-on-coral");
  }

  @Test
  public void pagingStopsWhenAPageComesBackEmpty() throws Exception {
    TestSupport.loginAndStore(TestSupport.EMAIL, TestSupport.PASSWORD);
    // Takes the app's ProductService from Koin's global container, turning the Java class into the
    // KClass that Koin's get expects; the two nulls are the qualifier and the parameters.
    ProductService real = GlobalContext.get().getKoin()
        .get(JvmClassMappingKt.getKotlinClass(ProductService.class), null, null);
    List<Object> pages = new CopyOnWriteArrayList<>();
    // The proxy forwards every call to the real service; for getProductByCategory it first records
    // argument index 4, the value the final assertion expects to run 1, 2, 3.
    ProductService counting = (ProductService) Proxy.newProxyInstance(ProductService.class.getClassLoader(),
        new Class<?>[] {ProductService.class}, (p, m, a) -> {
          if (m.getName().equals("getProductByCategory")) pages.add(a[4]);
          return m.invoke(real, a);
        });
    // Builds the PagedList directly, with a page size and initial load of 8; notifications go to
    // the main-thread executor and fetches to the IO executor, with no screen involved.
    PagedList<Variant> list = new PagedList.Builder<>(
        new ProductSourceFormat("newest", "all", "", counting, Dispatchers.getIO()),
        new PagedList.Config.Builder().setPageSize(8).setInitialLoadSizeHint(8).build())
        .setNotifyExecutor(ArchTaskExecutor.getMainThreadExecutor())
        .setFetchExecutor(ArchTaskExecutor.getIOThreadExecutor()).build();
    // The initial load gives 8 of the ten products; touching index 7, the last one loaded, asks
    // for the next page, which brings only the remaining 2.
    TestSupport.until(() -> list.size() == 8);
    list.loadAround(7);
    TestSupport.until(() -> list.size() == 10);
    // Touching index 9 asks for one more page; the recorded count reaching three confirms that
    // request was made.
    list.loadAround(9);
    TestSupport.until(() -> pages.size() == 3);
    // Touches the last index five more times, 100 ms apart; if paging went on after that page,
    // further page values would be recorded and the list below would not equal 1, 2, 3.
    for (int i = 0; i < 5; i++, Thread.sleep(100)) list.loadAround(9);
    TestSupport.nextFrame();
    assertEquals(Arrays.asList(1, 2, 3), pages);
    assertEquals(10, list.size());
  }

  @Test
  public void mostReviewedListOpensTheMostReviewedProduct() {
    main = Catalog.startMainLoggedIn();
    // Reaches the most-reviewed list through the home screen's see-more link, not through the
    // products tab.
    TestSupport.tap(TestSupport.shown(main).requireView().findViewById(R.id.text_see_more_most_reviewed));
    TestSupport.until(() -> TestSupport.shown(main) instanceof ProductMostReviewedFragment);
    RecyclerView products = rv(TestSupport.shown(main), R.id.recyclerview_product);
    TestSupport.until(() -> count(products) == 10 && first(products).equals("velvet-matte-lipstick-ruby-red"));
    tap(products, 0);
    TestSupport.until(() -> TestSupport.shown(main) instanceof DetailProductFragment);
    // The detail receives the tapped product's slug as its variant argument.
    assertEquals("velvet-matte-lipstick-ruby-red", TestSupport.shown(main).getArguments().getString("variant"));
  }

  @Test
  public void detailShowsProductTabsAndSimilarProducts() {
    DetailProductFragment d = openDetail();
    assertEquals("Velvet Matte Lipstick", text(d, R.id.text_product_name));
    assertEquals("Ruby Red", text(d, R.id.text_product_name_detail));
    assertEquals("(2)", text(d, R.id.text_rating_count));
    // Two images in the gallery pager; the product pager's third page (index 2) must be titled
    // Review.
    assertEquals(2, ((ViewPager) d.requireView().findViewById(R.id.view_pager_image)).getAdapter().getCount());
    assertEquals("Review", ((ViewPager) d.requireView().findViewById(R.id.view_pager_product)).getAdapter().getPageTitle(2));
    // The description and the review label load after the header, so both are awaited before their
    // text is read.
    TestSupport.until(() -> d.requireView().findViewById(R.id.text_description) != null
        && text(d, R.id.text_add_review).equals(d.getString(R.string.add_to_review)));
    assertEquals("Lipstick matte yang ringan dengan warna pekat sekali oles.", text(d, R.id.text_description).trim());
    RecyclerView similar = rv(d, R.id.recyclerview_similar_product);
    TestSupport.until(() -> count(similar) == 2);
    // Posts a 4-star review of the nude-rose variant with the stored token, so after the tap below
    // its detail should show the edit label.
    Catalog.review(TestSupport.prefs().loadString("token"), "velvet-matte-lipstick-nude-rose", 4);
    tap(similar, 0);
    // Waits for a new detail fragment, not d, whose review label reads edit_review, which shows it
    // loaded the review just posted for that variant.
    TestSupport.until(() -> TestSupport.shown(main) != d && TestSupport.shown(main) instanceof DetailProductFragment
        && text(TestSupport.shown(main), R.id.text_add_review).equals(main.getString(R.string.edit_review)));
    assertEquals("velvet-matte-lipstick-nude-rose", TestSupport.shown(main).getArguments().getString("variant"));
  }

  @Test
  public void shopNowOpensTheChosenMarketplaceSearch() {
    DetailProductFragment d = openDetail();
    TestSupport.tap(d.requireView().findViewById(R.id.btn_shop_now));
    Fragment sheet = Catalog.child(d.getChildFragmentManager(), BottomSheetShop.class);
    // Picks the second marketplace row (index 1) and confirms. The started ACTION_VIEW intent must
    // begin with that marketplace's search URL, which carries the product and variant names as the
    // keyword and the price as both maxPrice and minPrice.
    tap(rv(sheet, R.id.recyclerview_shop), 1);
    TestSupport.tap(sheet.requireView().findViewById(R.id.btn_ok));
    Intent shop = shadowOf(main).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, shop.getAction());
    assertTrue(shop.getDataString(), shop.getDataString().startsWith(
        "https://shopee.co.id/search?keyword=Velvet%20Matte%20Lipstick%20Ruby Red&maxPrice=89000&minPrice=89000"));
  }

  @Test
  public void shareSendsTheProductLink() {
    openDetail();
    // The share action exists only after the detail has set up the toolbar menu, so it is awaited
    // before the tap.
    TestSupport.until(() -> main.findViewById(R.id.actionShare) != null);
    TestSupport.tap(main, R.id.actionShare);
    // Sharing goes through a chooser: the ACTION_SEND intent is wrapped in the chooser's
    // EXTRA_INTENT, and its text must be the product page URL ending in the slug.
    Intent chooser = shadowOf(main).getNextStartedActivity();
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertEquals("https://www.brand-store.example/products/velvet-matte-lipstick-ruby-red",
        send.getStringExtra(Intent.EXTRA_TEXT));
  }
}
