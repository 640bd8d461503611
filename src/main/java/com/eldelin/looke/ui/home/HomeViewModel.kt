/*
 * Loads the data a home screen shows (profile, banners, videos, products, articles, reward points,
 * missions, campaigns and an update check) and publishes each result as a ResultState on its own
 * LiveData. Each public get method launches a coroutine in viewModelScope, calls one repository
 * method and maps the reply. A server envelope with code 200 becomes HasData with its payload, and
 * any other code becomes ErrorInformation with the envelope message. Most methods also pass on
 * NoInternetConnection, ErrorInformation and Error states, while getPoint turns thrown exceptions
 * into states instead. The private set methods post each mapped state with postValue, so results
 * can come from IO threads; no get method depends on another having run first.
 */
package com.eldelin.looke.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eldelin.looke.R
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.common.util.SharedPreferences
import com.eldelin.looke.data.model.articel.ArticleResponse
import com.eldelin.looke.data.model.bannermission.BannerMission
import com.eldelin.looke.data.model.campaign.RespCampaign
import com.eldelin.looke.data.model.home.BannerModel
import com.eldelin.looke.data.model.home.ReferalBanner
import com.eldelin.looke.data.model.product.ResponseProduct
import com.eldelin.looke.data.model.profile.ProfileResponse
import com.eldelin.looke.data.model.reward.PointProgress
import com.eldelin.looke.data.model.youtube.YoutubeResponse
import com.eldelin.looke.repository.home.HomeRepository
import com.eldelin.looke.repository.mission.MissionRepository
import com.eldelin.looke.repository.product.ProductRepository
import com.eldelin.looke.repository.profile.ProfileRepository
import com.eldelin.looke.repository.reward.RewardRepository
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Holds five repositories supplied by its creator and no state besides the LiveData pairs below.
 * Every request runs inside viewModelScope, so requests still pending are cancelled when the view
 * model is cleared.
 */
class HomeViewModel(
    private val profileRepository: ProfileRepository,
    private val homeRepository: HomeRepository,
    private val productRepository: ProductRepository,
    private val rewardRepository: RewardRepository,
    private val missionRepository: MissionRepository
) : ViewModel() {

    /**
     * Each private MutableLiveData is written only through its set method below and exposed
     * read-only by the matching public property, so observers cannot push values themselves.
     */
    private val _responseProfile = MutableLiveData<ResultState<ProfileResponse>>()
    private val _responseBanner = MutableLiveData<ResultState<BannerModel>>()
    private val _responseReferalBanner = MutableLiveData<ResultState<ReferalBanner>>()
    private val _responseYoutube = MutableLiveData<ResultState<YoutubeResponse>>()
    private val _responseProduct = MutableLiveData<ResultState<ResponseProduct>>()
    /**
     * Shares the ResponseProduct type with _responseProduct but is fed only by
     * getRecomendedProduct, so most-reviewed and recommended lists never overwrite each other.
     */
    private val _responseProductRecomended = MutableLiveData<ResultState<ResponseProduct>>()
    private val _responseArticle = MutableLiveData<ResultState<List<ArticleResponse>>>()
    private val _responsePoint = MutableLiveData<ResultState<PointProgress>>()
    /**
     * Written by both getBannerMission and the failure paths of getBannerMissionCover.
     */
    private val _responseBannerMission = MutableLiveData<ResultState<List<BannerMission>>>()
    private val _respCampaigns = MutableLiveData<ResultState<RespCampaign>>()
    /**
     * Holds the needUpdate Boolean from the version reply rather than a data payload.
     */
    private val _respCheckVersion = MutableLiveData<ResultState<Boolean>>()



    /**
     * Returns the same MutableLiveData instance typed as LiveData; a new observer receives the
     * latest posted state at once.
     */
    val responseProfile: LiveData<ResultState<ProfileResponse>>
        get() = _responseProfile


    val responseBanner: LiveData<ResultState<BannerModel>>
        get() = _responseBanner

    val responseReferalBanner: LiveData<ResultState<ReferalBanner>>
        get() = _responseReferalBanner

    val responseYoutube: LiveData<ResultState<YoutubeResponse>>
        get() = _responseYoutube

    val responseProduct: LiveData<ResultState<ResponseProduct>>
        get() = _responseProduct

    val responseProductRecomended: LiveData<ResultState<ResponseProduct>>
        get() = _responseProductRecomended

    val responseArticle: LiveData<ResultState<List<ArticleResponse>>>
        get() = _responseArticle


    val responsePoint: LiveData<ResultState<PointProgress>>
        get() = _responsePoint

    val responseBannerMission: LiveData<ResultState<List<BannerMission>>>
        get() = _responseBannerMission

    val respCampaign: LiveData<ResultState<RespCampaign>>
        get() = _respCampaigns

    val respCheckVersion: LiveData<ResultState<Boolean>>
        get() = _respCheckVersion




    /**
     * Sends the token unchanged to the repository on Dispatchers.IO. For example, a reply with
     * code 200 posts HasData(data), while a reply with code 401 posts ErrorInformation(message).
     */
    fun getProfilInfo(token: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = profileRepository.getProfile(token)
            // Only HasData carries a server envelope, and its code field, not the transport
            // result, decides success.
            if (response is ResultState.HasData) {
                response.responseData.run {
                    if (response.responseData.code == 200) {
                        setResultProfile(ResultState.HasData(response.responseData.data))
                    } else {

                        setResultProfile(ResultState.ErrorInformation(response.responseData.message))
                    }
                }
            } else {
                // Any other state, such as Timeout, matches none of these branches, so nothing is
                // posted and observers keep the previous value.
                if (response is ResultState.NoInternetConnection) {
                    setResultProfile(ResultState.NoInternetConnection())
                } else if (response is ResultState.ErrorInformation) {
                    setResultProfile(response)
                } else if (response is ResultState.Error) {
                    setResultProfile(response)
                }
            }
        }
    }

    /**
     * Uses the same mapping as getProfilInfo, applied to a banner request that takes no arguments.
     */
    fun getBanner() {
        viewModelScope.launch(Dispatchers.IO) {
            val response = homeRepository.getBanner()
            if (response is ResultState.HasData) {
                response.responseData.run {
                    if (response.responseData.code == 200) {
                        setResultBanner(ResultState.HasData(response.responseData.data))
                    } else {

                        setResultBanner(ResultState.ErrorInformation(response.responseData.message))
                    }
                }
            } else {
                if (response is ResultState.NoInternetConnection) {
                    setResultBanner(ResultState.NoInternetConnection())
                } else if (response is ResultState.ErrorInformation) {
                    setResultBanner(response)
                } else if (response is ResultState.Error) {
                    setResultBanner(response)
                }
            }
        }
    }

    /**
     * Uses the same mapping for the referral banner, posting to _responseReferalBanner.
     */
    fun getReferalBanner() {
        viewModelScope.launch(Dispatchers.IO) {
            val response = homeRepository.getReferalBanner()
            if (response is ResultState.HasData) {
                response.responseData.run {
                    if (response.responseData.code == 200) {
                        setResultReferalBanner(ResultState.HasData(response.responseData.data))
                    } else {

                        setResultReferalBanner(ResultState.ErrorInformation(response.responseData.message))
                    }
                }
            } else {
                if (response is ResultState.NoInternetConnection) {
                    setResultReferalBanner(ResultState.NoInternetConnection())
                } else if (response is ResultState.ErrorInformation) {
                    setResultReferalBanner(response)
                } else if (response is ResultState.Error) {
                    setResultReferalBanner(response)
                }
            }
        }
    }

    /**
     * Passes a fixed 5 to the repository; the reply is mapped like the others.
     */
    fun getYoutube() {
        viewModelScope.launch(Dispatchers.IO) {
            val response = homeRepository.getYoutube(5)
            if (response is ResultState.HasData) {
                response.responseData.run {
                    if (response.responseData.code == 200) {
                        setResultYoutube(ResultState.HasData(response.responseData.data))
                    } else {

                        setResultYoutube(ResultState.ErrorInformation(response.responseData.message))
                    }
                }
            } else {
                if (response is ResultState.NoInternetConnection) {
                    setResultYoutube(ResultState.NoInternetConnection())
                } else if (response is ResultState.ErrorInformation) {
                    setResultYoutube(response)
                } else if (response is ResultState.Error) {
                    setResultYoutube(response)
                }
            }
        }
    }

    /**
     * Launches on viewModelScope's default dispatcher, which is the main thread, rather than IO;
     * the result is still delivered through postValue.
     */
    fun getProductMostReview() {
        viewModelScope.launch {
            val response = productRepository.getProductMostReview("most_review", 5, 1)

            if (response is ResultState.HasData) {
                response.responseData.run {
                    if (response.responseData.code == 200) {

                        setProductResult(ResultState.HasData(response.responseData.data))
                    } else {
                        setProductResult(ResultState.ErrorInformation(response.responseData.message))
                    }
                }
            } else {
                if (response is ResultState.NoInternetConnection) {
                    setProductResult(ResultState.NoInternetConnection())
                } else if (response is ResultState.ErrorInformation) {
                    setProductResult(response)
                } else if (response is ResultState.Error) {
                    setProductResult(response)
                }
            }
        }
    }

    /**
     * Forwards the token to the recommended-product request and keeps its result apart from the
     * most-reviewed list.
     */
    fun getRecomendedProduct(token: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = productRepository.getRecomendedProduct(token)

            if (response is ResultState.HasData) {
                response.responseData.run {
                    if (response.responseData.code == 200) {

                        setProductRecomendedResult(ResultState.HasData(response.responseData.data))
                    } else {
                        setProductRecomendedResult(ResultState.ErrorInformation(response.responseData.message))
                    }
                }
            } else {
                if (response is ResultState.NoInternetConnection) {
                    setProductRecomendedResult(ResultState.NoInternetConnection())
                } else if (response is ResultState.ErrorInformation) {
                    setProductRecomendedResult(response)
                } else if (response is ResultState.Error) {
                    setProductRecomendedResult((response))
                }
            }
        }
    }


    fun getLatestArticle() {
        viewModelScope.launch {

            // The when subject binds result, so each branch sees it smart-cast. The empty else
            // branch drops any other state without posting.
            when (val result = homeRepository.getArticel(5, 1)) {
                is ResultState.HasData -> {
                    // Builds a single ResultState and posts it once: code 200 gives HasData(list),
                    // and any other code gives ErrorInformation(message).
                    result.responseData.let { response ->
                        setArticleResult(
                            if (response.code == 200) {
                                ResultState.HasData(response.data)
                            } else {
                                ResultState.ErrorInformation(response.message)
                            }
                        )
                    }
                }
                is ResultState.NoInternetConnection -> {
                    setArticleResult(ResultState.NoInternetConnection())
                }
                is ResultState.ErrorInformation -> {
                    setArticleResult(result)
                }
                is ResultState.Error -> {

                    // An Error is logged at debug level through Timber before it is posted.
                    Timber.d("debug -- Error " + result)
                    setArticleResult(result)
                }
                else -> {
                }
            }

        }
    }

    /**
     * Reports failures from thrown exceptions rather than returned error states. Calling toString
     * on the token turns a null token into the text "null", and the data map is forwarded as
     * given.
     */
    fun getPoint(token: String?, data: HashMap<String, String>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = rewardRepository.getPoint(token.toString(), data)
                // Any returned state other than HasData reaches the empty else branch, so nothing
                // is posted for it.
                when (response) {
                    is ResultState.HasData -> {
                        response.responseData.run {
                            when {
                                this.code == 200 -> {

                                    setResultPoint(
                                        ResultState.HasData(
                                            response.responseData.data
                                        )
                                    )

                                }
                                else -> {
                                    setResultPoint(
                                        ResultState.ErrorInformation(
                                            response.responseData.message
                                        )
                                    )
                                }
                            }
                        }
                    }
                    else -> {
                    }
                }

            } catch (throwable: Throwable) {

                // Branch order matters. ConnectException is a SocketException and both are
                // IOExceptions, so this branch must come first or they would be reported as
                // NoInternetConnection. For example, a ConnectException posts
                // Error(R.string.error_server_maintenance), while another IOException posts
                // NoInternetConnection.
                when {
                    throwable is SocketException || throwable is ConnectException -> {
                        setResultPoint(
                            ResultState.Error(
                                R.string.error_server_maintenance
                            )
                        )
                    }
                    throwable is IOException -> {
                        setResultPoint(
                            ResultState.NoInternetConnection()
                        )
                    }
                    // java.util.concurrent.TimeoutException is not an IOException, so it reaches
                    // this branch regardless of the order above.
                    throwable is TimeoutException -> {
                        setResultPoint(
                            ResultState.Timeout(
                                R.string.timeout
                            )
                        )
                    }
                    else -> {
                        // Any other Throwable, including runtime exceptions from the repository or
                        // the mapping, is reported with the unknown_error message.
                        setResultPoint(
                            ResultState.Error(
                                R.string.unknown_error
                            )
                        )
                    }
                }

            }
        }
    }

    /**
     * Passes null as the repository's second argument and posts the whole banner list on success.
     */
    fun getBannerMission(token: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = missionRepository.getBannerMission(token, null)
            if (response is ResultState.HasData) {
                response.responseData.run {
                    if (response.responseData.code == 200) {
                        setResultBannerMission(ResultState.HasData(response.responseData.data))
                    } else {

                        setResultBannerMission(ResultState.ErrorInformation(response.responseData.message))
                    }
                }
            } else {
                if (response is ResultState.NoInternetConnection) {
                    setResultBannerMission(ResultState.NoInternetConnection())
                } else if (response is ResultState.ErrorInformation) {
                    setResultBannerMission(response)
                } else if (response is ResultState.Error) {
                    setResultBannerMission(response)
                }
            }
        }
    }

    /**
     * On success, stores banner images in sharedPreferences keyed by title instead of posting
     * anything. Failures post to _responseBannerMission, the same LiveData as getBannerMission, so
     * observers cannot tell which call failed.
     */
    fun getBannerMissionCover(token: String, sharedPreferences: SharedPreferences) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = missionRepository.getBannerMission(token, null)
            if (response is ResultState.HasData) {
                response.responseData.run {
                    if (response.responseData.code == 200) {
                        // Removes both keys first, so a reply without those two titles leaves them
                        // unset rather than holding an older image.
                        sharedPreferences.remove("banner_goddes_top")
                        sharedPreferences.remove("banner_goddes_bottom")

                        this.data.run {
                            forEach { bannerMission ->
                                bannerMission.run {
                                    // Titles must match exactly, including case and spaces, and
                                    // unmatched titles are skipped. If a title appears twice, the
                                    // later item's image overwrites the earlier one.
                                    when(title) {
                                        "goddest gang campaign" -> {
                                            sharedPreferences.save("banner_goddes_top", image)
                                        }
                                        "goddest gang description" -> {
                                            sharedPreferences.save("banner_goddes_bottom", image)
                                        }
                                        "send product" -> {
                                            sharedPreferences.save("banner_konfirmasi_barang", image)
                                        }
                                        "registration success banner" -> {
                                            sharedPreferences.save("banner_success_regis_goddess", image)
                                        }
                                    }
                                }
                            }
                        }

                    } else {
                        setResultBannerMission(ResultState.ErrorInformation(response.responseData.message))
                    }
                }
            } else {
                // This when has no else branch, so states other than these three post nothing, the
                // same as the if chains elsewhere.
                when (response) {
                    is ResultState.NoInternetConnection -> {
                        setResultBannerMission(ResultState.NoInternetConnection())
                    }
                    is ResultState.ErrorInformation -> {
                        setResultBannerMission(response)
                    }
                    is ResultState.Error -> {
                        setResultBannerMission(response)
                    }
                }
            }
        }
    }

    /**
     * Forwards size and page as given, including null, and posts the campaign payload on code 200.
     */
    fun getCampaigns(token: String, size: Int?, page: Int?) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = missionRepository.getCampaigns(token, size, page)
            if (response is ResultState.HasData) {
                response.responseData.run {
                    if (response.responseData.code == 200) {
                        setResultCampaign(ResultState.HasData(response.responseData.data))
                    } else {

                        setResultCampaign(ResultState.ErrorInformation(response.responseData.message))
                    }
                }
            } else {
                if (response is ResultState.NoInternetConnection) {
                    setResultCampaign(ResultState.NoInternetConnection())
                } else if (response is ResultState.ErrorInformation) {
                    setResultCampaign(response)
                } else if (response is ResultState.Error) {
                    setResultCampaign(response)
                }
            }
        }
    }


    /**
     * Sends the token and the version string to the update check.
     */
    fun getCheckVersion(token: String, version: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = homeRepository.getCheckVersion(token, version)
            if (response is ResultState.HasData) {
                response.responseData.run {
                    if (response.responseData.code == 200) {
                        // Posts only the needUpdate flag, so observers get true or false rather
                        // than the whole envelope.
                        setResultCheckVersion(ResultState.HasData(response.responseData.needUpdate))
                    } else {

                        setResultCheckVersion(ResultState.ErrorInformation(response.responseData.message))
                    }
                }
            } else {
                if (response is ResultState.NoInternetConnection) {
                    setResultCheckVersion(ResultState.NoInternetConnection())
                } else if (response is ResultState.ErrorInformation) {
                    setResultCheckVersion(response)
                } else if (response is ResultState.Error) {
                    setResultCheckVersion(response)
                }
            }
        }
    }


    /**
     * postValue hands the value to the main thread, which lets it be called from IO coroutines. If
     * several posts arrive before the main thread runs, only the last value is dispatched.
     */
    private fun setResultBanner(result: ResultState<BannerModel>) {
        _responseBanner.postValue(result)
    }

    private fun setResultReferalBanner(result: ResultState<ReferalBanner>) {
        _responseReferalBanner.postValue(result)
    }

    /**
     * Only getProfilInfo posts here.
     */
    private fun setResultProfile(result: ResultState<ProfileResponse>) {
        _responseProfile.postValue(result)
    }

    private fun setResultYoutube(result: ResultState<YoutubeResponse>) {
        _responseYoutube.postValue(result)
    }

    /**
     * Fed only by getProductMostReview.
     */
    private fun setProductResult(result: ResultState<ResponseProduct>) {
        _responseProduct.postValue(result)
    }

    private fun setProductRecomendedResult(result: ResultState<ResponseProduct>) {
        _responseProductRecomended.postValue(result)
    }

    private fun setArticleResult(result: ResultState<List<ArticleResponse>>) {
        _responseArticle.postValue(result)
    }

    /**
     * Fed only by getPoint, from both returned replies and caught exceptions.
     */
    private fun setResultPoint(result: ResultState<PointProgress>) {
        _responsePoint.postValue(result)
    }

    private fun setResultBannerMission(result: ResultState<List<BannerMission>>) {
        _responseBannerMission.postValue(result)
    }

    private fun setResultCampaign(result: ResultState<RespCampaign>) {
        _respCampaigns.postValue(result)
    }

    private fun setResultCheckVersion(result: ResultState<Boolean>) {
        _respCheckVersion.postValue(result)
    }

}
