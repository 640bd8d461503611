/*
 * Bottom sheet that lists three fixed marketplaces and reports the one the user picked.
 * onViewCreated builds a RecyclerViewShop over setLinkShop's list and passes this fragment as its
 * click callback. Each onShopClick overwrites marketPlace, and the OK button hands the last stored
 * map to the ShopListener and then dismisses the sheet. setOnShopListener must be called before OK
 * is pressed, because listener is lateinit.
 */
package com.eldelin.looke.ui.detailProduct

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eldelin.looke.R
import com.eldelin.looke.ui.detailProduct.adapter.OnShopClick
import com.eldelin.looke.ui.detailProduct.adapter.RecyclerViewShop

class BottomSheetShop : BottomSheetDialogFragment(), OnShopClick {

    private lateinit var listener: ShopListener
    private lateinit var adapterShop: RecyclerViewShop
    /**
     * Starts empty, so pressing OK without choosing a shop passes an empty map to the listener.
     */
    private var marketPlace = hashMapOf<String, Any>()

    // Remembers the selected marketplace until the OK button is pressed
    override fun onShopClick(data: HashMap<String, Any>) {
        marketPlace = data;
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottom_shop, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapterShop = RecyclerViewShop(setLinkShop(), this)
        (this.view?.findViewById<RecyclerView>(R.id.recyclerview_shop) as RecyclerView).adapter = adapterShop
        (this.view?.findViewById<AppCompatButton>(R.id.btn_ok) as AppCompatButton).setOnClickListener {
            listener.onShopClick(marketPlace)
            this.dismiss()
        }
    }

    fun setOnShopListener(listener: ShopListener) {
        this.listener = listener
    }

    /**
     * Builds a new list on each call, and every entry has both a "name" and a "slug" key.
     */
    private fun setLinkShop(): List<HashMap<String, Any>> {
        return arrayListOf(
            hashMapOf("name" to "Tokopedia", "slug" to "tokopedia"),
            hashMapOf("name" to "Shopee", "slug" to "shopee"),
            hashMapOf("name" to "Lazada", "slug" to "lazada")
        )
    }

    interface ShopListener {
        fun onShopClick(data: HashMap<String, Any>)
    }

}
