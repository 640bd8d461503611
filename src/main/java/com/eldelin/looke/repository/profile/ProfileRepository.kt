/*
 * Declares a suspend-based contract for reading and changing a user's profile, beauty data,
 * addresses, interests, social media links and phone verification. Every member returns
 * ResultState wrapping BaseResponse, so callers handle success or failure through one type
 * whatever the payload. All but four members take a token string as their first argument. The four
 * without one are geInterest, getProvince, getCity and getListSocMed.
 */
package com.eldelin.looke.repository.profile

import com.eldelin.looke.common.base.BaseResponse
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.data.model.address.AddressResponse
import com.eldelin.looke.data.model.address.City
import com.eldelin.looke.data.model.address.Province
import com.eldelin.looke.data.model.profile.BeautyResponse
import com.eldelin.looke.data.model.profile.MyInterest
import com.eldelin.looke.data.model.profile.ProfileRequest
import com.eldelin.looke.data.model.profile.ProfileResponse
import com.eldelin.looke.data.model.profile.SocialMedia
import okhttp3.MultipartBody

interface ProfileRepository {
    suspend fun getProfile(token:String):ResultState<BaseResponse<ProfileResponse>>
    suspend fun getBeautyProfile(token:String):ResultState<BaseResponse<BeautyResponse>>
    suspend fun getAddress(token:String):ResultState<BaseResponse<AddressResponse>>
    suspend fun getRewardAddress(token:String):ResultState<BaseResponse<AddressResponse>>
    suspend fun getMyInterest(token:String):ResultState<BaseResponse<List<MyInterest>>>
    suspend fun geInterest():ResultState<BaseResponse<List<MyInterest>>>
    suspend fun getProvince():ResultState<BaseResponse<List<Province>>>
    /**
     * Unlike the other lookups, this one is keyed by an Int province id, so the city list it
     * returns depends on which province the caller passes.
     */
    suspend fun getCity(idProvince:Int):ResultState<BaseResponse<List<City>>>
    suspend fun getListSocMed():ResultState<BaseResponse<List<SocialMedia>>>
    suspend fun getUserSocMed(token:String):ResultState<BaseResponse<List<SocialMedia>>>

    /**
     * Takes a String-to-String map, whereas both address updates below take String-to-Any maps
     * whose values may be of mixed types.
     */
    suspend fun changePassword(
        token:String,
        data:HashMap<String, String>
    ):ResultState<BaseResponse<String>>
    /**
     * Both this and uploadImageProfile return a ProfileResponse rather than a String, so a caller
     * can take the updated profile straight from the result.
     */
    suspend fun updateProfile(
        token:String,
        data:ProfileRequest
    ):ResultState<BaseResponse<ProfileResponse>>
    suspend fun updateAddress(
        token:String,
        data:HashMap<String, Any>
    ):ResultState<BaseResponse<String>>
    suspend fun updateRewardAddress(
        token:String,
        data:HashMap<String, Any>
    ):ResultState<BaseResponse<String>>
    /**
     * Sends the whole set of ids as one list together with leveId, rather than making one call per
     * interest.
     */
    suspend fun updateInterest(
        token:String,
        id:List<Int>,
        leveId:String
    ):ResultState<BaseResponse<String>>

    suspend fun sendOtpToPhone(token:String, phoneNumber:String):ResultState<BaseResponse<String>>
    /**
     * Repeats the phone number given to sendOtpToPhone and adds a verification key and the code.
     * The interface itself does not enforce calling sendOtpToPhone first.
     */
    suspend fun verifyOtp(
        token:String,
        phoneNumber:String,
        verificationKey:String,
        otp:String):ResultState<BaseResponse<String>>
    suspend fun uploadImageProfile(
        token:String,
        photo:MultipartBody.Part
    ):ResultState<BaseResponse<ProfileResponse>>
    /**
     * The social media data goes as a single String, so any encoding of several entries is left to
     * the caller.
     */
    suspend fun updateUserSocMed(
        token:String,
        data:String
    ):ResultState<BaseResponse<String>>
    suspend fun validateRedeemReward(token:String):ResultState<BaseResponse<String>>
    /**
     * Its payload is a Boolean, unlike validateRedeemReward, which returns a String payload.
     */
    suspend fun validatePhone(
        token:String,
        phoneNumber:String
    ):ResultState<BaseResponse<Boolean>>
}
