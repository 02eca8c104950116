/*
 * Describes a failed remote call through kind-of-failure flags, status and error codes, the raw
 * error body, parsed reasons and the cause, and turns these into checks and user-facing text. The
 * predicate methods read only errorStatus and errorCode, while the two message builders test the
 * boolean flags first and fall back to the server's message text.
 */
package io.dalnorio.rightcar.data.repositories.remote.rest

import android.content.Context
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.domain.models.error.Reasons
import okhttp3.ResponseBody

data class Failure(
    val isNetworkError: Boolean = false,
    val isServerError: Boolean = false,
    val isSocketTimeoutException: Boolean = false,
    val isJsonSyntaxException: Boolean = false,
    val errorCode: Int? = null,
    val errorStatus: Int? = null,
    val errorBody: ResponseBody? = null,
    val errorMessage: String? = null,
    val errorName: String? = null,
    val throwable: Throwable? = null,
    val reasons: Reasons? = null
) {
    /**
     * True for errorStatus 401 or 403, or for errorCode 403; an errorCode of 401 on its own gives
     * false.
     */
    fun isTokenInvalidate() = errorStatus == 403 || errorStatus == 401 || errorCode == 403

    fun isRentalInvalidateError() = errorStatus == 422

    fun isTimeoutError() = errorStatus == 504

    /**
     * Prefers errorMessage, then errorName, and gives an empty string when both are null.
     */
    fun getErrorMessageText(): String =
        errorMessage ?: errorName ?: ""

    /**
     * Branch order decides the text when several flags are set: a failure with both isNetworkError
     * and isServerError gets the no-connection title and message. Only the network branch sets a
     * title, and a JSON syntax failure shares the bad-server message.
     */
    fun getExceptionMessage(context: Context, ): ErrorMessageData = when {
        isNetworkError -> ErrorMessageData(
            title = context.resources.getString(R.string.bottom_dialog_error_not_internet_connection_title),
            message = context.resources.getString(R.string.bottom_dialog_error_not_internet_connection_content)
        )
        isSocketTimeoutException -> ErrorMessageData(message = context.getString(R.string.error_timeout_connection))
        isServerError -> ErrorMessageData(message = context.getString(R.string.error_bad_server))
        isJsonSyntaxException -> ErrorMessageData(message = context.getString(R.string.error_bad_server))
        else -> ErrorMessageData(message = getErrorMessageText())
    }

    /**
     * Uses the same branches and strings as getExceptionMessage, so both give equal results for
     * any Failure.
     */
    fun getExceptionMessageForPaging(context: Context, ): ErrorMessageData = when {
        isNetworkError -> ErrorMessageData(
            title = context.resources.getString(R.string.bottom_dialog_error_not_internet_connection_title),
            message = context.resources.getString(R.string.bottom_dialog_error_not_internet_connection_content)
        )
        isSocketTimeoutException -> ErrorMessageData(message = context.getString(R.string.error_timeout_connection))
        isServerError -> ErrorMessageData(message = context.getString(R.string.error_bad_server))
        isJsonSyntaxException -> ErrorMessageData(message = context.getString(R.string.error_bad_server))
        else -> ErrorMessageData(message = getErrorMessageText())
    }

}
