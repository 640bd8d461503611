/*
 * Shows the user's notifications in two tabs, account and product, each backed by its own list and
 * RecyclerViewNotif adapter. When the view is created it shows a shimmer placeholder, wires the
 * adapters and the tab buttons, then reads the token and a JSON ProfileResponse from
 * SharedPreferences. If the profile has an id, it asks NotificationViewModel for notifications.
 * Results arrive through responseAllNotif, and responseNotif hides the shimmer, splits the items
 * between the two lists and switches the empty-state text. The menu's delete action shows the
 * shimmer again and asks the view model to delete the notifications.
 */
package com.eldelin.looke.ui.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.eldelin.looke.R
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.common.util.SharedPreferences
import com.eldelin.looke.common.util.gone
import com.eldelin.looke.common.util.visible
import com.eldelin.looke.common.view.ShimmerStateView
import com.eldelin.looke.data.model.notification.Notification
import com.eldelin.looke.data.model.profile.ProfileResponse
import kotlinx.android.synthetic.main.fragment_notification.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificationFragment : Fragment() {
    private lateinit var adapterNotifAccount: RecyclerViewNotif
    private lateinit var adapterNotifProduct: RecyclerViewNotif
    /**
     * The adapters are built with these same list instances, so responseNotif clears and refills
     * them in place rather than assigning new lists.
     */
    private val listAccount = ArrayList<Notification>()
    private val listProduct = ArrayList<Notification>()
    private val notifViewModel by viewModel<NotificationViewModel>()
    /**
     * Stays empty until onViewCreated loads it. The read callbacks in setView read this property
     * when a row is clicked, so they see the loaded value.
     */
    private var token: String = ""
    /**
     * The two flags start opposite, with the account tab selected. setState flips both together,
     * so they stay opposite.
     */
    private var accountChecked = true
    private var productChecked = false
    /**
     * Stays null if the stored JSON does not parse into a profile; then no fetch or delete is
     * requested.
     */
    private var user: ProfileResponse? = null
    val gson = Gson()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_notification, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the data request so the placeholder covers the lists until responseNotif
        // hides it.
        showShimmer()
        setHasOptionsMenu(true)
        setView()
        onClickAction()
        // Styles the starting account tab as active and makes its button unclickable.
        setButtonActive()

        // Calling toString on a null result gives the text "null", not an empty string.
        token =
            SharedPreferences(requireContext()).loadString("token")
                .toString()

        user = gson.fromJson(
            SharedPreferences(requireContext()).loadString("user"),
            ProfileResponse::class.java
        )
        // Fetches only when both user and its id are non-null.
        user?.id?.let { notifViewModel.getNotification(token, it) }
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed,
        // because responseNotif works on the view's widgets.
        notifViewModel.responseAllNotif.observe(viewLifecycleOwner, { responseNotif(it) })

    }

    /**
     * Used both at start-up and before a delete, so the placeholder covers the lists while each
     * request runs.
     */
    private fun showShimmer() {
        requireView().findViewById<ShimmerStateView>(R.id.shimmer_notif)
            .setShimmerLayout(R.layout.shimmer_history, 4)
        requireView().findViewById<ShimmerStateView>(R.id.shimmer_notif).vertical()
        requireView().findViewById<ShimmerStateView>(R.id.shimmer_notif).showLoading()
    }

    private fun setView() {
        // Both adapters handle a tapped notification the same way: they mark it read by its id.
        // Nothing here refreshes the lists afterward.
        adapterNotifAccount = RecyclerViewNotif(listAccount) {
            notifViewModel.readNotif(token, it.id)
        }
        adapterNotifProduct = RecyclerViewNotif(listProduct) {
            notifViewModel.readNotif(token, it.id)
        }

        // Each RecyclerView gets its own LinearLayoutManager, because one layout manager cannot be
        // shared between RecyclerViews.
        requireView().findViewById<RecyclerView>(R.id.recyclerview_notif_product).apply {
            adapter = adapterNotifProduct
            layoutManager = LinearLayoutManager(requireActivity())
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerview_notif_account).apply {
            adapter = adapterNotifAccount
            layoutManager = LinearLayoutManager(requireActivity())
        }

    }

    private fun responseNotif(result: ResultState<List<Notification>>) {

        requireView().findViewById<ShimmerStateView>(R.id.shimmer_notif).hideLoading()
        // The card is hidden first, so every error branch leaves it hidden. Only the HasData path
        // can show it again.
        card_notif.gone()

        when (result) {
            is ResultState.HasData -> {
                listAccount.clear()
                listProduct.clear()
                val data = (result as ResultState.HasData<MutableList<Notification>>).responseData
                if (data.isNotEmpty()) {
                    // Account-related notification types go to the account tab, everything else to the product tab
                    for (item in data) {
                        // Matching is exact and case-sensitive. For example, "send_product" goes
                        // to the account list despite its wording, while any unlisted value,
                        // including null, goes to the product list.
                        if (item.specifiedFor == "akun" || item.specifiedFor == "register_goddess_gang_success" || item.specifiedFor == "join_goddess_gang_success" || item.specifiedFor == "join_goddess_gang_failed" || item.specifiedFor == "approve_draft_content" || item.specifiedFor == "reject_draft_content" || item.specifiedFor == "rewards_point" || item.specifiedFor == "join_mission_success" || item.specifiedFor == "join_mission_failed" || item.specifiedFor == "send_product" || item.specifiedFor == "campaign_detail") {
                            listAccount.add(item)
                        } else {
                            listProduct.add(item)
                        }
                    }
                    // Both adapters are notified only after the whole split, so each redraws once
                    // per response.
                    adapterNotifProduct.notifyDataSetChanged()
                    adapterNotifAccount.notifyDataSetChanged()

                    // The empty-state check uses the selected tab's list because that tab's list
                    // view is the one made visible below.
                    if ((if (accountChecked) listAccount else listProduct).size < 1) {
                        card_notif.gone()
                        text_no_item.visible()
                    } else {
                        card_notif.visible()
                        text_no_item.gone()
                    }
                    // Only the selected tab's RecyclerView is made visible; the other keeps
                    // whatever visibility it already had.
                    if (accountChecked) recyclerview_notif_account.visible() else recyclerview_notif_product.visible()
                } else {
                    listAccount.clear()
                    adapterNotifProduct.notifyDataSetChanged()
                    adapterNotifAccount.notifyDataSetChanged()
                    text_no_item.visible()
                }
            }

            is ResultState.ErrorInformation -> {
                // In the error branches the lists keep their previous contents, and only the
                // shimmer view shows the message.
                requireView().findViewById<ShimmerStateView>(R.id.shimmer_notif)
                    .showMessage(result.message)
            }

            is ResultState.NoInternetConnection -> {
                requireView().findViewById<ShimmerStateView>(R.id.shimmer_notif)
                    .showError(R.string.no_internet)
            }

            is ResultState.Error -> {
                requireView().findViewById<ShimmerStateView>(R.id.shimmer_notif)
                    .showError(result.errorMessage)
            }
            is ResultState.Timeout -> {
                requireView().findViewById<ShimmerStateView>(R.id.shimmer_notif)
                    .showError(result.errorMessage)
            }
        }
    }

    private fun onClickAction() {
        btn_account.setOnClickListener {
            recyclerview_notif_product.gone()
            recyclerview_notif_account.visible()
            // Each tab decides its empty state from its own list, the same way responseNotif does
            // for the selected tab.
            if (listAccount.size < 1) {
                card_notif.gone()
                text_no_item.visible()
            } else {
                card_notif.visible()
                text_no_item.gone()
            }

            // setButtonActive leaves the current tab's button unclickable, so a click can only
            // come from the other tab. Flipping both flags therefore always selects the tab that
            // was clicked.
            setState()
        }

        btn_product.setOnClickListener {
            recyclerview_notif_product.visible()
            recyclerview_notif_account.gone()
            if (listProduct.size < 1) {
                card_notif.gone()
                text_no_item.visible()
            } else {
                card_notif.visible()
                text_no_item.gone()
            }

            setState()
        }
    }

    private fun setState() {
        accountChecked = !accountChecked
        productChecked = !productChecked
        setButtonActive()
    }

    /**
     * Disabling the active tab's button keeps a repeated click from flipping the flags back
     * through setState.
     */
    private fun setButtonActive() {
        btn_account.isClickable = !accountChecked
        btn_product.isClickable = !productChecked
        setBackgroundButtonAccount()
        setBackgroundButtonProduct()
    }

    /**
     * Paints both buttons, but only when the account tab is selected. setBackgroundButtonProduct
     * handles the other case, so with opposite flags exactly one of the two paints on each call.
     */
    private fun setBackgroundButtonAccount() {
        if (accountChecked) {
            btn_account.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.background_notif_accent)
            btn_account.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorWhite))

            btn_product.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.background_notif_white)
            btn_product.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorGray))
        }
    }

    private fun setBackgroundButtonProduct() {
        if (productChecked) {
            btn_product.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.background_notif_accent)
            btn_product.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorWhite))

            btn_account.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.background_notif_white)
            btn_account.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorGray))
        }
    }


    /**
     * Called only because onViewCreated calls setHasOptionsMenu(true).
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_toolbar_notif, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.actionDeletNotif -> {
                // On confirm, the dialog hides both lists and the card and shows the shimmer
                // before it requests the delete. Cancel only closes the dialog.
                AlertDialog.Builder(requireActivity())
                    .setTitle(getString(R.string.delet_notif))
                    .setCancelable(true)
                    .setMessage(getString(R.string.delet_message))
                    .setPositiveButton(android.R.string.ok) { dialog, _ ->
                        recyclerview_notif_account.gone()
                        recyclerview_notif_product.gone()
                        card_notif.gone()
                        showShimmer()
                        user?.id?.let { notifViewModel.deletNotif(token, it) }
                        dialog.dismiss()
                    }
                    .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
            }
        }
        // Returns the superclass result even for the delete item, so this method does not report
        // that item as consumed.
        return super.onOptionsItemSelected(item)
    }
}
