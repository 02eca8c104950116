package io.dalnorio.rightcar.sms

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

/**
 * Receives the SMS Retriever broadcast while the login waits for a code and hands the message
 * text (or a timeout, when the broadcast carries none) to the listener. The retriever client
 * itself is a hosted service that does not run here; only its broadcast is listened for.
 */
class SmsReceiveManager(private val activity: Activity, private val listener: SmsReceiveListener) {

    private var receiver: BroadcastReceiver? = null

    fun initAutomaticSmsReceiver() {
        // Each sign-up asks again; one registered receiver serves them all.
        if (receiver != null) return
        val smsReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val message = intent.getStringExtra(EXTRA_SMS_MESSAGE)
                if (message != null) listener.receiveSms(message) else listener.timeOut()
            }
        }
        val filter = IntentFilter(SMS_RETRIEVED_ACTION)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            activity.registerReceiver(smsReceiver, filter, SMS_SEND_PERMISSION, null, Context.RECEIVER_EXPORTED)
        else
            activity.registerReceiver(smsReceiver, filter, SMS_SEND_PERMISSION, null)
        receiver = smsReceiver
    }

    fun unRegisterSmsReceiver() {
        receiver?.let { activity.unregisterReceiver(it) }
        receiver = null
    }

    companion object {
        private const val SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED"
        private const val EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE"
        private const val SMS_SEND_PERMISSION = "com.google.android.gms.auth.api.phone.permission.SEND"
    }
}
