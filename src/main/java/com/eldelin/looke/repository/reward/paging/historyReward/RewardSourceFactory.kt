/*
 * Creates a new page-keyed reward-history source each time Paging calls create, sharing the token
 * and service, and publishes each instance through dataSourceLiveData so observers can reach its
 * networkState.
 */
package com.eldelin.looke.repository.reward.paging.historyReward

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import com.eldelin.looke.data.model.reward.RewardHistory
import com.eldelin.looke.data.remote.service.RewardService

class RewardSourceFactory(private val token: String,
                          private val rewardService: RewardService)
    : DataSource.Factory<Int, RewardHistory>() {

    val dataSourceLiveData = MutableLiveData<RewardSourceFormats>()

    override fun create(): DataSource<Int, RewardHistory> {
        val rewardSourceFormats = RewardSourceFormats(token, rewardService)
        // postValue rather than setValue, because Paging may call create off the main thread.
        dataSourceLiveData.postValue(rewardSourceFormats)
        return rewardSourceFormats
    }
}
