/*
 * Builds one ImageSlideFragment per Banner, passing the same link flag to every page. As a result,
 * all banners in one pager are either clickable or not.
 */
package com.eldelin.looke.ui.detailProduct.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.eldelin.looke.data.model.home.Banner
import com.eldelin.looke.ui.detailProduct.ImageSlideFragment

class ViewPagerSliderImage(fm: FragmentManager, private var listImage: List<Banner>, private val isHaveLink: Boolean): FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        return ImageSlideFragment.newInstance(listImage[position], isHaveLink)
    }

    override fun getCount(): Int {
        return listImage.size
    }
}
