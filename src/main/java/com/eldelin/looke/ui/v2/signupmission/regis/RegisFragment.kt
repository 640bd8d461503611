package com.eldelin.looke.ui.v2.signupmission.regis

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.eldelin.looke.common.base.BaseFragment
import com.eldelin.looke.data.event.UpdateRegisFragEvent
import com.eldelin.looke.databinding.FragmentRegisBinding
import com.eldelin.looke.ui.v2.signupmission.quis.QuisFragment
import com.eldelin.looke.ui.v2.signupmission.register.RegisterFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Second sign-up page. It holds either the social-account form ("frag_register") or the
 * questionnaire ("frag_quisioner") in its frame, starting with the one it was created for, and
 * swaps them when SignUpMissionActivity posts a sticky UpdateRegisFragEvent.
 */
class RegisFragment : BaseFragment() {

    private var _binding: FragmentRegisBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentRegisBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated page gets its child back from the fragment manager, so it is only added when
        // the frame is empty.
        if (childFragmentManager.findFragmentById(binding.frameFragment.id) == null) {
            showFragment(arguments?.getString(ARG_REQ_FRAGMENT) ?: FRAG_REGISTER)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onUpdateRegisFragEvent(event: UpdateRegisFragEvent) {
        showFragment(event.reqFragment)
        // Removed once handled, so a later register() does not switch the frame back to it.
        EventBus.getDefault().removeStickyEvent(event)
    }

    /**
     * "frag_quisioner" shows the questionnaire and anything else the form. The frame is left as it
     * is when it already shows the requested one, so its input is kept.
     */
    private fun showFragment(reqFragment: String) {
        val tag = if (reqFragment == FRAG_QUISIONER) FRAG_QUISIONER else FRAG_REGISTER
        val containerId = binding.frameFragment.id
        if (childFragmentManager.findFragmentById(containerId)?.tag == tag) return
        val fragment = if (tag == FRAG_QUISIONER) QuisFragment() else RegisterFragment()
        childFragmentManager.beginTransaction()
            .replace(containerId, fragment, tag)
            .commit()
    }

    companion object {
        private const val ARG_REQ_FRAGMENT = "arg_req_fragment"
        private const val FRAG_REGISTER = "frag_register"
        private const val FRAG_QUISIONER = "frag_quisioner"

        /**
         * reqFragment is "frag_register" or "frag_quisioner": the child shown first.
         */
        fun newInstance(reqFragment: String): RegisFragment = RegisFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_REQ_FRAGMENT, reqFragment)
            }
        }
    }
}
