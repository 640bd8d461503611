/*
 * Shows a product screen with a horizontal category strip above a paged product list, both fed by
 * ProductViewModel. Loading the categories leads to responseCategory, which adds an "All" entry,
 * selects it and calls getProductByCategory. That method is the one path that reloads products,
 * and it combines three fields: the sort slug in filter, slugCategory and search. A category
 * click, the bottom-sheet sort filter or the search view sets one of these fields before calling
 * it. A global layout listener estimates whether the soft keyboard is open and shows or hides the
 * no_product message to match.
 */
package com.eldelin.looke.ui.product

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.eldelin.looke.R
import com.eldelin.looke.common.base.BaseFragment
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.common.util.gone
import com.eldelin.looke.common.util.visible
import com.eldelin.looke.common.view.CustomSearchView
import com.eldelin.looke.common.view.bottomFilter.BottomSheetFilter
import com.eldelin.looke.common.view.bottomFilter.OnFilterClick
import com.eldelin.looke.data.model.product.CategoryProduct
import com.eldelin.looke.data.model.product.ResponseCategory
import com.eldelin.looke.data.model.product.Variant
import com.eldelin.looke.ui.product.adapter.OnRecyclerviewClick
import com.eldelin.looke.ui.product.adapter.PageListProduct
import com.eldelin.looke.ui.product.adapter.RecyclerViewCategory
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements OnRecyclerviewClick so both adapters report taps here, and OnFilterClick so the
 * bottom sheet can hand back the chosen sort option.
 */
class ProductFragment : BaseFragment(), OnRecyclerviewClick, OnFilterClick {

    private val listCategory = arrayListOf<CategoryProduct>()
    private val productViewModel: ProductViewModel by viewModel()
    private lateinit var adapterCategory: RecyclerViewCategory
    private lateinit var adapterProduct: PageListProduct
    private var parentNavigation: NavController? = null
    /**
     * Holds one sort option with the keys name, slug and id. Only "slug" goes to the view model.
     * The same map object is passed to the bottom sheet as its checked item.
     */
    private var filter = HashMap<String, Any>()
    private var slugCategory = ""
    private var search = ""
    private var kboardListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var bottomSheetFilter: BottomSheetFilter? = null
    /**
     * Kept so the next reload can remove observers from the state LiveData that was observed last.
     */
    private var liveStateProduct: LiveData<ResultState<String>>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_product, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The category result comes back through LiveData, so it reaches responseCategory once
        // observerData below attaches the observer.
        productViewModel.getCategory()
        // This default matches the fourth entry built in getFilter (rating, most_review, id 4), so
        // the sheet shows it as checked on first open.
        filter["name"] = getString(R.string.rating)
        filter["slug"] = "most_review"
        filter["id"] = 4

        setUpView()
        observerData()

        // Stays null when there is no activity or no nav_host view.
        parentNavigation = activity?.findViewById<View>(R.id.nav_host)?.let {
            Navigation.findNavController(it)
        }
    }

    /**
     * Dismisses and removes the sheet only while it is still in childFragmentManager. The
     * allowing-state-loss calls avoid an exception if state is already saved. Any Throwable is
     * logged and ignored.
     */
    override fun onStop() {
        bottomSheetFilter?.apply {
            try {
                if (this@ProductFragment.childFragmentManager.fragments.contains(this)) {
                    this.dismissAllowingStateLoss()
                    this@ProductFragment.childFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
                }
            } catch (t: Throwable) {
                Log.e("error","childfragment not attached")
            }
        }
        // Nulled so the filter button builds a new sheet after the fragment restarts.
        bottomSheetFilter = null
        // Drops a pending keyboard check and detaches the listener. The listener object itself is
        // kept so onStart can attach it again.
        view?.removeCallbacks(vCallbacks)
        vCallbacks = null
        view?.viewTreeObserver?.removeOnGlobalLayoutListener(kboardListener)
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        // On the first start the listener was already added in setUpView, so it is removed before
        // being added to avoid a double registration.
        kboardListener?.let { l -> view?.viewTreeObserver?.apply { removeOnGlobalLayoutListener(l); addOnGlobalLayoutListener(l) } }
    }

    override fun onDestroyView() {
        // The listener belongs to the destroyed view. The next onViewCreated builds a new one
        // through setUpView.
        kboardListener = null
        super.onDestroyView()
    }

    private fun observerData(){
        productViewModel.responseCategory.observe(viewLifecycleOwner) {
            responseCategory(it)
        }
    }

    private fun setUpView() {
        adapterCategory = RecyclerViewCategory(listCategory, this)
        adapterProduct = PageListProduct(this)
        requireView().findViewById<RecyclerView>(R.id.recyclerview_category_product).apply {
            adapter = adapterCategory
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerview_product).apply {
            adapter = adapterProduct
        }

        // Built up front with the default filter. onFilterClick is only set when the filter button
        // is tapped, just before show.
        bottomSheetFilter = BottomSheetFilter().apply {
            filterChecked = this@ProductFragment.filter
            listFilter = getFilter()
        }

        requireView().findViewById<AppCompatImageView>(R.id.btn_filter).setOnClickListener {
            // Rebuilt here because onStop sets the field to null.
            if (bottomSheetFilter == null) bottomSheetFilter = BottomSheetFilter().apply { listFilter = getFilter() }
            bottomSheetFilter?.apply {
                filterChecked = this@ProductFragment.filter
                onFilterClick = this@ProductFragment
                show(this@ProductFragment.childFragmentManager,tag)
            }
        }


        requireView().findViewById<CustomSearchView>(R.id.search_view).setOnQueryTextListener(object : SearchView.OnQueryTextListener{
            override fun onQueryTextSubmit(query: String?): Boolean {
                requireView().findViewById<View>(R.id.no_product).gone()
                search = query.toString()
                getProductByCategory()
                hideIme()
                // Returning false leaves the SearchView's default handling in place.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                requireView().findViewById<View>(R.id.no_product).gone()
                // Clearing the text reloads with an empty search through onQueryTextSubmit, which
                // also hides the keyboard.
                if(newText==""){
                    requireView().findViewById<View>(R.id.no_product).gone()
                    onQueryTextSubmit("")
                }
                return false
            }
        })

        //detect keyboard open
        kboardListener = ViewTreeObserver.OnGlobalLayoutListener {
            // A non-null vCallbacks means a check is already posted. Several layout passes before
            // it runs therefore lead to only one check.
            if (vCallbacks == null) {
                vCallbacks = Runnable {
                    val v = view ?: return@Runnable
                    val r = Rect()
                    v.getWindowVisibleDisplayFrame(r)
                    val screenHeight = v.rootView.height
                    // Example: with a root height of 2000 and a visible bottom of 1400,
                    // keypadHeight is 600, which is more than 300 (15%), so the keyboard counts as
                    // shown. With a visible bottom of 1900 the value is 100, so it counts as
                    // hidden.
                    val keypadHeight = screenHeight - r.bottom
                    val _keyboardShowed = keypadHeight > screenHeight * 0.15
                    onKeyboardStateChanged(_keyboardShowed)
                    // Cleared after the check runs so the next layout change can post a new one.
                    vCallbacks = null
                }
                view?.post(vCallbacks)
            }
        }
        view?.viewTreeObserver?.addOnGlobalLayoutListener(kboardListener)


        requireView().findViewById<CustomSearchView>(R.id.search_view).setOnCloseListener {
            requireView().findViewById<View>(R.id.no_product).gone()
            search = ""
            getProductByCategory()
            true
        }

    }

    /**
     * Shared by the layout listener and onStop. Null means no check is waiting.
     */
    private var vCallbacks: Runnable? = null

    private fun hideIme() {
        val activity = activity ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        var view = activity.currentFocus
        // Hides the keyboard only when the input method is active and some view in the activity
        // has focus.
        when {
            imm.isActive && view != null -> imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    private fun onKeyboardStateChanged(_keyboardShowed: Boolean) {
        // If the category shimmer or the product list is visible, the no_product message is left
        // alone. Otherwise it is hidden while the keyboard is open and shown when the keyboard
        // closes.
        val showShimmer = requireView().findViewById<View>(R.id.shimmer_category).visibility == View.VISIBLE
        val showProductShimmer = requireView().findViewById<View>(R.id.recyclerview_product).visibility == View.VISIBLE
        if( showShimmer || showProductShimmer)return
        requireView().findViewById<AppCompatTextView>(R.id.no_product).visibility = if(_keyboardShowed)View.GONE else View.VISIBLE
    }

    private fun responseCategory(result: ResultState<ResponseCategory>){
        // The category shimmer stops on every result, including errors.
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_category).stopShimmer()
        requireView().findViewById<View>(R.id.shimmer_category).gone()
        when(result){
            is ResultState.HasData -> {
                requireView().findViewById<RecyclerView>(R.id.recyclerview_category_product).visible()
                listCategory.clear()
                // The synthetic "All" entry with slug "all" always comes first, so it is the
                // selection after each load.
                listCategory.add(CategoryProduct(0,"All"," ","all"))
                listCategory.addAll(result.responseData.categories)
                // The list is refilled in place, so the adapter that shares this list needs a full
                // data-set refresh.
                adapterCategory.notifyDataSetChanged()
                adapterCategory.setSelected(listCategory[0])
                slugCategory = listCategory[0].slug
                getProductByCategory()
            }
            is ResultState.ErrorInformation ->{
                showSnackBar(result.message)
            }
            is ResultState.NoInternetConnection -> {
                showSnackBar(getString(R.string.no_internet))
            }
            is ResultState.Error ->{
                showSnackBar(getString(result.errorMessage))

            }
            is ResultState.Timeout -> {
                showSnackBar(getString(result.errorMessage))
            }
        }
    }

    /**
     * Runs for each product load state. It always hides the product shimmer and the empty message
     * first, and then the branch decides what to show.
     */
    private fun stateProduct(result: ResultState<String>){
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_product).stopShimmer()
        requireView().findViewById<View>(R.id.shimmer_product).gone()
        requireView().findViewById<View>(R.id.no_product).gone()
        when(result){
            is ResultState.HasData -> {
                requireView().findViewById<View>(R.id.recyclerview_product).visible()
            }
            is ResultState.ErrorInformation ->{
                // The message "no_data" means an empty result: the list is hidden and the empty
                // message is shown. Any other message appears as a snackbar.
                if(result.message == "no_data"){
                    requireView().findViewById<View>(R.id.recyclerview_product).gone()
                    requireView().findViewById<View>(R.id.no_product).visible()
                }else{
                    showSnackBar(result.message)
                }
            }
            is ResultState.NoInternetConnection -> {
                showSnackBar(getString(R.string.no_internet))
            }
            is ResultState.Error ->{
                // Error and Timeout carry string resource ids, which getString resolves.
                showSnackBar(getString(result.errorMessage))

            }
            is ResultState.Timeout -> {
                showSnackBar(getString(result.errorMessage))
            }
        }
    }

    /**
     * Hands each new page list to the paged adapter, which replaces what it showed before.
     */
    private fun responseProduct(result : PagedList<Variant>){
        adapterProduct.submitList(result)
    }

    private fun getProductByCategory(){
        requireView().findViewById<View>(R.id.no_product).gone()
        // The shimmer shows until stateProduct receives the next state.
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_product).visibility = View.VISIBLE
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_product).startShimmer()

        // Observers come off the previous LiveData before the new request, so older requests stop
        // updating the adapter and views. responseProduct is read again after the call for the new
        // observer.
        productViewModel.responseProduct?.removeObservers(viewLifecycleOwner)
        liveStateProduct?.removeObservers(viewLifecycleOwner)
        productViewModel.getProductByCategory(filter["slug"].toString(),slugCategory,search)
        productViewModel.responseProduct?.observe(viewLifecycleOwner) {
            responseProduct(it)
        }
        liveStateProduct = productViewModel.getStateProduct()
        liveStateProduct?.observe(viewLifecycleOwner) {
            stateProduct(it)
        }
    }

    override fun onProductClick(pVariant: Variant) {
        // Opens the detail screen using the variant's slug.
        findNavController().navigate(ProductFragmentDirections.actionProductsFragmentToDetailProductFragment(pVariant.slug))
    }

    override fun onCategoryClick(slug: String) {
        search = ""
        slugCategory = slug
        requireView().findViewById<View>(R.id.no_product).gone()
        // The category changes before the search is reset, so the new category loads without the
        // old query.
        requireView().findViewById<CustomSearchView>(R.id.search_view).setQuery("",false)
        getProductByCategory()
    }

    /**
     * Replaces the whole map, so the next time the sheet opens it marks this option as checked.
     * The list reloads at once.
     */
    override fun onSetFilter(filter: HashMap<String, Any>) {
        requireView().findViewById<View>(R.id.no_product).gone()
        this.filter = filter
        getProductByCategory()
    }

    /**
     * Builds the four sort options with ids 1 to 4, in this order. Each has a display name from
     * resources and the slug sent with the request.
     */
    private fun getFilter() : List<HashMap<String,Any>>{

        val list = arrayListOf<HashMap<String,Any>>()
        val itemLatest = hashMapOf<String,Any>().apply {
            put("name",getString(R.string.latest))
            put("slug","newest")
            put("id",1)
        }
        val itemHighPrice = hashMapOf<String,Any>().apply {
            put("name",getString(R.string.high_rice))
            put("slug","maxprice")
            put("id",2)
        }
        val itemLowPrice = hashMapOf<String,Any>().apply {
            put("name",getString(R.string.low_price))
            put("slug","minprice")
            put("id",3)
        }
        val itemRating = hashMapOf<String,Any>().apply {
            put("name",getString(R.string.rating))
            put("slug","most_review")
            put("id",4)
        }

        list.add(itemLatest)
        list.add(itemHighPrice)
        list.add(itemLowPrice)
        list.add(itemRating)
        return list

    }

}
