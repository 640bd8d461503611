/*
 * Implements MissionRepository by turning each call into one request on MissionService, or on
 * GeneralService for the terms label. Every method adds the "Bearer " prefix to the raw token and
 * runs the request through safeApiCall on the injected dispatcher, which wraps it in a
 * ResultState. Methods that send a body build it first: they assemble an org.json object,
 * serialize it and convert it with stringToJson, or, for content upload, build multipart parts.
 * The class keeps no state besides its two services and dispatcher, so calls are independent and
 * need no order.
 */
package com.eldelin.looke.repository.mission

import com.eldelin.looke.common.base.BaseResponse
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.common.helper.safeApiCall
import com.eldelin.looke.common.util.stringToJson
import com.eldelin.looke.common.util.toPartFormData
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
import com.eldelin.looke.data.remote.service.GeneralService
import com.eldelin.looke.data.remote.service.MissionService
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * The dispatcher defaults to Dispatchers.IO, and a caller can pass a different one, such as a test
 * dispatcher. Every request in this class runs on it through safeApiCall.
 */
class MissionRepositoryImpl(
    private val missionService: MissionService,
    private val generalService: GeneralService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

) : MissionRepository {
    override suspend fun getBannerMission(
        token: String,
        title: String?
    ): ResultState<BaseResponse<List<BannerMission>>> {
        // The title may be null and is handed to the service unchanged.
        return safeApiCall(dispatcher) {
            missionService.getBannerMission("Bearer $token", title)
        }
    }

    /**
     * Sends the body {"social_medias":[...]} with seven entries in a fixed order. Array indexes 0
     * to 6 carry ids 1 to 7: Instagram, Facebook, Twitter, TikTok, Youtube, Blog, Whatsapp.
     * checkRegisterGoddessGang builds the identical body, so a change to the payload must be made
     * in both.
     */
    override suspend fun putRegisterGoddessGang(
        token: String,
        registerGoddessEvent: RegisterGoddessEvent
    ): ResultState<BaseResponse<String>> {
        val instagram = registerGoddessEvent.instagram
        val facebook = registerGoddessEvent.facebook
        val twitter = registerGoddessEvent.twitter
        val tikTok = registerGoddessEvent.tiktok
        val youtube = registerGoddessEvent.youtube
        val blog = registerGoddessEvent.blog
        val whatsapp = registerGoddessEvent.whatsapp

        val jsonParam = JSONObject()
        val jsonSocial = JSONArray()
        val jsonIg = JSONObject()
        // For example, an instagram value of "abc" yields
        // {"id":1,"name":"Instagram","value":"abc"} at index 0. If a handle is null, org.json's
        // put drops the "value" key, so that entry has only id and name.
        jsonIg.put("id", 1)
        jsonIg.put("name", "Instagram")
        jsonIg.put("value", instagram)
        jsonSocial.put(0, jsonIg)
        val jsonFB = JSONObject()
        jsonFB.put("id", 2)
        jsonFB.put("name", "Facebook")
        jsonFB.put("value", facebook)
        jsonSocial.put(1, jsonFB)
        val jsonTwitter = JSONObject()
        jsonTwitter.put("id", 3)
        jsonTwitter.put("name", "Twitter")
        jsonTwitter.put("value", twitter)
        jsonSocial.put(2, jsonTwitter)
        val jsonTikTok = JSONObject()
        jsonTikTok.put("id", 4)
        jsonTikTok.put("name", "TikTok")
        jsonTikTok.put("value", tikTok)
        jsonSocial.put(3, jsonTikTok)
        val jsonYoutube = JSONObject()
        jsonYoutube.put("id", 5)
        jsonYoutube.put("name", "Youtube")
        jsonYoutube.put("value", youtube)
        jsonSocial.put(4, jsonYoutube)
        val jsonBlog = JSONObject()
        jsonBlog.put("id", 6)
        jsonBlog.put("name", "Blog")
        jsonBlog.put("value", blog)
        jsonSocial.put(5, jsonBlog)
        val jsonWhatsapp = JSONObject()
        jsonWhatsapp.put("id", 7)
        jsonWhatsapp.put("name", "Whatsapp")
        jsonWhatsapp.put("value", whatsapp)
        jsonSocial.put(6, jsonWhatsapp)
        jsonParam.put("social_medias", jsonSocial)

        // The object is serialized to text and passed to stringToJson, whose result is the body
        // given to the service.
        val param = jsonParam.toString().stringToJson()
        return safeApiCall(dispatcher) {
            missionService.requestRegisterGoddess(
                "Bearer $token",
                param
            )
        }
    }

    /**
     * Same payload as putRegisterGoddessGang, but sent to the validate endpoint instead of the
     * register endpoint.
     */
    override suspend fun checkRegisterGoddessGang(
        token: String,
        registerGoddessEvent: RegisterGoddessEvent
    ): ResultState<BaseResponse<String>> {
        val instagram = registerGoddessEvent.instagram
        val facebook = registerGoddessEvent.facebook
        val twitter = registerGoddessEvent.twitter
        val tikTok = registerGoddessEvent.tiktok
        val youtube = registerGoddessEvent.youtube
        val blog = registerGoddessEvent.blog
        val whatsapp = registerGoddessEvent.whatsapp

        val jsonParam = JSONObject()
        val jsonSocial = JSONArray()
        val jsonIg = JSONObject()
        jsonIg.put("id", 1)
        jsonIg.put("name", "Instagram")
        jsonIg.put("value", instagram)
        jsonSocial.put(0, jsonIg)
        val jsonFB = JSONObject()
        jsonFB.put("id", 2)
        jsonFB.put("name", "Facebook")
        jsonFB.put("value", facebook)
        jsonSocial.put(1, jsonFB)
        val jsonTwitter = JSONObject()
        jsonTwitter.put("id", 3)
        jsonTwitter.put("name", "Twitter")
        jsonTwitter.put("value", twitter)
        jsonSocial.put(2, jsonTwitter)
        val jsonTikTok = JSONObject()
        jsonTikTok.put("id", 4)
        jsonTikTok.put("name", "TikTok")
        jsonTikTok.put("value", tikTok)
        jsonSocial.put(3, jsonTikTok)
        val jsonYoutube = JSONObject()
        jsonYoutube.put("id", 5)
        jsonYoutube.put("name", "Youtube")
        jsonYoutube.put("value", youtube)
        jsonSocial.put(4, jsonYoutube)
        val jsonBlog = JSONObject()
        jsonBlog.put("id", 6)
        jsonBlog.put("name", "Blog")
        jsonBlog.put("value", blog)
        jsonSocial.put(5, jsonBlog)
        val jsonWhatsapp = JSONObject()
        jsonWhatsapp.put("id", 7)
        jsonWhatsapp.put("name", "Whatsapp")
        jsonWhatsapp.put("value", whatsapp)
        jsonSocial.put(6, jsonWhatsapp)
        jsonParam.put("social_medias", jsonSocial)

        val param = jsonParam.toString().stringToJson()
        return safeApiCall(dispatcher) {
            missionService.requestRegisterGoddessValidate(
                "Bearer $token",
                param
            )
        }
    }

    override suspend fun getCampaigns(
        token: String,
        size: Int?,
        page: Int?
    ): ResultState<BaseResponse<RespCampaign>> {
        return safeApiCall(dispatcher) {
            // The fixed strings "id" and "desc" are sent on every call. A null size or page is
            // forwarded as null, leaving its handling to the service layer.
            missionService.requestCampaigns(
                "Bearer $token",
                "id",
                "desc",
                size,
                page
            )
        }
    }

    override suspend fun getCampaignDetail(
        token: String,
        id: Int
    ): ResultState<BaseResponse<RespCampaignDetail>> {
        return safeApiCall(dispatcher) {
            // The campaign id goes straight into the request, with no local check.
            missionService.requestCampaignDetail(
                "Bearer $token",
                id
            )
        }
    }

    override suspend fun getMyMission(
        token: String,
        size: Int?,
        page: Int?
    ): ResultState<BaseResponse<RespMyMission>> {
        return safeApiCall(dispatcher) {
            // Uses the same fixed "id"/"desc" pair and nullable paging as getCampaigns.
            missionService.requestMyMission(
                "Bearer $token",
                "id",
                "desc",
                size,
                page
            )
        }
    }

    override suspend fun putJoinMission(
        token: String,
        id: Int
    ): ResultState<BaseResponse<String>> {
        return safeApiCall(dispatcher) {
            // Joining is a single request keyed by the mission id. No body is built.
            missionService.requestJoinMission(
                "Bearer $token",
                id
            )
        }
    }

    override suspend fun getSocialMedias(token: String): ResultState<BaseResponse<List<RespSocialMedia>>> {
        return safeApiCall(dispatcher) {
            // Takes no parameters besides the token.
            missionService.requestSocialMedias("Bearer $token")
        }
    }

    override suspend fun getTimelineMission(
        token: String,
        id: Int
    ): ResultState<BaseResponse<List<RespTimelineMission>>> {
        return safeApiCall(dispatcher) {
            // Returns the timeline entries for the given id as a list.
            missionService.requestTimelineMission(
                "Bearer $token",
                id
            )
        }
    }


    /**
     * Builds a flat JSON object from the six address fields. The key for postCode is written as
     * "post_code", while the others match their parameter names. The id is passed as a separate
     * argument after the body.
     */
    override suspend fun putRegisterShippingAddress(
        token: String,
        id: Int,
        address: String,
        city: String,
        province: String,
        district: String,
        postCode: String,
        description: String
    ): ResultState<BaseResponse<String>> {
        val jsonParam = JSONObject()
        jsonParam.put("address", address)
        jsonParam.put("city", city)
        jsonParam.put("province", province)
        jsonParam.put("district", district)
        jsonParam.put("post_code", postCode)
        jsonParam.put("description", description)
        // The same serialize-then-stringToJson step as the social media payloads.
        val param = jsonParam.toString()
            .stringToJson()
        return safeApiCall(dispatcher) {
            missionService.requestRegisterShippingAddress(
                "Bearer $token",
                param,
                id
            )
        }
    }

    override suspend fun putProductConfirmation(
        token: String,
        id: Int
    ): ResultState<BaseResponse<String>> {
        return safeApiCall(dispatcher) {
            // Confirmation is sent by id alone, with no body.
            missionService.requestConfirmProduct(
                "Bearer $token",
                id
            )
        }
    }

    /**
     * Uploads a file together with two text parts. The media type comes only from the file
     * extension, not from the file's contents.
     */
    override suspend fun putSubmitContent(
        token: String,
        id: Int,
        taskName: String,
        caption: String,
        content: File
    ): ResultState<BaseResponse<String>> {
        // The request body is built inside the safeApiCall block, so it is created on the
        // dispatcher together with the call.
        return safeApiCall(dispatcher) {
            val requestFile: RequestBody =
                if (content.extension == "mp4") content.asRequestBody("video/*".toMediaTypeOrNull()) else content.asRequestBody(
                    "image/jpg".toMediaTypeOrNull()
                )
            // taskName and caption become text parts through toPartFormData. They are passed to
            // the service in that order, after the id.
            val taskNameBody = taskName.toPartFormData()
            val captionBody = caption.toPartFormData()
            // The file part uses the form field name "content" and keeps the file's own name as
            // its filename.
            val multipartBody = MultipartBody.Part.createFormData(
                "content",
                content.name,
                requestFile
            )
            missionService.requestSubmitContent(
                "Bearer $token",
                id,
                taskNameBody,
                captionBody,
                multipartBody
            )
        }
    }

    override suspend fun getHistoryMission(
        token: String,
        size: Int?,
        page: Int?
    ): ResultState<BaseResponse<RespHistoryMission>> {
        return safeApiCall(dispatcher) {
            // Uses the same fixed "id"/"desc" pair and nullable paging as getCampaigns and
            // getMyMission.
            missionService.requestHistoryMission(
                "Bearer $token",
                "id",
                "desc",
                size,
                page
            )
        }
    }

    override suspend fun getQuisioner(token: String): ResultState<BaseResponse<RespQuiz>> {
        return safeApiCall(dispatcher) {
            // The questionnaire is fetched with only the token.
            missionService.requestQuisioner(
                "Bearer $token"
            )
        }
    }

    /**
     * paramBody is JSON text that the caller has already assembled. This method does not build or
     * check its structure.
     */
    override suspend fun submitQuiz(
        token: String,
        paramBody: String
    ): ResultState<BaseResponse<String>> {
        return safeApiCall(dispatcher) {
            // The conversion runs inside the safeApiCall block, so it happens on the dispatcher as
            // part of the call.
            val param = paramBody.stringToJson()
            missionService.requestSubmitQuestioner(
                "Bearer $token",
                param
            )
        }
    }

    override suspend fun getCampaignAddressUser(
        token: String,
        campaignId: Int?
    ): ResultState<BaseResponse<RespCampaignAddress>> {
        return safeApiCall(dispatcher) {
            // A null campaignId is sent as 0, so the service always receives an integer.
            missionService.requestCampaignAddressUser(
                "Bearer $token",
                campaignId ?: 0
            )
        }
    }

    override suspend fun submitConfirmPublishContent(
        token: String,
        campaignId: Int?
    ): ResultState<BaseResponse<String>> {
        return safeApiCall(dispatcher) {
            // Like getCampaignAddressUser, a null campaignId becomes 0 before the request.
            missionService.requestConfirmPublishContent(
                "Bearer $token",
                campaignId ?: 0
            )
        }
    }

    override suspend fun getTermsAndCondition(token: String): ResultState<BaseResponse<RespLabel>> {
        return safeApiCall(dispatcher) {
            // Reads the terms from GeneralService's label endpoint under the fixed key
            // "term_condition". It is the only method here that uses GeneralService.
            generalService.requestSettingLabel(
                "Bearer $token",
                "term_condition"
            )
        }
    }
}
