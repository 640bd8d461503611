/*
 * Posts a single notification that opens MainActivity with the title attached as an extra. Each
 * call resets MainActivity's shared REQ_UPDATE_PROFILE flag to false before posting. Because the
 * request code and notification id are fixed, a new message replaces the previous one instead of
 * stacking.
 */
package com.eldelin.looke.common.helper

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.eldelin.looke.R
import com.eldelin.looke.ui.main.MainActivity

object NotificationHelper {


    fun displayOnGeneralChannel(
        context: Context,
        title: String,
        body: String,
        paramsMap: Map<String, String>
    ) {
        var intent = Intent(context, MainActivity::class.java)

        // Only the title is passed on; the body is shown in the notification but not handed to the
        // activity.
        intent.putExtra(Constanta.NAME, title)
        MainActivity.REQ_UPDATE_PROFILE = false
        Log.e("titl notif", "title $title")
        // Request code 100 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so its extras are
        // overwritten with the newest title on each call.
        val pendingIntent = PendingIntent.getActivity(
            context,
            100,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        // The notification is marked as the summary of the Looke group, with maximum priority and
        // default sound, light and vibration. The vibration pattern alternates waits and buzzes of
        // one second each.
        val builder =
            NotificationCompat.Builder(context, Constanta.CHANNEL_ID_GENERAL)
                .setSmallIcon(R.drawable.ic_icon)
                .setColor(ContextCompat.getColor(context, R.color.transparent))
                .setContentTitle(
                    title
                )
                .setContentText(body)
                .setStyle(
                    NotificationCompat.BigTextStyle()
                        .bigText(body)
                )
                .setPriority(
                    NotificationCompat.PRIORITY_MAX
                )
                .setDefaults(
                    NotificationCompat.DEFAULT_ALL
                )
                .setContentIntent(
                    pendingIntent
                )
                .setAutoCancel(
                    true
                )
                .setCategory(
                    NotificationCompat.CATEGORY_MESSAGE
                )
                .setGroupSummary(
                    true
                )
                .setGroup(
                    "Looke"
                )
                .setChannelId(
                    Constanta.CHANNEL_ID_GENERAL
                )
                .setVibrate(
                    longArrayOf(
                        1000,
                        1000,
                        1000,
                        1000,
                        1000
                    )
                )

        val notificationManager = NotificationManagerCompat.from(context)

        notificationManager.notify(1, builder.build())


    }

}
