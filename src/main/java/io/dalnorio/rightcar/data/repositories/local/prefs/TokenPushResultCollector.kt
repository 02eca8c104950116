/*
 * Maps each Preferences snapshot to a ResultTokenWithErrorData that holds the stored push token
 * and its generation error, then emits it to the wrapped collector. TokenPushResultFlow uses it to
 * adapt DataStore data.
 */
package io.dalnorio.rightcar.data.repositories.local.prefs

import androidx.datastore.preferences.core.Preferences
import io.dalnorio.rightcar.data.repositories.local.prefs.UserPreferencesImpl.Companion.KEY_TOKEN_PUSH_GENERATE_ERROR
import io.dalnorio.rightcar.data.repositories.local.prefs.UserPreferencesImpl.Companion.KEY_TOKEN_PUSH_VALUE
import io.dalnorio.rightcar.domain.models.inner.ResultTokenWithErrorData
import kotlinx.coroutines.flow.FlowCollector

class TokenPushResultCollector<T>(private val collector: FlowCollector<ResultTokenWithErrorData>): FlowCollector<T> {

    override suspend fun emit(value: T) {
        val pref = value as Preferences

        val tokenOrErrorMessage = pref[KEY_TOKEN_PUSH_VALUE] ?: ""
        // A blank stored token is replaced by a placeholder text
        val tokenOrErrorMessage2 = if (tokenOrErrorMessage.isBlank()) "tokenPUSH is empty" else tokenOrErrorMessage
        // A missing error key stays null. saveTokenPushGenerationResult stores "" when there is no
        // error, so after a save this reads "" rather than null.
        val errorMessage = pref[KEY_TOKEN_PUSH_GENERATE_ERROR]

        val tokenWithErrorData = ResultTokenWithErrorData(tokenOrErrorMessage2, errorMessage)

        collector.emit(tokenWithErrorData)
    }

}
