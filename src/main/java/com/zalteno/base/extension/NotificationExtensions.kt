/*
 * Posts notifications and manages their channel. createChannel registers a high-importance channel
 * on Android O and later, and sendNotification builds and posts a notification on a channel ID
 * that must already exist on those versions for it to appear. When no context is passed, the
 * defaults use StreamsApplication.instance!!, which throws if that instance is null. The accent
 * color follows the current night-mode setting. cancelAllNotification clears every notification
 * this app has posted.
 */
package com.zalteno.base.extension

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.zalteno.R
import com.zalteno.base.application.StreamsApplication

fun isDarkModeOn(context: Context = StreamsApplication.instance!!) : Boolean {

    // uiMode packs several flags, so the mask keeps only the night bits before the comparison; a
    // value carrying UI_MODE_NIGHT_YES plus a type flag still matches after masking.
    val currentNightMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    return currentNightMode == Configuration.UI_MODE_NIGHT_YES
}

const val CHANNEL_ID = "DEFAULT_CHANNEL"
const val CHANNEL_NAME = "DEFAULT_CHANNEL_NAME"


fun createChannel(context: Context = StreamsApplication.instance!!, channelId: String = CHANNEL_ID, channelName: String = CHANNEL_NAME) {
    // Channels exist only from API 26, so on older versions nothing is created and notifications
    // post without one.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

        val notificationChannel = NotificationChannel(
            channelId,
            channelName,
            NotificationManager.IMPORTANCE_HIGH
        )

        notificationChannel.enableLights(true)
        notificationChannel.enableVibration(true)
        notificationChannel.lightColor = Color.GREEN
        notificationManager(context).createNotificationChannel(notificationChannel)

    }
}


fun sendNotification(
    title: String,
    message: String,
    pendingIntent: PendingIntent? = null,
    channel: String = CHANNEL_ID,
    context: Context = StreamsApplication.instance!!
) {

    // isDarkModeOn is called with its own default context, not the context argument given to this
    // function.
    val isDarkMode = isDarkModeOn()
    var themeColorForStatusBar = if (isDarkMode) "#E2E2E2".parseHexColor() else "#4A4A4A".parseHexColor()

    val builder = NotificationCompat.Builder(context, channel)
        // small icon for app data
        .setSmallIcon(R.drawable.ic_stat_name)

        // icon color
        .setColor(themeColorForStatusBar)

        // title  of notification
        .setContentTitle(title)

        // message of notification
        .setContentText(message)

        //pending  intent
        .setContentIntent(pendingIntent)

        // dismiss the notification when tapped
        .setAutoCancel(true)
    // The current time in milliseconds, truncated to Int, serves as the notification ID, so
    // separate calls usually add new notifications instead of replacing old ones; two calls in the
    // same millisecond share an ID, and the second replaces the first.
    val time = System.currentTimeMillis().toInt()
    notificationManager(context).notify(time, builder.build())
}


fun notificationManager(context: Context): NotificationManager {
    // The cast throws if the service lookup returns null.
    return ContextCompat.getSystemService(
        context,
        NotificationManager::class.java
    ) as NotificationManager
}

fun cancelAllNotification(context: Context = StreamsApplication.instance!!) {
    notificationManager(context).cancelAll()
}
