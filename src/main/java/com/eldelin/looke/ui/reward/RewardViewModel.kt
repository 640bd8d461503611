/*
 * Fetches rewards, points, histories, addresses, campaigns, the referral banner and the profile
 * from four repositories, and exposes each result to the UI as LiveData. Each fetch runs in
 * viewModelScope on Dispatchers.IO and reads the repository's ResultState. A HasData result whose
 * code is the expected one (200, or 201 for redeem and address update) posts its data, and any
 * other code posts its message as ErrorInformation; in most methods the other states are passed on
 * unchanged. The reward list is assembled by a chain of three calls that share mRewardList and
 * mRewardNames under mRewardLock. updateRewardAddress feeds into redeemReward, and the paged lists
 * only exist after getPageListReward or getPageListPoint has run.
 */
package com.eldelin.looke.ui.reward

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList

import com.eldelin.looke.common.base.BaseResponse
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.data.model.address.AddressResponse
import com.eldelin.looke.data.model.address.City
import com.eldelin.looke.data.model.address.Province
import com.eldelin.looke.data.model.campaign.RespCampaign
import com.eldelin.looke.data.model.home.ReferalBanner
import com.eldelin.looke.data.model.profile.ProfileResponse
import com.eldelin.looke.data.model.reward.PointHistory
import com.eldelin.looke.data.model.reward.PointProgress
import com.eldelin.looke.data.model.reward.Reward
import com.eldelin.looke.data.model.reward.RewardHistory
import com.eldelin.looke.data.model.reward.RewardResponse
import com.eldelin.looke.repository.home.HomeRepository
import com.eldelin.looke.repository.mission.MissionRepository
import com.eldelin.looke.repository.profile.ProfileRepository
import com.eldelin.looke.repository.reward.RewardRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * repository and profileRepository are public vals, so code holding this ViewModel can call those
 * repositories directly, bypassing the LiveData below.
 */
class RewardViewModel(
    val repository: RewardRepository,
    val profileRepository: ProfileRepository,
    private val homeRepository: HomeRepository,
    private val missionRepository: MissionRepository
) : ViewModel() {

    /**
     * Private mutable holders, each backing one public LiveData below. They are written only with
     * postValue, because every write happens on an IO coroutine.
     */
    private val _responseReward = MutableLiveData<ResultState<List<Reward>>>()
    private val _responsePoint = MutableLiveData<ResultState<PointProgress>>()
    private val _responseHistoryPoint = MutableLiveData<ResultState<List<PointHistory>>>()
    private val _responseHistoryReward = MutableLiveData<ResultState<List<RewardHistory>>>()
    private val _responseDetailReward = MutableLiveData<ResultState<RewardResponse>>()
    private val _responseRedeem = MutableLiveData<ResultState<RewardResponse>>()
    private val _responseProvince = MutableLiveData<ResultState<List<Province>>>()
    private val _responseCity = MutableLiveData<ResultState<List<City>>>()
    private val _responseAddress = MutableLiveData<ResultState<AddressResponse>>()
    private val _respCampaigns = MutableLiveData<ResultState<RespCampaign>>()
    private val _responseReferalBanner = MutableLiveData<ResultState<ReferalBanner>>()
    private val _responseValidateRedeem = MutableLiveData<ResultState<String>>()
    private val _responseProfile = MutableLiveData<ResultState<ProfileResponse>>()

    /**
     * These six are assigned once. The getter-based ones below return the same backing object on
     * every read. Either way, observers always watch a single instance per result.
     */
    val responseReward: LiveData<ResultState<List<Reward>>> = _responseReward
    val responsePoint: LiveData<ResultState<PointProgress>> = _responsePoint
    val responseHistoryPoint: LiveData<ResultState<List<PointHistory>>> = _responseHistoryPoint
    val responseRewardHistory: LiveData<ResultState<List<RewardHistory>>> = _responseHistoryReward
    val responseDetailReward: LiveData<ResultState<RewardResponse>> = _responseDetailReward
    val responseRedeem: LiveData<ResultState<RewardResponse>> = _responseRedeem
    val responseProvince: LiveData<ResultState<List<Province>>> get() = _responseProvince
    val responseCity: LiveData<ResultState<List<City>>> get() = _responseCity
    val responseAddress: LiveData<ResultState<AddressResponse>> get() = _responseAddress
    val respCampaign: LiveData<ResultState<RespCampaign>> get() = _respCampaigns
    val responseReferalBanner: LiveData<ResultState<ReferalBanner>> get() = _responseReferalBanner
    val responseValidateRedeem: LiveData<ResultState<String>> get() = _responseValidateRedeem
    val responseProfile: LiveData<ResultState<ProfileResponse>> get() = _responseProfile

    /**
     * Stays null until getPageListReward or getPageListPoint runs. Each call replaces the
     * LiveData, so an observer attached to the earlier object keeps receiving only that earlier
     * object's updates.
     */
    var responsePageListReward: LiveData<PagedList<RewardHistory>>? = null
    var responsePageListPoint: LiveData<PagedList<PointHistory>>? = null

    /**
     * The identity of mRewardList marks the current reward chain, and only getReward replaces it.
     * mRewardNames holds only the names from the first step, so later steps skip only names that
     * the first list already had.
     */
    private var mRewardList: ArrayList<Reward> = ArrayList()
    private var mRewardNames: ArrayList<String> = ArrayList()
    /**
     * Guards the swap of the two lists and every read or append made by the chain steps. Because
     * JVM monitors are reentrant, a step can call the next one while still holding it.
     */
    private val mRewardLock = Any()

    /**
     * Starts a three-step chain: this list, then getRewardUsers, then getRewardGroup. Only the
     * last step posts the merged list, so responseReward stays silent until the whole chain ends
     * or one step fails. The shared lists are replaced here, and steps of an earlier chain stop
     * once they see that their list is no longer the current one.
     */
    fun getReward(token: String?) {
        // The fresh list doubles as this chain's token. Every later step compares its captured
        // list against mRewardList by reference.
        val rewardList = ArrayList<Reward>()
        // Both lists are swapped together under the lock, so a step from an older chain never sees
        // the new list paired with the old names.
        synchronized(mRewardLock) {
            mRewardList = rewardList
            mRewardNames = ArrayList()
        }
        viewModelScope.launch(Dispatchers.IO) {
            // A null token becomes the text "null" through toString() before it reaches the
            // repository.
            when (val result = repository.getReward(token.toString())) {
                is ResultState.HasData -> synchronized(mRewardLock) {
                    // Another getReward has replaced the list since this call started, so this
                    // result is dropped. return@launch can leave the coroutine from inside
                    // synchronized because synchronized is an inline function.
                    if (rewardList !== mRewardList) return@launch
                    val response = result.responseData
                    if (response.code == 200) {
                        for (rewards in response.data) {
                            // A null name is stored as "-". For example, if two nameless rewards
                            // arrive here, any later reward without a name is skipped as a
                            // duplicate.
                            mRewardNames.add(rewards.name ?: "-")
                            // A null image becomes "" and a null isRedeemed becomes false.
                            // pointCost is passed through unchanged.
                            mRewardList.add(Reward(
                                rewards.id,
                                rewards.name ?: "-",
                                rewards.description,
                                rewards.pointCost,
                                rewards.image ?: "",
                                rewards.isRedeemed ?: false
                            ))
                        }
                        // The next step is started while the lock is still held. Its capture of
                        // mRewardList therefore cannot see a list swapped in by a newer getReward.
                        getRewardUsers(token)
                    } else setResultReward(ResultState.ErrorInformation(response.message))
                }
                is ResultState.NoInternetConnection -> setResultReward(ResultState.NoInternetConnection())
                is ResultState.ErrorInformation -> setResultReward(result)
                is ResultState.Error -> setResultReward(result)
            }
        }
    }

    /**
     * The second step appends the user rewards whose names the first step did not record. Its
     * ErrorInformation branch still moves on to getRewardGroup, provided this chain is current. If
     * called on its own, it appends to whatever list is current.
     */
    fun getRewardUsers(token: String?) {
        // The step captures the current list as its token before launching. A later getReward swap
        // then makes its result stale.
        val rewardList = mRewardList
        viewModelScope.launch(Dispatchers.IO) {
            // A null token becomes "null" here as well.
            when (val result = repository.getRewardUsers(token.toString())) {
                is ResultState.HasData -> synchronized(mRewardLock) {
                    if (rewardList !== mRewardList) return@launch
                    val response = result.responseData
                    if (response.code == 200) {
                        // The user rewards come from data.rewards, not directly from data as in
                        // the first step.
                        val responseRewardUsers = response.data.rewards
                        for (rewards in responseRewardUsers) {
                            // Suppose the first step recorded "Voucher A", and this response holds
                            // "Voucher A" and "Voucher B". Only "Voucher B" is appended.
                            if (!mRewardNames.contains(rewards.name ?: "-")) {
                                mRewardList.add(Reward(
                                    rewards.id,
                                    rewards.name ?: "-",
                                    rewards.description,
                                    rewards.pointCost.toString(),
                                    rewards.image ?: "",
                                    rewards.isRedeemed
                                ))
                            }
                        }
                        // This hands off to the final step while the lock is held, just as
                        // getReward does.
                        getRewardGroup(token)
                    } else setResultReward(ResultState.ErrorInformation(response.message))
                }
                is ResultState.NoInternetConnection -> setResultReward(ResultState.NoInternetConnection())
                is ResultState.ErrorInformation -> synchronized(mRewardLock) { if (rewardList === mRewardList) getRewardGroup(token) }
                is ResultState.Error -> setResultReward(result)
            }
        }
    }

    /**
     * The final step is the only one that posts a reward list as HasData. On ErrorInformation it
     * posts the list built so far, so the UI still receives the rewards gathered by the first two
     * steps.
     */
    fun getRewardGroup(token: String?) {
        // The step takes the same identity token that the two earlier steps use.
        val rewardList = mRewardList
        viewModelScope.launch(Dispatchers.IO) {
            // A null token becomes "null" here as well.
            when (val result = repository.getRewardGroup(token.toString())) {
                is ResultState.HasData -> synchronized(mRewardLock) {
                    // A stale chain stops here, and the newer chain posts its own list.
                    if (rewardList !== mRewardList) return@launch
                    val response = result.responseData
                    if (response.code == 200) {
                        // A 200 that carries exactly this message adds nothing from this call but
                        // still posts the list built so far. Any other 200 appends the group
                        // rewards.
                        if (response.message != "Anda tidak tergabung dalam grup mission untuk medapatkan reward") {
                            val responseRewardGroup = response.data
                            for (rewards in responseRewardGroup) {
                                // Names are checked only against the first step's names, just as
                                // in getRewardUsers.
                                if (!mRewardNames.contains(rewards.name ?: "-")) {
                                    mRewardList.add(Reward(
                                        rewards.id,
                                        rewards.name ?: "-",
                                        rewards.description,
                                        rewards.pointCost.toString(),
                                        rewards.image ?: "",
                                        rewards.isRedeemed
                                    ))
                                }
                            }
                        }
                        // The posted value is mRewardList itself, not a copy. getReward leaves it
                        // as posted because it swaps in a new list rather than clearing this one.
                        setResultReward(ResultState.HasData(mRewardList))
                    } else setResultReward(ResultState.ErrorInformation(response.message))
                }
                is ResultState.NoInternetConnection -> setResultReward(ResultState.NoInternetConnection())
                is ResultState.ErrorInformation -> setResultReward(ResultState.HasData(rewardList))
                is ResultState.Error -> setResultReward(result)
            }
        }
    }

    /**
     * This is the only fetch in this class that sends no token to its repository.
     */
    fun getReferalBanner() {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = homeRepository.getReferalBanner()) {
                is ResultState.HasData -> {
                    val response = result.responseData
                    if (response.code == 200) setResultReferalBanner(ResultState.HasData(response.data))
                    else setResultReferalBanner(ResultState.ErrorInformation(response.message))
                }
                is ResultState.NoInternetConnection -> setResultReferalBanner(ResultState.NoInternetConnection())
                is ResultState.ErrorInformation -> setResultReferalBanner(result)
                is ResultState.Error -> setResultReferalBanner(result)
            }
        }
    }

    /**
     * The id goes straight to the repository. On a 200, the detail is posted to
     * responseDetailReward.
     */
    fun getDetailReward(token: String?, id: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = repository.getDetailReward(token.toString(), id)) {
                is ResultState.HasData -> {
                    val response = result.responseData
                    if (response.code == 200) setResultDetailReward(ResultState.HasData(response.data))
                    else setResultDetailReward(ResultState.ErrorInformation(response.message))
                }
                is ResultState.NoInternetConnection -> setResultDetailReward(ResultState.NoInternetConnection())
                is ResultState.ErrorInformation -> setResultDetailReward(result)
                is ResultState.Error -> setResultDetailReward(result)
            }
        }
    }

    /**
     * The result goes to responseRedeem. updateRewardAddress also calls this, after the address
     * has been saved.
     */
    fun redeemReward(token: String?, data: HashMap<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = repository.rewardRedeem(token.toString(), data)) {
                is ResultState.HasData -> {
                    val response = result.responseData
                    // Success here means 201. A redeem answered with 200 is posted as
                    // ErrorInformation carrying the server message.
                    if (response.code == 201) setResultRedeem(ResultState.HasData(response.data))
                    else setResultRedeem(ResultState.ErrorInformation(response.message))
                }
                is ResultState.NoInternetConnection -> setResultRedeem(ResultState.NoInternetConnection())
                is ResultState.ErrorInformation -> setResultRedeem(result)
                is ResultState.Error -> setResultRedeem(result)
            }
        }
    }

    /**
     * The map's entries go to the repository as they are. A 200 posts the progress to
     * responsePoint.
     */
    fun getPoint(token: String?, data: HashMap<String, String>) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = repository.getPoint(token.toString(), data)) {
                is ResultState.HasData -> {
                    val response = result.responseData
                    if (response.code == 200) setResultPoint(ResultState.HasData(response.data))
                    else setResultPoint(ResultState.ErrorInformation(response.message))
                }
                is ResultState.NoInternetConnection -> setResultPoint(ResultState.NoInternetConnection())
                is ResultState.ErrorInformation -> setResultPoint(result)
                is ResultState.Error -> setResultPoint(result)
            }
        }
    }

    /**
     * This fetches the short latest-history list. The full scrolling history is served by
     * getPageListReward.
     */
    fun getRewardHistory(token: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            // The arguments 4 and 0 are fixed, so every call asks for the same slice.
            when (val result = repository.getLatestHistoryReward(token.toString(), 4, 0)) {
                is ResultState.HasData -> {
                    val response = result.responseData
                    if (response.code == 200) {
                        // A 200 with no body is posted as ErrorInformation with a fixed message,
                        // so observers show text instead of an empty list. Otherwise datas is
                        // posted.
                        if (response.responseData == null) setResultHistoryReward(ResultState.ErrorInformation("Belum ada History Reward"))
                        else setResultHistoryReward(ResultState.HasData(response.responseData.datas))
                    } else setResultHistoryReward(ResultState.ErrorInformation(response.message))
                }
                is ResultState.NoInternetConnection -> setResultHistoryReward(ResultState.NoInternetConnection())
                is ResultState.ErrorInformation -> setResultHistoryReward(result)
                is ResultState.Error -> setResultHistoryReward(result)
            }
        }
    }

    /**
     * This mirrors getRewardHistory for points. The full history is served by getPageListPoint.
     */
    fun getPointHistory(token: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = repository.getLatestHistoryPoint(token.toString(), 4, 0)) {
                is ResultState.HasData -> {
                    val response = result.responseData
                    if (response.code == 200) {
                        // A null body again becomes an ErrorInformation with a fixed message
                        // rather than an empty list.
                        if (response.responseData == null) setResultHistoryPoint(ResultState.ErrorInformation("Belum ada History Point"))
                        else setResultHistoryPoint(ResultState.HasData(response.responseData.datas))
                    } else setResultHistoryPoint(ResultState.ErrorInformation(response.message))
                }
                is ResultState.NoInternetConnection -> setResultHistoryPoint(ResultState.NoInternetConnection())
                is ResultState.ErrorInformation -> setResultHistoryPoint(result)
                is ResultState.Error -> setResultHistoryPoint(result)
            }
        }
    }

    /**
     * Saves the reward address, then redeems reward id with it. Only a 201 from the address call
     * moves on; any other outcome, including an error code or no connection, is posted to
     * responseRedeem.
     */
    fun updateRewardAddress(
        token: String?,
        data: HashMap<String, Any>,
        id: Int
    ) {
        // The redeem is started only after this call returns, so the address is always stored
        // before redeemReward runs.
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = profileRepository.updateRewardAddress(token.toString(), data)) {
                is ResultState.HasData -> {
                    // The cast exposes code and message. It throws if responseData is not a
                    // BaseResponse.
                    val response = (result.responseData as BaseResponse<*>)
                    if (response.code == 201) {
                        val request = HashMap<String, Any>()
                        // reward_id is sent as text, while city_id is sent as an Int.
                        request["reward_id"] = id.toString()
                        // reward_city_id may be an Int or numeric text, since 152 and "152" both
                        // give 152. A missing key gives "null", which makes toInt() throw.
                        request["city_id"] = data["reward_city_id"].toString().toInt()
                        // A missing reward_address key is sent as the text "null".
                        request["address"] = data["reward_address"].toString()
                        // redeemReward launches its own coroutine. Both an address failure and the
                        // redeem outcome therefore land on responseRedeem, and observers cannot
                        // tell which call produced an error.
                        redeemReward(token, request)
                    } else setResultRedeem(ResultState.ErrorInformation(response.message))
                }
                is ResultState.NoInternetConnection -> setResultRedeem(ResultState.NoInternetConnection())
                is ResultState.ErrorInformation -> setResultRedeem(result)
                is ResultState.Error -> setResultRedeem(result)
            }
        }
    }

    /**
     * Posts the list on HasData with code 200, and any other result as its failure. getCity and
     * getAddress follow the same rule.
     */
    fun getProvince() {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = profileRepository.getProvince()) {
                is ResultState.HasData -> {
                    val response = result.responseData
                    if (response.code == 200) _responseProvince.postValue(ResultState.HasData(response.data))
                    else _responseProvince.postValue(ResultState.ErrorInformation(response.message))
                }
                is ResultState.NoInternetConnection -> _responseProvince.postValue(ResultState.NoInternetConnection())
                is ResultState.ErrorInformation -> _responseProvince.postValue(result)
                is ResultState.Error -> _responseProvince.postValue(result)
            }
        }
    }

    /**
     * The id goes unchanged to profileRepository.getCity.
     */
    fun getCity(id: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = profileRepository.getCity(id)) {
                is ResultState.HasData -> {
                    val response = result.responseData
                    if (response.code == 200) _responseCity.postValue(ResultState.HasData(response.data))
                    else _responseCity.postValue(ResultState.ErrorInformation(response.message))
                }
                is ResultState.NoInternetConnection -> _responseCity.postValue(ResultState.NoInternetConnection())
                is ResultState.ErrorInformation -> _responseCity.postValue(result)
                is ResultState.Error -> _responseCity.postValue(result)
            }
        }
    }

    /**
     * Unlike most fetches here, this one takes a non-null token and passes it without toString().
     */
    fun getAddress(token: String) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = profileRepository.getRewardAddress(token)) {
                is ResultState.HasData -> {
                    val response = result.responseData
                    if (response.code == 200) _responseAddress.postValue(ResultState.HasData(response.data))
                    else _responseAddress.postValue(ResultState.ErrorInformation(response.message))
                }
                is ResultState.NoInternetConnection -> _responseAddress.postValue(ResultState.NoInternetConnection())
                is ResultState.ErrorInformation -> _responseAddress.postValue(result)
                is ResultState.Error -> _responseAddress.postValue(result)
            }
        }
    }

    // campaign and mission
    fun getCampaigns(token: String, size: Int?, page: Int?) {
        // A null size or page is passed through as null, and how that is handled is left to
        // missionRepository.
        viewModelScope.launch(Dispatchers.IO) {
            when(val result = missionRepository.getCampaigns(token, size, page)) {
                is ResultState.HasData -> {
                    val response = result.responseData
                    if (response.code == 200) setResultCampaign(ResultState.HasData(response.data))
                    else setResultCampaign(ResultState.ErrorInformation(response.message))
                }
                is ResultState.NoInternetConnection -> setResultCampaign(ResultState.NoInternetConnection())
                is ResultState.ErrorInformation -> setResultCampaign(result)
                is ResultState.Error -> setResultCampaign(result)
            }
        }
    }

    /**
     * On success, this posts response.message as the data, not response.data, so observers read
     * the server's text as the validation result.
     */
    fun getValidateRedeemReward(token: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = profileRepository.validateRedeemReward(token.toString())) {
                is ResultState.HasData -> {
                    val response = result.responseData
                    if (response.code == 200) setResultValidateReward(ResultState.HasData(response.message))
                    else setResultValidateReward(ResultState.ErrorInformation(response.message))
                }
                is ResultState.NoInternetConnection -> setResultValidateReward(ResultState.NoInternetConnection())
                is ResultState.ErrorInformation -> setResultValidateReward(result)
                is ResultState.Error -> setResultValidateReward(result)
            }
        }
    }

    /**
     * The profile is posted to responseProfile. The token is passed as given, without toString().
     */
    fun getProfilInfo(token: String) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = profileRepository.getProfile(token)) {
                is ResultState.HasData -> {
                    val response = result.responseData
                    if (response.code == 200) setResultProfile(ResultState.HasData(response.data))
                    else setResultProfile(ResultState.ErrorInformation(response.message))
                }
                is ResultState.NoInternetConnection -> setResultProfile(ResultState.NoInternetConnection())
                is ResultState.ErrorInformation -> setResultProfile(result)
                is ResultState.Error -> setResultProfile(result)
            }
        }
    }

    /**
     * postValue hands the value to the main thread, so the setters can be called from IO
     * coroutines. If several posts arrive before the main thread runs, only the last one is
     * delivered.
     */
    private fun setResultReferalBanner(result: ResultState<ReferalBanner>) {
        _responseReferalBanner.postValue(result)
    }

    /**
     * No coroutine is launched here. The LiveData the repository returns is stored, and its
     * loading state is read through getStateReward.
     */
    fun getPageListReward(token: String) {
        responsePageListReward = repository.getPagingReward(token)
    }

    /**
     * This replaces responsePageListPoint, so callers must observe the field again after each
     * call.
     */
    fun getPageListPoint(token: String) {
        responsePageListPoint = repository.getPagingPoint(token)
    }

    /**
     * Each call returns whatever LiveData the repository gives back. Nothing is cached in this
     * class.
     */
    fun getStateReward(): LiveData<ResultState<String>> = repository.stateReward()

    /**
     * The point counterpart of getStateReward, also returned straight from the repository.
     */
    fun getStatePoint(): LiveData<ResultState<String>> = repository.statePoint()

    /**
     * Every step of the reward chain posts through this setter, both failures and the final list.
     */
    private fun setResultReward(result: ResultState<List<Reward>>) {
        _responseReward.postValue(result)
    }

    private fun setResultDetailReward(result: ResultState<RewardResponse>) {
        _responseDetailReward.postValue(result)
    }

    /**
     * The parameter accepts null, but every caller in this class passes a non-null state.
     */
    private fun setResultPoint(result: ResultState<PointProgress>?) {
        _responsePoint.postValue(result)
    }

    private fun setResultHistoryPoint(result: ResultState<List<PointHistory>>) {
        _responseHistoryPoint.postValue(result)
    }

    private fun setResultHistoryReward(result: ResultState<List<RewardHistory>>) {
        _responseHistoryReward.postValue(result)
    }

    /**
     * Both redeemReward and updateRewardAddress post through this setter, so it carries both the
     * address step and the redeem step.
     */
    private fun setResultRedeem(result: ResultState<RewardResponse>) {
        _responseRedeem.postValue(result)
    }

    private fun setResultCampaign(result: ResultState<RespCampaign>) {
        _respCampaigns.postValue(result)
    }

    /**
     * The success value posted here is the server message text.
     */
    private fun setResultValidateReward(result: ResultState<String>) {
        _responseValidateRedeem.postValue(result)
    }

    private fun setResultProfile(result: ResultState<ProfileResponse>) {
        _responseProfile.postValue(result)
    }
}
