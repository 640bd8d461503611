/*
 * Shows a product's description, rendered from HTML, in one tab of the product detail screen.
 * newInstance stores the Variant in the argument Bundle under "variant". onViewCreated reads it
 * back, takes the product description and sets it on text_description.
 */
package com.eldelin.looke.ui.detailProduct.tabView

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.eldelin.looke.R
import com.eldelin.looke.common.base.BaseFragment
import com.eldelin.looke.data.model.product.Variant

class DescriptionProductFragment : BaseFragment() {
    /**
     * Stays null until onViewCreated reads the arguments, and stays null if no "variant" argument
     * was set.
     */
    private var variant: Variant? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_description_product, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The key must match the one newInstance writes, or variant stays null.
        arguments?.let { variant = it.getParcelable("variant") }
        Log.e("desc,",  variant?.product?.description.toString())
        // The two-argument fromHtml with FROM_HTML_MODE_COMPACT exists only from API 24 (N). Older
        // devices use the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            view.findViewById<AppCompatTextView>(R.id.text_description).text = Html.fromHtml(variant?.product?.description, Html.FROM_HTML_MODE_COMPACT)
        } else {
            view.findViewById<AppCompatTextView>(R.id.text_description).text = Html.fromHtml(variant?.product?.description)
        }

    }


    companion object {
        @JvmStatic
        fun newInstance(variant: Variant):DescriptionProductFragment {
            val fragment = DescriptionProductFragment()
            val bundle = Bundle()
            bundle.putParcelable("variant", variant)
            fragment.arguments = bundle
            return fragment
        }
    }
}
