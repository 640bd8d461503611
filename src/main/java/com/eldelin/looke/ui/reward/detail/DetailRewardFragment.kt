/*
 * Shows one reward's details and allows redemption only with a verified phone number and enough
 * points. Requests run in a chain: onViewCreated asks the view model for the reward, a successful
 * reward result requests the profile, and a successful profile requests redeem validation, each
 * answer arriving through the observers set in observerData. Fields such as phoneNumber,
 * profileResponse and isPhoneVerified are filled along that chain and read later by the redeem
 * button's click handler. Until the validation answer arrives, isPhoneVerified stays false, so an
 * early tap opens the verification dialog instead of redeeming.
 */
package com.eldelin.looke.ui.reward.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.eldelin.looke.R
import com.eldelin.looke.common.base.BaseFragment
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.common.util.SharedPreferences
import com.eldelin.looke.common.util.loadToBackground
import com.eldelin.looke.common.util.toFormateDate
import com.eldelin.looke.data.model.profile.ProfileResponse
import com.eldelin.looke.data.model.reward.RewardResponse
import com.eldelin.looke.ui.reward.RewardViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class DetailRewardFragment : BaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_detail_reward, container, false)
    }

    /**
     * Reward id from the navigation arguments, passed both to the detail request and to the
     * address screen on redeem.
     */
    private var idReward = 0
    /**
     * Point balance read once from preferences when the view is created and not refreshed
     * afterwards.
     */
    private var myPoint = 0
    /**
     * Session token from preferences, sent with all three chained requests.
     */
    private var token: String = ""
    /**
     * A value of 1 marks the reward as already redeemed; any other value leaves the button
     * enabled.
     */
    private var isReedemed = 0
    private var rewardResponse: RewardResponse? = null
    private val args by navArgs<DetailRewardFragmentArgs>()
    private val rewardViewModel by viewModel<RewardViewModel>()
    private var phoneNumber: String = ""
    private var profileResponse: ProfileResponse? = null
    /**
     * Set only by validateRedeemReward, and false until its first answer.
     */
    private var isPhoneVerified: Boolean = false
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        idReward = args.idReward
        isReedemed = args.isRedeemed
        myPoint = SharedPreferences(requireContext()).loadInt("point")
        view?.findViewById<AppCompatTextView>(R.id.text_my_point)
            ?.setText(getString(R.string.my_point_Value, myPoint.toString()))
        token = SharedPreferences(requireContext()).loadString("token")
        // The request is fired before observerData subscribes; the LiveData observers receive the
        // latest value once attached, so a result that arrives first is still handled.
        rewardViewModel.getDetailReward(token, idReward)
        observerData()
    }

    /**
     * All three observers are tied to viewLifecycleOwner, so they stop delivering when the
     * fragment's view is destroyed.
     */
    private fun observerData() {
        rewardViewModel.responseDetailReward.observe(viewLifecycleOwner) {
            detailReward(it)
        }

        rewardViewModel.responseProfile.observe(viewLifecycleOwner) {
            responseProfile(it)
        }
        rewardViewModel.responseValidateRedeem.observe(viewLifecycleOwner) {
            validateRedeemReward(it)
        }
    }

    private fun detailReward(result: ResultState<RewardResponse>) {
        when (result) {
            is ResultState.HasData -> {
                // Starts the next link of the chain on every HasData result, even when
                // responseData is null.
                rewardViewModel.getProfilInfo(token)
                val data = result.responseData
                rewardResponse = data
                data?.let {
                    view?.findViewById<AppCompatTextView>(R.id.text_description)?.text =
                        it.description
                    view?.findViewById<AppCompatTextView>(R.id.text_title_content)?.setText(
                        it.name ?: ""
                    )
                    view?.findViewById<AppCompatTextView>(R.id.text_title_reward)?.setText(
                        it.name ?: ""
                    )
                    view?.findViewById<AppCompatTextView>(R.id.text_valid_date)?.setText(
                        it.created_at.toFormateDate()
                    )
                    view?.findViewById<AppCompatTextView>(R.id.text_reward_point)?.text =
                        it.pointCost + " Point"
                    // Example: isRedeemed 1 disables the button and relabels it "Redeemed";
                    // isRedeemed 0 enables it.
                    if (isReedemed == 1) {
                        view?.findViewById<AppCompatButton>(R.id.btn_redeem)?.setEnabled(false)
                        view?.findViewById<AppCompatButton>(R.id.btn_redeem)?.text = "Redeemed"
                    } else {
                        view?.findViewById<AppCompatButton>(R.id.btn_redeem)?.setEnabled(true)
                    }
                    view?.findViewById<ImageView>(R.id.background)
                        ?.loadToBackground(it.image.toString())
                    // The listener reads isPhoneVerified and rewardResponse at tap time, so it
                    // sees values that arrived after it was set.
                    view?.findViewById<AppCompatButton>(R.id.btn_redeem)?.setOnClickListener {
                        if (isPhoneVerified) {
                            rewardResponse?.let {
                                // Requires at least as many points as the cost: with 100 points, a
                                // 100-point reward can be redeemed. parseInt throws
                                // NumberFormatException if pointCost is not a plain integer.
                                if (myPoint >= Integer.parseInt(it.pointCost)) {
                                    // Passes the cost as an int together with the profile's phone
                                    // number. Verification is only requested after the profile has
                                    // loaded, so phoneNumber is already filled when this branch
                                    // runs.
                                    val action =
                                        DetailRewardFragmentDirections.actionDetailRewardFragmentToAlamatPengirimFragment(
                                            idReward,
                                            Integer.parseInt(it.pointCost),
                                            phoneNumber
                                        )
                                    findNavController().navigate(action)
                                } else {
                                    showSnackBar("Point Tidak Cukup!")
                                }
                            }
                        } else {
                            showAlertVerification()
                        }
                    }
                }
            }

            is ResultState.ErrorInformation -> {
                showSnackBar(result.message)
            }

            is ResultState.NoInternetConnection -> {
                showSnackBar(getString(R.string.no_internet))
            }

            is ResultState.Error -> {
                showSnackBar(getString(result.errorMessage))
            }

            is ResultState.Timeout -> {
                showSnackBar(getString(result.errorMessage))
            }
        }
    }

    /**
     * HasData marks the phone as verified and ErrorInformation marks it unverified without a
     * message. Network, error and timeout results only show a snackbar and leave the previous flag
     * unchanged.
     */
    private fun validateRedeemReward(result: ResultState<String?>) {
        when (result) {
            is ResultState.HasData -> {
                isPhoneVerified = true
            }

            is ResultState.ErrorInformation -> {
                isPhoneVerified = false
            }

            is ResultState.NoInternetConnection -> {
                showSnackBar(getString(R.string.no_internet))
            }

            is ResultState.Error -> {
                showSnackBar(getString(result.errorMessage))
            }

            is ResultState.Timeout -> {
                showSnackBar(getString(result.errorMessage))
            }
        }
    }

    private fun responseProfile(result: ResultState<ProfileResponse>) {
        when (result) {
            is ResultState.HasData -> {
                profileResponse = result.responseData
                phoneNumber = result.responseData!!.phone.toString()
                Timber.d("debug -- phoneNumber ${phoneNumber}")
                // Validation is requested only after the phone number and profile have been
                // stored, which the verification dialog and the redeem navigation rely on.
                rewardViewModel.getValidateRedeemReward(token)
            }

            is ResultState.ErrorInformation -> {
                showSnackBar(result.message)
            }

            is ResultState.NoInternetConnection -> {
                showSnackBar(getString(R.string.no_internet))
            }

            is ResultState.Error -> {
                showSnackBar(getString(result.errorMessage))
            }

            is ResultState.Timeout -> {
                showSnackBar(getString(result.errorMessage))
            }
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside it. OK goes to profile editing with the
     * loaded profile and the value 1. If no profile has been loaded, OK only closes the dialog.
     */
    private fun showAlertVerification() {
        val alert = AlertDialog.Builder(requireActivity())
            .setCancelable(false)
            .setMessage(getString(R.string.please_verification_phone_number))
            .setPositiveButton("OK") { dialogInterface, i ->
                dialogInterface.dismiss()
                profileResponse?.let {
                    val action =
                        DetailRewardFragmentDirections.actionDetailRewardFragmentToEditProfileFragment(
                            it, 1
                        )
                    findNavController().navigate(action)
                }
            }.setNegativeButton(getString(R.string.cancel)) { dialogInterface, i ->
                dialogInterface.dismiss()
            }
            .create()
        alert.show()
    }
}
