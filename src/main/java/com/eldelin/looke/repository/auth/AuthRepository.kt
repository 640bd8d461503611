/*
 * Defines the contract for account operations: login, registration, password reset and two email
 * checks. Four of the methods wrap their response in ResultState, so callers can branch on the
 * outcome without catching exceptions.
 */
package com.eldelin.looke.repository.auth

import com.eldelin.looke.common.base.BaseResponse
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.data.model.auth.LoginRequest
import com.eldelin.looke.data.model.auth.LoginResponse
import com.eldelin.looke.data.model.auth.RegisterRequest
import com.eldelin.looke.data.model.auth.RespCheckDuplicate
import com.eldelin.looke.data.model.auth.ResultChecker

interface AuthRepository {
    suspend fun loginAccount(loginRequest: LoginRequest): ResultState<BaseResponse<LoginResponse>>
    suspend fun registrasiAccount(registerRequest: RegisterRequest): ResultState<BaseResponse<LoginResponse>>
    suspend fun forgotPassword(email: String): ResultState<BaseResponse<String>>
    /**
     * Unlike the other members, this returns ResultChecker directly rather than a ResultState
     * wrapper.
     */
    suspend fun checkEmail(email: String): ResultChecker
    suspend fun checkDuplicateEmail(email: String): ResultState<BaseResponse<RespCheckDuplicate>>
}
