package io.dalnorio.rightcar.presentation.base

import android.content.Context
import android.util.Base64
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.MalformedJsonException
import io.dalnorio.rightcar.data.repositories.remote.rest.Failure
import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.domain.models.error.Reasons
import io.dalnorio.rightcar.utils.CrashlyticsUtils
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.CancellationException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import retrofit2.HttpException
import timber.log.Timber

/**
 * Base of the gateways: runs one request and gives its outcome as a NetworkResultNew, the parsed
 * body as data or a Failure. A non-2xx answer keeps its HTTP status in errorStatus and the
 * server's error body (`name`, `message`, `code`, `reasons`) in the other Failure fields, so a
 * 401 or 403 reads as an invalid token; a timeout, a lost connection and an unreadable body set
 * their own flags. Cancellation is not caught.
 */
abstract class BaseRepository(protected val context: Context) {

    /**
     * With isCheckTokenValidationForCheckJwtToken, a refused token is reported as a non-fatal
     * that tells whether the JWT sent had already expired.
     */
    suspend fun <T : Any> safeApiCallNew(
        isCheckTokenValidationForCheckJwtToken: Boolean = false,
        call: suspend () -> T
    ): NetworkResultNew<T> = safeApiCallOld(isCheckTokenValidationForCheckJwtToken, true, true, call)

    suspend fun <T : Any> safeApiCall(call: suspend () -> T): NetworkResultNew<T> =
        safeApiCallOld(false, true, true, call)

    /**
     * Without isParseErrorBody a failed answer keeps only its status and raw body; without
     * isParseErrorReasons the server's reasons are left out.
     */
    suspend fun <T : Any> safeApiCallOld(
        isCheckTokenValidationForCheckJwtToken: Boolean,
        isParseErrorBody: Boolean,
        isParseErrorReasons: Boolean,
        call: suspend () -> T
    ): NetworkResultNew<T> = try {
        NetworkResultNew(data = call())
    } catch (e: CancellationException) {
        throw e
    } catch (e: HttpException) {
        val failure = httpFailure(e, isParseErrorBody, isParseErrorReasons)
        if (isCheckTokenValidationForCheckJwtToken && failure.isTokenInvalidate()) reportRefusedToken(e)
        NetworkResultNew(failure = failure)
    } catch (e: SocketTimeoutException) {
        NetworkResultNew(failure = Failure(isSocketTimeoutException = true, throwable = e))
    } catch (e: MalformedJsonException) {
        // JsonReader reports a malformed body as an IOException; it is not a network failure.
        NetworkResultNew(failure = Failure(isJsonSyntaxException = true, throwable = e))
    } catch (e: IOException) {
        NetworkResultNew(failure = Failure(isNetworkError = true, throwable = e))
    } catch (e: JsonParseException) {
        NetworkResultNew(failure = Failure(isJsonSyntaxException = true, throwable = e))
    } catch (e: Exception) {
        Timber.e(e, "Request failed")
        NetworkResultNew(failure = Failure(errorMessage = e.message, throwable = e))
    }

    private fun httpFailure(e: HttpException, isParseErrorBody: Boolean, isParseErrorReasons: Boolean): Failure {
        val responseBody = e.response()?.errorBody()
        val bodyText = responseBody?.string().orEmpty()
        val serverError = if (isParseErrorBody) parseServerError(bodyText) else null
        return Failure(
            isServerError = e.code() >= 500,
            errorCode = serverError?.code,
            errorStatus = e.code(),
            // The body was read above, so a fresh copy is kept for callers that read it again.
            errorBody = bodyText.toResponseBody(responseBody?.contentType()),
            errorMessage = serverError?.message,
            errorName = serverError?.name ?: e.message(),
            throwable = e,
            reasons = if (isParseErrorReasons) serverError?.reasons else null
        )
    }

    private fun parseServerError(bodyText: String): ServerErrorData? = try {
        errorGson.fromJson(bodyText, ServerErrorData::class.java)
    } catch (e: JsonParseException) {
        null
    }

    /**
     * Tells whether the refused JWT had expired (its `exp` claim) or was refused while still valid.
     */
    private fun reportRefusedToken(e: HttpException) {
        val header = e.response()?.raw()?.request?.header("Authorization").orEmpty()
        val payload = header.substringAfterLast(' ').split('.').getOrNull(1)
        val expiresAtSeconds = try {
            payload?.let {
                JSONObject(String(Base64.decode(it, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)))
                    .optLong("exp", 0L)
            }
        } catch (ex: Exception) {
            null
        }
        val state = when {
            expiresAtSeconds == null || expiresAtSeconds == 0L -> "without a readable expiry"
            expiresAtSeconds * 1000 <= System.currentTimeMillis() -> "expired at $expiresAtSeconds"
            else -> "still valid until $expiresAtSeconds"
        }
        CrashlyticsUtils.sendThrowableNonFatal("Token refused with status ${e.code()}, $state")
    }

    /**
     * A server error body as the backend (Yii2) writes it.
     */
    private data class ServerErrorData(
        @Expose
        @SerializedName("name")
        val name: String? = null,
        @Expose
        @SerializedName("message")
        val message: String? = null,
        @Expose
        @SerializedName("code")
        val code: Int? = null,
        @Expose
        @SerializedName("reasons")
        val reasons: Reasons? = null
    )

    private companion object {
        val errorGson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
    }
}
