/*
 * Shows a bottom sheet listing the Variant items handed to it. newInstance must be used to create
 * it, because onViewCreated reads the list back from the arguments bundle and builds the
 * RecyclerView adapter with this fragment as click listener. A product click hands the product to
 * MainActivity through its companion fields and starts that activity.
 */
package com.eldelin.looke.ui.tryOn

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eldelin.looke.R
import com.eldelin.looke.data.model.product.Variant
import com.eldelin.looke.ui.main.MainActivity
import com.eldelin.looke.ui.product.adapter.OnRecyclerviewClick
import com.eldelin.looke.ui.tryOn.adapter.RecyclerViewProductSelected

class BottomSheetFavorite : BottomSheetDialogFragment(), OnRecyclerviewClick {

    private lateinit var adapterProduct: RecyclerViewProductSelected

    /**
     * Replaced in onViewCreated by the list taken from the arguments.
     */
    private var listProduct = ArrayList<Variant>()

    companion object {
        const val DATA = "data"

        @JvmStatic
        fun newInstance(listProduct: ArrayList<Variant>): BottomSheetFavorite {
            val bundle = Bundle().apply {
                putParcelableArrayList(DATA, listProduct)
            }
            return BottomSheetFavorite().apply {
                arguments = bundle
            }
        }

    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottom_sheet_product_tryon, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The list must be present: with no arguments or no DATA entry the null value makes the as
        // cast throw.
        val list = arguments?.getParcelableArrayList<Variant>(DATA) as ArrayList<Variant>
        listProduct = list
        adapterProduct = RecyclerViewProductSelected(list, this)
        requireView().findViewById<RecyclerView>(R.id.recyclerview_product_try_on).adapter =
            adapterProduct

    }

    override fun onProductClick(product: Variant) {
        val intent = Intent(requireContext(), MainActivity::class.java)
        // The product reaches MainActivity only through these companion fields; the intent carries
        // no extras.
        MainActivity.FROM_TRY_ON = true
        MainActivity.VARIANG = product
        startActivity(intent)
    }

    /**
     * Category clicks are ignored in this sheet.
     */
    override fun onCategoryClick(slug: String) {
    }


}
