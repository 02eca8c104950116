/*
 * Carries the result of cancelling or finishing a booking: the booking id, number, start and end
 * times, duration and optional invoice. Callers can read objectId, invoiceData and getTitle
 * through the sealed base, so either result is handled the same way. Each variant is built from
 * BookingItemFullData by its companion factory. It is written to a Parcel in a fixed field order,
 * and its CREATOR reads the fields back in that same order.
 */
package io.dalnorio.rightcar.domain.models.inner.navigation

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.domain.models.booking.BookingInvoiceData
import io.dalnorio.rightcar.domain.models.booking.responses.BookingItemFullData

/**
 * Sealed with two variants, so a `when` over the base type is exhaustive without an else branch.
 */
sealed class BookingFinishResultSealed : Parcelable {

    abstract val objectId: Long?
    abstract val invoiceData: BookingInvoiceData?

    abstract fun getTitle(context: Context): String

    /**
     * Constructor fields are private and exposed only through read-only getters, so callers use
     * number, timeDateStart and similar names instead of the constructor names.
     */
    data class BookingCancelResult(
        private val bookingObjectId: Long?,
        private val bookingObjectNumber: String,
        private val bookingStartDateTime: String,
        private val bookingEndDateTime: String,
        private val bookingDurationTime: String,
        override val invoiceData: BookingInvoiceData?
    ) : BookingFinishResultSealed() {

        override val objectId: Long?
            get() = bookingObjectId

        val number: String
            get() = bookingObjectNumber

        val timeDateStart: String
            get() = bookingStartDateTime

        val timeDateEnd: String
            get() = bookingEndDateTime

        val durationTime: String
            get() = bookingDurationTime

        /**
         * Resolved from resources on each call, so the title follows the Context's current locale;
         * the finish variant differs only in which string resource it uses.
         */
        override fun getTitle(context: Context): String {
            return context.resources.getString(R.string.booking_cancel_result_dialog_title)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<BookingCancelResult> {
                // Must read in exactly the order writeToParcel writes: an int flag and then the id
                // only if the flag is non-zero, four strings, then an int flag and the invoice
                // only if that flag is non-zero. The `!!` throws if any of the four strings was
                // written as null.
                override fun createFromParcel(parcel: Parcel): BookingCancelResult {
                    return BookingCancelResult(
                        if (parcel.readInt() != 0) parcel.readLong() else null, parcel.readString()!!, parcel.readString()!!,
                        parcel.readString()!!, parcel.readString()!!,
                        if (parcel.readInt() != 0) BookingInvoiceData.CREATOR.createFromParcel(
                            parcel
                        ) else null
                    )
                }

                override fun newArray(size: Int): Array<BookingCancelResult?> {
                    return arrayOfNulls(size)
                }
            }

            /**
             * A missing number becomes "", and duration is always "" from this factory, so
             * durationTime is empty unless the constructor is called directly.
             */
            fun getBookingCancelResultFromBookingFullInfo(bookingItemFullData: BookingItemFullData) = BookingCancelResult(
                bookingItemFullData.getObjectId()?.toLong(),
                bookingItemFullData.getNumber() ?: "",
                bookingItemFullData.getTimeDateStart(),
                bookingItemFullData.getTimeDateEnd(),
                "",
                bookingItemFullData.getInvoiceInfo()
            )
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Parcel has no nullable long, so a 0/1 flag comes first; for example, id 42 writes 1
            // then 42L, and on reading, 1 != 0 leads to readLong() returning 42.
            if (bookingObjectId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(bookingObjectId)
            }
            parcel.writeString(bookingObjectNumber)
            parcel.writeString(bookingStartDateTime)
            parcel.writeString(bookingEndDateTime)
            parcel.writeString(bookingDurationTime)
            // The same flag scheme is used for the invoice, with flags passed through to its own
            // writeToParcel so it serialises into the same Parcel stream.
            if (invoiceData == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                invoiceData.writeToParcel(parcel, flags)
            }
        }

        /**
         * Returns 0 because no file descriptors or other special objects are written.
         */
        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * Same fields, parcel layout and factory as BookingCancelResult; only the title resource
     * differs.
     */
    data class BookingFinishResult(
        private val bookingObjectId: Long?,
        private val bookingObjectNumber: String,
        private val bookingStartDateTime: String,
        private val bookingEndDateTime: String,
        private val bookingDurationTime: String,
        override val invoiceData: BookingInvoiceData?
    ) : BookingFinishResultSealed() {

        override val objectId: Long?
            get() = bookingObjectId

        val number: String
            get() = bookingObjectNumber

        val timeDateStart: String
            get() = bookingStartDateTime

        val timeDateEnd: String
            get() = bookingEndDateTime

        val durationTime: String
            get() = bookingDurationTime

        override fun getTitle(context: Context): String {
            return context.resources.getString(R.string.booking_finish_result_dialog_title)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<BookingFinishResult> {
                override fun createFromParcel(parcel: Parcel): BookingFinishResult {
                    // Reads the layout written by writeToParcel below, in order; a mismatch would
                    // shift every later field.
                    return BookingFinishResult(
                        if (parcel.readInt() != 0) parcel.readLong() else null, parcel.readString()!!, parcel.readString()!!,
                        parcel.readString()!!, parcel.readString()!!,
                        if (parcel.readInt() != 0) BookingInvoiceData.CREATOR.createFromParcel(
                            parcel
                        ) else null
                    )
                }

                override fun newArray(size: Int): Array<BookingFinishResult?> {
                    return arrayOfNulls(size)
                }
            }

            /**
             * Number falls back to "" and duration is always "", as in the cancel factory.
             */
            fun getBookingFinishResultFromBookingFullInfo(bookingItemFullData: BookingItemFullData) = BookingFinishResult(
                bookingItemFullData.getObjectId()?.toLong(),
                bookingItemFullData.getNumber() ?: "",
                bookingItemFullData.getTimeDateStart(),
                bookingItemFullData.getTimeDateEnd(),
                "",
                bookingItemFullData.getInvoiceInfo()
            )
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Null id is written as flag 0 with no long, which createFromParcel turns back into
            // null.
            if (bookingObjectId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(bookingObjectId)
            }
            parcel.writeString(bookingObjectNumber)
            parcel.writeString(bookingStartDateTime)
            parcel.writeString(bookingEndDateTime)
            parcel.writeString(bookingDurationTime)
            if (invoiceData == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                invoiceData.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }
    }
}
