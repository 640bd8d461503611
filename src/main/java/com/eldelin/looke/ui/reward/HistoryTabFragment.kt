/*
 * Shows either the point history or the reward history in one recycler list, chosen by the type
 * argument set in newInstance. onViewCreated puts the shimmer view into its loading state and
 * builds the adapter for the chosen type. It then asks RewardViewModel for that history, passing
 * the saved token, and subscribes to both history LiveData streams. Each result handler switches
 * the shimmer view between data, message and error states. On data it refills the backing list in
 * place and shows or hides the see-more link, which opens the detail history screen for the same
 * type.
 */
package com.eldelin.looke.ui.reward

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eldelin.looke.R
import com.eldelin.looke.common.base.BaseFragment
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.common.util.gone
import com.eldelin.looke.common.util.SharedPreferences
import com.eldelin.looke.common.util.visible
import com.eldelin.looke.common.view.ShimmerStateView
import com.eldelin.looke.data.model.reward.PointHistory
import com.eldelin.looke.data.model.reward.RewardHistory
import com.eldelin.looke.ui.reward.adapter.RecyclerViewPointHistory
import com.eldelin.looke.ui.reward.adapter.RecyclerViewRewardHistory
import org.koin.androidx.viewmodel.ext.android.getViewModel

class HistoryTabFragment : BaseFragment() {
    /**
     * Only the adapter that matches type is created in onViewCreated; the other one stays
     * uninitialised.
     */
    private lateinit var adapterRecyclerViewPointHistory: RecyclerViewPointHistory
    private lateinit var adapterRecyclerViewRewardHistory: RecyclerViewRewardHistory
    /**
     * Koin resolves this on first access, so the view model is not looked up until onViewCreated
     * uses it.
     */
    private val rewardViewModel by lazy { getViewModel<RewardViewModel>() }
    /**
     * Read from the arguments in onCreate. "point" selects point history, and any other value,
     * including null, selects reward history.
     */
    private var type: String? = null

    /**
     * These lists are handed to the adapters when the adapters are built. The handlers clear and
     * refill them rather than reassigning the fields, so each adapter keeps the same list object.
     */
    private var listRewardHistory = ArrayList<RewardHistory>()
    private var listPointHistory = ArrayList<PointHistory>()
    /**
     * Controller of the activity-level nav_host, used by the see-more click. It stays null when
     * that view is absent, and the safe call then makes clicks do nothing.
     */
    private var parentNavigation: NavController? = null

    companion object {
        const val POINT = "point"
        const val REWARD = "reward"

        /**
         * Stores type in the arguments Bundle under the key "type", which onCreate reads back, so
         * the value survives fragment recreation.
         */
        @JvmStatic
        fun newInstance(type: String) =
            HistoryTabFragment().apply {
                arguments = Bundle().apply {
                    putString("type", type)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            type = it.getString("type")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_history, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The placeholder layout and the loading state are set before any request starts, so the
        // list area shows loading until a result arrives.
        requireView().findViewById<ShimmerStateView>(R.id.shimmer_history)
            .setShimmerLayout(R.layout.shimmer_history, 4)
        requireView().findViewById<ShimmerStateView>(R.id.shimmer_history).vertical()
        requireView().findViewById<ShimmerStateView>(R.id.shimmer_history).showLoading()

        requireView().findViewById<RecyclerView>(R.id.recyclerview_history)
            .setNestedScrollingEnabled(false)
        // The string stored under "token" is passed unchanged to whichever history request runs.
        val token = SharedPreferences(requireContext()).loadString("token")
        // equals on a nullable String returns false for null, so a missing type falls through to
        // the reward branch.
        if (type.equals(POINT)) {
            adapterRecyclerViewPointHistory = RecyclerViewPointHistory(listPointHistory)

            requireView().findViewById<RecyclerView>(R.id.recyclerview_history).apply {
                adapter = adapterRecyclerViewPointHistory
                layoutManager = LinearLayoutManager(requireContext())
            }
            rewardViewModel.getPointHistory(token)
        } else {
            adapterRecyclerViewRewardHistory = RecyclerViewRewardHistory(listRewardHistory)

            requireView().findViewById<RecyclerView>(R.id.recyclerview_history).apply {
                adapter = adapterRecyclerViewRewardHistory
                layoutManager = LinearLayoutManager(requireContext())
            }
            rewardViewModel.getRewardHistory(token)
        }

        // Observers are attached after the request is issued. LiveData still delivers its latest
        // value once the view lifecycle is active, so a result that arrives early is not lost.
        observerData()
        parentNavigation = activity?.findViewById<View>(R.id.nav_host)?.let { Navigation.findNavController(it) }
        requireView().findViewById<AppCompatTextView>(R.id.see_more).setOnClickListener {
            // Passes the same type string on, so the detail screen opens the same kind of history.
            parentNavigation?.navigate(RewardFragmentDirections.actionRewardFragmentToDetailHistoryFragment(type.toString()))
        }

    }

    private fun observerData() {
        // Both streams are observed whatever the type. Tying them to viewLifecycleOwner removes
        // these observers when the view is destroyed.
        rewardViewModel.responseHistoryPoint.observe(viewLifecycleOwner, ::resultHistoryPoint)
        rewardViewModel.responseRewardHistory.observe(viewLifecycleOwner, ::resultHistoryReward)
    }

    /**
     * Maps one point-history result onto the shimmer view. Data replaces the list, an empty list
     * shows a message, and each failure kind shows its own message or error text.
     */
    private fun resultHistoryPoint(result: ResultState<List<PointHistory>>) {
        when (result) {
            is ResultState.HasData -> {
                requireView().findViewById<ShimmerStateView>(R.id.shimmer_history).hideLoading()
                requireView().findViewById<ShimmerStateView>(R.id.shimmer_history).showHasData()
                result.responseData.also { list ->
                    Log.d("data", list.size.toString())
                    // An empty success shows a message and hides see-more. The list is not cleared
                    // on this path, so it keeps whatever it held before.
                    if (list.isEmpty()) {
                        requireView().findViewById<ShimmerStateView>(R.id.shimmer_history)
                            .showMessage("Data Belum tersedia")
                        requireView().findViewById<View>(R.id.see_more).gone()
                    } else {
                        requireView().findViewById<View>(R.id.see_more).visible()
                        listPointHistory.run {
                            clear()
                            addAll(list)
                            adapterRecyclerViewPointHistory.notifyDataSetChanged()
                        }

                    }
                }
            }

            is ResultState.ErrorInformation -> {
                requireView().findViewById<ShimmerStateView>(R.id.shimmer_history)
                    .showMessage(result.message)
            }

            is ResultState.NoInternetConnection -> {
                // Shows a string resource here instead of a message carried in the result.
                requireView().findViewById<ShimmerStateView>(R.id.shimmer_history)
                    .showError(R.string.no_internet)
            }

            is ResultState.Error -> {
                requireView().findViewById<ShimmerStateView>(R.id.shimmer_history)
                    .showError(result.errorMessage)
            }

            is ResultState.Timeout -> {
                requireView().findViewById<ShimmerStateView>(R.id.shimmer_history)
                    .showError(result.errorMessage)
            }
        }
    }

    /**
     * Handles reward history the same way as resultHistoryPoint, except that loading is hidden
     * before every result kind, not only on success.
     */
    private fun resultHistoryReward(result: ResultState<List<RewardHistory>>) {
        requireView().findViewById<ShimmerStateView>(R.id.shimmer_history).hideLoading()
        when (result) {
            is ResultState.HasData -> {
                requireView().findViewById<ShimmerStateView>(R.id.shimmer_history).showHasData()
                result.responseData.also { list ->
                    if (list.isEmpty()) {
                        requireView().findViewById<ShimmerStateView>(R.id.shimmer_history)
                            .showMessage("Data Belum tersedia")
                        requireView().findViewById<View>(R.id.see_more).gone()
                    } else {
                        requireView().findViewById<View>(R.id.see_more).visible()
                        listRewardHistory.run {
                            clear()
                            addAll(list)
                            adapterRecyclerViewRewardHistory.notifyDataSetChanged()
                        }
                    }
                }
            }

            is ResultState.ErrorInformation -> {
                requireView().findViewById<ShimmerStateView>(R.id.shimmer_history)
                    .showMessage(result.message)
            }

            is ResultState.NoInternetConnection -> {
                requireView().findViewById<ShimmerStateView>(R.id.shimmer_history)
                    .showError(R.string.no_internet)
            }

            is ResultState.Error -> {
                requireView().findViewById<ShimmerStateView>(R.id.shimmer_history)
                    .showError(result.errorMessage)
            }

            is ResultState.Timeout -> {
                requireView().findViewById<ShimmerStateView>(R.id.shimmer_history)
                    .showError(result.errorMessage)
            }
        }
    }


}
