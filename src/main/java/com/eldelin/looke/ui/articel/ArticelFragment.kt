/*
 * Shows a searchable, category-filtered grid of articles and opens an article's detail screen when
 * one is tapped. Setup builds the two-column grid and the filter sheet, puts an "all" entry into
 * the category list, asks ArticleViewModel for categories and loads the first page. Every search
 * submit or filter choice calls getArticel, which swaps the observed paged LiveData for a new one
 * built from the current category id and search text. A state LiveData drives the shimmer, the
 * progress spinner and error snackbars, while category results fill the same list object the
 * filter sheet holds.
 */
package com.eldelin.looke.ui.articel

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.SearchView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.GridLayoutManager

import com.eldelin.looke.R
import com.eldelin.looke.common.base.BaseFragment
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.common.util.gone
import com.eldelin.looke.common.util.visible
import com.eldelin.looke.common.view.bottomFilter.BottomSheetFilter
import com.eldelin.looke.common.view.bottomFilter.OnFilterClick
import com.eldelin.looke.data.model.articel.ArticleResponse
import com.eldelin.looke.data.model.articel.Category
import com.eldelin.looke.data.model.product.Variant
import com.eldelin.looke.ui.home.OnClickRecyclerview

import kotlinx.android.synthetic.main.fragment_articel.*

import org.koin.androidx.viewmodel.ext.android.viewModel

class ArticelFragment : BaseFragment(), OnClickRecyclerview, OnFilterClick {

    private lateinit var adapterArticel: PageArticleAdapter
    private lateinit var layoutManager: GridLayoutManager
    private val articleViewModel: ArticleViewModel by viewModel()
    private var bottomSheetFilter: BottomSheetFilter? = null
    private var page = 1
    /**
     * Currently selected category as a name/slug/id map; it starts as the same map object that is
     * added to listFilter as the "all" entry, and onSetFilter replaces it with the chosen one.
     */
    private var filter = hashMapOf<String, Any>()
    /**
     * Options shown by the filter sheet; index 0 holds the "all" entry and setCategory rewrites
     * everything after it.
     */
    private var listFilter = arrayListOf<HashMap<String, Any>>()
    private var search = ""
    /**
     * The paged list being observed now, kept so the next getArticel can detach it before it
     * observes a new one.
     */
    private var articleLiveData: LiveData<*>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_articel, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpView()

    }

    override fun onStop() {
        super.onStop()

    }

    private fun setUpView() {
        adapterArticel = PageArticleAdapter(this)
        layoutManager = GridLayoutManager(requireContext(), 2)
        recyclerview_articel.layoutManager = layoutManager
        recyclerview_articel.adapter = adapterArticel
        // Nested scrolling is off so the grid scrolls together with the enclosing nestedscroll,
        // whose scrollY drives the scroll-up button.
        recyclerview_articel.isNestedScrollingEnabled = false

        bottomSheetFilter = BottomSheetFilter()
        // listFilter is empty here on first setup. The "all" entry and the categories are added
        // later to this same list object.
        bottomSheetFilter?.filterChecked = filter
        bottomSheetFilter?.listFilter = listFilter
        btn_filter.setOnClickListener {
            // Assigned again on each click because onSetFilter replaces filter with a different
            // map object, and the sheet would otherwise still hold the old one.
            bottomSheetFilter?.filterChecked = filter
            bottomSheetFilter?.onFilterClick = this
            bottomSheetFilter?.show(childFragmentManager, bottomSheetFilter?.tag)
        }
        search_view.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                search = query.toString()
                getArticel()
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Clearing the field submits an empty query so the list reloads with no search
                // text; returning false leaves SearchView's default handling in place.
                if (newText == "") {
                    onQueryTextSubmit("")
                }
                return false
            }

        })
        // The list is empty only until this block first runs; the "all" entry is the current
        // filter map itself, and its id 0 becomes categoryId 0 in getArticel. It has to be added
        // before categories are observed, because setCategory's subList(1, size) needs at least
        // one element.
        if (listFilter.isEmpty()) {
            filter["name"] = getString(R.string.all_category)
            filter["slug"] = "all"
            filter["id"] = 0
            listFilter.add(filter)
        }
        articleViewModel.getCategoryArticel()
        articleViewModel.responseCategory.observe(viewLifecycleOwner, {
            handleCategory(it)
        })
        getArticel()


    }

    private fun getArticel() {

        shimmer_articel.setShimmerLayout(R.layout.shimmer_reward, 4)
        shimmer_articel.vertical()
        shimmer_articel.showLoading()
        // A missing id falls back to 0; otherwise the stored value goes through its string form,
        // so an Int 7 becomes "7" and then 7.
        val categoryId = if (filter["id"] == null) 0 else filter["id"].toString().toInt()
        // Detach the previous paged list so its pages can no longer be pushed into the adapter
        // once the new query's list is observed.
        articleLiveData?.removeObservers(viewLifecycleOwner)
        val articleData = articleViewModel.getArticle(categoryId, search)
        articleData
            .observe(this.viewLifecycleOwner, {
                adapterArticel.submitList(it)
            })
        articleLiveData = articleData
        articleViewModel.getStateArticle().observe(viewLifecycleOwner, {
            handleState(it)

        })
        // Show the scroll-up button once the list has been scrolled far enough
        nestedscroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY > 1800) {
                scrollUp.visible()
            } else {
                scrollUp.gone()
            }
        })
        scrollUp.setOnClickListener {
            // Smooth-scrolls nestedscroll to the y value given by the grid's top edge.
            nestedscroll.smoothScrollTo(0, recyclerview_articel.top)
        }
    }

    private fun handleCategory(result: ResultState<List<Category>>) {
        // Only data results change the filter options; loading and error states of the category
        // call leave the list as it is.
        if (result is ResultState.HasData) {
            setCategory(result.responseData)
        }
    }

    /**
     * Appends after the "all" entry. Each delivery of category data replaces the entries after it.
     */
    private fun setCategory(listCategory: List<Category>) {
        listFilter.subList(1, listFilter.size).clear()
        listCategory.forEach {
            // Each category becomes a map with the same name/slug/id keys as the "all" entry,
            // which is the shape getArticel reads the id from.
            val list = hashMapOf<String, Any>()
            list["name"] = it.name
            list["slug"] = it.slug
            list["id"] = it.id
            listFilter.add(list)
        }

    }


    private fun handleState(result: ResultState<String>) {
        // Loading shows the spinner and counts up page; every other handled state hides both
        // spinner and shimmer, and the failure states also show a snackbar with either the server
        // message or a string resource.
        when (result) {
            is ResultState.Loading -> {
                progress_circular.visible()
                page++
            }
            is ResultState.HasData -> {
                shimmer_articel.gone()
                progress_circular.gone()
            }
            is ResultState.ErrorInformation -> {
                progress_circular.gone()
                shimmer_articel.gone()
                showSnackBar(result.message)
            }
            is ResultState.NoInternetConnection -> {
                progress_circular.gone()
                shimmer_articel.gone()
                showSnackBar(getString(R.string.no_internet))
            }
            is ResultState.Error -> {
                progress_circular.gone()
                shimmer_articel.gone()
                showSnackBar(getString(result.errorMessage))
            }
            is ResultState.Timeout -> {
                progress_circular.gone()
                shimmer_articel.gone()
                showSnackBar(getString(result.errorMessage))
            }
            else -> {
            }
        }
    }

    override fun articelClick(articleResponse: ArticleResponse) {
        // The tapped article goes to DetailArticleActivity under the "detailarticle" extra key,
        // the key that screen has to read it back with.
        val intent = Intent(requireContext(), DetailArticleActivity::class.java)
        intent.putExtra("detailarticle", articleResponse)
        startActivity(intent)
    }

    override fun onProductClick(product: Variant) {

    }

    override fun onSetFilter(filter: HashMap<String, Any>) {
        // The map chosen in the sheet becomes the current filter, and the list reloads for its id
        // while the current search text is kept.
        this.filter = filter
        getArticel()

    }
}
