/*
 * Writes one fully populated ObjectInfo into an Android Parcel, rewinds the parcel and reads it
 * back through CREATOR. It then checks that the copy equals the original and that reading used
 * exactly the bytes that were written. Nested lists, nullable fields and default-constructed
 * elements are all included, so every branch of the parcel code is exercised at least once.
 */
package io.dalnorio.rightcar.domain.models.objects.my

import android.os.Parcel
import io.dalnorio.rightcar.domain.models.Command
import io.dalnorio.rightcar.domain.models.InsuranceInfo
import io.dalnorio.rightcar.domain.models.ServerImageInfo
import io.dalnorio.rightcar.domain.models.geofence.GeofenceItem
import io.dalnorio.rightcar.domain.models.objects.utils.ObjectCardParameterData
import io.dalnorio.rightcar.domain.models.objects.utils.ObjectEnergy
import io.dalnorio.rightcar.domain.models.tariffs.AmountInfo
import io.dalnorio.rightcar.domain.models.tariffs.Tariff
import io.dalnorio.rightcar.domain.models.tariffs.TariffData
import io.dalnorio.rightcar.domain.models.tariffs.Tariffs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ObjectInfoParcelTest {

    @Test
    fun objectWithNestedListsSurvivesParcelRoundTrip() {
        // The same amount object is used by the tariff and by the insurance.
        val amount = AmountInfo("150", "RUB")
        // The object mixes filled values with nulls and default-built elements, such as Tariffs(2)
        // and ServerImageInfo(), so that null and default fields are written too.
        val original = ObjectInfo(
            id = 7L, number = "A123", status = ObjectInfo.STATUS_TAKEN, lat = 55.75, lon = 37.61, fuel = "50 l",
            tariff = Tariff("Minutes", TariffData(hold = amount), null, listOf("free parking")),
            tariffsList = listOf(Tariffs(1, "packet", "3 h", null, null, listOf("a", "b"), "warn", isSelected = true), Tariffs(2)),
            geofences = listOf(GeofenceItem("g1", name = "Centre")),
            type = "car", battery = null,
            energy = ObjectEnergy("80 %", "80%", 80, "2 h", "120 km"),
            lockInfo = LockObjectInfo("mechanic", "1234"),
            insurances = listOf(InsuranceInfo("i1", "Basic", null, amount)),
            parameters = listOf(ObjectCardParameterData("seats", "5", "")),
            commandList = listOf(Command("open", "Open", null, "Opens doors", isCommandPrimary = true)),
            isRegistrationNeed = true,
            imagesList = listOf(ServerImageInfo("https://example.org/1.png"), ServerImageInfo()),
            description = "desc",
        )
        val parcel = Parcel.obtain()
        try {
            original.writeToParcel(parcel, 0)
            // The read must start from the beginning; left at the end, it would read nothing that
            // was written.
            parcel.setDataPosition(0)
            val copy = ObjectInfo.CREATOR.createFromParcel(parcel)
            // The copy must equal the original, so every field has to come back in the right slot.
            assertEquals(original, copy)
            // A read that stops short of the written size means writing and reading disagree on
            // the fields.
            assertEquals(parcel.dataSize(), parcel.dataPosition())
        } finally {
            // The parcel is recycled even when an assertion fails.
            parcel.recycle()
        }
    }
}
