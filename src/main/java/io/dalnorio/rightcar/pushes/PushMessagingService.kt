/*
 * Turns incoming push payloads into system notifications. A plain text body goes through
 * sendNotification, and a key/value data map goes through sendNotificationWithData. Both make sure
 * the channel exists first and build a notification with the same icon, colour, title, sound and
 * optional vibration. Both post it under the same fixed ID, so a new push replaces the one before
 * it. The toast, vibration and channel settings are read once from resources when the object is
 * built. Tapping the notification opens either the splash screen with a deeplink extra or a main
 * activity that carries the parsed dialog info.
 */
package io.dalnorio.rightcar.pushes

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import io.dalnorio.rightcar.App
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.presentation.activities.main_carsharing.MainCarSharingActivity
import io.dalnorio.rightcar.presentation.activities.main_kick.MainKickActivity
import io.dalnorio.rightcar.presentation.activities.splash.SplashScreenActivity
import io.dalnorio.rightcar.utils.BuildConfigUtils
import io.dalnorio.rightcar.utils.CrashlyticsUtils

class PushMessagingService(application: App) {

    /**
     * These four settings are written only in init; if resources are null they keep these
     * defaults.
     */
    private var isPushNotificationUseToast = false
    private var isNotificationVibrate = false
    private var channelId: String = ""
    private var channelName: String = ""

    init {
        // When resources are missing, a non-fatal error is reported and every setting keeps its
        // default, so nothing here throws.
        application.resources?.let {
            isPushNotificationUseToast = it.getBoolean(R.bool.push_notification_use_toast)
            isNotificationVibrate = it.getBoolean(R.bool.push_notification_use_vibrate)
            channelId = it.getString(R.string.default_channel_id)
            channelName = it.getString(R.string.app_name)
        } ?: CrashlyticsUtils.sendThrowableNonFatal("$TAG init error")
    }

    fun sendNotification(
        applicationContext: Context,
        notificationManager: NotificationManager,
        messageBody: String?
    ) {
        // A null, empty or whitespace-only body is dropped before any toast, channel or
        // notification is made.
        if (messageBody.isNullOrBlank()) return

        // The toast is an extra to the notification; posting through a main-looper Handler makes
        // it show on the UI thread whatever thread calls this.
        if (isPushNotificationUseToast) {
            // Without a main looper no notification is posted either
            Looper.getMainLooper()?.let {
                Handler(it).post {
                    Toast.makeText(applicationContext, messageBody, Toast.LENGTH_LONG).show()
                }
            } ?: return
        }

        // On API 26+ a notification posted to a channel that doesn't exist is not shown, so the
        // channel must be made before notify.
        createNotificationChannel(notificationManager)

        val intent = SplashScreenActivity.newInstance(applicationContext).apply {
            putExtra("deeplink", "push_notification")
            // NEW_TASK is needed to start an activity from a non-activity context; CLEAR_TASK
            // drops the existing task so the splash starts fresh.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        // FLAG_UPDATE_CURRENT puts the new extras into a matching pending intent that already
        // exists; FLAG_IMMUTABLE is required from API 31.
        val pendingIntent = PendingIntent.getActivity(
            applicationContext,
            NOTIFICATION_REQUEST_CODE,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notificationBuilder = NotificationCompat.Builder(applicationContext, channelId)
            .apply {
                setSmallIcon(R.drawable.ic_push_icon)
                color = ContextCompat.getColor(applicationContext, R.color.colorForPushes)
                setContentTitle(channelName)
                setContentText(messageBody)
                setContentIntent(pendingIntent)
                setSound(defaultSoundUri)
                setAutoCancel(true)
                // BigTextStyle lets a long body expand instead of being cut to one line.
                setStyle(NotificationCompat.BigTextStyle().bigText(messageBody))

                if (isNotificationVibrate) {
                    // The array alternates wait and vibrate times in ms: wait 1000, buzz 1000,
                    // wait 1000. On API 26+ the channel's own pattern is used instead.
                    setVibrate(longArrayOf(1000, 1000, 1000))
                }
            }

        // With the fixed ID 0, each push replaces the notification shown before it rather than
        // stacking.
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build())
    }

    fun sendNotificationWithData(
        application: App,
        notificationManager: NotificationManager,
        messageData: Map<String, String>
    ) {
        // An empty map returns before the channel is made.
        if (messageData.isEmpty()) return

        val applicationContext = application.applicationContext

        createNotificationChannel(notificationManager)
        // Missing keys become empty strings. A missing or non-numeric "type" becomes -1, for
        // example "2" gives 2 and "abc" gives -1.
        val dataPushDialogInfo = DataPushDialogInfo(
            title = messageData["title"] ?: "",
            content = messageData["content"] ?: "",
            buttonText = messageData["button"] ?: "",
            imagePath = messageData["image"] ?: "",
            dialogType = messageData["type"]?.toIntOrNull() ?: -1
        )

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // If this check fails, nothing is posted, although the channel was already made.
        if (dataPushDialogInfo.isNotificationDataNotEmpty()) {
            // The Dagger component is set up before either activity intent is built.
            application.initializeDaggerComponent()

            // A boolean resource picks which main activity the tap opens.
            val go: Intent =
                if (applicationContext.resources.getBoolean(R.bool.use_multi_rent_activity)) {
                    MainKickActivity.newInstance(context = applicationContext, dataPushDialogInfo = dataPushDialogInfo)
                } else {
                    MainCarSharingActivity.newInstance(context = applicationContext, dataPushDialogInfo = dataPushDialogInfo)
                }

            go.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // The dialog info is also stored under the DataPushDialogInfo.tag extra.
            go.putExtra(DataPushDialogInfo.tag, dataPushDialogInfo)


            val pendingIntent = PendingIntent.getActivity(
                applicationContext,
                NOTIFICATION_REQUEST_CODE,
                go,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val notificationBuilder = NotificationCompat.Builder(applicationContext, channelId)
                .apply {
                    setSmallIcon(R.drawable.ic_push_icon)
                    color = ContextCompat.getColor(applicationContext, R.color.colorForPushes)
                    setContentTitle(channelName)
                    setContentText(dataPushDialogInfo.content)
                    setContentIntent(pendingIntent)
                    setSound(defaultSoundUri)
                    setAutoCancel(true)
                    setStyle(NotificationCompat.BigTextStyle().bigText(dataPushDialogInfo.content))

                    if (isNotificationVibrate) {
                        setVibrate(longArrayOf(1000, 1000, 1000))
                    }
                }

            notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build())
        }
    }

    /**
     * Makes the channel only if none exists with this ID, so an existing channel's settings are
     * never changed here. Below API 26, or with a null manager, it does nothing.
     */
    private fun createNotificationChannel(notificationManager: NotificationManager?) {
        if (BuildConfigUtils.isAtLeastO26() && notificationManager != null) {
            var channel = notificationManager.getNotificationChannel(channelId)
            if (channel == null) {
                channel = NotificationChannel(
                    channelId,
                    channelName,
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                channel.apply {
                    enableLights(true)
                    lightColor = Color.GREEN
                    enableVibration(true)
                    // The nine values alternate wait and vibrate durations in ms, starting with a
                    // 100 ms wait.
                    vibrationPattern =
                        longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
                }
                notificationManager.createNotificationChannel(channel)
            }
        }
    }

    companion object {
        private const val TAG = "AppFcmMessagingServiceKt"
        /**
         * Both send methods share this ID and request code.
         */
        private const val NOTIFICATION_ID = 0
        private const val NOTIFICATION_REQUEST_CODE = 0
    }
}
