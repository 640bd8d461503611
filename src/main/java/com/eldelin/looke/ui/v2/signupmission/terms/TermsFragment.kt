/*
 * Reads two image URLs from the app's preferences when the view is created and passes each to
 * showBanner, which either loads the picture into its ImageView or hides the view. The binding
 * exists only between onCreateView and onDestroyView.
 */
package com.eldelin.looke.ui.v2.signupmission.terms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.eldelin.looke.common.base.BaseFragment
import com.eldelin.looke.common.util.SharedPreferences
import com.eldelin.looke.common.util.gone
import com.eldelin.looke.common.util.loadUrl
import com.eldelin.looke.common.util.visible
import com.eldelin.looke.databinding.FragmentTermsMissionBinding

/**
 * First sign-up page: the programme's campaign and description banners, which the home screen
 * stored under "banner_goddes_top" and "banner_goddes_bottom".
 */
class TermsFragment : BaseFragment() {

    private var _binding: FragmentTermsMissionBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentTermsMissionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The banners are read only here, so a value stored while this page is open shows only
        // once the view is created again.
        val sp = SharedPreferences(requireContext())
        showBanner(binding.ivImageTop, sp.loadString("banner_goddes_top"))
        showBanner(binding.ivImageBottom, sp.loadString("banner_goddes_bottom"))
    }

    /**
     * A banner that was not stored hides its view instead of loading nothing.
     */
    private fun showBanner(imageView: ImageView, image: String) {
        if (image.isEmpty()) {
            imageView.gone()
        } else {
            imageView.visible()
            imageView.loadUrl(image)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no views after they are destroyed; binding throws until
        // onCreateView runs again.
        _binding = null
    }
}
