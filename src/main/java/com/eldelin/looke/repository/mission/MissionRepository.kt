/*
 * Declares the suspend operations for missions, campaigns, social media, quizzes, shipping
 * addresses and content submission. Every method takes a token string first and returns a
 * ResultState wrapping a BaseResponse whose payload type depends on the call. All the calls that
 * act rather than fetch (join, register, confirm, submit) return only a String payload, so callers
 * get no model back from them.
 */
package com.eldelin.looke.repository.mission

import com.eldelin.looke.common.base.BaseResponse
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.data.event.RegisterGoddessEvent
import com.eldelin.looke.data.model.address.RespCampaignAddress
import com.eldelin.looke.data.model.bannermission.BannerMission
import com.eldelin.looke.data.model.campaign.RespCampaign
import com.eldelin.looke.data.model.campaign.RespCampaignDetail
import com.eldelin.looke.data.model.label.RespLabel
import com.eldelin.looke.data.model.mission.RespHistoryMission
import com.eldelin.looke.data.model.mission.RespMyMission
import com.eldelin.looke.data.model.mission.RespTimelineMission
import com.eldelin.looke.data.model.quiz.RespQuiz
import com.eldelin.looke.data.model.socialmedia.RespSocialMedia
import java.io.File

interface MissionRepository {

    /**
     * size and page are nullable, so a caller may leave paging out; the effect of a null depends
     * on the implementation. getHistoryMission and getCampaigns use the same pair.
     */
    suspend fun getMyMission(
        token: String,
        size: Int?,
        page: Int?
    ): ResultState<BaseResponse<RespMyMission>>

    /**
     * Unlike getMyMission, this call takes a single non-null id and returns a plain list instead
     * of a paged response model.
     */
    suspend fun getTimelineMission(
        token: String,
        id: Int
    ): ResultState<BaseResponse<List<RespTimelineMission>>>

    suspend fun getHistoryMission(
        token: String,
        size: Int?,
        page: Int?
    ): ResultState<BaseResponse<RespHistoryMission>>

    suspend fun getCampaigns(
        token: String,
        size: Int?,
        page: Int?
    ): ResultState<BaseResponse<RespCampaign>>

    suspend fun getCampaignDetail(
        token: String,
        id: Int
    ): ResultState<BaseResponse<RespCampaignDetail>>

    suspend fun getSocialMedias(
        token: String
    ): ResultState<BaseResponse<List<RespSocialMedia>>>

    suspend fun getQuisioner(
        token: String
    ): ResultState<BaseResponse<RespQuiz>>

    suspend fun putJoinMission(
        token: String,
        id: Int
    ): ResultState<BaseResponse<String>>

    /**
     * Takes the same RegisterGoddessEvent as putRegisterGoddessGang, so one event object can be
     * passed to both calls.
     */
    suspend fun checkRegisterGoddessGang(
        token: String,
        registerGoddessEvent: RegisterGoddessEvent
    ): ResultState<BaseResponse<String>>

    suspend fun getBannerMission(
        token: String,
        title: String?
    ): ResultState<BaseResponse<List<BannerMission>>>

    /**
     * campaignId is nullable here, while the shipping-address and confirmation calls below need a
     * non-null id.
     */
    suspend fun getCampaignAddressUser(
        token: String,
        campaignId: Int?
    ): ResultState<BaseResponse<RespCampaignAddress>>

    /**
     * Each part of the address is a separate non-null String, so a caller must supply a value,
     * even an empty one, for every field.
     */
    suspend fun putRegisterShippingAddress(
        token: String,
        id: Int,
        address: String,
        city: String,
        province: String,
        district: String,
        postCode: String,
        description: String
    ): ResultState<BaseResponse<String>>

    suspend fun putProductConfirmation(
        token: String,
        id: Int
    ): ResultState<BaseResponse<String>>

    /**
     * Has the same signature as getTermsAndCondition in ProductRepository.
     */
    suspend fun getTermsAndCondition(
        token: String
    ): ResultState<BaseResponse<RespLabel>>

    suspend fun submitConfirmPublishContent(
        token: String,
        campaignId: Int?
    ): ResultState<BaseResponse<String>>

    /**
     * The content to upload is passed as a java.io.File, so the caller must have it saved as a
     * file before calling.
     */
    suspend fun putSubmitContent(
        token: String,
        id: Int,
        taskName: String,
        caption: String,
        content: File
    ): ResultState<BaseResponse<String>>

    /**
     * The body comes in as one prepared String rather than a typed model, so the caller builds its
     * format.
     */
    suspend fun submitQuiz(
        token: String,
        paramBody: String,
    ): ResultState<BaseResponse<String>>

    suspend fun putRegisterGoddessGang(
        token: String,
        registerGoddessEvent: RegisterGoddessEvent
    ): ResultState<BaseResponse<String>>
}
