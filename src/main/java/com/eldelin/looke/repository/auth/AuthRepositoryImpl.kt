/*
 * Implements the auth contract by passing each call on to AuthService or CheckerService. Login,
 * registration, reset and the duplicate check run through safeApiCall on the injected dispatcher
 * and come back as ResultState values. The email check calls the checker service directly. No
 * state is shared between calls beyond the two services and the dispatcher.
 */
package com.eldelin.looke.repository.auth

import com.eldelin.looke.common.base.BaseResponse
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.common.helper.safeApiCall
import com.eldelin.looke.common.util.stringToJson
import com.eldelin.looke.data.model.auth.LoginRequest
import com.eldelin.looke.data.model.auth.LoginResponse
import com.eldelin.looke.data.model.auth.RegisterRequest
import com.eldelin.looke.data.model.auth.RespCheckDuplicate
import com.eldelin.looke.data.model.auth.ResultChecker
import com.eldelin.looke.data.remote.service.AuthService
import com.eldelin.looke.data.remote.service.CheckerService

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

import org.json.JSONObject

class AuthRepositoryImpl(
    private val authService: AuthService,
    private val checkerService: CheckerService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : AuthRepository {
    override suspend fun loginAccount(loginRequest: LoginRequest): ResultState<BaseResponse<LoginResponse>> {
        return safeApiCall(dispatcher){
            authService.loginUser(loginRequest)
        }
    }

    override suspend fun registrasiAccount(registerRequest: RegisterRequest): ResultState<BaseResponse<LoginResponse>> {
        return safeApiCall(dispatcher){
            authService.registerUser(registerRequest)
        }
    }

    override suspend fun forgotPassword(email: String): ResultState<BaseResponse<String>> {
        return safeApiCall(dispatcher){
            authService.forgotPassword(email)
        }
    }

    /**
     * Not wrapped in safeApiCall or moved to the dispatcher here, so any exception thrown by the
     * checker service reaches the caller.
     */
    override suspend fun checkEmail(email: String): ResultChecker {
        val publicKey = "YOUR_API_KEY"
        return checkerService.checkEmail(email, publicKey)
    }

    override suspend fun checkDuplicateEmail(email: String): ResultState<BaseResponse<RespCheckDuplicate>> {
        return safeApiCall(dispatcher){
            val jsonObject = JSONObject()
            jsonObject.put("email", email)
            val jsonBody = jsonObject.toString()
            val body = jsonBody.stringToJson()
            authService.requestCheckDuplicateEmail(body)
        }
    }
}
