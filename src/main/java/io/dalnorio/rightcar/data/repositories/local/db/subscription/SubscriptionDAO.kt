package io.dalnorio.rightcar.data.repositories.local.db.subscription

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import io.dalnorio.rightcar.domain.entities.subscription.SubscriptionData
import io.dalnorio.rightcar.domain.entities.subscription.SubscriptionsDataEntity

import kotlinx.coroutines.flow.Flow

/**
 * The subscriptions setup, one row, and the subscriptions bought. The flows emit again on every
 * change of the table.
 */
@Dao
interface SubscriptionDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(subscriptionsDataEntity: SubscriptionsDataEntity)

    /**
     * Replaces the saved setup: the old row is removed before the new one is stored, in one
     * transaction.
     */
    @Transaction
    suspend fun insertSingleSubscriptionsSetup(subscriptionsDataEntity: SubscriptionsDataEntity) {
        deleteSubscriptionsSetup()
        insert(subscriptionsDataEntity)
    }

    @Query("DELETE FROM subscriptions")
    suspend fun deleteSubscriptionsSetup()

    /**
     * Changes the saved row only; before a setup is saved there is no row and nothing is written.
     */
    @Query("UPDATE subscriptions SET subscriptions_bought = :subscriptionsBought")
    suspend fun updateSubscriptionsBought(subscriptionsBought: List<SubscriptionData>)

    @Query("SELECT * FROM subscriptions")
    fun getAllSubscriptionsSetupFlow(): Flow<List<SubscriptionsDataEntity>>

    @Query("SELECT * FROM subscriptions LIMIT 1")
    fun getFirstSubscriptionsDataEntity(): Flow<SubscriptionsDataEntity?>

    @Query("SELECT subscriptions_common_text FROM subscriptions LIMIT 1")
    fun getSubscriptionsSetupCommonText(): Flow<String?>
}
