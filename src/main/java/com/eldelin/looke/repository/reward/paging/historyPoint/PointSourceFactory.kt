/*
 * Builds a new PointSourceFormat on every create call and publishes it through dataSourceLiveData,
 * so observers can reach the current source after each invalidation.
 */
package com.eldelin.looke.repository.reward.paging.historyPoint

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.eldelin.looke.data.model.reward.PointHistory
import com.eldelin.looke.data.remote.service.RewardService

class PointSourceFactory(private val token: String, private val rewardService: RewardService) :
    DataSource.Factory<Int, PointHistory>(){

    val dataSourceLiveData = MutableLiveData<PointSourceFormat>()

    override fun create(): DataSource<Int, PointHistory> {
        val dataSource = PointSourceFormat(token, rewardService)
        // postValue lets create run off the main thread; observers receive the source later.
        dataSourceLiveData.postValue(dataSource )
        return dataSource
    }
}
