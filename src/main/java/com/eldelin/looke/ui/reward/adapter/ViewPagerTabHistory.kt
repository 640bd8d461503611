/*
 * Supplies the point and reward history tabs to a ViewPager. It reuses the FragmentManager's
 * fragments when there are exactly two, and otherwise creates two new HistoryTabFragment pages.
 */
package com.eldelin.looke.ui.reward.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.eldelin.looke.ui.reward.HistoryTabFragment

/**
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible tab reach the resumed state.
 */
class ViewPagerTabHistory(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val pageList: List<Fragment> = if (fm.fragments.size != 2) listOf(
        HistoryTabFragment.newInstance(HistoryTabFragment.POINT),
        HistoryTabFragment.newInstance(HistoryTabFragment.REWARD)
    ) else fm.fragments

    private val titleList = ArrayList<String>()

    override fun getCount(): Int = pageList.size

    override fun getItem(position: Int): Fragment = pageList[position]

    override fun getPageTitle(position: Int): CharSequence {
        return titleList[position]
    }

    /**
     * Call this once per page, in page order, before that page's title is requested. Otherwise
     * getPageTitle indexes past the end of titleList.
     */
    fun addFragment(title: String) {
        titleList.add(title)

    }
}
