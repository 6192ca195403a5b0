/*
 * Receives Firebase push messages and, for those carrying a notification payload, posts a local
 * notification whose tap opens MainActivity. Messages without that payload are only logged, and
 * new tokens go straight to the superclass.
 */
package com.zalteno.data

import android.app.PendingIntent
import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.zalteno.base.extension.sendNotification
import com.zalteno.ui.MainActivity
import timber.log.Timber

class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        Timber.d("onMessageReceived")

        message.notification?.let {
            // The request code is the current time cut to an Int, so successive notifications
            // usually get distinct PendingIntents instead of FLAG_UPDATE_CURRENT replacing an
            // earlier one.
            val intentFollowUpActivity = PendingIntent.getActivity(
                this,
                // RequestCode
                System.currentTimeMillis().toInt(),
                Intent(
                    this,
                    MainActivity::class.java
                ),
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            // A missing title or body is shown as an empty string.
            sendNotification(it.title ?: "", it.body ?: "", intentFollowUpActivity)
        }


    }
}
