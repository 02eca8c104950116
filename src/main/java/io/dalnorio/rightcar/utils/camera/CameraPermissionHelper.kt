package io.dalnorio.rightcar.utils.camera

import android.content.Context
import java.io.File

/**
 * Where the camera screen writes a photo and the screens that asked for it find it: by file name, in the
 * app cache.
 */
object CameraPermissionHelper {

    fun getOrCreateImageFile(context: Context, fileName: String): File {
        val file = File(context.cacheDir, fileName)
        if (!file.exists()) file.createNewFile()
        return file
    }
}
