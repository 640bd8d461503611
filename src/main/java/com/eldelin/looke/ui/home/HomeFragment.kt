/*
 * Drives the home screen: when the view is created it builds the list adapters, prepares the email
 * dialog, starts every home request on the view model and then observes each LiveData, sending
 * each ResultState to a handler that fills views or shows a snackbar. The profile result is the
 * hub. It caches level, email flag, user JSON and gang status in SharedPreferences, then starts
 * the point request, the recommended-product request when a skin tone exists, and the campaign
 * request when the status is "approve". Two banner pagers auto-scroll: a java.util.Timer posts a
 * Runnable to a main-thread Handler every ten seconds, and the top pager's scroller is stopped in
 * onStop while the mission pager's is stopped in onDestroyView. Actions that read the lateinit
 * profile depend on the profile result having arrived first.
 */
package com.eldelin.looke.ui.home

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import com.google.gson.Gson
import com.eldelin.looke.R
import com.eldelin.looke.common.adapter.MissionAdapter
import com.eldelin.looke.common.base.BaseFragment
import com.eldelin.looke.common.helper.ActivityCommunicator
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.common.util.SharedPreferences
import com.eldelin.looke.common.util.gone
import com.eldelin.looke.common.util.load
import com.eldelin.looke.common.util.loadToBackground
import com.eldelin.looke.common.util.visible
import com.eldelin.looke.common.util.imageslider.SliderImagesAdapter
import com.eldelin.looke.data.model.articel.ArticleResponse
import com.eldelin.looke.data.model.bannermission.BannerGoddess
import com.eldelin.looke.data.model.bannermission.BannerMission
import com.eldelin.looke.data.model.campaign.RespCampaign
import com.eldelin.looke.data.model.home.BannerModel
import com.eldelin.looke.data.model.home.ReferalBanner
import com.eldelin.looke.data.model.product.ResponseProduct
import com.eldelin.looke.data.model.product.Variant
import com.eldelin.looke.data.model.profile.ProfileResponse
import com.eldelin.looke.data.model.reward.PointProgress
import com.eldelin.looke.data.model.youtube.ItemYoutube
import com.eldelin.looke.data.model.youtube.YoutubeResponse
import com.eldelin.looke.ui.articel.DetailArticleActivity
import com.eldelin.looke.ui.detailProduct.adapter.ViewPagerSliderImage
import com.eldelin.looke.ui.home.adapter.RecycelerViewMatchProduct
import com.eldelin.looke.ui.home.adapter.RecycelerViewMission
import com.eldelin.looke.ui.home.adapter.RecyclerViewLatestArticel
import com.eldelin.looke.ui.home.adapter.RecyclerViewMostReviewed
import com.eldelin.looke.ui.home.adapter.RecyclerViewVideo
import com.eldelin.looke.ui.v2.joinmission.JoinMissionActivity
import com.eldelin.looke.ui.v2.mission.AllMissionActivity
import com.eldelin.looke.ui.v2.mission.MissionActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.util.Timer
import java.util.TimerTask

class HomeFragment : BaseFragment(), OnClickRecyclerview,
    MissionAdapter.MissionAdapterCallback {

    /**
     * Starts from the cached "isemailvalid" flag and is replaced by the profile's own value when
     * the profile loads.
     */
    private var isEmailValid = false
    /**
     * Assigned only in the HasData branch of responseProfile; the edit, beauty-profile,
     * referral-share and dialog actions all read it.
     */
    private lateinit var profile: ProfileResponse
    /**
     * Built by showDialogEmail before any observer is registered, so responseProfile can always
     * show or dismiss it.
     */
    private lateinit var alertDialog: AlertDialog
    private lateinit var adapterRvMission: RecycelerViewMission
    private lateinit var adapterRvMostReviewed: RecyclerViewMostReviewed
    private lateinit var adapterRvMatchProduct: RecycelerViewMatchProduct
    private lateinit var adapterRvVideo: RecyclerViewVideo
    private lateinit var adapterLatestArticel: RecyclerViewLatestArticel
    /**
     * Backing lists handed to the adapters in setupView; handlers clear and refill them in place
     * and then notify, so each adapter keeps reading the same instance.
     */
    private val listProduct = arrayListOf<Variant>()
    private val listProductRecomended = arrayListOf<Variant>()
    private var listVideo = arrayListOf<ItemYoutube>()
    private val listArticle = arrayListOf<ArticleResponse>()
    private val mainViewModel: HomeViewModel by viewModel()
    /**
     * Filled in onViewCreated before getData and sent with every authenticated request, including
     * the version check in onResume.
     */
    private var token = ""
    /**
     * Serialises the profile to JSON for the "user" preference.
     */
    private val gson = Gson()
    private var countAlert = 0

    /**
     * The host activity, cast in onCreateView; the cast throws ClassCastException if the host does
     * not implement ActivityCommunicator.
     */
    private lateinit var activityCommunicator: ActivityCommunicator
    /**
     * Copied from the profile and used as the levelId parameter of the point request.
     */
    private var levelID = 0
    private lateinit var missionAdapter: MissionAdapter
    /**
     * Handed to MissionAdapter while still empty, then replaced by the campaign rows and passed
     * again through setData.
     */
    private var mCampaigns = ArrayList<RespCampaign.Campaign>()
    /**
     * Holds the profile's gang status as text; it decides which mission views stay visible and is
     * cached under "status_goddess_gang".
     */
    private var mGoddessGangStatus: String = ""
    /**
     * Top banner scroller state: the Runnable, the main-thread Handler it is posted to and the
     * Timer that posts it. All three are cleared in onStop.
     */
    private var updateVPagerRunnable: Runnable? = null
    private var handlerVPagerScroll: Handler? = null
    private var timerVPagerTask: Timer? = null
    /**
     * Latest banner result, kept so the Runnable can read the banner count on each tick.
     */
    private var resultVPagerData: ResultState.HasData<BannerModel>? = null
    /**
     * Index of the next top banner page to show; it is incremented after each tick.
     */
    private var currentPage: Int = 0
    /**
     * Mission cover scroller state, kept separate from the top banner's and cleared in
     * onDestroyView.
     */
    private var missionHandler: Handler? = null
    private var missionRunnable: Runnable? = null
    private var missionTimer: Timer? = null
    private var missionCurrentPage: Int = 0
    /**
     * Kept so showUpdateApp can tell whether an update dialog is already on screen.
     */
    private var updateDialog: AlertDialog? = null

    /**
     * The communicator is captured here, before onViewCreated needs it to disable touch.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        activityCommunicator = activity as ActivityCommunicator
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets onCreateOptionsMenu add the notification action to the toolbar.
        setHasOptionsMenu(true)
        // The callback is tied to this fragment's lifecycle; back closes the whole task instead of
        // popping the navigation stack.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            activity?.finishAndRemoveTask()
        }
        isEmailValid = SharedPreferences(requireContext()).loadBoolean("isemailvalid")
        // setupView needs requireView, which is available once onCreateView has returned.
        // showDialogEmail must run before getData so that alertDialog is initialised before
        // responseProfile touches it.
        setupView()
        showDialogEmail()

        // Read before getData, which passes it to each request.
        token = SharedPreferences(requireContext()).loadString("token").toString()
        // Touch stays disabled until responseProfile sees a valid email or the request fails. With
        // an invalid email it is not re-enabled here, and the non-cancelable dialog is the only way out.
        activityCommunicator.disableTouch()
        // Requests and observers come first, then click listeners.
        getData()
        setOnClick()

    }

    /**
     * Stops the top banner timer and drops any tick that is posted but not yet run. In this class
     * the scroller restarts only when instantiateScrollVPager receives a banner result.
     */
    override fun onStop() {
        // cancel stops future runs; purge removes the cancelled task from the timer's queue.
        timerVPagerTask?.apply { cancel(); purge() }
        handlerVPagerScroll?.removeCallbacks(updateVPagerRunnable)
        timerVPagerTask = null
        handlerVPagerScroll = null
        updateVPagerRunnable = null
        super.onStop()
    }

    /**
     * Mission cover scroller teardown happens here, together with the view, rather than in onStop.
     */
    override fun onDestroyView() {
        missionTimer?.apply { cancel(); purge() }
        // Removes a mission tick that is already posted to the main thread but has not run yet.
        missionRunnable?.let { missionHandler?.removeCallbacks(it) }
        missionTimer = null
        missionHandler = null
        missionRunnable = null
        super.onDestroyView()
    }

    /**
     * Wires navigation for the "see more" links, profile editing, the referral banner and the
     * mission lists. The edit and beauty-profile targets pass the loaded profile as an argument.
     */
    private fun setOnClick() {
        requireView().findViewById<AppCompatTextView>(R.id.text_see_more_video).setOnClickListener {
            findNavController().navigate(HomeFragmentDirections.actionHomeFragmentToVideoFragment())
        }

        requireView().findViewById<AppCompatTextView>(R.id.text_see_more_articel).setOnClickListener {
            findNavController().navigate(HomeFragmentDirections.actionHomeFragmentToArticelFragment())
        }
        requireView().findViewById<AppCompatTextView>(R.id.text_edit).setOnClickListener {
            findNavController().navigate(HomeFragmentDirections.actionHomeFragmentToEditProfileFragment(profile))
        }

        requireView().findViewById<AppCompatTextView>(R.id.text_see_more_reward).setOnClickListener {
            findNavController().navigate(HomeFragmentDirections.actionHomeFragmentToRewardFragment())
        }
        requireView().findViewById<AppCompatTextView>(R.id.text_see_more_most_reviewed)
            .setOnClickListener {
                findNavController().navigate(HomeFragmentDirections.actionHomeFragmentToProductMostReviewedFragment())
            }
        requireView().findViewById<AppCompatImageView>(R.id.background_banner_referal)
            .setOnClickListener {
                shareReferal()


            }
        requireView().findViewById<AppCompatImageView>(R.id.background_banner_new).setOnClickListener {
            findNavController().navigate(HomeFragmentDirections.actionHomeFragmentToBeautyProfileFragment(profile))

        }
        requireView().findViewById<AppCompatTextView>(R.id.tvSeeMoreMission).setOnClickListener {
            activity?.let {
                MissionActivity.start(it, false)
            }
        }
        requireView().findViewById<AppCompatTextView>(R.id.tvSeeMore).setOnClickListener {
            activity?.let {
                AllMissionActivity.start(it, false)
            }
        }
    }


    /**
     * All requests are started before any observer is attached. A result that arrives in between
     * is not lost, because LiveData gives a new active observer its current value. Points,
     * recommended products and campaigns are requested later from responseProfile.
     */
    private fun getData() {
        mainViewModel.apply {
            getProfilInfo(token)
            getBanner()
            getReferalBanner()
            getYoutube()
            getProductMostReview()
            getLatestArticle()
            getBannerMission(token)
            getBannerMissionCover(token, SharedPreferences(requireContext()))
            // The same version string literal is sent again in onResume, so the two must be
            // changed together.
            getCheckVersion(token, "2.3.2")
        }
        obserdata()

    }

    /**
     * Each observer is bound to viewLifecycleOwner, so handlers run only while the view exists and
     * their requireView calls have a view to find.
     */
    private fun obserdata() {
        mainViewModel.apply {
            responseProfile.observe(viewLifecycleOwner) { responseProfile(it) }
            responseBanner.observe(viewLifecycleOwner) { responseBanner(it) }
            responseYoutube.observe(viewLifecycleOwner) { responseVideo(it) }
            responseProduct.observe(viewLifecycleOwner) { responseProduct(it) }
            responseArticle.observe(viewLifecycleOwner) { responseArticle(it) }
            responsePoint.observe(viewLifecycleOwner) { resultPoint(it) }
            responseReferalBanner.observe(viewLifecycleOwner) { responseReferalBanner(it) }
            responseBannerMission.observe(viewLifecycleOwner) { resultBannerMission(it) }
            respCampaign.observe(viewLifecycleOwner) { resultRespCampaign(it) }
            respCheckVersion.observe(viewLifecycleOwner) { resultRespCheckVersion(it) }
        }
    }

    /**
     * Only the first banner is used. An empty banner list leaves the banner as it is.
     */
    private fun responseReferalBanner(result: ResultState<ReferalBanner>) {
        when (result) {
            is ResultState.HasData -> {
                result.responseData.banner.firstOrNull()?.let { banner ->
                    requireView().findViewById<AppCompatImageView>(R.id.background_banner_referal).loadToBackground(
                        banner.image
                    )
                    requireView().findViewById<AppCompatTextView>(R.id.text_referal).text =
                        banner.title
                }
            }
            is ResultState.ErrorInformation -> {
                showSnackBar(result.message)
            }
            is ResultState.NoInternetConnection -> showSnackBar(getString(R.string.no_internet))
            is ResultState.Error -> {
                showSnackBar(getString(result.errorMessage))
            }
            is ResultState.Timeout -> {
                showSnackBar(getString(result.errorMessage))
            }
        }
    }

    /**
     * A successful result goes to the scroller setup; every failure only shows a snackbar and
     * leaves the pager as it was.
     */
    private fun responseBanner(result: ResultState<BannerModel>) {
        when (result) {
            is ResultState.HasData -> {
                instantiateScrollVPager(result)
            }
            is ResultState.ErrorInformation -> {
                showSnackBar(result.message)
            }
            is ResultState.NoInternetConnection -> showSnackBar(getString(R.string.no_internet))
            is ResultState.Error -> {
                showSnackBar(getString(result.errorMessage))
            }
            is ResultState.Timeout -> {
                showSnackBar(getString(result.errorMessage))
            }
        }
    }

    /**
     * Binds the top banners to the pager and its tab dots. When the list is not empty it also
     * starts a Timer whose first tick comes after 1000 ms and then every 10000 ms. Timer runs on
     * its own thread, so each tick posts the Runnable to the main looper, where views may be
     * changed.
     */
    private fun instantiateScrollVPager(data: ResultState.HasData<BannerModel>) {
        val viewPagerAdapter = ViewPagerSliderImage(
            childFragmentManager,
            data.responseData.topBanner,
            true
        )
        requireView().findViewById<ViewPager>(R.id.view_pager_banner).adapter = viewPagerAdapter
        val tabDos = requireView().findViewById<TabLayout>(R.id.tabDos)
        // The tab layout follows the pager and shows one tab per banner page.
        tabDos.setupWithViewPager(requireView().findViewById(R.id.view_pager_banner))
        if (data.responseData.topBanner.isNotEmpty()) {
            handlerVPagerScroll = Handler(Looper.getMainLooper())
            resultVPagerData = data
            // Auto-scrolls the banner pager, wrapping back to the first page after the last one
            updateVPagerRunnable = Runnable {
                resultVPagerData?.responseData?.topBanner?.let {
                    // With three banners the ticks show pages 0, 1 and 2; currentPage then reaches
                    // 3 and is reset, so the fourth tick shows page 0 again.
                    if (currentPage == it.size) currentPage = 0
                }


                // view?. is used rather than requireView because a tick can arrive after the view
                // is destroyed, and then the call is skipped instead of throwing.
                view?.findViewById<ViewPager>(R.id.view_pager_banner)
                    ?.setCurrentItem(currentPage++, true)
            }

            timerVPagerTask = Timer().apply {
                schedule(object : TimerTask() {
                    override fun run() {
                        // This runs on the timer thread, so it only hands the Runnable to the
                        // main-thread handler.
                        handlerVPagerScroll?.post(updateVPagerRunnable)
                    }
                }, 1000, 10000)
            }
        }
    }

    /**
     * Fills the most-reviewed list; the adapter was created with listProduct, so refilling that
     * list and notifying is enough to refresh the rows.
     */
    private fun responseProduct(result: ResultState<ResponseProduct>) {
        when (result) {
            is ResultState.HasData -> {
                listProduct.clear()
                listProduct.addAll(result.responseData.variants)
                adapterRvMostReviewed.notifyDataSetChanged()
            }
            is ResultState.ErrorInformation -> {
                Timber.d("debug -- responseProduct ErrorInformation")

                showSnackBar(result.message)
            }
            is ResultState.NoInternetConnection -> showSnackBar(getString(R.string.no_internet))
            is ResultState.Error -> {
                Timber.d("debug -- responseProduct Error")
                showSnackBar(getString(result.errorMessage))
            }
            is ResultState.Timeout -> {
                showSnackBar(getString(result.errorMessage))
            }
        }
    }

    /**
     * Called only from the observer that responseProfile registers when the profile has a skin
     * tone. It reveals the recommended-products list and refills it.
     */
    private fun responseProductRecomended(result: ResultState<ResponseProduct>) {
        when (result) {
            is ResultState.HasData -> {
                requireView().findViewById<View>(R.id.recyclerview_review_product).visible()

                requireView().findViewById<View>(R.id.recyclerview_review_product).visible()
                listProductRecomended.clear()
                listProductRecomended.addAll(result.responseData.variants)
                adapterRvMatchProduct.notifyDataSetChanged()
            }
            is ResultState.ErrorInformation -> {
                Timber.d("debug -- responseProductRecomended ErrorInformation")

                showSnackBar(result.message)
            }
            is ResultState.NoInternetConnection -> showSnackBar(getString(R.string.no_internet))
            is ResultState.Error -> {
                Timber.d("debug -- responseProductRecomended Error")
                showSnackBar(getString(result.errorMessage))
            }
            is ResultState.Timeout -> {
                showSnackBar(getString(result.errorMessage))
            }
        }
    }

    /**
     * Refills the video list. ErrorInformation is ignored here, unlike in the other handlers, so
     * that kind of failure shows no snackbar.
     */
    private fun responseVideo(result: ResultState<YoutubeResponse>) {
        when (result) {
            is ResultState.HasData -> {
                listVideo.clear()
                listVideo.addAll(result.responseData.items)
                adapterRvVideo.notifyDataSetChanged()
            }
            is ResultState.ErrorInformation -> {
            }
            is ResultState.NoInternetConnection -> showSnackBar(getString(R.string.no_internet))
            is ResultState.Error -> {
                Timber.d("debug -- responseVideo Error")
                showSnackBar(getString(result.errorMessage))
            }
            is ResultState.Timeout -> {
                showSnackBar(getString(result.errorMessage))
            }
        }

    }

    /**
     * Replaces the latest-articles list with the response and refreshes its adapter.
     */
    private fun responseArticle(result: ResultState<List<ArticleResponse>>) {
        when (result) {
            is ResultState.HasData -> {
                listArticle.clear()
                listArticle.addAll(result.responseData)
                adapterLatestArticel.notifyDataSetChanged()
            }
            is ResultState.ErrorInformation -> {
                Timber.d("debug -- responseArticle ErrorInformation")

                showSnackBar(result.message)
            }
            is ResultState.NoInternetConnection -> showSnackBar(getString(R.string.no_internet))
            is ResultState.Error -> {
                Timber.d("debug -- responseArticle Error")
                showSnackBar(getString(result.errorMessage))
            }
            is ResultState.Timeout -> {
                showSnackBar(getString(result.errorMessage))
            }
        }
    }

    /**
     * On success this fills the profile header and stats, updates the email gate, caches several
     * values and starts the requests that depend on the profile. On any failure it re-enables
     * touch and shows a snackbar.
     */
    private fun responseProfile(result: ResultState<ProfileResponse>) {
        when (result) {
            is ResultState.HasData -> {
                // The edit link appears and the loader hides only once there is a profile to edit.
                requireView().findViewById<View>(R.id.text_edit).visible()
                requireView().findViewById<View>(R.id.loading_progress).gone()
                profile = result.responseData
                levelID = profile.levelID

                // Cached under "level_id"; the same value becomes the levelId parameter of the
                // point request below.
                SharedPreferences(requireContext()).save("level_id", levelID)
                isEmailValid = profile.isEmailValid
                // Cached so that the next onViewCreated starts from the latest known value.
                SharedPreferences(requireContext()).save("isemailvalid", isEmailValid)
                // The dialog is dismissed first. Touch then comes back only for a valid email;
                // otherwise the dialog is shown again if it is not already showing, and because it
                // cannot be cancelled it blocks the screen.
                alertDialog.dismiss()
                if (profile.isEmailValid) {
                    alertDialog.dismiss()
                    activityCommunicator.enableTouch()
                } else {
                    if (alertDialog.isShowing.not()) {
                        alertDialog.show()
                    }
                }

                // The point request needs the level, so it can only be started here; its result
                // arrives in resultPoint.
                val pointParams = HashMap<String, String>()
                pointParams["levelId"] = levelID.toString()
                mainViewModel.getPoint(token, pointParams)

                // Subscribes to a Firebase Cloud Messaging topic named by the profile id, so topic
                // messages for this user reach the device.
                Firebase.messaging.subscribeToTopic(profile.id)
                // The whole profile is stored as JSON under "user".
                SharedPreferences(requireContext()).save("user", gson.toJson(profile))
                requireView().findViewById<AppCompatTextView>(R.id.text_name).text =
                    getString(R.string.halo_name, result.responseData.fullName)
                val getProfile = result.responseData.photo
                // A missing or empty photo leaves the image view with whatever the layout set.
                if (getProfile.isNullOrEmpty().not()) {
                    requireView().findViewById<ImageView>(R.id.image_profile).load(getProfile.toString())
                }


                val skinTone = result.responseData.skinTone
                // A known skin tone hides the referral title and the new-profile banner and starts
                // the recommended-product request. Without one, those views stay and only "-" is
                // shown.
                if (skinTone != null) {
                    requireView().findViewById<AppCompatTextView>(R.id.text_skin_tone).text =
                        skinTone.name
                    requireView().findViewById<View>(R.id.text_title_referal).gone()
                    requireView().findViewById<View>(R.id.background_banner_new).gone()
                    mainViewModel.getRecomendedProduct(token)
                    mainViewModel.responseProductRecomended.observe(viewLifecycleOwner) {
                        responseProductRecomended(it)
                    }
                } else {
                    requireView().findViewById<AppCompatTextView>(R.id.text_skin_tone).text = "-"
                }

                val skinType = result.responseData.skinType
                if (skinType != null) {
                    requireView().findViewById<AppCompatTextView>(R.id.text_skin_type).text =
                        skinType.name


                } else {
                    requireView().findViewById<AppCompatTextView>(R.id.text_skin_type).text = "-"

                }

                val skinUndertone = result.responseData.skinUndertone
                if (skinUndertone != null) {
                    requireView().findViewById<AppCompatTextView>(R.id.text_undertone).text =
                        skinUndertone.name


                } else {
                    requireView().findViewById<AppCompatTextView>(R.id.text_undertone).text = "-"

                }

                // Builds the concerns text: "-" for an empty list, up to three names joined by
                // commas, and an ellipsis when there are more than three.
                var listSkinSpesific = ""
                val skinConcernList = result.responseData.skinConcern

                if (skinConcernList != null) {
                    Log.e("size", "sz ${skinConcernList.size}")
                    if (skinConcernList.isEmpty()) {
                        listSkinSpesific = "-"
                    } else {
                        // More than three concerns: show the first three followed by an ellipsis
                        if (skinConcernList.size > 3) {
                            // For [A, B, C, D] this appends "A,", "B," and "C", and the line below
                            // adds "...", giving "A,B,C...".
                            repeat(3) { index ->
                                listSkinSpesific += if (index < 2) {
                                    "${skinConcernList[index].name},"
                                } else {
                                    "${skinConcernList[index].name}"
                                }
                            }
                            listSkinSpesific += "..."
                        } else {
                            // Each name gets a trailing comma unless the element equals the last
                            // element, so [A, B] yields "A,B".
                            skinConcernList.forEach { skcon ->
                                listSkinSpesific +=
                                    if (skcon == skinConcernList[skinConcernList.lastIndex]) {
                                        "${skcon.name}"
                                    } else {
                                        "${skcon.name},"
                                    }
                            }
                        }
                    }
                    requireView().findViewById<AppCompatTextView>(R.id.text_concern).text =
                        listSkinSpesific
                } else {
                    requireView().findViewById<AppCompatTextView>(R.id.text_concern).text = "-"



                }


                // A present level shows its "name" entry lowercased and then capitalised, so
                // "GOLD" becomes "Gold"; a null or empty level shows "-".
                if (result.responseData.level.isNullOrEmpty()) {
                    requireView().findViewById<AppCompatTextView>(R.id.text_status).text =
                        getString(R.string.status, "-")

                } else {
                    requireView().findViewById<AppCompatTextView>(R.id.text_status).text =
                        getString(R.string.status,
                        result.responseData.level["name"]?.toLowerCase()?.capitalize())
                }

                // toString turns a null status into the text "null", which matches no branch
                // below.
                mGoddessGangStatus = result.responseData.goddesGangStatus.toString()
                // The three non-member statuses hide the mission list and both of its links.
                // "approve" hides the cover pager and requests campaigns. Any other status leaves
                // both sections visible.
                when (mGoddessGangStatus) {
                    "reject", "waiting verification", "unregistered" -> {
                        requireView().findViewById<View>(R.id.rvMission).gone()
                        requireView().findViewById<View>(R.id.tvSeeMoreMission).gone()
                        requireView().findViewById<View>(R.id.tvSeeMore).gone()
                    }
                    "approve" -> {
                        requireView().findViewById<View>(R.id.vpBannerMission).gone()
                        mainViewModel.getCampaigns(token, 5, 1)
                    }
                }
                SharedPreferences(requireContext()).save("status_goddess_gang",
                    mGoddessGangStatus)
            }
            is ResultState.ErrorInformation -> {
                // Touch is re-enabled on every failure because no email check could be made.
                activityCommunicator.enableTouch()
                showSnackBar(result.message)
            }
            is ResultState.NoInternetConnection -> {
                activityCommunicator.enableTouch()
                showSnackBar(getString(R.string.no_internet))
            }
            is ResultState.Error -> {
                activityCommunicator.enableTouch()
                showSnackBar(getString(result.errorMessage))
            }
            is ResultState.Timeout -> {
                activityCommunicator.enableTouch()
                showSnackBar(getString(result.errorMessage))
            }
        }
    }

    /**
     * Only builds the dialog; responseProfile decides when to show it. It is shown only after the
     * profile has been assigned, so the button can pass profile to the edit screen.
     */
    private fun showDialogEmail() {
        alertDialog = androidx.appcompat.app.AlertDialog.Builder(requireActivity())
            .setTitle("Email Tidak Valid").setCancelable(false)
            .setMessage("Silahkan Perbarui Email anda dengan email yang valid!")
            .setPositiveButton("Edit Profile") { dialog, _ ->
                dialog.dismiss()
                findNavController().navigate(HomeFragmentDirections.actionHomeFragmentToEditProfileFragment(
                    profile))
            }
            .create()

    }

    /**
     * Shows a non-cancelable prompt that opens the store listing. The check runs on view creation
     * and on every resume, so the early return keeps dialogs from stacking.
     */
    private fun showUpdateApp() {
        if (updateDialog?.isShowing == true) return
        updateDialog = androidx.appcompat.app.AlertDialog.Builder(requireActivity()).setCancelable(false)
            .setMessage("Looke recommends that you update to the latest version.")
            .setPositiveButton("Perbaharui") { dialog, _ ->
                dialog.dismiss()
                // Tries the market: scheme first and falls back to the web store page when no
                // activity handles that scheme.
                try {
                    startActivity(Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + "com.eldelin.looke")))
                } catch (e: ActivityNotFoundException) {
                    startActivity(Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + "com.eldelin.looke")))
                }
            }
            .create().also { it.show() }
    }

    /**
     * Fills the point card: the bar's max is the level's maximum and its progress is the current
     * point, so with a maximum of 500 and 120 points the bar is 24% full. The point is also cached
     * under "point".
     */
    private fun resultPoint(result: ResultState<PointProgress>) {
        when (result) {
            is ResultState.HasData -> {
                val point = result.responseData.currentPoint
                SharedPreferences(requireContext()).save("point", point)
                val nextPoint = result.responseData.nextRewardCostPoint
                requireView().findViewById<ProgressBar>(R.id.progressBar_point)
                    .max = result.responseData.currentLevelMaxPoint
                requireView().findViewById<AppCompatTextView>(R.id.text_complete_point).text =
                    result.responseData.currentLevelMaxPoint.toString()
                requireView().findViewById<AppCompatTextView>(R.id.text_point_reward).text =
                    point.toString()
                requireView().findViewById<ProgressBar>(R.id.progressBar_point).progress = point
                requireView().findViewById<AppCompatTextView>(R.id.text_reward_info).text =
                    getString(R.string.point_reward, nextPoint.toString())
            }
            is ResultState.ErrorInformation -> {
                Timber.d("debug -- resultPoint ErrorInformation")
                showSnackBar(result.message)
            }
            is ResultState.NoInternetConnection -> showSnackBar(getString(R.string.no_internet))
            is ResultState.Error -> {
                Timber.d("debug -- resultPoint Error")
                showSnackBar(getString(result.errorMessage))
            }
            is ResultState.Timeout -> {
                showSnackBar(getString(result.errorMessage))
            }
        }
    }

    /**
     * Keeps only banners whose title exactly matches the cover title and binds them to the mission
     * cover pager. The adapter is set even when the filtered list is empty, but the scroller
     * starts only when it is not empty.
     */
    private fun resultBannerMission(result: ResultState<List<BannerMission>>) {
        when (result) {
            is ResultState.HasData -> {
                // The Runnable below captures this local list, so its wrap-around uses the
                // filtered count: with two covers the pages go 0, 1, 0, 1.
                val bannerGoddessList = ArrayList<BannerGoddess>()
                result.responseData.forEach {
                    val image = it.image
                    val title = it.title
                    val isActive = it.isActive
                    if (title == "goddest gang cover") {
                        bannerGoddessList.add(BannerGoddess(image, isActive))
                    }
                }
                val viewPagerBannerMission =
                    SliderImagesAdapter(childFragmentManager, bannerGoddessList)
                requireView().findViewById<ViewPager>(R.id.vpBannerMission).adapter =
                    viewPagerBannerMission
                if (bannerGoddessList.isNotEmpty()) {
                    // This scroller has its own handler, timer, runnable and page counter, apart
                    // from the top banner's.
                    missionHandler = Handler(Looper.getMainLooper())
                    missionRunnable = Runnable {
                        if (missionCurrentPage == bannerGoddessList.size) missionCurrentPage = 0
                        // view?. as for the top banner: a tick posted before the view went away
                        // then does nothing.
                        view?.findViewById<ViewPager>(R.id.vpBannerMission)
                            ?.setCurrentItem(missionCurrentPage++, true)

                    }

                    // Same timing as the top banner: the first tick after 1000 ms, then every
                    // 10000 ms, each posted to the main thread.
                    missionTimer = Timer().apply {
                        schedule(object : TimerTask() {
                            override fun run() {
                                missionHandler?.post(missionRunnable)
                            }
                        }, 1000, 10000)
                    }
                }
            }
            is ResultState.ErrorInformation -> {
                showSnackBar(result.message)
            }
            is ResultState.NoInternetConnection -> showSnackBar(getString(R.string.no_internet))
            is ResultState.Error -> {
                showSnackBar(getString(result.errorMessage))
                Timber.d("debug -- result.errorMessage ${result.errorMessage}")
            }
            is ResultState.Timeout -> {
                showSnackBar(getString(result.errorMessage))
            }
        }
    }

    /**
     * Non-empty rows go to the horizontal mission adapter. An empty result shows the empty-mission
     * text and hides the "see all" link.
     */
    private fun resultRespCampaign(result: ResultState<RespCampaign>) {
        when (result) {
            is ResultState.HasData -> {
                mCampaigns = result.responseData.rows as ArrayList<RespCampaign.Campaign>
                if (mCampaigns.isNotEmpty()) {
                    missionAdapter.setData(mCampaigns)
                } else {
                    requireView().findViewById<View>(R.id.tvEmptyMission).visible()
                    requireView().findViewById<View>(R.id.tvSeeMore).gone()
                }
            }

            is ResultState.ErrorInformation -> {
                Timber.d("debug -- resultRespCampaign ErrorInformation")
                showSnackBar(result.message)
            }
            is ResultState.NoInternetConnection -> {
                showSnackBar(getString(R.string.no_internet))
            }
            is ResultState.Error -> {
                Timber.d("debug -- resultRespCampaign Error")
                showSnackBar(getString(result.errorMessage))
            }
            is ResultState.Timeout -> {
                showSnackBar(getString(result.errorMessage))
            }
        }
    }

    /**
     * Only a true result opens the update prompt; false or a failure never blocks the screen.
     */
    private fun resultRespCheckVersion(result: ResultState<Boolean>) {
        when (result) {
            is ResultState.HasData -> {
                if (result.responseData == true) {
                    showUpdateApp()
                }
            }
            is ResultState.ErrorInformation -> showSnackBar(result.message)
            is ResultState.NoInternetConnection -> showSnackBar(getString(R.string.no_internet))
            is ResultState.Error -> showSnackBar(getString(result.errorMessage))
            is ResultState.Timeout -> showSnackBar(getString(result.errorMessage))
        }
    }

    /**
     * Creates each list adapter over its shared backing list and attaches it to its RecyclerView.
     * rvMission is set up separately in initMissionAdapter.
     */
    private fun setupView() {
        adapterRvMission = RecycelerViewMission()
        adapterRvMostReviewed = RecyclerViewMostReviewed(listProduct, this)
        adapterRvMatchProduct = RecycelerViewMatchProduct(listProductRecomended, this)
        // The video adapter receives the fragment lifecycle along with the list.
        adapterRvVideo = RecyclerViewVideo(lifecycle, listVideo)
        adapterLatestArticel = RecyclerViewLatestArticel(listArticle, this)
        requireView().findViewById<RecyclerView>(R.id.recyclerview_mission).adapter =
            adapterRvMission
        requireView().findViewById<RecyclerView>(R.id.recyclerview_most_review_product).adapter =
            adapterRvMostReviewed
        requireView().findViewById<RecyclerView>(R.id.recyclerview_review_product).adapter =
            adapterRvMatchProduct
        requireView().findViewById<RecyclerView>(R.id.recyclerview_video).adapter = adapterRvVideo
        requireView().findViewById<RecyclerView>(R.id.recyclerview_articel).adapter =
            adapterLatestArticel

        initMissionAdapter()

    }

    /**
     * Opens the article detail, passing the whole ArticleResponse as the "detailarticle" extra,
     * which requires it to be Parcelable or Serializable.
     */
    override fun articelClick(articleResponse: ArticleResponse) {
        val intent = Intent(requireContext(), DetailArticleActivity::class.java)
        intent.putExtra("detailarticle", articleResponse)
        startActivity(intent)
    }

    /**
     * Product detail is opened by slug, shared by the most-reviewed and recommended lists.
     */
    override fun onProductClick(product: Variant) {
        findNavController().navigate(HomeFragmentDirections.actionHomeFragmentToDetailProductFragment(
            product.slug))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_toolbar_home, menu)
    }

    /**
     * Navigates for the notification action and still returns the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.actionNotification) {
            findNavController().navigate(HomeFragmentDirections.actionHomeFragmentToNotificationFragment())
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Shares a fixed promotional text ending with the profile's referral id through the system
     * chooser; it reads profile, so the profile must have loaded.
     */
    private fun shareReferal() {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(
                Intent.EXTRA_TEXT,
                "Coba produk Looké Cosmetics secara gratis langsung dari HP mu.\n" + "Download Aplikasi dan dapatkan 25 poin dengan menggunakan refferal ID dibawah saat registrasi.\n\n" + "Link download : https://play.google.com/store/apps/details?id=com.eldelin.looke&hl=en_US\n\n" + "Kode referral :" + profile.referalId)
            type = "text/plain"
        }

        val shareIntent = Intent.createChooser(sendIntent, "Share To")
        startActivity(shareIntent)
    }

    /**
     * The adapter starts with the still-empty mCampaigns and is filled later by
     * resultRespCampaign. The list scrolls horizontally, and taps come back through onDetail.
     */
    private fun initMissionAdapter() {
        missionAdapter = MissionAdapter(mCampaigns)
        requireView().findViewById<RecyclerView>(R.id.rvMission).apply {
            layoutManager =
                LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false)
            adapter = missionAdapter
        }
        missionAdapter.setOnItemClickCallback(this)
    }

    /**
     * Opens the join screen for the tapped campaign id.
     */
    override fun onDetail(id: Int) {
        activity?.let {
            JoinMissionActivity.start(it, false, id, false)
        }
    }

    /**
     * Runs the version check on every resume, in addition to the one in getData; the guard in
     * showUpdateApp keeps a second dialog from appearing.
     */
    override fun onResume() {
        mainViewModel.getCheckVersion(token, "2.3.2")
        super.onResume()
    }
}
