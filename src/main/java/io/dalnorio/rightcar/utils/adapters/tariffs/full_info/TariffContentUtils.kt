package io.dalnorio.rightcar.utils.adapters.tariffs.full_info

import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.domain.models.tariffs.Tariff
import io.dalnorio.rightcar.domain.models.tariffs.TariffData
import io.dalnorio.rightcar.domain.models.tariffs.Tariffs

/**
 * Builds the full tariff info from a tariff's prices. Before the reserve the rows show what the
 * reserve, the hold and the trip start cost; after it only the trip start is still to come. A
 * price the server did not send gives no row, and a zero hold is not shown.
 */
object TariffContentUtils {

    /**
     * For an object already reserved by the user, from the tariff of its rental.
     */
    object AfterReserve {

        fun generateFullTariffInfoForPacketKickSharing(tariff: Tariff): TariffFullInfo =
            generateAfterReserve(tariff)

        fun generateFullTariffInfoForMinutesKickSharing(tariff: Tariff, isSubscriptionActive: Boolean): TariffFullInfo =
            generateAfterReserve(tariff)

        fun generateFullTariffInfoForPacketCarSharing(tariff: Tariff): TariffFullInfo =
            generateAfterReserve(tariff)

        fun generateFullTariffInfoForMinutesCarSharing(tariff: Tariff): TariffFullInfo =
            generateAfterReserve(tariff)

        private fun generateAfterReserve(tariff: Tariff): TariffFullInfo = TariffFullInfo(
            tariffName = tariff.title,
            tariffDetails = listOfNotNull(startTripDetail(tariff.tariffData)),
            tariffBenefits = tariff.tariffBenefits.orEmpty()
        )
    }

    /**
     * For a free object, from the tariff the user picks before reserving.
     */
    object BeforeReserve {

        fun generateFullTariffInfoForPacketKickSharing(tariffs: Tariffs): TariffFullInfo =
            generateBeforeReserve(tariffs)

        fun generateFullTariffInfoForMinutesKickSharing(tariffs: Tariffs, isSubscriptionActive: Boolean): TariffFullInfo =
            generateBeforeReserve(tariffs)

        fun generateFullTariffInfoForPacketCarSharing(tariffs: Tariffs): TariffFullInfo =
            generateBeforeReserve(tariffs)

        fun generateFullTariffInfoForMinutesCarSharing(tariffs: Tariffs): TariffFullInfo =
            generateBeforeReserve(tariffs)

        private fun generateBeforeReserve(tariffs: Tariffs): TariffFullInfo = TariffFullInfo(
            tariffName = tariffs.title,
            tariffDetails = listOfNotNull(
                reserveDetail(tariffs.tariffData),
                holdDetail(tariffs.tariffData),
                startTripDetail(tariffs.tariffData)
            ),
            tariffBenefits = tariffs.tariffBenefits.orEmpty()
        )
    }

    private fun reserveDetail(tariffData: TariffData?): TariffDetailInfo? =
        tariffData?.getFullReservePaidValue()?.let {
            TariffDetailInfo(R.string.tariff_full_info_screen_details_rental_reserved_label, it)
        }

    private fun holdDetail(tariffData: TariffData?): TariffDetailInfo? =
        tariffData?.getFullHoldValue(true)?.let {
            TariffDetailInfo(R.string.tariff_full_info_screen_details_hold_label, it)
        }

    private fun startTripDetail(tariffData: TariffData?): TariffDetailInfo? =
        tariffData?.getFullStartTripValue()?.let {
            TariffDetailInfo(R.string.tariff_full_info_screen_details_rental_start_label, it)
        }
}
