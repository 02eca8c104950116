/*
 * Coordinates repeated booking refreshes. setUpdateNeed stores a snapshot and fires the callback
 * once. handleUpdateSuccessResult gets the refreshed data and compares its statuses with the
 * snapshot to decide whether to request one more refresh after a delay. The pending flag blocks
 * new requests until a result clears it.
 */
package io.dalnorio.rightcar.presentation.activities.booking.rental

import io.dalnorio.rightcar.domain.models.booking.responses.BookingItemFullData
import kotlinx.coroutines.delay

class BookingUpdateManager(
    val onBookingUpdateCallback: () -> Unit
) {

    private var isBookingUpdateNeed: Boolean = false
    private var isUpdateFirst: Boolean = true
    private var bookingItemFullDataLast: BookingItemFullData? = null

    /**
     * Calls made while a refresh is pending are ignored, so the snapshot is not replaced and the
     * callback does not fire twice.
     */
    fun setUpdateNeed(bookingInfo: BookingItemFullData){
       if (!isBookingUpdateNeed){
           isBookingUpdateNeed = true
           isUpdateFirst = true
           bookingItemFullDataLast = bookingInfo
           onBookingUpdateCallback()
       }
    }

    suspend fun handleUpdateSuccessResult(bookingInfo: BookingItemFullData?) {

        bookingInfo?.let {
            if (isBookingUpdateNeed){
                // A changed status, or a missing snapshot, ends the cycle without another
                // callback. A null result leaves the flag set.
                if (bookingItemFullDataLast == null || bookingItemFullDataLast?.isStatusesEquals(it) == false){
                    isBookingUpdateNeed = false
                }else{
                    // Statuses unchanged: wait before requesting another update
                    delay(10000)
                    onBookingUpdateCallback()
                    isBookingUpdateNeed = false
                }
            }
        }


    }
}
