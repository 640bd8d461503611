/*
 * Implements the withdrawal repository by forwarding each call to ReedemService with the token
 * prefixed as a Bearer credential, wrapped in safeApiCall on the injected dispatcher, which yields
 * a ResultState around the service's BaseResponse. The read calls pass their query values straight
 * through. The put calls first build a JSONObject, serialize it and convert it with stringToJson
 * before the network call. No state is kept between calls beyond the service and dispatcher, so
 * the methods can be called in any order.
 */
package com.eldelin.looke.repository.reedem

import com.eldelin.looke.common.base.BaseResponse
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.common.helper.safeApiCall
import com.eldelin.looke.common.util.stringToJson
import com.eldelin.looke.data.model.bank.RespBank
import com.eldelin.looke.data.model.norek.RespCheckNorek
import com.eldelin.looke.data.model.norek.RespSubmitNorek
import com.eldelin.looke.data.model.norek.RespUserBank
import com.eldelin.looke.data.model.reedem.RespConfigWithdraw
import com.eldelin.looke.data.model.reedem.RespHistoryReedem
import com.eldelin.looke.data.model.reedem.RespSuccessWithdraw
import com.eldelin.looke.data.remote.service.ReedemService

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

import org.json.JSONObject

class ReedemRepositoryImpl (
    private val reedemService: ReedemService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
    ) : ReedemRepository {

    override suspend fun getConfigWithdraw(token: String): ResultState<BaseResponse<RespConfigWithdraw>> = safeApiCall(dispatcher) {
        reedemService.requestConfigWithdraw(
            token = "Bearer $token"
        )
    }

    override suspend fun getBanks(token:String, key:String): ResultState<BaseResponse<List<RespBank>>> = safeApiCall(dispatcher) {
        reedemService.requestBanks(token = "Bearer $token", key)
    }

    /**
     * History is always requested ordered by id descending with a null status filter; null size or
     * page values are handed on unchanged.
     */
    override suspend fun getHistoryReedem(token: String, size: Int?, page: Int?): ResultState<BaseResponse<RespHistoryReedem>> = safeApiCall(dispatcher) {
        reedemService.requestHistoryReedem(
            token = "Bearer $token",
            orderby = "id",
            sort = "desc",
            status = null,
            size = size,
            page = page
        )
    }

    override suspend fun putCheckNomorRekening(token: String, bankId: Int, accountNumber: String): ResultState<BaseResponse<RespCheckNorek>> {
        val bodyJson = JSONObject()
        bodyJson.put("bank_id", bankId)
        bodyJson.put("account_number", accountNumber)

        // The body is built outside the safeApiCall block, so this JSON work runs in the caller's
        // coroutine context rather than on the dispatcher.
        val body = bodyJson.toString().stringToJson()
        return safeApiCall(dispatcher) {
            reedemService.requestCheckNomorRekening(
                token = "Bearer $token",
                paramBody = body
            )
        }
    }

    override suspend fun putStoreNomorRekening(token: String, bankId: Int, accountNumber: String, accountName: String): ResultState<BaseResponse<RespSubmitNorek>> {
        val bodyJson = JSONObject()
        bodyJson.put("bank_id", bankId)
        bodyJson.put("account_number", accountNumber)
        bodyJson.put("account_name", accountName)

        val body = bodyJson.toString().stringToJson()
        return safeApiCall(dispatcher) {
            reedemService.requestStoreNomorRekening(
                token = "Bearer $token",
                paramBody = body
            )
        }
    }

    /**
     * Uses the same fixed id-descending order as the history call, but this service call takes no
     * status argument.
     */
    override suspend fun getUserBanks(token: String, size: Int?, page: Int?): ResultState<BaseResponse<RespUserBank>> = safeApiCall(dispatcher) {
        reedemService.requestUserBanks(
            token = "Bearer $token",
            orderby ="id",
            sort = "desc",
            size = size,
            page =  page
        )
    }

    /**
     * The five integers are sent exactly as given under snake_case keys; this method derives none
     * of them, so grandTotal and adminFee must already be computed by the caller.
     */
    override suspend fun putStoreWithdraw(token: String, userBankId: Int, totalWithdraw: Int, pointWithdraw: Int, adminFee: Int, grandTotal: Int): ResultState<BaseResponse<RespSuccessWithdraw>> {
        val bodyJson = JSONObject()
        bodyJson.put("user_bank_id", userBankId)
        bodyJson.put("total_withdraw", totalWithdraw)
        bodyJson.put("point_withdraw", pointWithdraw)
        bodyJson.put("admin_fee", adminFee)
        bodyJson.put("grand_total", grandTotal)

        val body = bodyJson.toString().stringToJson()
        return safeApiCall(dispatcher) {
            reedemService.requestStoreWithdraw(
                token = "Bearer $token",
                paramBody = body
            )
        }
    }

    /**
     * Unlike the other put methods, this one sends only the user bank id as a named argument and
     * builds no JSON body.
     */
    override suspend fun putStoreSetNomorRekening(token: String, userBankId: Int): ResultState<BaseResponse<String>> = safeApiCall(dispatcher) {
        reedemService.requestStoreSetUtamaNomorRekening(
            token = "Bearer $token",
            userBankId = userBankId
        )
    }
}
