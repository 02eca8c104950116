package io.dalnorio.rightcar.extensions

import android.content.Intent

/**
 * The extra that the push notification sets on the intent it opens the app with.
 */
private const val EXTRA_DEEP_LINK = "deeplink"
private const val DEEP_LINK_PUSH_NOTIFICATION = "push_notification"

/**
 * The host of the link that returns the user to the app after a bank card has been added.
 */
private const val DEEP_LINK_PAYMENTS_HOST = "payments"

fun Intent.isDeepLinkPayments(): Boolean = data?.host == DEEP_LINK_PAYMENTS_HOST

fun Intent.isDeepLinkPushes(): Boolean = getStringExtra(EXTRA_DEEP_LINK) == DEEP_LINK_PUSH_NOTIFICATION
