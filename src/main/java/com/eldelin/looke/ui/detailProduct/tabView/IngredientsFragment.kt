/*
 * Shows a product's ingredients, rendered from HTML, in one tab of the product detail screen. The
 * Variant travels through the argument Bundle under "variant" from newInstance to onViewCreated,
 * which sets its ingredients text on text_incredients.
 */
package com.eldelin.looke.ui.detailProduct.tabView

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment

import com.eldelin.looke.R
import com.eldelin.looke.data.model.product.Variant

class IngredientsFragment : Fragment() {
    /**
     * Null until onViewCreated reads the "variant" argument.
     */
    private var variant: Variant? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_ingredients, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The Bundle key here must match the key newInstance uses.
        arguments?.let { variant = it.getParcelable("variant") }
        // FROM_HTML_MODE_COMPACT needs API 24 (N) or later, so older versions fall back to the
        // one-argument fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            view.findViewById<AppCompatTextView>(R.id.text_incredients).text = Html.fromHtml(variant?.product?.ingredients, Html.FROM_HTML_MODE_COMPACT)
        } else {
            view.findViewById<AppCompatTextView>(R.id.text_incredients).text = Html.fromHtml(variant?.product?.ingredients)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(variant: Variant):IngredientsFragment {
            val fragment = IngredientsFragment()
            val bundle = Bundle()
            bundle.putParcelable("variant", variant)
            fragment.arguments = bundle
            return fragment
        }
    }
}
