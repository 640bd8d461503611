/*
 * Shows the details of the product variant whose slug arrives in the navigation arguments.
 * onViewCreated blocks touch and clicks, reads the saved token, and asks the view model for the
 * product and for the user's review status, then observes both results. A product result fills the
 * image slider, prices, rating, tabs, bottom-sheet behaviour and recommendations; a review result
 * sets the review button's label and keeps any existing review for AddReviewActivity. The shop
 * buttons open BottomSheetShop, and its choice comes back through onShopClick, which builds a
 * marketplace search URL and opens it.
 */
package com.eldelin.looke.ui.detailProduct

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.eldelin.looke.R
import com.eldelin.looke.common.base.BaseFragment
import com.eldelin.looke.common.base.BaseResponse
import com.eldelin.looke.common.helper.ActivityCommunicator
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.common.util.SharedPreferences
import com.eldelin.looke.common.util.toIdr
import com.eldelin.looke.data.model.home.Banner
import com.eldelin.looke.data.model.product.DetailProductResponse
import com.eldelin.looke.data.model.product.Variant
import com.eldelin.looke.data.model.review.ReviewsResponse
import com.eldelin.looke.ui.detailProduct.adapter.ViewPagerSliderImage
import com.eldelin.looke.ui.detailProduct.adapter.ViewPagerTabProduct
import com.eldelin.looke.ui.product.adapter.OnRecyclerviewClick
import com.eldelin.looke.ui.product.adapter.RecyclerViewProduct
import com.eldelin.looke.ui.review.AddReviewActivity
import kotlinx.android.synthetic.main.fragment_detail_product.*
import org.koin.androidx.viewmodel.ext.android.getViewModel

class DetailProductFragment : BaseFragment(), OnRecyclerviewClick, BottomSheetShop.ShopListener {

    private lateinit var activityCommunicator: ActivityCommunicator
    /**
     * Resolved through Koin on first access, which happens in onViewCreated.
     */
    private val detailProductViewModel by lazy { getViewModel<DetailProductViewModel>() }
    /**
     * Assigned only when a product result has data, just before showViewWithData attaches its
     * callback.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    private val listProduct: ArrayList<Variant> = ArrayList()
    private lateinit var adapterProduct: RecyclerViewProduct
    /**
     * Set by clickBottom and cleared in onStop, so each click shows a new sheet.
     */
    private var bottomSheetShop: BottomSheetShop? = null
    private var listBanner: ArrayList<Banner> = ArrayList()
    private lateinit var viewPagerProduct: ViewPagerTabProduct
    private lateinit var viewPagerSliderProduct: ViewPagerSliderImage
    /**
     * Shared between onShopClick and intentToShop: each branch assigns it before calling
     * intentToShop.
     */
    private var url: String = ""
    private val args: DetailProductFragmentArgs by navArgs()
    /**
     * Assigned in showViewWithData; the review button, the share action and the shop links all
     * read it.
     */
    private lateinit var variant: Variant
    /**
     * Both set by resultCheckReview; userReviewed is only assigned when the server reports an
     * existing review.
     */
    private var isReviewed  = false
    private var userReviewed:ReviewsResponse? = null

    private var slugProduct = ""
    private var token = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        // The `as` cast throws ClassCastException if the host activity does not implement
        // ActivityCommunicator.
        activityCommunicator = activity as ActivityCommunicator

        return inflater.inflate(R.layout.fragment_detail_product, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The slug is used for the product request and for every review check, including the one
        // in onResume.
        slugProduct = args.variant

        // Touch is enabled again in setViewBottomSheet when the product result arrives.
        activityCommunicator.disableTouch()

        // Needed so that onCreateOptionsMenu is called and the share item appears.
        setHasOptionsMenu(true)

        // Clicks are enabled again at the top of setViewBottomSheet, whatever the result is.
        disableClickLayout()

        token = SharedPreferences(requireContext()).loadString("token").toString()


        detailProductViewModel.detailProduct(slugProduct)
        // onResume runs after this, so on first display the review check is requested twice.
        detailProductViewModel.checkReview(token,slugProduct)
        observableData()
    }



    override fun onStop() {
        // If the sheet is still attached, it is dismissed and removed with the state-loss
        // variants, because these calls can come after the instance state has been saved; any
        // exception is only logged.
        bottomSheetShop?.let<BottomSheetShop, Unit> { fragment ->
            try {
                if (childFragmentManager.fragments.contains(fragment)) {
                    fragment.dismissAllowingStateLoss()
                    childFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
                }
            } catch (throwable: Throwable) {
                Log.e("error", "childfragment not attached")
            }
        }

        bottomSheetShop = null
        super.onStop()
    }

    private fun observableData() {
        // Both observers are tied to the view lifecycle, so results stop arriving once the view is
        // destroyed.
        detailProductViewModel.responseProduct.observe(viewLifecycleOwner) { responseProduct ->
            setViewBottomSheet(responseProduct)
        }

        detailProductViewModel.responseCheckReview.observe(viewLifecycleOwner){resultCheck ->
            resultCheckReview(resultCheck)
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so after returning from AddReviewActivity the label changes from
        // add to edit.
        detailProductViewModel.checkReview(token,slugProduct)
    }

    private fun setView() {
        // The slider adapter is built in setViewBottomSheet before this runs; tabDos acts as the
        // page indicator for the images.
        view_pager_image.adapter = viewPagerSliderProduct
        tabDos.setupWithViewPager(view_pager_image)

        // The existing review is attached only when isReviewed is true; otherwise only the variant
        // and the flag are sent.
        text_add_review.setOnClickListener {
            val intent= Intent(requireActivity(),AddReviewActivity::class.java)
            intent.putExtra("variant",variant)
            intent.putExtra("isreviewed",isReviewed)
            if (isReviewed){
                intent.putExtra("user_Review",userReviewed)
            }
            requireActivity().startActivity(intent)
        }



        // Both shop buttons open the same sheet.
        btn_shop_now.setOnClickListener {
            clickBottom()
        }

        shop_now.setOnClickListener {
            clickBottom()
        }


    }

    private fun clickBottom() {
        // A new sheet is created on each click, and the listener is set before show so the choice
        // reaches onShopClick; it is shown under this fragment's own tag.
        bottomSheetShop = BottomSheetShop()
        bottomSheetShop!!.setOnShopListener(this)

        bottomSheetShop!!.show(childFragmentManager, tag)

    }

    /**
     * HasData sets the flag and the label; every error state shows a snackbar, with Error and
     * Timeout carrying a string resource id rather than text.
     */
    private fun resultCheckReview(result: ResultState<BaseResponse<String>>){
        if (result is ResultState.HasData){
            isReviewed = result.responseData.isReviewed
            if (result.responseData.isReviewed){
                userReviewed = result.responseData.review
                text_add_review.text = getString(R.string.edit_review)
            }else{
                text_add_review.text = getString(R.string.add_to_review)
            }
        }else if (result is ResultState.ErrorInformation){
            showSnackBar(result.message)
        }else if (result is ResultState.NoInternetConnection){
            val msg = getString(R.string.no_internet)
            showSnackBar(msg)
        }else if (result is ResultState.Error){
            showSnackBar(getString(result.errorMessage))
        }else if (result is ResultState.Timeout){
            showSnackBar(getString(result.errorMessage))
        }
    }

    private fun setViewBottomSheet(result: ResultState<DetailProductResponse>) {

        // The spinner is hidden and clicks are enabled for every result, but views are built only
        // on HasData.
        loading_progress.visibility = View.GONE
        enableClickLayout()

        if (result is ResultState.HasData) {
            listBanner.clear()
            // Each photo URL becomes a Banner with two empty strings, e.g. three photos give three
            // slider pages.
            for (i in result.responseData.variants.photoUrls) {
                listBanner.add(Banner(i, "", ""))
            }



            bottomSheetBehavior = BottomSheetBehavior.from(bottom_sheet)

            viewPagerSliderProduct = ViewPagerSliderImage(childFragmentManager, listBanner, false)

            setView()

            showViewWithData(result.responseData)

        }
        else if (result is ResultState.ErrorInformation) showSnackBar(result.message)
        else if (result is ResultState.NoInternetConnection) {
            val msg = getString(R.string.no_internet)
            showSnackBar(msg)
        } else if (result is ResultState.Error) showSnackBar(getString(result.errorMessage))
        else if (result is ResultState.Timeout) showSnackBar(getString(result.errorMessage))
    }

    private fun showViewWithData(responseData: DetailProductResponse) {
        activityCommunicator.enableTouch()


        variant = responseData.variants

        text_product_name.text = responseData.variants.product?.name
        text_product_name_detail.text = responseData.variants.name

        // A null or empty sale price hides the discount text; otherwise the sale price is
        // formatted with toIdr next to the normal price.
        if (responseData.variants.salePrice.isNullOrEmpty()) {
            text_product_price_discount.visibility = View.GONE
        } else {
            text_product_price_discount.visibility = View.VISIBLE
            text_product_price_discount.text = variant.salePrice.toString().toIdr()
        }


        text_product_price.text = responseData.variants.normalPrice.toIdr()

        text_rating_count.text = getString(
            R.string.rating_count, responseData.variants.reviewerCount.toString()
        )

        // averageStars is converted to Float for the rating widget.
        rating_product.rating = responseData.variants.averageStars.toFloat()

        viewPagerProduct =
            ViewPagerTabProduct(childFragmentManager, responseData.variants)
        view_pager_product.adapter = viewPagerProduct
        tab_layout_product.setupWithViewPager(view_pager_product)

        // On expanding, the up arrow and the floating shop_now button are hidden and the down
        // arrow is shown; collapsing reverses this. Dragging, settling and other states leave the
        // views as they are.
        bottomSheetBehavior.setBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        icon_scroll_up.visibility = View.INVISIBLE
                        icon_scroll_down.visibility = View.VISIBLE
                        shop_now.visibility = View.INVISIBLE
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        icon_scroll_up.visibility = View.VISIBLE
                        icon_scroll_down.visibility = View.INVISIBLE
                        shop_now.visibility = View.VISIBLE
                    }
                    else -> {
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        })

        // The list is cleared before refilling, so a repeated result replaces the recommendations
        // rather than appending to them.
        listProduct.clear()
        listProduct.addAll(responseData.recommendations)

        adapterProduct = RecyclerViewProduct(listProduct, this)
        recyclerview_similar_product.adapter = adapterProduct


    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.menu_detail_product, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {


        // Only the share item is handled here: it sends a plain-text product link built from
        // variant.slug through a chooser, and the result of super is still returned.
        if (item.itemId == R.id.actionShare) {
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://www.brand-store.example/products/${variant.slug}")
            sendIntent.type = "text/plain"

            val shareIntent = Intent.createChooser(sendIntent, "Share To")
            startActivity(shareIntent)
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * Navigates to this same destination with the chosen product's slug, which adds another detail
     * screen on the back stack.
     */
    override fun onProductClick(product: Variant) {
        findNavController().navigate(
            DetailProductFragmentDirections.actionDetailProductFragmentSelf(
                product.slug
            )
        )
    }


    /**
     * Category clicks are not acted on in this screen.
     */
    override fun onCategoryClick(slug: String) {}

    /**
     * Matches data["slug"] against three marketplaces; any other value builds no URL and opens
     * nothing. Lazada and Tokopedia use the same encoded "productName variantName" query. The
     * price bounds are both the normal price, e.g. 150000 gives Lazada price=150000-150000.
     */
    override fun onShopClick(data: HashMap<String, Any>) {
        when {
            data["slug"] == "lazada" -> {
                url =
                    "https://www.lazada.co.id/catalog/?from=input&q=${Uri.encode("${variant.product?.name} ${variant.name}", " ")}&price=${variant.normalPrice}-${variant.normalPrice}"
                Log.e("url", "$url ${data["slug"]}")
                intentToShop()
            }
            data["slug"] == "shopee" -> {
                // The name is percent-encoded here, e.g. "Lip Tint" becomes "Lip%20Tint";
                // variant.name keeps its spaces and has the rest encoded where it is inserted.
                val nameProduct = Uri.encode(variant.product?.name.toString())
                Log.e("url", nameProduct)
                url =
                    "https://shopee.co.id/search?keyword=${nameProduct}%20${Uri.encode(variant.name, " ")}&maxPrice=${variant.normalPrice}&minPrice=${variant.normalPrice}&noCorrection=true&page=0"
                Log.e("url", "$url ${data["slug"]}")
                intentToShop()
            }
            data["slug"] == "tokopedia" -> {
                url =
                    "https://www.tokopedia.com/search?navsource=home&pmax=${variant.normalPrice}&pmin=${variant.normalPrice}&st=product&q=${Uri.encode("${variant.product?.name} ${variant.name}", " ")}"
                Log.e("url", "$url ${data["slug"]}")
                intentToShop()
            }
        }

    }

    private fun intentToShop() {
        // This action string is the value of Intent.ACTION_VIEW; startActivity opens url in
        // whichever app handles that link.
        val browserIntent = Intent("android.intent.action.VIEW")
        browserIntent.data = Uri.parse(url)
        startActivity(browserIntent)
    }
}
