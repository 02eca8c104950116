package io.dalnorio.rightcar.utils

import android.os.Build
import io.dalnorio.rightcar.BuildConfig

/**
 * Build facts in one place: the app's flavour and version from BuildConfig, and the Android
 * version the app runs on.
 */
object BuildConfigUtils {

    val isApplicationBroTaxi: Boolean
        get() = BuildConfig.FLAVOR.startsWith("broTaxi", ignoreCase = true)

    val versionName: String
        get() = BuildConfig.VERSION_NAME

    fun isAtLeastO26(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    /**
     * True from API 30 (R), the first version above Q (29).
     */
    fun isMoreThanQ29(): Boolean = Build.VERSION.SDK_INT > Build.VERSION_CODES.Q

    fun isAtLeastT33(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
}
