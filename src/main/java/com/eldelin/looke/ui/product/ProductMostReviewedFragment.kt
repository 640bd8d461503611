/*
 * Shows a paged list of most-reviewed product variants, with a shimmer placeholder while it loads,
 * and opens the detail screen when an item is tapped. onViewCreated builds the adapter, starts the
 * shimmer and asks the view model to build the paged data. It then observes two streams: the paged
 * list, which goes straight into the adapter, and a separate load state. Each state update ends
 * the shimmer and then shows the list, an empty-state view or a snackbar.
 */
package com.eldelin.looke.ui.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.eldelin.looke.R
import com.eldelin.looke.common.base.BaseFragment
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.common.util.gone
import com.eldelin.looke.common.util.visible
import com.eldelin.looke.data.model.product.Variant
import com.eldelin.looke.ui.product.adapter.OnRecyclerviewClick
import com.eldelin.looke.ui.product.adapter.PageListMostReviewed
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProductMostReviewedFragment : BaseFragment(), OnRecyclerviewClick {
    private val productViewModel: ProductViewModel by viewModel()
    private lateinit var adapterProduct: PageListMostReviewed
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_product_reviewed, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment itself is the click listener, so taps reach onProductClick below.
        adapterProduct = PageListMostReviewed(this@ProductMostReviewedFragment)
        view.findViewById<RecyclerView>(R.id.recyclerview_product).adapter = adapterProduct
        view.findViewById<ShimmerFrameLayout>(R.id.shimmer_product).visibility =
            View.VISIBLE
        view.findViewById<ShimmerFrameLayout>(R.id.shimmer_product).startShimmer()
        // This must run before the observer on the next line because it assigns responseProduct;
        // observed earlier, the safe call would find null and attach nothing.
        productViewModel.getProductByCategory("most_review","","")
        productViewModel.responseProduct?.observe(viewLifecycleOwner, Observer { list -> responseProduct(list) })
        productViewModel.getStateProduct().observe(viewLifecycleOwner, Observer { state -> stateProduct(state) })
    }

    private fun stateProduct(result : ResultState<String>){
        // The shimmer is stopped and hidden on every state, including those left to the empty else
        // branch.
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_product).stopShimmer()
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_product).gone()
        when (result) {
            is ResultState.HasData -> {
                requireView().findViewById<RecyclerView>(R.id.recyclerview_product).visible()
            }
            is ResultState.ErrorInformation -> {
                // The message no_data marks an empty result, which swaps the list for the
                // empty-state view instead of showing a snackbar.
                if(result.message == "no_data"){
                    requireView().findViewById<RecyclerView>(R.id.recyclerview_product).gone()
                    requireView().findViewById<View>(R.id.no_product).visible()
                }else{
                    showSnackBar(result.message)
                }
            }
            is ResultState.NoInternetConnection -> {
                showSnackBar(getString(R.string.no_internet))
            }
            is ResultState.Error -> {
                // Error and Timeout carry a string resource id rather than text, hence getString.
                showSnackBar(getString(result.errorMessage))
            }
            is ResultState.Timeout -> {
                showSnackBar(getString(result.errorMessage))
            }
            else -> {}
        }
    }

    private fun responseProduct(result : PagedList<Variant>){
        adapterProduct.submitList(result)
    }

    override fun onProductClick(product: Variant) {
        // The tapped variant's slug becomes the variant argument of the detail action.
        findNavController().navigate(
            ProductMostReviewedFragmentDirections.actionProductMostReviewedFragmentToDetailProductFragment(
                product.slug
            )
        )
    }

    override fun onCategoryClick(slug: String) {

    }


}
