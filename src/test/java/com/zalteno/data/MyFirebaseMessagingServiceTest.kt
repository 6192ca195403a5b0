/*
 * Checks that a push message with a notification payload, handed straight to the app's messaging
 * service, is posted on the app's channel with the same title and body, and that tapping it starts
 * MainActivity. The channel check runs before the service is set up, so the channel must already
 * exist once the app starts.
 */
package com.zalteno.data

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.zalteno.base.extension.CHANNEL_ID
import com.zalteno.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {
    @Test
    fun `a push message with a notification payload posts a notification that opens the app`() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val manager = context.getSystemService(NotificationManager::class.java)
        assertNotNull(manager.getNotificationChannel(CHANNEL_ID))

        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        // The keys under the gcm.n prefix are the ones RemoteMessage reads as a notification
        // payload, so the title and body reach getNotification().
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Front door")
            putString("gcm.n.body", "Person detected")
        }))

        // single() fails if the service posted no notification or more than one for this one
        // message.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals(CHANNEL_ID, notification.channelId)
        assertEquals("Front door", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("Person detected", notification.extras.getString(NotificationCompat.EXTRA_TEXT))
        // Sending the content intent makes Robolectric record the activity start, which the next
        // line reads back from the application's shadow.
        notification.contentIntent.send()
        assertEquals(MainActivity::class.java.name, shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity.component!!.className)
    }
}
