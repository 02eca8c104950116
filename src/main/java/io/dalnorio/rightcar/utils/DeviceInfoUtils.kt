package io.dalnorio.rightcar.utils

import android.os.Build

/**
 * Describes the device for the sign-up request.
 */
object DeviceInfoUtils {

    /**
     * Manufacturer and model, e.g. "Google Pixel 7"; the model alone when it already starts with
     * the manufacturer.
     */
    fun getDeviceInfoModel(): String {
        val manufacturer = Build.MANUFACTURER.orEmpty()
        val model = Build.MODEL.orEmpty()
        return if (model.startsWith(manufacturer, ignoreCase = true)) model else "$manufacturer $model"
    }

    /**
     * Android version and API level, e.g. "Android 14 (API 34)".
     */
    fun getDeviceInfoOSVersion(): String =
        "Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})"
}
