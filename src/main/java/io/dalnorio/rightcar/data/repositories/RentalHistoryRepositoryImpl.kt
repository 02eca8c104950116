/*
 * Forwards rental history calls to RestGateway. getRentalTrack checks the rental-track table first
 * and calls the network only on a miss. A loaded non-empty track is stored with the time it was
 * saved, so later calls for the same rental never reach the server. The track table is keyed by
 * the rental id as a String.
 */
package io.dalnorio.rightcar.data.repositories

import io.dalnorio.rightcar.data.repositories.local.db.AppRoomDatabase
import io.dalnorio.rightcar.data.repositories.local.db.rental.RentalTrackDAO
import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.data.repositories.remote.rest.RestGateway
import io.dalnorio.rightcar.domain.entities.rental.RentalTrackDataEntity
import io.dalnorio.rightcar.domain.entities.rental.TrackInfo
import io.dalnorio.rightcar.domain.models.InsuranceInfo
import io.dalnorio.rightcar.domain.models.history.rentals.RentalInvoiceData
import io.dalnorio.rightcar.domain.models.history.rentals.RentalItemData
import io.dalnorio.rightcar.domain.models.history.rentals.RentalObjectInfo
import io.dalnorio.rightcar.extensions.TimeExtensions
import javax.inject.Inject

/**
 * Rental history calls go to the REST gateway; the track of a finished rental does not change, so
 * it is kept in Room once loaded.
 */
class RentalHistoryRepositoryImpl @Inject constructor(
    private val restGateway: RestGateway,
    appRoomDatabase: AppRoomDatabase,
) : RentalHistoryRepository {

    /**
     * Taken once from the database when the repository is built.
     */
    private val rentalTrackDao: RentalTrackDAO = appRoomDatabase.rentalTrackDao()

    override suspend fun getRentalArchiveView(rentalId: Long): NetworkResultNew<RentalItemData> =
        restGateway.getRentalArchiveView(rentalId)

    override suspend fun getRentalArchiveObjectWithModel(rentalId: Long): NetworkResultNew<RentalObjectInfo> =
        restGateway.getRentalArchiveObjectWithModel(rentalId)

    override suspend fun getRentalArchiveInsurance(rentalId: Long): NetworkResultNew<InsuranceInfo> =
        restGateway.getRentalArchiveInsurance(rentalId)

    override suspend fun getRentalTrack(rentalId: Long): NetworkResultNew<List<TrackInfo>> {
        // The key is the id as text, e.g. 42L looks up "42". A row whose tracks are null counts as
        // a miss and falls through to the network.
        rentalTrackDao.getRentalTrackByRentalIdSync(rentalId.toString())?.tracks?.let { savedTracks ->
            return NetworkResultNew(savedTracks)
        }

        val response = restGateway.getRentalTrackInfo(rentalId)
        // Only the failure is carried over; any data in a failed response is dropped.
        if (!response.isSuccess) return NetworkResultNew(failure = response.failure)

        // Null data or a null track list becomes an empty list.
        val tracks = response.data?.tracks.orEmpty()
        // An empty track is not saved, so it is asked for again next time.
        if (tracks.isNotEmpty()) {
            // The save time comes from TimeExtensions at the moment of writing.
            rentalTrackDao.insertSingleRentalTrack(
                RentalTrackDataEntity(
                    rentalId = rentalId.toString(),
                    timeForSaveUtc = TimeExtensions.getCurrentTimestamp(),
                    tracks = tracks
                )
            )
        }

        // An empty track is still returned as a success.
        return NetworkResultNew(tracks)
    }

    override suspend fun getInvoiceView(invoiceId: Long): NetworkResultNew<RentalInvoiceData> =
        restGateway.getInvoiceView(invoiceId)
}
