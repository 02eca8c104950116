package io.dalnorio.rightcar.utils

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

/**
 * Builds the parts of multipart requests: plain text fields and photo files.
 */
object RetrofitUtils {

    fun createPartFromString(value: String): RequestBody =
        value.toRequestBody(MultipartBody.FORM)

    /**
     * The part carries the file under partName, with the file's own name as its file name.
     */
    fun prepareFilePart(partName: String, file: File): MultipartBody.Part =
        MultipartBody.Part.createFormData(
            partName,
            file.name,
            file.asRequestBody("image/*".toMediaTypeOrNull())
        )
}
