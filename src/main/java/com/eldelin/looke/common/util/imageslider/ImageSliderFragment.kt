package com.eldelin.looke.common.util.imageslider

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.eldelin.looke.common.base.BaseFragment
import com.eldelin.looke.common.util.loadUrl
import com.eldelin.looke.data.model.bannermission.BannerGoddess
import com.eldelin.looke.databinding.FragmentImageSliderBinding
import com.eldelin.looke.ui.v2.signupmission.SignUpMissionActivity

/**
 * One cover slide of the mission banner pager. Home shows these banners only to users who are not
 * yet approved members, and an active slide (isActive 1) is the way into the mission sign-up,
 * opened on its first page (terms).
 */
class ImageSliderFragment : BaseFragment() {

    private var _binding: FragmentImageSliderBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentImageSliderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        binding.ivImage.loadUrl(args.getString(ARG_IMAGE) ?: "")
        if (args.getInt(ARG_IS_ACTIVE) == 1) {
            binding.ivImage.setOnClickListener {
                SignUpMissionActivity.start(requireContext(), false, 0)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private const val ARG_IMAGE = "arg_image"
        private const val ARG_IS_ACTIVE = "arg_is_active"

        /**
         * The banner is kept in the arguments, so a recreated slide shows the same one.
         */
        fun newInstance(item: BannerGoddess) = ImageSliderFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_IMAGE, item.image)
                putInt(ARG_IS_ACTIVE, item.isActive)
            }
        }
    }
}
