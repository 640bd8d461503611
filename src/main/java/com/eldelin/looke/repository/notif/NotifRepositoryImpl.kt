/*
 * Implements NotifRepository by forwarding each call to GeneralService inside safeApiCall.
 * safeApiCall gets the injected dispatcher and produces the ResultState that is returned to the
 * caller. Before every call the raw token becomes the value "bearer $token". The id arguments pass
 * through unchanged, and each method makes exactly one service call.
 */
package com.eldelin.looke.repository.notif

import com.eldelin.looke.common.base.BaseResponse
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.common.helper.safeApiCall
import com.eldelin.looke.data.model.notification.Notification
import com.eldelin.looke.data.remote.service.GeneralService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * dispatcher defaults to Dispatchers.IO and is given to every safeApiCall, so passing another
 * dispatcher changes it for all three methods at once.
 */
class NotifRepositoryImpl(
    private val generalService: GeneralService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : NotifRepository {
    override suspend fun getNotification(
        token: String,
        idUser: String
    ): ResultState<BaseResponse<List<Notification>>> =
        safeApiCall(dispatcher) {
            generalService.getNotification(
                "bearer $token",
                idUser
            )
        }

    override suspend fun updateNotification(
        token: String,
        idNotif: String
    ): ResultState<BaseResponse<String>> =
        safeApiCall(dispatcher) {
            generalService.updateNotification(
                "bearer $token",
                idNotif
            )
        }

    override suspend fun deletNotif(
        token: String,
        idNotif: String
    ): ResultState<BaseResponse<String>> =
        safeApiCall(dispatcher) {
            generalService.deletNotification(
                "bearer $token",
                idNotif
            )
        }
}
