/*
 * Supplies a ViewPager with fragments in the order they were added, keeping only the visible one
 * resumed.
 */
package com.eldelin.looke.ui.v2.signupmission

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class SignUpViewPagerAdapter(supportFragmentManager: FragmentManager) :
    FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragments = ArrayList<Fragment>()

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    /**
     * This does not call notifyDataSetChanged, so add all pages before the adapter is attached.
     */
    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
    }
}
