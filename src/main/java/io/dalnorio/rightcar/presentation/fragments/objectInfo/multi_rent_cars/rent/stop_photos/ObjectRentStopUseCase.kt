/*
 * Backs the car finish-photos screen. It reads the rental feedback setup from the local Room
 * database, uploads photos and comments as one multipart request through the Api, and stops the
 * rent through the gateway. Only the upload is wrapped in safeApiCallNew here; the other two calls
 * return whatever the database or the gateway returns.
 */
package io.dalnorio.rightcar.presentation.fragments.objectInfo.multi_rent_cars.rent.stop_photos

import android.content.Context
import io.dalnorio.rightcar.data.repositories.local.db.AppRoomDatabase
import io.dalnorio.rightcar.data.repositories.remote.GatewayNew
import io.dalnorio.rightcar.data.repositories.remote.api.Api
import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.domain.entities.setup.SetupRentalFeedback
import io.dalnorio.rightcar.domain.models.Message
import io.dalnorio.rightcar.domain.models.rentSummary.RentSummary
import io.dalnorio.rightcar.presentation.base.BaseRepository
import io.dalnorio.rightcar.utils.RetrofitUtils
import java.io.File
import javax.inject.Inject
import okhttp3.MultipartBody

/**
 * Requests of the car finish-photos screen: the feedback setup, the feedback (photos by field
 * name and the comment by field name) and the rent stop.
 */
class ObjectRentStopUseCase @Inject constructor(
    context: Context,
    private val api: Api,
    private val gatewayNew: GatewayNew,
    private val appRoomDatabase: AppRoomDatabase,
) : BaseRepository(context) {

    suspend fun fetchSetupRentalFeedback(): SetupRentalFeedback? =
        appRoomDatabase.setupDao().getSetup()?.rentalsFeedback

    suspend fun sendPhotos(
        objectId: Long,
        photoWithUserComment: Map<String, String>,
        commentForRentalFeedback: Map<String, String>?,
    ): NetworkResultNew<Message> {
        // Map keys become the multipart field names and the values are file paths. Two photos and
        // one comment send three parts, photos first, with the object id sent as a separate text
        // part.
        val photoParts = photoWithUserComment.map { RetrofitUtils.prepareFilePart(it.key, File(it.value)) }
        val commentParts = commentForRentalFeedback.orEmpty().map {
            MultipartBody.Part.createFormData(it.key, it.value)
        }
        return safeApiCallNew {
            api.sendObjectRentFeedbackC(
                RetrofitUtils.createPartFromString(objectId.toString()),
                photoParts + commentParts
            )
        }
    }

    suspend fun cancelRentObject(objectId: Long): NetworkResultNew<RentSummary> =
        gatewayNew.cancelObjectRent(objectId, 0L)
}
