/*
 * Shows the list of rewards for the stored token. onViewCreated puts the shimmer placeholder into
 * its loading state, asks the view model for rewards and observes its response. resultReward turns
 * each ResultState variant into a placeholder message, an error, or a RecyclerView filled with the
 * data. Tapping a row comes back to onRewardClick, which detaches the list's adapter and navigates
 * to the reward detail screen with the id and a 0/1 redeemed flag.
 */
package com.eldelin.looke.ui.reward.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.eldelin.looke.R
import com.eldelin.looke.common.base.BaseFragment
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.common.util.SharedPreferences
import com.eldelin.looke.common.util.visible
import com.eldelin.looke.common.view.ShimmerStateView
import com.eldelin.looke.data.model.reward.Reward
import com.eldelin.looke.ui.reward.RewardViewModel
import com.eldelin.looke.ui.reward.adapter.OnRecyclerviewRewardClick
import com.eldelin.looke.ui.reward.adapter.RecyclerViewReward
import org.koin.androidx.viewmodel.ext.android.getViewModel

class DetailListRewardFragment : BaseFragment(), OnRecyclerviewRewardClick {

    /**
     * Koin resolves this lazily, so the view model is looked up when onViewCreated first touches
     * it.
     */
    private val rewardViewModel: RewardViewModel by lazy {
        getViewModel()
    }

    /**
     * Assigned only in the HasData branch when the list is non-empty; any other read must check
     * isInitialized first.
     */
    private lateinit var adapterReward: RecyclerViewReward

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_detail_list_reward, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view?.findViewById<ShimmerStateView>(R.id.shimmer_reward)!!
            .setShimmerLayout(R.layout.shimmer_reward, 4)
        view?.findViewById<ShimmerStateView>(R.id.shimmer_reward)!!.vertical()

        // Loading is shown before the request starts, so the placeholder covers the wait until the
        // first result is delivered.
        view?.findViewById<ShimmerStateView>(R.id.shimmer_reward)!!.showLoading()
        val sharedPreferences = SharedPreferences(requireContext())
        // The value saved under the "token" key is passed unchanged to getReward.
        val token = sharedPreferences.loadString("token")
        rewardViewModel.getReward(
            token
        )

        // Tying the observer to viewLifecycleOwner stops delivery once the view is destroyed, and
        // each recreated view registers again.
        rewardViewModel.responseReward.observe(viewLifecycleOwner) {
            resultReward(it)
        }

    }

    /**
     * Every branch hides the loading placeholder first, then shows data, a message or an error.
     */
    private fun resultReward(result: ResultState<List<Reward>?>) {
        when (result) {
            is ResultState.HasData -> {
                view?.findViewById<ShimmerStateView>(R.id.shimmer_reward)!!.hideLoading()
                view?.findViewById<ShimmerStateView>(R.id.shimmer_reward)!!.showHasData()
                view?.findViewById<RecyclerView>(R.id.recyclerview_reward)!!.visible()

                // Null and empty lists both end up here: the "Data Belum tersedia" message is
                // shown, and the RecyclerView, already made visible, keeps any adapter it had
                // before.
                if (result.responseData == null || result.responseData.isEmpty()) {
                    view?.findViewById<ShimmerStateView>(R.id.shimmer_reward)!!.showMessage("Data Belum tersedia")
                } else {
                    // The fragment itself is passed as the click listener, so taps on a row reach
                    // onRewardClick.
                    adapterReward = result.responseData?.let {
                        RecyclerViewReward(
                            it, (this as OnRecyclerviewRewardClick)
                        )
                    }!!
                    view?.findViewById<RecyclerView>(R.id.recyclerview_reward)!!.adapter = adapterReward
                }

                // The adapter is only created once non-empty data has arrived
                if (::adapterReward.isInitialized) {
                    adapterReward.notifyDataSetChanged()
                }
            }
            is ResultState.ErrorInformation -> {
                view?.findViewById<ShimmerStateView>(R.id.shimmer_reward)!!.hideLoading()
                view?.findViewById<ShimmerStateView>(R.id.shimmer_reward)!!
                    .showMessage(result.message)
            }
            is ResultState.NoInternetConnection -> {
                // A missing connection shows the fixed no_internet string resource, while Error
                // and Timeout show the text carried in the result.
                view?.findViewById<ShimmerStateView>(R.id.shimmer_reward)!!.hideLoading()
                view?.findViewById<ShimmerStateView>(R.id.shimmer_reward)!!
                    .showError(R.string.no_internet)
            }
            is ResultState.Error -> {
                view?.findViewById<ShimmerStateView>(R.id.shimmer_reward)!!.hideLoading()
                view?.findViewById<ShimmerStateView>(R.id.shimmer_reward)!!
                    .showError(result.errorMessage)
            }
            is ResultState.Timeout -> {
                view?.findViewById<ShimmerStateView>(R.id.shimmer_reward)!!.hideLoading()
                view?.findViewById<ShimmerStateView>(R.id.shimmer_reward)!!
                    .showError(result.errorMessage)
            }
        }
    }

    /**
     * The detail route takes isRedeemed as an Int, so the Boolean becomes 1 or 0. For example, a
     * redeemed reward with id 7 navigates with (7, 1).
     */
    override fun onRewardClick(idReward: Int, isRedeemed: Boolean) {
        view?.findViewById<RecyclerView>(R.id.recyclerview_reward)!!.adapter = null
        findNavController().navigate(
            DetailListRewardFragmentDirections.actionDetailListRewardFragmentToDetailRewardFragment(
                idReward, if (isRedeemed) 1 else 0
            )
        )
    }

}
