/*
 * Runs a three-page sign-up flow (terms, registration form, verification) inside a ViewPager, with
 * one shared button whose label decides what a tap does. On create it reads the stored token and
 * asks for the user's social media accounts. The pager is built only when that request succeeds,
 * after the accounts are saved under regis_form_* preference keys. Fragments report to the
 * activity through sticky EventBus events, which it receives only between onStart and onStop and
 * removes once handled. On success, validateGoddess switches the form to the quiz, a quiz submit
 * then calls registerGoddess, and that success moves the pager to verification.
 */
package com.eldelin.looke.ui.v2.signupmission

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.eldelin.looke.R
import com.eldelin.looke.common.base.BaseActivity
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.common.util.SharedPreferences
import com.eldelin.looke.common.util.gone
import com.eldelin.looke.common.util.visible
import com.eldelin.looke.data.event.RegisterGoddessEvent
import com.eldelin.looke.data.event.SelectedQuizEvent
import com.eldelin.looke.data.event.SubmitQuizEvent
import com.eldelin.looke.data.event.UpdateRegisFragEvent
import com.eldelin.looke.data.model.profile.ProfileResponse
import com.eldelin.looke.data.model.quiz.SelectedQuestion
import com.eldelin.looke.data.model.socialmedia.RespSocialMedia
import com.eldelin.looke.databinding.ActivitySignUpMissionBinding
import com.eldelin.looke.ui.main.MainActivity
import com.eldelin.looke.ui.v2.signupmission.regis.RegisFragment
import com.eldelin.looke.ui.v2.signupmission.terms.TermsFragment
import com.eldelin.looke.ui.v2.signupmission.verification.VerificationFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignUpMissionActivity : BaseActivity() {

    private lateinit var binding: ActivitySignUpMissionBinding
    private val signUpMissionViewModel: SignUpMissionViewModel by viewModel()
    /**
     * Set true only when registerGoddess succeeds; after that, back opens the main activity
     * instead of stepping through pages.
     */
    private var isSuccessRegistration = false
    /**
     * Read from preferences in loadBundleExtra before the first request; every view model call
     * passes it.
     */
    private var token = ""

    /**
     * Event Parameter
     */
    private var selectedTabPos = 0
    /**
     * True when the latest RegisterGoddessEvent reported a nonzero totalFilled; together with
     * isChecked it gates the Next button on page 1.
     */
    private var mIsRegisterFilled = false
    /**
     * Latest form data from the registration page, replaced on each event and sent by both
     * validateGoddess and registerGoddess.
     */
    private var mRegisterGoddessEvent = RegisterGoddessEvent()
    /**
     * Rebuilt from scratch on each SelectedQuizEvent; the Submit branch checks it for a
     * questioner_id before sending.
     */
    private var jsonParam = JSONObject()
    /**
     * Number of answered questions in the last SelectedQuizEvent, compared against mTotalQuiz to
     * allow submitting.
     */
    private var mTotalSelected = 0
    private var mTotalQuiz = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignUpMissionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        loadBundleExtra()
        initObserveViewModel()
        initAction()
    }

    private fun loadBundleExtra() {
        val sp = SharedPreferences(this)
        token = sp.loadString("token").toString()
        // Hides the whole pager behind the content progress bar; respSocialMedia reverses this on
        // every outcome.
        showLoading(true)
        signUpMissionViewModel.requestSocialMedias(token)
    }

    private fun initObserveViewModel() {
        signUpMissionViewModel.respGoddess.observe(this, { respRegisterGoddess(it) })
        signUpMissionViewModel.respValidateGoddess.observe(this, { respValidateGoddess(it) })
        signUpMissionViewModel.respSubmitQuiz.observe(this, { respSubmitQuiz(it) })
        signUpMissionViewModel.respSocialMedia.observe(this, { respSocialMedia(it) })
    }

    private fun initAction() {
        // The lowercased button text acts as the state: onPageSelected, respValidateGoddess and
        // onBackPressed set it, and any other label makes a tap do nothing.
        binding.btnNext.setOnClickListener {
            val viewPagerPos = binding.vpSignUp.currentItem
            when (binding.btnNext.text.toString().lowercase()) {
                "next" -> {
                    // On the registration page, Next does not change pages. It checks the form,
                    // the stored profile's address and the Instagram account, then asks the server
                    // to validate; respValidateGoddess handles the result.
                    if (viewPagerPos == 1) {
                        if (mIsRegisterFilled) {
                            val sp = SharedPreferences(this)
                            // The profile is parsed from the JSON stored under "user", and only
                            // its address field is tested here.
                            val user =
                                Gson().fromJson(sp.loadString("user"), ProfileResponse::class.java)
                            if (user.address.isNullOrEmpty()) {
                                showSnackBar("Data Profil wajib diisi (Nomor Handphone, Alamat, Gender, Provinsi, City)")
                            } else if (mRegisterGoddessEvent.instagram.isEmpty()) {
                                showSnackBar("Account Instagram cannot be empty")
                            } else {
                                signUpMissionViewModel
                                    .validateGoddess(token, mRegisterGoddessEvent)
                            }
                        } else {
                            showSnackBar("Form cannot be empty")
                        }
                    } else {
                        // From page 0, moves to page 1 and sets the button from the current form
                        // state, the same rule onRegisterGoddessEvent applies on that page.
                        binding.vpSignUp.setCurrentItem(viewPagerPos + 1, true)
                        binding.btnNext.isEnabled =
                            mIsRegisterFilled && mRegisterGoddessEvent.isChecked
                    }
                }
                "submit" -> {
                    // JSONObject.isNull is true both when the key is absent and when it holds JSON
                    // null. For example, 3 of 5 answered, or no quiz event yet, shows the
                    // snackbar.
                    if (mTotalSelected < mTotalQuiz || jsonParam.isNull("questioner_id")) {
                        showSnackBar("Kuis wajib diisi semua")
                    } else {
                        // Swaps the button for the small progress bar; it comes back on a quiz
                        // error or when respRegisterGoddess arrives.
                        showLoading(false)
                        signUpMissionViewModel.submitQuiz(token, jsonParam.toString())
                    }
                }
                "back to home" -> {
                    // Unlike openMainActivity, no task flags are set, so the existing back stack
                    // is kept.
                    val i = Intent(this, MainActivity::class.java)
                    MainActivity.REQ_UPDATE_PROFILE = false
                    startActivity(i)
                    finish()
                }
            }
        }
        binding.ivBack.setOnClickListener { onBackPressed() }
    }

    /**
     * Checks run in priority order: the quiz sub-state of the registration page, then completed
     * registration, then a launch directly on verification, then one page back.
     */
    override fun onBackPressed() {
        val isSelectedQuizPos =
            SharedPreferences(this).loadString("last_state_frag_regis") == "frag_quisioner"
        // Back leaves the quiz without changing pages: it restores the Next label and visibility
        // and posts a sticky event so the registration page returns to its form.
        if (isSelectedQuizPos) {
            binding.btnNext.text = "Next"
            binding.btnNext.visible()
            EventBus.getDefault()
                .postSticky(UpdateRegisFragEvent("frag_register"))

        } else if (isSuccessRegistration) {
            openMainActivity()
        } else if (selectedTabPos == 2) {
            finish()
        } else {
            val viewPagerPos = binding.vpSignUp.currentItem
            val backPos = viewPagerPos - 1
            if (viewPagerPos == 0) {
                openMainActivity()
            } else {
                if (viewPagerPos == 1) {
                    // Leaving page 1 re-enables the button, since the Next tap on page 0 only
                    // pages forward.
                    binding.btnNext.isEnabled = true
                }
                binding.vpSignUp.setCurrentItem(backPos, true)
            }
        }
    }

    private fun openMainActivity() {
        val i = Intent(this, MainActivity::class.java)
        MainActivity.REQ_UPDATE_PROFILE = false
        // Clearing the task makes the main activity the only one left in its task.
        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(i)
        finish()
    }

    /**
     * Page order is fixed here, and indices 0, 1 and 2 are relied on by onPageSelected, the Next
     * handler, onBackPressed and onRegisterGoddessEvent.
     */
    private fun initViewPager() {
        val adapter = SignUpViewPagerAdapter(supportFragmentManager).apply {
            addFragment(TermsFragment())
            addFragment(RegisFragment.newInstance("frag_register"))
            addFragment(VerificationFragment())
        }
        binding.vpSignUp.adapter = adapter
        binding.vpSignUp.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            // Each selection recolors the step indicator and resets the button label; for page 0
            // the label is set inside setState1Active.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        setState1Active()
                    }
                    1 -> {
                        setState2Active()
                        binding.btnNext.text = "Next"
                    }
                    2 -> {
                        setState3Active()
                        binding.btnNext.text = "Back to Home"
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // The default is 0. The listener is already attached, so the setCurrentItem calls below
        // also trigger onPageSelected. Values outside 0..2 leave the pager on page 0 with no
        // indicator change.
        selectedTabPos = intent.getIntExtra(EXTRA_SELECTED_TAB_POS, 0)
        when (selectedTabPos) {
            0 -> {
                // Only highlights step one, since the pager already shows page 0 and no page
                // change fires.
                binding.tvNumberOne.setBackgroundResource(R.drawable.circle_accent)
                binding.tvWordWelcome.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorAccent
                    )
                )
            }
            1 -> {
                setState2Active()
                binding.vpSignUp.setCurrentItem(1, true)
            }
            2 -> {
                setState3Active()
                binding.btnNext.text = "Back to Home"
                binding.vpSignUp.setCurrentItem(2, true)
            }
        }
    }

    /**
     * Highlights step one, greys steps two and three, and hides the title text shown on the later
     * steps.
     */
    private fun setState1Active() {
        binding.btnNext.text = "Next"
        binding.tvWordTheGoddes.gone()
        binding.tvNumberOne.setBackgroundResource(R.drawable.circle_accent)
        binding.tvWordWelcome.setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
        binding.tvNumberTwo.setBackgroundResource(R.drawable.circle_semi_gray)
        binding.tvWordRegister.setTextColor(ContextCompat.getColor(this, R.color.semi_gray))
        binding.tvNumberThree.setBackgroundResource(R.drawable.circle_semi_gray)
        binding.tvWordVerification.setTextColor(ContextCompat.getColor(this, R.color.semi_gray))
    }

    private fun setState2Active() {
        binding.tvWordTheGoddes.visible()
        binding.tvNumberOne.setBackgroundResource(R.drawable.circle_semi_gray)
        binding.tvWordWelcome.setTextColor(ContextCompat.getColor(this, R.color.semi_gray))
        binding.tvNumberTwo.setBackgroundResource(R.drawable.circle_accent)
        binding.tvWordRegister.setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
        binding.tvNumberThree.setBackgroundResource(R.drawable.circle_semi_gray)
        binding.tvWordVerification.setTextColor(ContextCompat.getColor(this, R.color.semi_gray))
    }

    private fun setState3Active() {
        binding.tvWordTheGoddes.visible()
        binding.tvNumberOne.setBackgroundResource(R.drawable.circle_semi_gray)
        binding.tvWordWelcome.setTextColor(ContextCompat.getColor(this, R.color.semi_gray))
        binding.tvNumberTwo.setBackgroundResource(R.drawable.circle_semi_gray)
        binding.tvWordRegister.setTextColor(ContextCompat.getColor(this, R.color.semi_gray))
        binding.tvNumberThree.setBackgroundResource(R.drawable.circle_accent)
        binding.tvWordVerification.setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
    }

    /**
     * The last step of the submit chain. It advances one page from the current one (registration
     * to verification) and clears the stored registration sub-state, so back no longer treats the
     * page as the quiz.
     */
    private fun respRegisterGoddess(resp: ResultState<String>) {
        val viewPagerPos = binding.vpSignUp.currentItem
        when (resp) {
            is ResultState.HasData -> {
                hideLoading(false)
                binding.vpSignUp.setCurrentItem(viewPagerPos + 1, true)
                isSuccessRegistration = true
                // Without this removal, onBackPressed would still read frag_quisioner and post the
                // frag_register event instead of opening the main activity.
                SharedPreferences(this).remove("last_state_frag_regis")
                binding.btnNext.visible()
            }
            is ResultState.ErrorInformation -> {
                hideLoading(false)
                showSnackBar(resp.message)
            }
            is ResultState.NoInternetConnection -> {
                hideLoading(false)
                showSnackBar(getString(R.string.no_internet))
            }
            is ResultState.Error -> {
                hideLoading(false)
                showSnackBar(getString(resp.errorMessage))
            }
            is ResultState.Timeout -> {
                hideLoading(false)
                showSnackBar(getString(resp.errorMessage))
            }
        }
    }

    /**
     * On success the registration page switches to the quiz. The button becomes Submit but is
     * disabled and hidden; only a SubmitQuizEvent with isReqSubmitQuiz makes it visible again.
     */
    private fun respValidateGoddess(resp: ResultState<String>) {
        when (resp) {
            is ResultState.HasData -> {
                EventBus.getDefault()
                    .postSticky(UpdateRegisFragEvent("frag_quisioner"))
                binding.btnNext.text = "Submit"
                binding.btnNext.isEnabled = false
                binding.btnNext.gone()
            }
            is ResultState.ErrorInformation -> {
                hideLoading(false)
                showSnackBar(resp.message)
            }
            is ResultState.NoInternetConnection -> {
                hideLoading(false)
                showSnackBar(getString(R.string.no_internet))
            }
            is ResultState.Error -> {
                hideLoading(false)
                showSnackBar(getString(resp.errorMessage))
            }
            is ResultState.Timeout -> {
                hideLoading(false)
                showSnackBar(getString(resp.errorMessage))
            }
        }
    }

    /**
     * Any successful quiz submit, whether from the Submit button or from onSelectedQuizEvent, goes
     * on to register with the stored form data. The progress bar stays until that response
     * arrives.
     */
    private fun respSubmitQuiz(resp: ResultState<String>) {
        when (resp) {
            is ResultState.HasData -> {
                signUpMissionViewModel.registerGoddess(token, mRegisterGoddessEvent)
            }
            is ResultState.ErrorInformation -> {
                hideLoading(false)
                showSnackBar(resp.message)
            }
            is ResultState.NoInternetConnection -> {
                hideLoading(false)
                showSnackBar(getString(R.string.no_internet))
            }
            is ResultState.Error -> {
                hideLoading(false)
                showSnackBar(getString(resp.errorMessage))
            }
            is ResultState.Timeout -> {
                hideLoading(false)
                showSnackBar(getString(resp.errorMessage))
            }
        }
    }

    /**
     * Maps socialMediaId 1 to 7 onto fixed preference keys and ignores other ids. A null value is
     * saved as an empty string, so a stale account under that key is overwritten.
     */
    private fun respSocialMedia(resp: ResultState<List<RespSocialMedia>>) {
        when (resp) {
            is ResultState.HasData -> {
                hideLoading(true)
                for (socialMedia in resp.responseData) {
                    val id = socialMedia.socialMediaId
                    val account =
                        if (socialMedia.value != null) socialMedia.value
                        else ""
                    when (id) {
                        1 -> SharedPreferences(this).save("regis_form_instagram", account)
                        2 -> SharedPreferences(this).save("regis_form_facebook", account)
                        3 -> SharedPreferences(this).save("regis_form_twitter", account)
                        4 -> SharedPreferences(this).save("regis_form_tiktok", account)
                        5 -> SharedPreferences(this).save("regis_form_youtube", account)
                        6 -> SharedPreferences(this).save("regis_form_blog", account)
                        7 -> SharedPreferences(this).save("regis_form_whatsapp", account)
                    }
                }
                // Built only after the loop, so the pages are created after the saved accounts
                // exist.
                initViewPager()
            }
            is ResultState.ErrorInformation -> {
                showSnackBar(resp.message)
                hideLoading(true)
            }
            is ResultState.NoInternetConnection -> {
                showSnackBar(getString(R.string.no_internet))
                hideLoading(true)
            }
            is ResultState.Error -> {
                showSnackBar(getString(resp.errorMessage))
                hideLoading(true)
            }
            is ResultState.Timeout -> {
                showSnackBar(getString(resp.errorMessage))
                hideLoading(true)
            }
        }
    }

    /**
     * true swaps the whole pager for the content progress bar; false swaps only the button for the
     * small progress bar, and hideLoading reverses the same pair.
     */
    private fun showLoading(isLoadingContent: Boolean) {
        if (isLoadingContent) {
            binding.vpSignUp.gone()
            binding.pbLoadingContent.visible()
        } else {
            binding.btnNext.gone()
            binding.pbLoading.visible()
        }
    }

    private fun hideLoading(isLoadingContent: Boolean) {
        if (isLoadingContent) {
            binding.vpSignUp.visible()
            binding.pbLoadingContent.gone()
        } else {
            binding.btnNext.visible()
            binding.pbLoading.gone()
        }
    }


    override fun onStart() {
        super.onStart()
        // Because the subscribers are sticky, events posted while the activity was stopped are
        // delivered here as soon as it registers again.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread. It enables the button unconditionally on pages 0 and 2, and on page
     * 1 only when the form is filled and checked. Example: totalFilled 3 with isChecked false on
     * page 1 leaves it disabled.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onRegisterGoddessEvent(registerGoddessEvent: RegisterGoddessEvent) {
        mIsRegisterFilled = registerGoddessEvent.totalFilled != 0
        mRegisterGoddessEvent = registerGoddessEvent
        val viewPagerPos = binding.vpSignUp.currentItem
        when (viewPagerPos) {
            0, 2 -> binding.btnNext.isEnabled = true
            else -> {
                binding.btnNext.isEnabled = mIsRegisterFilled && mRegisterGoddessEvent.isChecked
            }
        }
        // Removing the sticky event stops the same form data from being replayed on the next
        // onStart.
        EventBus.getDefault().removeStickyEvent(registerGoddessEvent)
    }

    /**
     * Rebuilds the request from the event's answers and submits at once. Example: totalQuiz 5 with
     * 4 answers gives mTotalSelected 4 and a disabled button, but the partial request is still
     * sent.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onSelectedQuizEvent(selectedQuizEvent: SelectedQuizEvent) {
        jsonParam = JSONObject()
        val questionId = selectedQuizEvent.questionId
        val selectedQuestion = selectedQuizEvent.selectedQuestion
        mTotalQuiz = selectedQuizEvent.totalQuiz
        mTotalSelected = 0
        val jA = JSONArray()
        for (question: SelectedQuestion in selectedQuestion) {
            mTotalSelected++
            val jP = JSONObject()
            val questioneDetailId = question.quizDetailId
            val title = question.question
            val jAnswer = JSONObject()
            // A null or false isCorrect is encoded as 0; only an explicit true gives 1.
            val isCorrectInt = if (question.optionSelected.isCorrect == true) 1 else 0
            jP.put("questioner_details_id", questioneDetailId)
            jP.put("question", title)
            jAnswer.put("type", question.optionSelected.type)
            jAnswer.put("label", question.optionSelected.label)
            jAnswer.put("is_correct", isCorrectInt)
            jP.put("answer", jAnswer)
            jA.put(jP)
        }
        jsonParam.put("questioner_id", questionId)
        jsonParam.put("details", jA)
        binding.btnNext.isEnabled = mTotalSelected == mTotalQuiz
        signUpMissionViewModel.submitQuiz(token, jsonParam.toString())
        EventBus.getDefault().removeStickyEvent(selectedQuizEvent)
    }

    /**
     * Restores the button that respValidateGoddess hid, but only when the event asks for it; the
     * event is discarded either way.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onSubmitQuizEvent(submitQuizEvent: SubmitQuizEvent) {
        if (submitQuizEvent.isReqSubmitQuiz) {
            binding.btnNext.visible()
        }
        EventBus.getDefault().removeStickyEvent(submitQuizEvent)
    }

    companion object {
        private const val EXTRA_IS_CLEAR_BACK_STACK = "extra_is_clear_back_stack"
        private const val EXTRA_SELECTED_TAB_POS = "extra_selected_tab_pos"

        /**
         * Only the tab position is read back by the activity, in initViewPager; valid values are
         * 0, 1 and 2.
         */
        fun start(context: Context, isClearBackStack: Boolean, selectedPos: Int) {
            val starter = Intent(context, SignUpMissionActivity::class.java)
                .putExtra(EXTRA_IS_CLEAR_BACK_STACK, isClearBackStack)
                .putExtra(EXTRA_SELECTED_TAB_POS, selectedPos)
            // When set, these flags start the sign-up flow in a new task and drop every activity
            // that was in it.
            if (isClearBackStack) {
                starter.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            context.startActivity(starter)
        }
    }
}
