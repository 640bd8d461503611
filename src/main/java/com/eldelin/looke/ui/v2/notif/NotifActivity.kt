/*
 * Shows the signed-in user's notifications split into two tabs, account and product, each with its
 * own RecyclerView over a list owned by this activity. On creation it reads the saved token and
 * user JSON, asks NotificationViewModel for that user's notifications, and observes
 * responseAllNotif. Each result is sorted into listAccount or listProduct by specifiedFor, and the
 * card, empty text and visible list are then set for the tab that is showing. The tab buttons flip
 * the productChecked/accountChecked pair, which drives both button styles and which list later
 * results reveal.
 */
package com.eldelin.looke.ui.v2.notif

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.eldelin.looke.R
import com.eldelin.looke.common.base.BaseActivity
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.common.util.gone
import com.eldelin.looke.common.util.visible
import com.eldelin.looke.common.util.SharedPreferences
import com.eldelin.looke.data.model.notification.Notification
import com.eldelin.looke.data.model.profile.ProfileResponse
import com.eldelin.looke.databinding.ActivityNotifBinding
import com.eldelin.looke.ui.main.MainActivity
import com.eldelin.looke.ui.notification.NotificationViewModel
import com.eldelin.looke.ui.notification.RecyclerViewNotif
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotifActivity : BaseActivity() {

    /**
     * productChecked and accountChecked are always opposite: they start with the account tab
     * selected, and setState flips both together.
     */
    private var productChecked = false
    private var accountChecked = true
    private lateinit var binding: ActivityNotifBinding
    private val listAccount = arrayListOf<Notification>()
    private val listProduct = arrayListOf<Notification>()
    private val notifViewModel: NotificationViewModel by viewModel()
    private lateinit var adapterNotifProduct: RecyclerViewNotif
    private lateinit var adapterNotifAccount: RecyclerViewNotif
    private var token = ""
    private var user: ProfileResponse? = null
    /**
     * Parses the user JSON stored in SharedPreferences into a ProfileResponse.
     */
    val gson = Gson()

    /**
     * Adapters are built before the observer is attached, so responseNotif can always refresh
     * them; the request is only sent when a user with an id is stored.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotifBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        showShimmer()
        setView()
        onClickAction()
        setButtonActive()
        token = SharedPreferences(this).loadString("token").toString()
        user = gson.fromJson(SharedPreferences(this).loadString("user"), ProfileResponse::class.java)

        user?.id?.let {
            notifViewModel.getNotification(token, it)
        }
        notifViewModel.responseAllNotif.observe(this) {
            responseNotif(it)
        }
    }

    /**
     * Fills the shimmer with four placeholder rows of the history layout until a result arrives.
     */
    private fun showShimmer() {
        binding.shimmerNotif.setShimmerLayout(R.layout.shimmer_history, 4)
        binding.shimmerNotif.vertical()
        binding.shimmerNotif.showLoading()
    }

    /**
     * Both adapters wrap the activity's own lists, so clearing or adding items and then calling
     * notifyDataSetChanged refreshes the screen; a tap marks that item read using the token field
     * as it is at tap time, which is after onCreate loaded it.
     */
    private fun setView(){
        adapterNotifAccount = RecyclerViewNotif(listAccount){
            notifViewModel.readNotif(token, it.id)
        }
        adapterNotifProduct = RecyclerViewNotif(listProduct){
            notifViewModel.readNotif(token, it.id)
        }
        findViewById<RecyclerView>(R.id.recyclerview_notif_product).apply {
            adapter = adapterNotifProduct
            layoutManager = LinearLayoutManager(this@NotifActivity)
        }
        findViewById<RecyclerView>(R.id.recyclerview_notif_account).apply {
            adapter = adapterNotifAccount
            layoutManager = LinearLayoutManager(this@NotifActivity)
        }
    }

    private fun setupToolbar(){
        setSupportActionBar(binding.mainToolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_baseline_keyboard_backspace_24)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_toolbar_notif, menu)
        return true
    }

    /**
     * Only the delete item is handled here; every selection still falls through to the superclass
     * result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.actionDeletNotif -> {
                // Confirming hides both lists and the card and shows the shimmer again; cancelling
                // just closes the dialog.
                AlertDialog.Builder(this)
                    .setTitle(getString(R.string.delet_notif))
                    .setCancelable(true)
                    .setMessage(getString(R.string.delet_message))
                    .setPositiveButton(android.R.string.ok) { dialog, _ ->
                        binding.recyclerviewNotifAccount.gone()
                        binding.recyclerviewNotifProduct.gone()
                        findViewById<CardView>(R.id.cardNotif).gone()
                        showShimmer()
                        dialog.dismiss()
                    }
                    .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Loading is hidden and the card is hidden first, so every branch starts from the same state;
     * the error branches only write a message into the shimmer view.
     */
    private fun responseNotif(result: ResultState<List<Notification>>){
        binding.shimmerNotif.hideLoading()
        findViewById<CardView>(R.id.cardNotif).gone()
        when (result) {
            is ResultState.ErrorInformation -> {
                binding.shimmerNotif.showMessage(result.message)
            }
            is ResultState.HasData -> {
                // Both lists are emptied before each result is sorted, so they hold only the
                // latest data.
                listAccount.clear()
                listProduct.clear()
                if (result.responseData.isNotEmpty()) {
                    result.responseData.forEach {
                        // An item whose specifiedFor is one of these values, for example
                        // "rewards_point", goes to the account tab; any other value, including
                        // null, goes to the product tab.
                        if (it.specifiedFor == "akun" ||
                            it.specifiedFor == "register_goddess_gang_success" ||
                            it.specifiedFor == "join_goddess_gang_success" ||
                            it.specifiedFor == "join_goddess_gang_failed" ||
                            it.specifiedFor == "approve_draft_content" ||
                            it.specifiedFor == "reject_draft_content" ||
                            it.specifiedFor == "rewards_point" ||
                            it.specifiedFor == "join_mission_success" ||
                            it.specifiedFor == "join_mission_failed" ||
                            it.specifiedFor == "send_product" ||
                            it.specifiedFor == "campaign_detail") {
                                listAccount.add(it)
                        } else {
                            listProduct.add(it)
                        }
                    }
                    adapterNotifProduct.notifyDataSetChanged()
                    adapterNotifAccount.notifyDataSetChanged()
                    // The card and the "no item" text are set from the size of the list of the
                    // tab that is showing.
                    if ((if (productChecked) listProduct else listAccount).size < 1) {
                        findViewById<CardView>(R.id.cardNotif).gone()
                        findViewById<AppCompatTextView>(R.id.textNoItem).visible()
                    } else {
                        findViewById<CardView>(R.id.cardNotif).visible()
                        findViewById<AppCompatTextView>(R.id.textNoItem).gone()
                    }
                    // Only the current tab's list is made visible, since the delete dialog may
                    // have hidden both.
                    if (productChecked) binding.recyclerviewNotifProduct.visible()
                    else binding.recyclerviewNotifAccount.visible()
                } else {
                    // Both lists were already cleared above, so the adapters redraw empty and only
                    // the empty text is shown.
                    listAccount.clear()
                    adapterNotifProduct.notifyDataSetChanged()
                    adapterNotifAccount.notifyDataSetChanged()
                    binding.textNoItem.visible()
                }
            }
            is ResultState.NoInternetConnection -> {
                binding.shimmerNotif.showError(R.string.no_internet)
            }
            is ResultState.Error -> {
                binding.shimmerNotif.showError(result.errorMessage)
            }
            is ResultState.Timeout -> {
                binding.shimmerNotif.showError(result.errorMessage)
            }
        }
    }


    /**
     * Each button shows its own list, hides the other, and sets the card and empty text from its
     * own list's size before flipping the tab state.
     */
    private fun onClickAction(){
        binding.btnAccount.setOnClickListener {
            binding.recyclerviewNotifAccount.visible()
            binding.recyclerviewNotifProduct.gone()
            if (listAccount.size < 1) {
                binding.cardNotif.gone()
                binding.textNoItem.visible()
            } else {
                binding.cardNotif.visible()
                binding.textNoItem.gone()
            }
            setState()
        }
        binding.btnProduct.setOnClickListener {
            binding.recyclerviewNotifProduct.visible()
            binding.recyclerviewNotifAccount.gone()
            if (listProduct.size < 1) {
                binding.cardNotif.gone()
                binding.textNoItem.visible()
            } else {
                binding.cardNotif.visible()
                binding.textNoItem.gone()
            }
            setState()
        }
    }

    /**
     * Flipping both flags is correct only because the current tab's button is made unclickable, so
     * a click always means a real switch of tab.
     */
    private fun setState(){
        accountChecked = !accountChecked
        productChecked = !productChecked
        setButtonActive()
    }

    /**
     * The selected tab's button is disabled, so tapping it again cannot flip the flags out of step
     * with the visible list.
     */
    private fun setButtonActive(){
        binding.btnAccount.isClickable = !accountChecked
        binding.btnProduct.isClickable = !productChecked
        setBackgroundButtonAccount()
        setBackgroundButtonProduct()
    }

    /**
     * Acts only while the account tab is selected and styles both buttons, so together with
     * setBackgroundButtonProduct exactly one of the two repaints them.
     */
    private fun setBackgroundButtonAccount() {
        if (accountChecked){
            binding.btnAccount.background = ContextCompat.getDrawable(this, R.drawable.background_notif_accent)

            binding.btnAccount.setTextColor(ContextCompat.getColor(this, R.color.textColorWhite))

            binding.btnProduct.background = ContextCompat.getDrawable(this, R.drawable.background_notif_white)
            binding.btnProduct.setTextColor(ContextCompat.getColor(this, R.color.textColorGray))
        }
    }

    /**
     * The product counterpart: active button accent with white text, the other white with gray
     * text.
     */
    private fun setBackgroundButtonProduct() {
        if (productChecked){
            binding.btnProduct.background = ContextCompat.getDrawable(this, R.drawable.background_notif_accent)
            binding.btnProduct.setTextColor(ContextCompat.getColor(this, R.color.textColorWhite))
            binding.btnAccount.background = ContextCompat.getDrawable(this, R.drawable.background_notif_white)
            binding.btnAccount.setTextColor(ContextCompat.getColor(this, R.color.textColorGray))
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // back to main screen
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes this screen, so MainActivity is not stacked on top of it.
        finish()
        return super.onSupportNavigateUp()
    }

    /**
     * Replaces the default back action without calling super, always routing through MainActivity.
     */
    override fun onBackPressed() {
        // back to main screen
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    companion object {
        private const val EXTRA_IS_CLEAR_BACK_STACK = "extra_is_clear_back_stack"
        /**
         * Starts this activity with the flag stored as an extra; when it is true, the clear-task
         * and new-task flags make it the root of a fresh task, so back has no earlier screens to
         * return to.
         */
        fun start(context: Context, isClearBackStack: Boolean) {
            Intent(context, NotifActivity::class.java).run {
                putExtra(EXTRA_IS_CLEAR_BACK_STACK, isClearBackStack)
                if (isClearBackStack) flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                context.startActivity(this)
            }
        }
    }

}
