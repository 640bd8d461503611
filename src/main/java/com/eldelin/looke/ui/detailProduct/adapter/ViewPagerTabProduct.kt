/*
 * Pager adapter for the product tabs: description, ingredients and reviews, each built from the
 * same Variant. The fragments are created once, when the adapter is built, and getItem returns
 * those same instances.
 */
package com.eldelin.looke.ui.detailProduct.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.eldelin.looke.data.model.product.Variant
import com.eldelin.looke.ui.detailProduct.tabView.DescriptionProductFragment
import com.eldelin.looke.ui.detailProduct.tabView.IngredientsFragment
import com.eldelin.looke.ui.detailProduct.tabView.ReviewProductFragment

class ViewPagerTabProduct(fm: FragmentManager, variant: Variant): FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val pageList = listOf(DescriptionProductFragment.newInstance(variant), IngredientsFragment.newInstance(variant), ReviewProductFragment.newInstance(variant))

    override fun getItem(position: Int): Fragment {
        return pageList[position]
    }

    override fun getCount(): Int {
        return pageList.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        // Titles follow the order of pageList, so the two must be changed together. Positions
        // outside 0 to 2 fall back to "Description".
        return when(position){
            0 -> "Description"
            1 -> "Ingredients"
            2 -> "Review"
            else -> "Description"
        }
    }
}
