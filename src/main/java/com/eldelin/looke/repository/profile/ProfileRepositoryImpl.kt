/*
 * Exposes the profile, address, interest, social-media and phone-verification endpoints as suspend
 * functions that each return a ResultState. Every method hands one ProfileService call, and the
 * constructor's dispatcher, to safeApiCall. The repository keeps no state between calls, so the
 * methods can be called in any order. Some methods build a JSON string first, through JSONObject
 * or as given, and turn it into a request body with stringToJson before the call.
 */
package com.eldelin.looke.repository.profile

import com.eldelin.looke.common.base.BaseResponse
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.common.helper.safeApiCall
import com.eldelin.looke.common.util.stringToJson
import com.eldelin.looke.data.model.address.AddressResponse
import com.eldelin.looke.data.model.address.City
import com.eldelin.looke.data.model.address.Province
import com.eldelin.looke.data.model.profile.BeautyResponse
import com.eldelin.looke.data.model.profile.MyInterest
import com.eldelin.looke.data.model.profile.ProfileRequest
import com.eldelin.looke.data.model.profile.ProfileResponse
import com.eldelin.looke.data.model.profile.SocialMedia
import com.eldelin.looke.data.remote.service.ProfileService

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

import okhttp3.MultipartBody

import org.json.JSONObject

/**
 * The dispatcher defaults to Dispatchers.IO, and a caller may pass another one. It is the only
 * thing given to safeApiCall besides the service lambda.
 */
class ProfileRepositoryImpl(
    private val profileService: ProfileService, private val dispatcher: CoroutineDispatcher =
        Dispatchers.IO
) : ProfileRepository {
    /**
     * Callers pass the raw token, and the "Bearer " prefix is added here. A token "abc" is sent as
     * "Bearer abc", while an already prefixed token would become "Bearer Bearer abc".
     */
    override suspend fun getProfile(token: String): ResultState<BaseResponse<ProfileResponse>> =
        safeApiCall(dispatcher) { profileService.getProfile("Bearer $token") }

    override suspend fun updateProfile(
        token: String, data: ProfileRequest
    ): ResultState<BaseResponse<ProfileResponse>> =
        safeApiCall(dispatcher) { profileService.updateProfile("Bearer $token", data) }

    override suspend fun uploadImageProfile(
        token: String, photo: MultipartBody.Part
    ): ResultState<BaseResponse<ProfileResponse>> =
        safeApiCall(dispatcher) { profileService.uploadImageProfile("Bearer $token", photo) }

    override suspend fun getBeautyProfile(token: String): ResultState<BaseResponse<BeautyResponse>> =
        safeApiCall(dispatcher) { profileService.getBeautyProfile("Bearer $token") }

    override suspend fun changePassword(
        token: String, data: HashMap<String, String>
    ): ResultState<BaseResponse<String>> =
        safeApiCall(dispatcher) { profileService.changePassword("Bearer $token", data) }

    /**
     * Province and city lookups take no token, so they send no authorization header at all.
     */
    override suspend fun getProvince(): ResultState<BaseResponse<List<Province>>> =
        safeApiCall(dispatcher) { profileService.getProvince() }

    /**
     * The province id is passed through unchecked, and any validation is left to the service.
     */
    override suspend fun getCity(idProvince: Int): ResultState<BaseResponse<List<City>>> =
        safeApiCall(dispatcher) { profileService.getCity(idProvince) }

    override suspend fun getAddress(token: String): ResultState<BaseResponse<AddressResponse>> =
        safeApiCall(dispatcher) { profileService.getAddress("Bearer $token") }

    /**
     * The reward address has its own get and update endpoints, separate from the main address,
     * though both return AddressResponse.
     */
    override suspend fun getRewardAddress(token: String): ResultState<BaseResponse<AddressResponse>> =
        safeApiCall(dispatcher) { profileService.getRewardAddress("Bearer $token") }

    override suspend fun updateAddress(
        token: String, data: HashMap<String, Any>
    ): ResultState<BaseResponse<String>> =
        safeApiCall(dispatcher) { profileService.updateAddress("Bearer $token", data) }

    override suspend fun updateRewardAddress(
        token: String, data: HashMap<String, Any>
    ): ResultState<BaseResponse<String>> =
        safeApiCall(dispatcher) { profileService.updateRewardAddress("Bearer $token", data) }

    override suspend fun getMyInterest(token: String):
            ResultState<BaseResponse<List<MyInterest>>> =
        safeApiCall(dispatcher) { profileService.getMyInterest("Bearer $token") }

    /**
     * Unlike getMyInterest, this takes no token and calls getInterest, which returns the full
     * interest list rather than the user's own.
     */
    override suspend fun geInterest(): ResultState<BaseResponse<List<MyInterest>>> =
        safeApiCall(dispatcher) { profileService.getInterest() }

    /**
     * The id list and levelId are forwarded unchanged; no deduplication or range check happens
     * here.
     */
    override suspend fun updateInterest(
        token: String, id: List<Int>, levelId: String
    ): ResultState<BaseResponse<String>> =
        safeApiCall(dispatcher) { profileService.updateInterest("Bearer $token", id, levelId) }

    override suspend fun getListSocMed(): ResultState<BaseResponse<List<SocialMedia>>> =
        safeApiCall(dispatcher) { profileService.getListSocMed() }

    override suspend fun getUserSocMed(token: String): ResultState<BaseResponse<List<SocialMedia>>> =
        safeApiCall(dispatcher) { profileService.getUserSocMed("Bearer $token") }

    override suspend fun updateUserSocMed(
        token: String, data: String
    ): ResultState<BaseResponse<String>> {
        // The data is expected to be JSON text already. It is converted before safeApiCall, so the
        // conversion runs on the caller's dispatcher rather than the repository's.
        val body = data.stringToJson()
        return safeApiCall(dispatcher) { profileService.updateSocMed("Bearer $token", body) }
    }

    override suspend fun validatePhone(
        token: String, phoneNumber: String
    ): ResultState<BaseResponse<Boolean>> {
        // Building the body through JSONObject quotes and escapes the number, so "0812" becomes
        // {"phone_number":"0812"} before stringToJson turns it into a body.
        val jsonBody = JSONObject()
        jsonBody.put("phone_number", phoneNumber)
        val body = jsonBody.toString().stringToJson()
        return safeApiCall(dispatcher) { profileService.getValidatePhone("Bearer $token", body) }
    }

    override suspend fun sendOtpToPhone(
        token: String, phoneNumber: String
    ): ResultState<BaseResponse<String>> {
        // The body is built the same way as in validatePhone, with a single phone_number key, but
        // it goes to the OTP-sending endpoint.
        val jsonBody = JSONObject()
        jsonBody.put("phone_number", phoneNumber)
        val body = jsonBody.toString().stringToJson()
        return safeApiCall(dispatcher) { profileService.sendOtpToPhone("Bearer $token", body) }
    }

    override suspend fun verifyOtp(
        token: String, phoneNumber: String, verificationKey: String, otp: String
    ): ResultState<BaseResponse<String>> {
        // All three values go into one JSON object, under the keys phone_number, verification_key
        // and otp.
        val jsonBody = JSONObject()
        jsonBody.put("phone_number", phoneNumber)
        jsonBody.put("verification_key", verificationKey)
        jsonBody.put("otp", otp)
        val body = jsonBody.toString().stringToJson()
        return safeApiCall(dispatcher) { profileService.verifyOtp("Bearer $token", body) }
    }

    /**
     * The request sends only the bearer header, with no body.
     */
    override suspend fun validateRedeemReward(
        token: String
    ): ResultState<BaseResponse<String>> =
        safeApiCall(dispatcher) { profileService.getValidateRedeemReward("Bearer $token") }
}
