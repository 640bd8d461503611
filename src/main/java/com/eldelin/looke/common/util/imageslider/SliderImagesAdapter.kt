package com.eldelin.looke.common.util.imageslider

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.eldelin.looke.data.model.bannermission.BannerGoddess

/**
 * One ImageSliderFragment page per cover banner, in list order. Only the visible page is resumed.
 */
class SliderImagesAdapter(fm: FragmentManager, private val items: ArrayList<BannerGoddess>) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = ImageSliderFragment.newInstance(items[position])

    override fun getCount(): Int = items.size
}
