/*
 * Declares the reward and point operations callers rely on. One-shot requests are suspend
 * functions that return their outcome wrapped in ResultState. Reward history and point history are
 * also exposed as LiveData paged lists, each alongside a LiveData of ResultState carrying a
 * message string. Every call takes the user token as its first argument.
 */
package com.eldelin.looke.repository.reward

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.eldelin.looke.common.base.BaseResponse
import com.eldelin.looke.common.base.BaseResponseHistory
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.data.model.reward.PointHistory
import com.eldelin.looke.data.model.reward.PointProgress
import com.eldelin.looke.data.model.reward.RespRewardGroup
import com.eldelin.looke.data.model.reward.RespRewardUsers
import com.eldelin.looke.data.model.reward.RewardHistory
import com.eldelin.looke.data.model.reward.RewardResponse
import java.util.HashMap

interface RewardRepository {
    /**
     * Not a suspend function, so callers observe the returned LiveData rather than awaiting it; it
     * holds a ResultState of a String, not reward data.
     */
    fun stateReward(): LiveData<ResultState<String>>
    fun getPagingReward(token: String): LiveData<PagedList<RewardHistory>>

    /**
     * Callers branch on the ResultState case to tell success from the error and no-connection
     * cases.
     */
    suspend fun getReward(token: String): ResultState<BaseResponse<List<RewardResponse>>>

    suspend fun getDetailReward(
        token: String,
        rewardId: Int,
    ): ResultState<BaseResponse<RewardResponse>>

    /**
     * Request fields travel as a map of String to Any, so key names and value types are not
     * checked at compile time.
     */
    suspend fun rewardRedeem(
        token: String,
        hashMap: HashMap<String, Any>,
    ): ResultState<BaseResponse<RewardResponse>>

    suspend fun getRewardUsers(token: String): ResultState<BaseResponse<RespRewardUsers>>

    fun statePoint(): LiveData<ResultState<String>>
    fun getPagingPoint(token: String): LiveData<PagedList<PointHistory>>

    /**
     * Unlike rewardRedeem, this map holds only String values.
     */
    suspend fun getPoint(
        token: String,
        hashMap: HashMap<String, String>,
    ): ResultState<BaseResponse<PointProgress>>

    suspend fun getTryOnPoint(token: String): ResultState<BaseResponse<String>>

    suspend fun getHistoryPoint(token: String): ResultState<BaseResponseHistory<PointHistory>>

    /**
     * Page size and page number are passed explicitly here, while getHistoryPoint takes only the
     * token.
     */
    suspend fun getLatestHistoryPoint(
        token: String,
        per_page: Int,
        page: Int,
    ): ResultState<BaseResponseHistory<PointHistory>>

    suspend fun getHistoryReward(token: String): ResultState<BaseResponseHistory<RewardHistory>>

    suspend fun getLatestHistoryReward(
        token: String,
        per_page: Int,
        page: Int,
    ): ResultState<BaseResponseHistory<RewardHistory>>

    suspend fun getRewardGroup(token: String): ResultState<BaseResponse<List<RespRewardGroup>>>
}
