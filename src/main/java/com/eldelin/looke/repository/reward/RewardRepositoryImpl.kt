/*
 * Wraps the remote reward service for the reward feature. Each suspend method adds a "Bearer "
 * prefix to the caller's token and runs the service call through safeApiCall on the injected
 * dispatcher, so callers get ResultState values rather than raw responses. Paged point and reward
 * history go through the paging library instead, using one data source factory per list built from
 * the token. The state methods read those factories, so getPagingPoint or getPagingReward must run
 * before statePoint or stateReward.
 */
package com.eldelin.looke.repository.reward

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.eldelin.looke.common.base.BaseResponse
import com.eldelin.looke.common.base.BaseResponseHistory
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.common.helper.safeApiCall
import com.eldelin.looke.data.model.reward.PointHistory
import com.eldelin.looke.data.model.reward.PointProgress
import com.eldelin.looke.data.model.reward.RespRewardGroup
import com.eldelin.looke.data.model.reward.RespRewardUsers
import com.eldelin.looke.data.model.reward.RewardHistory
import com.eldelin.looke.data.model.reward.RewardResponse
import com.eldelin.looke.data.remote.service.RewardService
import com.eldelin.looke.repository.reward.paging.historyPoint.PointSourceFactory
import com.eldelin.looke.repository.reward.paging.historyReward.RewardSourceFactory

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class RewardRepositoryImpl(
    private val rewardService: RewardService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : RewardRepository {

    /**
     * Assigned only in getPagingPoint; statePoint reads it, so calling statePoint first throws
     * UninitializedPropertyAccessException. Each getPagingPoint call replaces the previous
     * factory.
     */
    private lateinit var pointSourceFactory: PointSourceFactory
    private lateinit var rewardSourceFactory: RewardSourceFactory

    /**
     * Shared by both paged lists: pages of 8 items, a first load of 8, and placeholders enabled so
     * unloaded positions can appear as null slots.
     */
    val config = PagedList.Config.Builder()
        .setPageSize(8)
        .setInitialLoadSizeHint(8)
        .setEnablePlaceholders(true)
        .build()

    override suspend fun getReward(token: String): ResultState<BaseResponse<List<RewardResponse>>> {
        return safeApiCall(dispatcher) {
            rewardService.getReward("Bearer $token")
        }
    }

    override suspend fun getDetailReward(
        token: String,
        id: Int
    ): ResultState<BaseResponse<RewardResponse>> {
        return safeApiCall(dispatcher) {
            rewardService.getDetailReward("Bearer $token", id)
        }
    }

    /**
     * Sends a fixed size of 4 and page 1, the same size-then-page order that
     * getLatestHistoryReward passes, so this asks for only the first four entries.
     */
    override suspend fun getHistoryReward(token: String): ResultState<BaseResponseHistory<RewardHistory>> {
        return safeApiCall(dispatcher) {
            rewardService.getHistoryReward("Bearer $token", 4, 1)
        }
    }

    override suspend fun getHistoryPoint(token: String): ResultState<BaseResponseHistory<PointHistory>> {
        return safeApiCall(dispatcher) {
            rewardService.getHistoryPoint("Bearer $token", 4, 1)
        }
    }

    /**
     * Same endpoint as getHistoryPoint, but the caller chooses size and page, for example size 10
     * and page 2 for the second block of ten.
     */
    override suspend fun getLatestHistoryPoint(
        token: String,
        size: Int,
        page: Int
    ): ResultState<BaseResponseHistory<PointHistory>> {
        return safeApiCall(dispatcher) {
            rewardService.getHistoryPoint("Bearer $token", size, page)
        }
    }

    override suspend fun getLatestHistoryReward(
        token: String,
        size: Int,
        page: Int
    ): ResultState<BaseResponseHistory<RewardHistory>> {
        return safeApiCall(dispatcher) {
            rewardService.getHistoryReward("Bearer $token", size, page)
        }
    }

    override suspend fun getPoint(
        token: String,
        data: java.util.HashMap<String, String>
    ): ResultState<BaseResponse<PointProgress>> {
        return safeApiCall(dispatcher) {
            rewardService.getPoint("Bearer $token", data)
        }
    }

    override suspend fun rewardRedeem(
        token: String,
        data: java.util.HashMap<String, Any>
    ): ResultState<BaseResponse<RewardResponse>> {
        return safeApiCall(dispatcher) {
            rewardService.redeemReward("Bearer $token", data)
        }
    }

    override suspend fun getTryOnPoint(token: String): ResultState<BaseResponse<String>> {
        return safeApiCall(dispatcher) {
            rewardService.getTryOnPoint("Bearer $token")
        }
    }

    override suspend fun getRewardUsers(token: String): ResultState<BaseResponse<RespRewardUsers>> {
        return safeApiCall(dispatcher) {
            rewardService.getRewardUsers("Bearer $token")
        }
    }

    override suspend fun getRewardGroup(token: String): ResultState<BaseResponse<List<RespRewardGroup>>> {
        return safeApiCall(dispatcher) {
            rewardService.getRewardGroups("Bearer $token")
        }
    }

    /**
     * switchMap follows whichever data source the factory currently emits, so after a new source
     * is created the returned LiveData reports that source's networkState. The factory is read
     * once, here, so a later getPagingPoint call is not reflected in LiveData already returned.
     */
    override fun statePoint(): LiveData<ResultState<String>> {
        return Transformations.switchMap(
            pointSourceFactory.dataSourceLiveData
        ) { it.networkState }
    }

    override fun stateReward(): LiveData<ResultState<String>> {
        return Transformations.switchMap(
            rewardSourceFactory.dataSourceLiveData
        ) { it.networkState }
    }

    /**
     * Creates a fresh factory bound to this token and returns a LiveData that loads pages
     * according to config as the list is observed.
     */
    override fun getPagingPoint(token: String): LiveData<PagedList<PointHistory>> {
        pointSourceFactory = PointSourceFactory(token, rewardService)
        return LivePagedListBuilder(pointSourceFactory, config).build()
    }

    override fun getPagingReward(token: String): LiveData<PagedList<RewardHistory>> {
        rewardSourceFactory = RewardSourceFactory(token, rewardService)
        return LivePagedListBuilder(rewardSourceFactory, config).build()
    }
}
