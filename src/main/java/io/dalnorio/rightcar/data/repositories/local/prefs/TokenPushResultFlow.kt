/*
 * Adapts a Flow<Preferences> into a Flow<ResultTokenWithErrorData>. Collecting it runs the source
 * through a TokenPushResultCollector, which emits one mapped result per snapshot.
 */
package io.dalnorio.rightcar.data.repositories.local.prefs

import androidx.datastore.preferences.core.Preferences
import io.dalnorio.rightcar.domain.models.inner.ResultTokenWithErrorData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TokenPushResultFlow(private val sourceFlow: Flow<Preferences>) : Flow<ResultTokenWithErrorData> {

    override suspend fun collect(collector: FlowCollector<ResultTokenWithErrorData>) {
        sourceFlow.collect(TokenPushResultCollector(collector))
    }

}
