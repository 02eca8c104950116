package io.dalnorio.rightcar.data.repositories

import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.domain.entities.rental.TrackInfo
import io.dalnorio.rightcar.domain.models.InsuranceInfo
import io.dalnorio.rightcar.domain.models.history.rentals.RentalInvoiceData
import io.dalnorio.rightcar.domain.models.history.rentals.RentalItemData
import io.dalnorio.rightcar.domain.models.history.rentals.RentalObjectInfo

/**
 * A finished rental of the history: its details, object, insurance, driven track and invoices.
 */
interface RentalHistoryRepository {

    suspend fun getRentalArchiveView(rentalId: Long): NetworkResultNew<RentalItemData>

    suspend fun getRentalArchiveObjectWithModel(rentalId: Long): NetworkResultNew<RentalObjectInfo>

    suspend fun getRentalArchiveInsurance(rentalId: Long): NetworkResultNew<InsuranceInfo>

    /**
     * A track saved earlier is served from Room without a request; a loaded one is saved there.
     */
    suspend fun getRentalTrack(rentalId: Long): NetworkResultNew<List<TrackInfo>>

    suspend fun getInvoiceView(invoiceId: Long): NetworkResultNew<RentalInvoiceData>
}
