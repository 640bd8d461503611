/*
 * Declares a suspend contract for redeem history, withdrawal settings, bank lists, bank account
 * checks and storage, and withdrawal submission. Each member takes a token and returns ResultState
 * wrapping BaseResponse around its payload.
 */
package com.eldelin.looke.repository.reedem

import com.eldelin.looke.common.base.BaseResponse
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.data.model.bank.RespBank
import com.eldelin.looke.data.model.norek.RespCheckNorek
import com.eldelin.looke.data.model.norek.RespSubmitNorek
import com.eldelin.looke.data.model.norek.RespUserBank
import com.eldelin.looke.data.model.reedem.RespConfigWithdraw
import com.eldelin.looke.data.model.reedem.RespHistoryReedem
import com.eldelin.looke.data.model.reedem.RespSuccessWithdraw

interface ReedemRepository{
    /**
     * size and page are nullable, so a caller may omit either paging value; getUserBanks follows
     * the same pattern.
     */
    suspend fun getHistoryReedem(token:String,size: Int?,page: Int?):ResultState<BaseResponse<RespHistoryReedem>>
    suspend fun getConfigWithdraw(token:String):ResultState<BaseResponse<RespConfigWithdraw>>
    /**
     * Takes only a bank id and account number, while putStoreNomorRekening also needs the account
     * name. The interface leaves any check-then-store order to the caller.
     */
    suspend fun putCheckNomorRekening(
        token:String,
        bankId: Int,
        accountNumber:String
    ):ResultState<BaseResponse<RespCheckNorek>>
    suspend fun putStoreNomorRekening(
        token:String,
        bankId: Int,
        accountNumber:String,
        accountName:String
    ):ResultState<BaseResponse<RespSubmitNorek>>
    /**
     * All amounts arrive precomputed as Int values, and nothing here derives grandTotal from the
     * other figures, so the caller must keep them consistent.
     */
    suspend fun putStoreWithdraw(
        token:String,
        userBankId: Int,
        totalWithdraw: Int,
        pointWithdraw: Int,
        adminFee: Int,
        grandTotal: Int
    ):ResultState<BaseResponse<RespSuccessWithdraw>>

    suspend fun putStoreSetNomorRekening(
        token:String,
        userBankId:Int
    ):ResultState<BaseResponse<String>>
    /**
     * Beyond the token, a String key is the only input for this bank list.
     */
    suspend fun getBanks(token:String,key:String):ResultState<BaseResponse<List<RespBank>>>
    suspend fun getUserBanks(token:String,size: Int?,page: Int?):ResultState<BaseResponse<RespUserBank>>


}
