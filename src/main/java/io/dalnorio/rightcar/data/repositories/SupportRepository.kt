package io.dalnorio.rightcar.data.repositories

import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.domain.models.AcceptanceStatement
import io.dalnorio.rightcar.domain.models.contacts.Contacts

/**
 * Support contacts of the service or of one object's owner, and an object's acceptance statement,
 * each served from a short-lived cache before the network is asked.
 */
interface SupportRepository {

    suspend fun getLocalCachedContactsInfo(objectId: Long): Contacts?

    suspend fun getOrLoadContactsInfo(objectId: Long): NetworkResultNew<Contacts>

    suspend fun getOrLoadContactsInfo(): NetworkResultNew<Contacts>

    suspend fun getCachedOrLoadNewAcceptanceStatement(objectId: Long): NetworkResultNew<AcceptanceStatement>
}
