/*
 * Keeps in-memory caches of contacts and acceptance statements fetched from GatewayNew. Each entry
 * is stored with the time it was saved, in milliseconds. The getOrLoad methods check their cache
 * lookup first and call the gateway only on a miss or an expired entry. Successful results are
 * cached before being returned. Per-object entries are keyed by object id, and a separate slot
 * holds the service-wide contacts, all held by the single shared instance.
 */
package io.dalnorio.rightcar.data.repositories

import io.dalnorio.rightcar.data.repositories.remote.GatewayNew
import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.domain.models.AcceptanceStatement
import io.dalnorio.rightcar.domain.models.contacts.Contacts
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class SupportRepositoryImpl @Inject constructor(
    private val gatewayNew: GatewayNew,
) : SupportRepository {
    init {
        Timber.e("SupportRepositoryImpl init")
    }

    /**
     * The pair holds the save time in milliseconds first, then the contacts; it stays null until
     * the first successful service-wide load.
     */
    private var serviceContactsInfo: Pair<Long, Contacts>? = null
    private val mapOfCachedContactsInfo: MutableMap<Long, Pair<Long, Contacts>> = mutableMapOf()
    private val mapOfCachedAcceptanceStatement: MutableMap<Long, Pair<Long, AcceptanceStatement>>
    = mutableMapOf()


    /**
     * Reads the same per-object map as getOrLoadContactsInfo but allows five minutes instead of
     * three, so it can still return an entry the loader would refetch.
     */
    override suspend fun getLocalCachedContactsInfo(objectId: Long): Contacts? {
        return if (!mapOfCachedContactsInfo.containsKey(objectId)) {
            null
        } else {
            val currentTime = System.currentTimeMillis()
            val (mils, contacts) = mapOfCachedContactsInfo[objectId] ?: return null
            // Example: saved at 1,000,000 ms and read at 1,300,000 ms gives 300,000 ms, exactly
            // five minutes, so it is still returned; one millisecond later it yields null.
            if (currentTime - mils <= TimeUnit.MINUTES.toMillis(5)) {
                contacts
            } else {
                null
            }
        }
    }

    override suspend fun getOrLoadContactsInfo(objectId: Long): NetworkResultNew<Contacts> {
        val cached = getFromCacheLastContactsResult(objectId)
        return if (cached != null) {
            cached
        }
        else {
            val res = gatewayNew.getContacts(objectId)
            if (res.isSuccess) {
                // Only successful results are saved, so after a failure the next call goes to the
                // gateway again.
                saveToCacheLastContactsResult(objectId, res.data!!)
            }
            res
        }
    }

    override suspend fun getOrLoadContactsInfo(): NetworkResultNew<Contacts> {
        val cached = getFromCacheLastContactsResult()
        return if (cached != null) {
            cached
        }
        else {
            val res = gatewayNew.getContacts()
            if (res.isSuccess) {
                saveToCacheLastContactsResult(contacts = res.data!!)
            }
            res
        }
    }

    override suspend fun getCachedOrLoadNewAcceptanceStatement(objectId: Long): NetworkResultNew<AcceptanceStatement> {
        val cached = getFromCacheLastAcceptanceStatementResult(objectId)
        return if (cached != null) {
            cached
        }
        else {
            val res = gatewayNew.getReceipt(objectId)
            // Unlike the contacts path, the data is null-checked before saving instead of forced
            // with !!.
            if (res.isSuccess && res.data != null) {
                saveToCacheLastAcceptanceStatementResult(objectId, res.data)
            }
            res
        }
    }



    // A null objectId refers to the service-wide contacts entry
    private fun getFromCacheLastContactsResult(objectId: Long? = null, timeExpires: Long = TimeUnit.MINUTES.toMillis(3)): NetworkResultNew<Contacts>? {
        // With the default timeExpires an entry counts as fresh for up to three minutes, boundary
        // included.
        val currentTime = System.currentTimeMillis()
        return if (objectId != null) {
            val (mils, contacts) = mapOfCachedContactsInfo[objectId] ?: return null
            if (currentTime - mils <= timeExpires) {
                NetworkResultNew(contacts)
            } else {
                null
            }
        }
        else if (serviceContactsInfo?.component1() != null && serviceContactsInfo?.component2() != null && currentTime - serviceContactsInfo!!.component1() <= timeExpires) {
            // This service-wide branch is reached only when objectId is null.
            NetworkResultNew(serviceContactsInfo!!.component2())
        }
        else {
            null
        }
    }

    private fun saveToCacheLastContactsResult(objectId: Long? = null, contacts: Contacts) {
        val currentTime = System.currentTimeMillis()
        if (objectId != null) {
            mapOfCachedContactsInfo[objectId] = currentTime to contacts
        }
        else {
            // Saving replaces any earlier entry; entries are never removed, only overwritten.
            serviceContactsInfo = currentTime to contacts
        }
    }

    private fun getFromCacheLastAcceptanceStatementResult(objectId: Long, timeExpires: Long = TimeUnit.MINUTES.toMillis(5)): NetworkResultNew<AcceptanceStatement>? {
        val currentTime = System.currentTimeMillis()
        // A missing key returns null, which the caller treats as a cache miss.
        val (mils, acceptance) = mapOfCachedAcceptanceStatement[objectId] ?: return null
        return if (currentTime - mils <= timeExpires) {
            NetworkResultNew(acceptance)
        } else {
            null
        }
    }

    private fun saveToCacheLastAcceptanceStatementResult(objectId: Long, acceptanceStatement: AcceptanceStatement) {
        val currentTime = System.currentTimeMillis()
        // Saving again resets the time stamp and restarts the five-minute window.
        mapOfCachedAcceptanceStatement[objectId] = currentTime to acceptanceStatement
    }

}
