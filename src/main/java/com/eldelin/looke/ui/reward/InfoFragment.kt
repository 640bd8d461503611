package com.eldelin.looke.ui.reward

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.eldelin.looke.common.base.BaseFragment
import com.eldelin.looke.databinding.FragmentInfoBinding

/**
 * The reward info page. Like the privacy and terms pages, the summary comes from a bundled asset
 * page, and "read more" opens the full page in the web view destination.
 */
class InfoFragment : BaseFragment() {

    private var _binding: FragmentInfoBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.webView.loadUrl("file:///android_asset/info.html")
        binding.readMore.setOnClickListener {
            findNavController().navigate(
                InfoFragmentDirections.actionInfoFragmentToWebViewFragment(
                    "https://www.brand-store.example/pages/reward"
                )
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
