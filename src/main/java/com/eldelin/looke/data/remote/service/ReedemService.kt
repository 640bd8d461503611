/*
 * Declares the Retrofit endpoints for bank accounts and withdrawals: listing banks and saved user
 * accounts, reading withdrawal config and history, checking and saving an account number,
 * submitting a withdrawal and marking an account as main. Each call is a suspend function and must
 * run in a coroutine. Each sends the Authorization value exactly as given. Paths have no leading
 * slash, so they resolve against the base URL's path.
 */
package com.eldelin.looke.data.remote.service

import com.eldelin.looke.common.base.BaseResponse
import com.eldelin.looke.data.model.bank.RespBank
import com.eldelin.looke.data.model.norek.RespCheckNorek
import com.eldelin.looke.data.model.norek.RespSubmitNorek
import com.eldelin.looke.data.model.norek.RespUserBank
import com.eldelin.looke.data.model.reedem.RespConfigWithdraw
import com.eldelin.looke.data.model.reedem.RespHistoryReedem
import com.eldelin.looke.data.model.reedem.RespSuccessWithdraw
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ReedemService {

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null key sends no filter.
     */
    @GET("api/v3/bank")
    suspend fun requestBanks(
        @Header("Authorization") token: String,
        @Query("key") key: String?
    ): BaseResponse<List<RespBank>>

    /**
     * size and page are dropped from the query when null, while orderby and sort are always sent.
     */
    @GET("api/v3/user-bank")
    suspend fun requestUserBanks(
        @Header("Authorization") token: String,
        @Query("orderby") orderby: String,
        @Query("sort") sort: String,
        @Query("size") size: Int?,
        @Query("page") page: Int?
    ): BaseResponse<RespUserBank>

    @GET("api/v3/withdraw/config")
    suspend fun requestConfigWithdraw(
        @Header("Authorization") token: String,
    ): BaseResponse<RespConfigWithdraw>

    /**
     * status is also dropped when null, so the history is not filtered by status.
     */
    @GET("api/v3/withdraw")
    suspend fun requestHistoryReedem(
        @Header("Authorization") token: String,
        @Query("orderby") orderby: String,
        @Query("sort") sort: String,
        @Query("size") size: Int?,
        @Query("page") page: Int?,
        @Query("status") status: String?
    ): BaseResponse<RespHistoryReedem>

    /**
     * The caller builds the RequestBody, including its media type, and it is sent unchanged.
     */
    @POST("api/v3/user-bank/check-account")
    suspend fun requestCheckNomorRekening(
        @Header("Authorization") token: String,
        @Body paramBody: RequestBody
    ): BaseResponse<RespCheckNorek>

    @POST("api/v3/withdraw")
    suspend fun requestStoreWithdraw(
        @Header("Authorization") token: String,
        @Body paramBody: RequestBody
    ): BaseResponse<RespSuccessWithdraw>

    @POST("api/v3/user-bank")
    suspend fun requestStoreNomorRekening(
        @Header("Authorization") token: String,
        @Body paramBody: RequestBody
    ): BaseResponse<RespSubmitNorek>

    /**
     * userBankId is written into the path, so 12 requests api/v3/user-bank/set-main/12.
     */
    @POST("api/v3/user-bank/set-main/{user_bank_id}")
    suspend fun requestStoreSetUtamaNomorRekening(
        @Header("Authorization") token: String,
        @Path("user_bank_id") userBankId: Int
    ): BaseResponse<String>
}
