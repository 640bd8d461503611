/*
 * Loads a stored image URL into the background view when the page's view is created, and holds the
 * binding only for the view's lifetime.
 */
package com.eldelin.looke.ui.v2.signupmission.verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.eldelin.looke.common.base.BaseFragment
import com.eldelin.looke.common.util.SharedPreferences
import com.eldelin.looke.common.util.loadUrl
import com.eldelin.looke.databinding.FragmentVerificationMissionBinding

/**
 * Last sign-up page, reached after a successful registration: the "registration success" banner
 * that the home screen stored under "banner_success_regis_goddess".
 */
class VerificationFragment : BaseFragment() {

    /**
     * Cleared in onDestroyView so the fragment does not keep the destroyed view hierarchy alive.
     */
    private var _binding: FragmentVerificationMissionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentVerificationMissionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read again on each view creation, so a banner stored later shows once the page is
        // recreated.
        val image = SharedPreferences(requireContext()).loadString("banner_success_regis_goddess")
        // With nothing stored, no load happens and ivBg keeps whatever the layout gives it.
        if (image.isNotEmpty()) binding.ivBg.loadUrl(image)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
