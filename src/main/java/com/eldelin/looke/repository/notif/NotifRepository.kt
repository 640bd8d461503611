/*
 * Declares three suspend notification calls: a list fetched by user id, and an update and a delete
 * by notification id. Each takes a token and returns a ResultState around a BaseResponse.
 */
package com.eldelin.looke.repository.notif

import com.eldelin.looke.common.base.BaseResponse
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.data.model.notification.Notification

interface NotifRepository {
    suspend fun getNotification(
        token: String,
        idUser: String
    ): ResultState<BaseResponse<List<Notification>>>

    suspend fun updateNotification(
        token: String,
        idNotif: String
    ): ResultState<BaseResponse<String>>

    suspend fun deletNotif(
        token: String,
        idNotif: String
    ): ResultState<BaseResponse<String>>
}
