/*
 * Handles Firebase Cloud Messaging callbacks: a message with a notification payload is shown on
 * the general channel together with its data map, and a new registration token is only logged.
 */
package com.eldelin.looke.data.remote.service

import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.eldelin.looke.common.helper.NotificationHelper

class FirebaseService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // Prints the string null when the message has no notification payload.
        Log.e("fcm", remoteMessage.notification?.title.toString())

        // Data-only messages show nothing here.
        if (remoteMessage.notification != null) {
            NotificationHelper.displayOnGeneralChannel(
                this,
                title = remoteMessage.notification?.title ?: "",
                body = remoteMessage.notification?.body ?: "",
                remoteMessage.data
            )
        }
    }

    override fun onNewToken(tokenFcm: String) {
        super.onNewToken(tokenFcm)
        Log.d("Token fcm", tokenFcm)
    }
}
