package io.dalnorio.rightcar.pushes

import android.app.NotificationManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import io.dalnorio.rightcar.App

/**
 * Receives the messaging host's messages: a data message becomes a data notification (its dialog opens in the
 * app), a notification message a plain one, both through [PushMessagingService].
 */
class MessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        val app = application as App
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val pushes = PushMessagingService(app)
        if (message.data.isNotEmpty()) {
            pushes.sendNotificationWithData(app, notificationManager, message.data)
        } else {
            pushes.sendNotification(applicationContext, notificationManager, message.notification?.body)
        }
    }
}
