/*
 * Shared string keys and formats used across the app: preference and argument keys, registration
 * form fields, banner and status names, notification channel settings and date patterns.
 */
package com.eldelin.looke.common.helper

object Constanta {

    const val PREF_TOKEN_FCM = "token_fcm"
    const val LAST_STATE_FRAG_REGIS = "last_state_frag_regis"
    const val SP_IS_REQ_UPDATE_PROFILE = "is_req_update_profile"
    const val MISSION_STATUS_WAITING = "mission_status_waiting"
    const val MISSION_STATUS_SENT = "mission_status_sent"

    const val REGIS_FORM_FACEBOOK = "regis_form_facebook"
    const val REGIS_FORM_INSTAGRAM = "regis_form_instagram"
    const val REGIS_FORM_YOUTUBE = "regis_form_youtube"
    const val REGIS_FORM_TIKTOK = "regis_form_tiktok"
    const val REGIS_FORM_WHATSAPP = "regis_form_whatsapp"
    const val REGIS_FORM_BLOG = "regis_form_blog"
    const val REGIS_FORM_TWITTER = "regis_form_twitter"
    const val REGIS_FORM_IS_CHECKED = "regis_form_is_checked"

    const val TIMEOUT = "timeout"
    const val USER_DATA = "user"
    const val USER_BANK_ID = "user_bank_id"
    const val USER_BANK_NAME = "user_bank_name"
    const val USER_BANK_LOGO = "user_bank_logo"
    const val USER_BANK_ACCOUNT_NAME = "user_bank_account_name"
    const val USER_BANK_ACCOUNT_NUMBER = "user_bank_account_number"

    const val ISEMAILVALID = "isemailvalid"
    const val ISREVIEWED = "isreviewed"

    const val BANNER_KONFIRMASI_BARANG = "banner_konfirmasi_barang"
    const val BANNER_SUCCESS_REGIS_GODDESS = "banner_success_regis_goddess"
    const val BANNER_GODDES_TOP = "banner_goddes_top"
    const val BANNER_GODDES_BOTTOM = "banner_goddes_bottom"
    const val STATUS_GODDESS_GANG = "status_goddess_gang"

    const val USER_REVIEW = "user_Review"
    const val ARG_VARIANT = "variant"

    /**
     * Parses timestamps that carry milliseconds and an ISO offset such as Z or +07:00; pair it
     * with FORMAT_DATE_EXPECTED to turn them into day, short month name and four-digit year.
     */
    const val FORMAT_DATE_FROM_API = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
    const val FORMAT_DATE_EXPECTED = "dd MMM yyyy"

    /**
     * NotificationHelper builds every notification with this id and sets it again as the channel
     * id, so on Android 8 and later a channel with this id must exist for them to show.
     */
    const val CHANNEL_ID_GENERAL = "general-channel"
    const val CHANNEL_NAME_GENERAL = "general"

    const val CHANNEL_NAME = "fcm"
    const val CHANNEL_DESC = "desc"

    const val TOKEN = "token"
    const val ID = "id"
    const val DETAIL_ARTICLE = "detailarticle"
    const val LEVEL_ID = "level_id"
    const val LOGIN = "login"
    /**
     * NotificationHelper also uses this as the intent extra key that carries the notification
     * title to MainActivity.
     */
    const val NAME = "name"

    const val SLUG = "slug"
    const val POINT = "point"
    const val POINT_TRY_ON = "point_try_on"
    const val REWARD = "reward"
    const val ICON = "icon"


}
