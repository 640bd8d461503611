/*
 * Shows the bottom-navigation screen: once the layout is inflated, it binds the
 * BottomNavigationView to the nav_host_main controller, so item taps navigate and the selected
 * item follows navigation.
 */
package com.eldelin.looke.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.eldelin.looke.R
import com.eldelin.looke.common.base.BaseFragment

class MainFragment : BaseFragment() {

    private lateinit var navController: NavController

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The controller is looked up by container id through the host activity rather than from
        // this fragment.
        navController = Navigation.findNavController(requireActivity(), R.id.nav_host_main)

        val bottomNav = requireView().findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        bottomNav.setupWithNavController(navController)

        // A null tint list lets the bar draw its icons in their drawables' own colours instead of
        // one shared tint.
        requireView().findViewById<BottomNavigationView>(R.id.bottomNavigationView).itemIconTintList = null
    }
}
