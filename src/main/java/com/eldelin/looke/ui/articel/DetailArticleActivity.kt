/*
 * Shows one article in full. The article passed in the intent fills the header image and
 * collapsing title right away. Its id is then used to ask ArticleViewModel for the full record.
 * The observed result fills in the author, date, avatar, HTML body and related-articles list, or
 * shows a snackbar for each failure state. Tapping a related article opens a new instance of this
 * same screen, so each one is added to the back stack.
 */
package com.eldelin.looke.ui.articel

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.webkit.WebView
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.CollapsingToolbarLayout
import com.eldelin.looke.R
import com.eldelin.looke.common.base.BaseActivity
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.common.util.load
import com.eldelin.looke.common.util.loadToBackground
import com.eldelin.looke.common.util.toFormateDate
import com.eldelin.looke.data.model.articel.ArticleResponse
import com.eldelin.looke.data.model.product.Variant
import com.eldelin.looke.ui.home.OnClickRecyclerview
import com.eldelin.looke.ui.home.adapter.RecyclerViewLatestArticel

import de.hdodenhof.circleimageview.CircleImageView

import org.koin.androidx.viewmodel.ext.android.getViewModel

class DetailArticleActivity : BaseActivity(), OnClickRecyclerview {

    /**
     * Set once in onCreate from the intent extra; only its header fields and id are used here,
     * while the rest of the page comes from the fetched record.
     */
    private lateinit var articleResponse: ArticleResponse

    /**
     * Resolved through Koin on first access, which happens when the detail request is made in
     * onCreate.
     */
    private val viewModel by lazy {
        this.getViewModel<ArticleViewModel>()
    }

    /**
     * The same list instance is handed to the related-articles adapter, so changes here show up
     * only after a notify call.
     */
    private val listArticle = arrayListOf<ArticleResponse>()
    private lateinit var adapterRelatedArticel: RecyclerViewLatestArticel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail_article)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_baseline_keyboard_backspace_24_white)
        }
        // The caller must put an ArticleResponse under the key "detailarticle"; without it the !!
        // throws and the screen fails on start.
        articleResponse = intent.getParcelableExtra<ArticleResponse>("detailarticle")!!
        with(findViewById<ImageView>(R.id.image_article) as ImageView) {
            // The header image comes from the "source_url" entry of the article's full-size image
            // map.
            loadToBackground(articleResponse.images?.full?.get("source_url").toString())
        }

        val collapsingToolbar: CollapsingToolbarLayout =
            findViewById(R.id.collapsing_toolbar)
        collapsingToolbar.title = articleResponse.title
        collapsingToolbar.setCollapsedTitleTextColor(
            ContextCompat.getColor(
                this,
                R.color.textColorWhite
            )
        )
        collapsingToolbar.setExpandedTitleColor(
            ContextCompat.getColor(
                this,
                R.color.colorPrimary
            )
        )

        adapterRelatedArticel = RecyclerViewLatestArticel(listArticle, this@DetailArticleActivity)
        findViewById<RecyclerView>(R.id.recyclerview_related_articel).apply {
            adapter = adapterRelatedArticel
        }
        // Fetches the full article by the id of the one passed in; observing starts right after,
        // with this activity as lifecycle owner.
        viewModel.getDetailArticle(articleResponse.id.toString())
        observerData()
    }

    private fun observerData() {
        viewModel.responseArticleResponse.observe(this, {
            resultDetailArticle(it)
        })
    }

    /**
     * A null state, or any state not listed, falls to the empty else branch and changes nothing on
     * screen.
     */
    private fun resultDetailArticle(resultState: ResultState<ArticleResponse>?) {
        when (resultState) {
            is ResultState.HasData -> {
                // Clearing first means each new result replaces the related list instead of adding
                // to it; a null related_articles or data leaves the list empty.
                listArticle.clear()
                resultState.responseData.related_articles?.data?.let { listArticle.addAll(it) }
                adapterRelatedArticel.notifyDataSetChanged()
                findViewById<AppCompatTextView>(R.id.text_name_author).text =
                    resultState.responseData.author
                findViewById<AppCompatTextView>(R.id.text_date).text =
                    resultState.responseData.date.toFormateDate()
                with(findViewById<CircleImageView>(R.id.image_author) as ImageView) {
                    // The avatar URL is the "48" entry of the authorAvatar map.
                    load(resultState.responseData.authorAvatar?.get("48").toString())
                }

                findViewById<WebView>(R.id.webViewArticle).setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.backgroundHome
                    )
                )

                // The body is loaded as plain HTML text in UTF-8, not as URL-encoded data.
                findViewById<WebView>(R.id.webViewArticle).loadDataWithBaseURL(
                    null,
                    resultState.responseData.content,
                    "text/html",
                    "UTF-8",
                    null
                )
            }
            is ResultState.ErrorInformation -> {
                // ErrorInformation carries text to show as is, while Error and Timeout carry
                // string resource ids that are resolved with getString.
                showSnackBar(resultState.message)
            }
            is ResultState.NoInternetConnection -> {
                showSnackBar(getString(R.string.no_internet))
            }
            is ResultState.Error -> {
                showSnackBar(getString(resultState.errorMessage))
            }
            is ResultState.Timeout -> {
                showSnackBar(getString(resultState.errorMessage))
            }
            else -> {
            }
        }
    }

    /**
     * Up acts as back, so it returns to whatever screen sits below, which may be the previous
     * article.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Opens another copy of this screen for the tapped related article, using the same extra key
     * that onCreate requires.
     */
    override fun articelClick(articleResponse: ArticleResponse) {
        startActivity(Intent(this, DetailArticleActivity::class.java).apply {
            putExtra("detailarticle", articleResponse)
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_detail_article, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onProductClick(product: Variant) {

    }
}
