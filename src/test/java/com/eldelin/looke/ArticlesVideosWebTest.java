/*
 * Drives MainActivity from the home feed, the register form or settings into the article, video
 * and web screens, and checks what each shows against the seeded backend data. The helpers chain
 * together: open taps a home link and waits through showing, titles reads each row through
 * HomeFeedTest's count, row and text, and readMore checks an asset page and follows its link into
 * WebViewFragment. Robolectric does not launch the activities the app starts, so the tests capture
 * each started intent and build that activity themselves. One case swaps the backend seed through
 * a system property, and another calls ArticleSourceFormat directly.
 */
package com.eldelin.looke;

import static com.eldelin.looke.HomeFeedTest.count;
import static com.eldelin.looke.HomeFeedTest.row;
import static com.eldelin.looke.HomeFeedTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.webkit.WebView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.paging.PageKeyedDataSource;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import backend.BackendServer;
import com.eldelin.looke.common.helper.ResultState;
import com.eldelin.looke.common.view.bottomFilter.BottomSheetFilter;
import com.eldelin.looke.data.model.articel.ArticleResponse;
import com.eldelin.looke.data.remote.service.GeneralService;
import com.eldelin.looke.repository.article.paging.ArticleSourceFormat;
import com.eldelin.looke.ui.articel.ArticelFragment;
import com.eldelin.looke.ui.articel.DetailArticleActivity;
import com.eldelin.looke.ui.home.HomeFragment;
import com.eldelin.looke.ui.profile.ProfileFragment;
import com.eldelin.looke.ui.register.RegisterFragment;
import com.eldelin.looke.ui.setting.PrivacyPolicyFragment;
import com.eldelin.looke.ui.setting.SettingFragment;
import com.eldelin.looke.ui.setting.TermConditionFragment;
import com.eldelin.looke.ui.video.VideoFragment;
import com.eldelin.looke.ui.webview.WebViewFragment;
import com.eldelin.looke.ui.main.MainActivity;
import com.eldelin.looke.ui.video.FullScreenActivity;
import com.eldelin.looke.ui.webview.SSLTolerentWebViewClient;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** AR1-AR2, V1-V2, W1: articles, videos and the web pages, reached from where the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class ArticlesVideosWebTest extends AppTest {

  /**
   * Starts from the logged-in home screen, taps the given see-more link and blocks until the
   * matching screen has a view, so callers can read its widgets at once.
   */
  private static MainActivity open(int seeMoreId, Class<?> screen) throws Exception {
    MainActivity main = HomeFeedTest.home();
    TestSupport.tap(main, seeMoreId);
    showing(main, screen);
    return main;
  }

  /** Idles until the nav host shows a screen of this class, with its view. */
  private static Fragment showing(MainActivity main, Class<?> screen) {
    // Both checks are needed: the destination fragment can already be shown before its view
    // exists, and callers call requireView on the result.
    TestSupport.idleUntil(() -> screen.isInstance(TestSupport.shown(main)) && TestSupport.shown(main).getView() != null);
    return TestSupport.shown(main);
  }

  /**
   * Collects the text of the titleId view from every adapter row of listId, in adapter order; a
   * list with no rows yields an empty result.
   */
  private static List<String> titles(Activity a, int listId, int titleId) {
    List<String> out = new ArrayList<>();
    for (int i = 0; i < count(a, listId); i++) out.add(text(row(a, listId, i), titleId));
    return out;
  }

  /**
   * The asset pages and WebViewFragment keep their web view under the same id, so this one lookup
   * serves all of them.
   */
  private static WebView webView(Fragment f) {
    return f.requireView().findViewById(R.id.webView);
  }

  @Test
  public void articleListPagesFiltersByCategoryAndSearches() throws Exception {
    MainActivity main = open(R.id.text_see_more_articel, ArticelFragment.class);
    // both pages (six a page) of the eight seeded articles
    TestSupport.idleUntil(() -> count(main, R.id.recyclerview_articel) == 8);
    assertEquals("Sunscreen: Berapa Banyak Cukup?", titles(main, R.id.recyclerview_articel, R.id.text_title_articel).get(0));

    TestSupport.tap(main, R.id.btn_filter);
    Fragment sheet = HomeFeedTest.slide(main, BottomSheetFilter.class);
    RecyclerView categories = sheet.requireView().findViewById(R.id.recyclerview_filter);
    // The sheet fills its category list asynchronously; waiting for all four rows keeps the
    // position lookup below from meeting an empty adapter.
    TestSupport.idleUntil(() -> categories.getAdapter().getItemCount() == 4);
    // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the layout
    // pass must come before it.
    HomeFeedTest.layout();
    // Position 1 is the category whose filter result below is three Makeup articles.
    View makeup = categories.findViewHolderForAdapterPosition(1).itemView;
    TestSupport.tap(makeup);
    // the row takes the tap and its box shows the choice
    assertTrue(((CheckBox) makeup.findViewById(R.id.checkbox_filter)).isChecked());
    // A box that is not clickable leaves the tap to the row, so the row's own listener handles the
    // choice.
    assertFalse(makeup.findViewById(R.id.checkbox_filter).isClickable());
    TestSupport.tap(sheet.requireView().findViewById(R.id.btn_apply));
    // Applying the filter reloads the list: three of the eight seeded articles carry that
    // category.
    TestSupport.idleUntil(() -> count(main, R.id.recyclerview_articel) == 3);
    assertEquals(List.of("Makeup", "Makeup", "Makeup"), titles(main, R.id.recyclerview_articel, R.id.text_category_articel));

    SearchView search = main.findViewById(R.id.search_view);
    // Passing true submits the query, which triggers the reload; two articles match, and their
    // order is asserted as well.
    search.setQuery("undertone", true);
    TestSupport.idleUntil(() -> count(main, R.id.recyclerview_articel) == 2);
    assertEquals(List.of("Mengenal Undertone Kulit", "5 Cara Memilih Warna Lipstick"),
        titles(main, R.id.recyclerview_articel, R.id.text_title_articel));
  }

  @Test
  public void articleDetailShowsBodyRelatedArticlesAndMenu() throws Exception {
    MainActivity main = open(R.id.text_see_more_articel, ArticelFragment.class);
    TestSupport.idleUntil(() -> count(main, R.id.recyclerview_articel) == 8);
    // The row tap starts DetailArticleActivity through an intent; Robolectric records the intent
    // instead of launching the activity, so the test builds the activity from it.
    TestSupport.tap(row(main, R.id.recyclerview_articel, 0));
    Intent intent = shadowOf(main).getNextStartedActivity();
    assertEquals(DetailArticleActivity.class.getName(), intent.getComponent().getClassName());

    DetailArticleActivity detail = Robolectric.buildActivity(DetailArticleActivity.class, intent).setup().get();
    // The author name and the related list load separately, so the wait needs both before any
    // assertion.
    TestSupport.idleUntil(() -> !text(detail, R.id.text_name_author).isEmpty() && count(detail, R.id.recyclerview_related_articel) > 0);
    assertEquals("Laras", text(detail, R.id.text_name_author));
    // The article body reaches the web view as HTML data rather than as an address, so the check
    // reads the last loadDataWithBaseURL call.
    assertTrue(shadowOf((WebView) detail.findViewById(R.id.webViewArticle)).getLastLoadDataWithBaseURL().data.contains("Sunscreen"));
    // related articles share the category (Skincare: two others)
    assertEquals(2, count(detail, R.id.recyclerview_related_articel));
    assertTrue(((Toolbar) detail.findViewById(R.id.toolbar)).getMenu().findItem(R.id.actionShare) != null);

    // Tapping a related row starts another detail intent, which carries the chosen article as a
    // parcelable under "detailarticle".
    TestSupport.tap(row(detail, R.id.recyclerview_related_articel, 0));
    Intent related = shadowOf(detail).getNextStartedActivity();
    assertEquals("Double Cleansing untuk Pemula", ((ArticleResponse) related.getParcelableExtra("detailarticle")).getTitle());
  }

  @Test
  public void videoListSearchesAndPlaysFullScreen() throws Exception {
    MainActivity main = open(R.id.text_see_more_video, VideoFragment.class);
    // All five seeded videos are listed before the search, so the drop to one row comes from the
    // query.
    TestSupport.idleUntil(() -> count(main, R.id.recyclerview_video) == 5);
    ((SearchView) main.findViewById(R.id.search_view_video)).setQuery("foundation", true);
    TestSupport.idleUntil(() -> count(main, R.id.recyclerview_video) == 1);
    assertEquals("Review Silk Glow Foundation", titles(main, R.id.recyclerview_video, R.id.text_video_name).get(0));

    TestSupport.tap(row(main, R.id.recyclerview_video, 0));
    Intent intent = shadowOf(main).getNextStartedActivity();
    // The player gets the video id as the "id" string extra, and the later loadVideo call must use
    // that same id.
    assertEquals("lk0Tutor002", intent.getStringExtra("id"));
    FullScreenActivity player = Robolectric.buildActivity(FullScreenActivity.class, intent).setup().get();
    HomeFeedTest.layout();
    View screen = player.getWindow().getDecorView();
    // Matching the decor view's height shows that the player fills the whole window.
    assertEquals(screen.getHeight(), player.findViewById(R.id.youtube_video).getHeight());
    // The system's connectivity broadcast starts the player page; the page's bridge then reports ready.
    player.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    // The player view holds its WebViewYouTubePlayer two levels down, as the first child of its
    // first child.
    WebViewYouTubePlayer web = (WebViewYouTubePlayer) ((ViewGroup) ((ViewGroup) player.findViewById(R.id.youtube_video)).getChildAt(0)).getChildAt(0);
    // The bridge is registered only once the player page has started, so the test polls for it
    // instead of reading it at once.
    TestSupport.idleUntil(() -> shadowOf(web).getJavascriptInterface("YouTubePlayerBridge") != null);
    YouTubePlayerBridge bridge = (YouTubePlayerBridge) shadowOf(web).getJavascriptInterface("YouTubePlayerBridge");
    // Both ready signals are sent in the order the page would send them; after them the player
    // asks its page to load the video.
    bridge.sendYouTubeIFrameAPIReady();
    bridge.sendReady();
    // String.valueOf turns a null last URL into text, so the wait keeps polling instead of
    // throwing before the first load.
    TestSupport.idleUntil(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).startsWith("javascript:loadVideo("));
    assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:loadVideo('lk0Tutor002'"));
  }

  /** Checks the asset page shown and taps its link to the full page; returns the web view that opens. */
  private static WebView readMore(MainActivity main, Class<?> screen, String asset) throws Exception {
    Fragment page = showing(main, screen);
    // The screen loads its bundled asset file, and the asset is read back to check that it is an
    // HTML page with a body.
    assertEquals("file:///android_asset/" + asset, shadowOf(webView(page)).getLastLoadedUrl());
    try (InputStream in = main.getAssets().open(asset)) {
      assertTrue(new String(in.readAllBytes(), "UTF-8").contains("<body>"));
    }
    // The link opens WebViewFragment, whose web view must use the SSL-tolerant client; callers use
    // the returned view to check which address it loaded.
    TestSupport.tap(page.requireView().findViewById(R.id.read_more));
    WebView full = webView(showing(main, WebViewFragment.class));
    assertTrue(shadowOf(full).getWebViewClient() instanceof SSLTolerentWebViewClient);
    return full;
  }

  @Test
  public void termsFromTheRegisterFormOpenTheFullPage() throws Exception {
    // Started with no stored session, so the login screen shows and offers the register link.
    MainActivity main = TestSupport.startMain(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    TestSupport.tap(main, R.id.text_create_account);
    showing(main, RegisterFragment.class);
    TestSupport.tap(main, R.id.ed_term_condition);
    assertEquals("https://www.brand-store.example/pages/terms",
        shadowOf(readMore(main, TermConditionFragment.class, "term.html")).getLastLoadedUrl());
  }

  @Test
  public void privacyPolicyAndTermsFromSettingsOpenTheFullPages() throws Exception {
    MainActivity main = HomeFeedTest.home();
    TestSupport.tap(main, R.id.profileFragment);
    showing(main, ProfileFragment.class);
    TestSupport.tap(main, R.id.text_setting);
    showing(main, SettingFragment.class);
    TestSupport.tap(main, R.id.text_privacy_policy);
    assertEquals("https://www.store.example/pages/privacy-policy",
        shadowOf(readMore(main, PrivacyPolicyFragment.class, "policy.html")).getLastLoadedUrl());

    // Popping to settings with inclusive set to false keeps SettingFragment on the stack, so its
    // terms link can be tapped next.
    TestSupport.nav(main).popBackStack(R.id.settingFragment, false);
    showing(main, SettingFragment.class);
    TestSupport.tap(main, R.id.text_term_condition);
    assertEquals("https://www.brand-store.example/pages/terms",
        shadowOf(readMore(main, TermConditionFragment.class, "term.html")).getLastLoadedUrl());
  }

  @Test
  public void bannerLinksOpenTheWebViewWithHttpsAddedOnlyWhenTheLinkHasNoScheme() throws Exception {
    // The stand-in reads its seed again on reset; in this copy the first two top banners link to web pages.
    File seed = File.createTempFile("seed", ".json");
    // The replacements match the seed's exact text; if that text differs, replace changes nothing
    // and the URL assertions fail instead.
    String data = new String(Files.readAllBytes(Paths.get("stubs/backend/data.json")), StandardCharsets.UTF_8);
    Files.write(seed.toPath(), data
        .replace("\"url\": \"www.beauty-shop.example/reward/1\"", "\"url\": \"www.beauty-shop.example/promo\"")
        .replace("\"url\": \"www.beauty-shop.example/products/velvet-matte-lipstick-ruby-red\"",
            "\"url\": \"http://127.0.0.1:8089/pages/privacy\"")
        .getBytes(StandardCharsets.UTF_8));
    // The property points the server at the temporary copy when reset runs. The finally block
    // clears it and resets again, so later tests get the default seed even when this one fails.
    System.setProperty("backend.data", seed.getPath());
    try {
      BackendServer.reset();
      MainActivity main = HomeFeedTest.home();
      // The first link has no scheme and gains https; the second keeps its own http scheme
      // unchanged.
      String[] loaded = {"https://www.beauty-shop.example/promo", "http://127.0.0.1:8089/pages/privacy"};
      for (int i = 0; i < loaded.length; i++) {
        showing(main, HomeFragment.class);
        // home takes touch again once the profile is in
        TestSupport.idleUntil(() -> HomeFeedTest.pages(main, R.id.view_pager_banner) == 4 && main.findViewById(R.id.text_edit).isShown());
        ViewPager pager = main.findViewById(R.id.view_pager_banner);
        // Jumping without animation puts the page in place at once, and the layout pass below then
        // positions it.
        pager.setCurrentItem(i, false); // a swipe to the banner
        HomeFeedTest.layout();
        View page = null;
        // The shown page is the child whose left edge equals the current scroll offset, found by
        // checking every child rather than relying on child order.
        for (int c = 0; c < pager.getChildCount(); c++) {
          if (pager.getChildAt(c).getLeft() == pager.getScrollX()) page = pager.getChildAt(c);
        }
        TestSupport.tap(page.findViewById(R.id.image_slide));
        assertEquals(loaded[i], shadowOf(webView(showing(main, WebViewFragment.class))).getLastLoadedUrl());
        // Going back returns to home for the next banner, and the loop's first wait covers home's
        // reload.
        TestSupport.nav(main).popBackStack();
      }
    } finally {
      System.clearProperty("backend.data");
      BackendServer.reset();
    }
  }

  @Test
  public void articlePagingStopsAtTotalPage() throws Exception {
    // Takes the GeneralService from the Koin container with no qualifier or parameters, so the
    // source talks to the running backend.
    GeneralService service = GlobalContext.get().getKoin().get(JvmClassMappingKt.getKotlinClass(GeneralService.class), null, null);
    ArticleSourceFormat source = new ArticleSourceFormat(service, 0, "", Dispatchers.getIO());
    List<ArticleResponse> loaded = new ArrayList<>();
    // A one-element array lets the anonymous callbacks record the latest next-page key; null means
    // no page has arrived yet.
    Integer[] next = new Integer[1];
    PageKeyedDataSource.LoadCallback<Integer, ArticleResponse> after = new PageKeyedDataSource.LoadCallback<Integer, ArticleResponse>() {
      @Override public void onResult(List<ArticleResponse> data, Integer nextPageKey) {
        loaded.addAll(data);
        next[0] = nextPageKey;
      }
    };
    // Asks for six items with placeholders off. Only the three-argument onResult is forwarded, so
    // the first page feeds the same callback as later loads.
    source.loadInitial(new PageKeyedDataSource.LoadInitialParams<>(6, false), new PageKeyedDataSource.LoadInitialCallback<Integer, ArticleResponse>() {
      @Override public void onResult(List<ArticleResponse> data, int position, int total, Integer prev, Integer nextKey) {}
      @Override public void onResult(List<ArticleResponse> data, Integer prev, Integer nextKey) {
        after.onResult(data, nextKey);
      }
    });
    TestSupport.idleUntil(() -> next[0] != null);
    assertEquals(6, loaded.size());
    // Key 2 with size 6 asks for the second page, which holds the two remaining articles; the next
    // key then becomes 3.
    source.loadAfter(new PageKeyedDataSource.LoadParams<>(2, 6), after);
    // next[0] already holds 2 from the first page, so the unboxing comparison never meets null.
    TestSupport.idleUntil(() -> next[0] == 3);
    assertEquals(8, loaded.size());
    // totalPage is 2: page 3 is never fetched and the list reports it reached the end
    source.loadAfter(new PageKeyedDataSource.LoadParams<>(3, 6), after);
    // Page 3 is never fetched, so the only sign of this request is the network state switching to
    // HasData.
    TestSupport.idleUntil(() -> source.getNetworkState().getValue() instanceof ResultState.HasData);
    assertEquals("last page", ((ResultState.HasData<?>) source.getNetworkState().getValue()).getResponseData());
    assertEquals(8, loaded.size());
  }

  @Test
  public void searchesWithNoResultLeaveEmptyListsWithoutPlaceholders() throws Exception {
    MainActivity main = open(R.id.text_see_more_articel, ArticelFragment.class);
    TestSupport.idleUntil(() -> count(main, R.id.recyclerview_articel) == 8);
    ((SearchView) main.findViewById(R.id.search_view)).setQuery("zzzz", true);
    TestSupport.idleUntil(() -> count(main, R.id.recyclerview_articel) == 0
        && main.findViewById(R.id.shimmer_articel).getVisibility() == View.GONE);
    // The spinner is hidden too, so an empty result shows neither loading indicator.
    assertEquals(View.GONE, main.findViewById(R.id.progress_circular).getVisibility());

    // The video list is reached from home, so the test goes back there and waits for home to take
    // touch again before tapping.
    TestSupport.nav(main).popBackStack();
    showing(main, HomeFragment.class);
    TestSupport.idleUntil(() -> main.findViewById(R.id.text_edit).isShown()); // home takes touch again with the profile
    TestSupport.tap(main, R.id.text_see_more_video);
    showing(main, VideoFragment.class);
    TestSupport.idleUntil(() -> count(main, R.id.recyclerview_video) == 5);
    ((SearchView) main.findViewById(R.id.search_view_video)).setQuery("zzzz", true);
    TestSupport.idleUntil(() -> count(main, R.id.recyclerview_video) == 0
        && main.findViewById(R.id.shimmer_video).getVisibility() == View.GONE);
  }
}
