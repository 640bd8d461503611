/*
 * Shows a user's point history and reward history as two paged lists on one screen, with two
 * buttons choosing which list is visible. When the view is created it reads a stored token, asks
 * RewardViewModel to start both paged loads, attaches one adapter per RecyclerView and picks the
 * starting list from the "type" argument. The flags pointChecked and rewardChecked drive which
 * button can be tapped and how each button is styled. Observers on the view model's paged lists
 * feed the adapters and then watch load state, which hides the shared shimmer and shows any error
 * or message.
 */
package com.eldelin.looke.ui.reward.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eldelin.looke.R
import com.eldelin.looke.common.base.BaseFragment
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.common.util.SharedPreferences
import com.eldelin.looke.common.util.gone
import com.eldelin.looke.common.util.visible
import com.eldelin.looke.common.view.ShimmerStateView
import com.eldelin.looke.data.model.reward.PointHistory
import com.eldelin.looke.data.model.reward.RewardHistory
import com.eldelin.looke.ui.reward.RewardViewModel
import com.eldelin.looke.ui.reward.adapter.PageListHistory
import com.eldelin.looke.ui.reward.adapter.PageListReward
import org.koin.androidx.viewmodel.ext.android.viewModel

class DetailHistoryFragment : BaseFragment() {

    private val rewardViewModel: RewardViewModel by viewModel()
    private lateinit var adapterRecyclerViewPointHistory: PageListHistory
    private lateinit var adapterRecyclerViewRewardHistory: PageListReward
    private var token = ""
    private var type: String? = null
    /**
     * These two flags are kept opposite: setState flips both together, so they only stay opposite
     * because onViewCreated sets them to opposite values first.
     */
    private var pointChecked = true
    private var rewardChecked = false

    companion object {

        /**
         * The value is stored under "type", which onCreate reads back; any value other than
         * "point" opens the reward list.
         */
        @JvmStatic
        fun newInstance(type: String) =
            DetailHistoryFragment().apply {
                arguments = Bundle().apply {
                    putString("type", type)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, type stays null and onViewCreated takes the reward branch.
        arguments?.let {
            type = it.getString("type")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_detail_history, container, false)
    }

    override fun  onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A single shimmer view serves both lists, so its loading state stays up until the first
        // load state arrives from either list.
        requireView().findViewById<ShimmerStateView>(R.id.shimmer_history).apply {
            setShimmerLayout(R.layout.shimmer_history, 4)
            vertical()
            showLoading()
        }
        token = SharedPreferences(requireContext()).loadString("token").toString()
        // Both loads are started before observerData runs, because observerData uses ?. on the
        // view model's list properties and attaches no observer to one that is still null.
        rewardViewModel.getPageListPoint(token)
        rewardViewModel.getPageListReward(token)
        adapterRecyclerViewPointHistory = PageListHistory()
        requireView().findViewById<RecyclerView>(R.id.recyclerview_point).apply {
            adapter = adapterRecyclerViewPointHistory
            layoutManager = LinearLayoutManager(requireContext())
        }
        adapterRecyclerViewRewardHistory = PageListReward()
        requireView().findViewById<RecyclerView>(R.id.recyclerview_reward).apply {
            adapter = adapterRecyclerViewRewardHistory
            layoutManager = LinearLayoutManager(requireContext())
        }
        // Only the exact string "point" selects the point list; null or anything else shows
        // rewards.
        if (type == "point") {
            pointChecked = true
            rewardChecked = false
            requireView().findViewById<View>(R.id.recyclerview_reward).gone()
            requireView().findViewById<View>(R.id.recyclerview_point).visible()
        } else {
            pointChecked = false
            rewardChecked = true
            requireView().findViewById<View>(R.id.recyclerview_point).gone()
            requireView().findViewById<View>(R.id.recyclerview_reward).visible()
        }
        // Listeners are set before setButtonActive because setOnClickListener makes a button
        // clickable again, which would undo the disabling of the active button.
        onActionClick()
        setButtonActive()
        observerData()
    }

    /**
     * The selected button is made non-clickable so tapping it again cannot call setState and flip
     * the flags away from the list on screen.
     */
    private fun setButtonActive() {
        with(requireView().findViewById<AppCompatButton>(R.id.btn_reward)) {
            isClickable = !rewardChecked
        }
        with(requireView().findViewById<AppCompatButton>(R.id.btn_point)) {
            isClickable = !pointChecked
        }

        setBackgroundButtonPoint()
        setBackgroundButtonReward()
    }

    /**
     * Example starting from "point": btn_point is disabled; tapping btn_reward shows the reward
     * list, flips the flags to point=false and reward=true, disables btn_reward and re-enables
     * btn_point.
     */
    private fun onActionClick() {
        requireView().findViewById<AppCompatButton>(R.id.btn_reward).setOnClickListener {
            requireView().findViewById<View>(R.id.recyclerview_point).gone()
            requireView().findViewById<View>(R.id.recyclerview_reward).visible()
            setState()
        }
        requireView().findViewById<AppCompatButton>(R.id.btn_point).setOnClickListener {
            setState()
            requireView().findViewById<View>(R.id.recyclerview_reward).gone()
            requireView().findViewById<View>(R.id.recyclerview_point).visible()
            // Only the point tab asks the view model for its list again on each selection; the
            // reward list is loaded once in onViewCreated.
            rewardViewModel.getPageListPoint(token)
        }
    }

    /**
     * Flipping both flags and then restyling keeps clickability and colours matched to the
     * selection in one step.
     */
    private fun setState() {
        this.rewardChecked = !this.rewardChecked
        this.pointChecked = !this.pointChecked
        setButtonActive()
    }

    /**
     * The accent drawable with white text marks the selected button, and the white drawable with
     * accent text marks the other.
     */
    private fun setBackgroundButtonReward() {
        with(requireView().findViewById<AppCompatButton>(R.id.btn_reward)) {
            if (rewardChecked) {
                background = ContextCompat.getDrawable(requireContext(), R.drawable.background_notif_accent)
                setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorWhite))
            } else {
                background = ContextCompat.getDrawable(requireContext(), R.drawable.background_notif_white)
                setTextColor(ContextCompat.getColor(requireContext(), R.color.textAccent))
            }
        }

    }

    /**
     * Same styling rule as the reward button, driven by pointChecked.
     */
    private fun setBackgroundButtonPoint() {
        with(requireView().findViewById<AppCompatButton>(R.id.btn_point)) {
            if (pointChecked) {
                background = ContextCompat.getDrawable(requireContext(), R.drawable.background_notif_accent)
                setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorWhite))
            } else {
                background = ContextCompat.getDrawable(requireContext(), R.drawable.background_notif_white)
                setTextColor(ContextCompat.getColor(requireContext(), R.color.textAccent))
            }
        }
    }

    /**
     * Observing with viewLifecycleOwner stops delivery once the fragment's view is destroyed.
     */
    private fun observerData() {
        rewardViewModel.responsePageListPoint?.observe(viewLifecycleOwner, Observer {
            responsePoint(it)
        })
        rewardViewModel.responsePageListReward?.observe(viewLifecycleOwner, Observer {
            responseReward(it)
        })
    }

    /**
     * Each emitted PagedList replaces the adapter's list, then the point load state is observed so
     * the shimmer can react to it.
     */
    private fun responsePoint(result: PagedList<PointHistory>?) {
        adapterRecyclerViewPointHistory.submitList(result)
        rewardViewModel.getStatePoint().observe(viewLifecycleOwner, {
            resultStatePoint(it)
        })
    }

    private fun responseReward(result: PagedList<RewardHistory>?) {
        adapterRecyclerViewRewardHistory.submitList(result)
        rewardViewModel.getStateReward().observe(viewLifecycleOwner, {
            resultStateReward(it)
        })
    }

    /**
     * Loading is hidden for every state first; states not named in the when, such as success, then
     * leave the lists showing with no message.
     */
    private fun resultStatePoint(result: ResultState<String>) {
        requireView().findViewById<ShimmerStateView>(R.id.shimmer_history).hideLoading()
        when(result) {
            is ResultState.ErrorInformation -> requireView().findViewById<ShimmerStateView>(R.id.shimmer_history).showMessage(result.message!!)
            is ResultState.NoInternetConnection -> requireView().findViewById<ShimmerStateView>(R.id.shimmer_history).showError(R.string.no_internet)
            is ResultState.Error -> {
                requireView().findViewById<ShimmerStateView>(R.id.shimmer_history).showError(result.errorMessage)
            }
            is ResultState.Timeout -> requireView().findViewById<ShimmerStateView>(R.id.shimmer_history).showError(result.errorMessage)
        }
    }

    /**
     * The handling matches resultStatePoint, but both write to the same shimmer, so the state that
     * arrives last decides the message shown.
     */
    private fun resultStateReward(result: ResultState<String>) {
        requireView().findViewById<ShimmerStateView>(R.id.shimmer_history).hideLoading()
        when(result) {
            is ResultState.ErrorInformation -> requireView().findViewById<ShimmerStateView>(R.id.shimmer_history).showMessage(result.message!!)
            is ResultState.NoInternetConnection -> requireView().findViewById<ShimmerStateView>(R.id.shimmer_history).showError(R.string.no_internet)
            is ResultState.Error -> {
                requireView().findViewById<ShimmerStateView>(R.id.shimmer_history).showError(result.errorMessage)
            }
            is ResultState.Timeout -> requireView().findViewById<ShimmerStateView>(R.id.shimmer_history).showError(result.errorMessage)
        }
    }

}
