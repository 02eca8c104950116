/*
 * Exercises the companion helpers of ObjectRentFlowType: lookup by name, deriving flows from
 * vehicle type and rent-mode lists, and converting a flow list to a comma-joined string and back.
 * The cases show where matching is exact and where it is not, how order and duplicates come out,
 * and what empty input produces.
 */
package io.dalnorio.rightcar.domain.models.inner.vehicles

import io.dalnorio.rightcar.domain.models.VehicleInfo
import io.dalnorio.rightcar.domain.models.inner.vehicles.ObjectRentFlowType.Booking
import io.dalnorio.rightcar.domain.models.inner.vehicles.ObjectRentFlowType.CarSharing
import io.dalnorio.rightcar.domain.models.inner.vehicles.ObjectRentFlowType.Companion.fromStringToRentFlows
import io.dalnorio.rightcar.domain.models.inner.vehicles.ObjectRentFlowType.Companion.getObjectRentTypeByName
import io.dalnorio.rightcar.domain.models.inner.vehicles.ObjectRentFlowType.Companion.getObjectRentTypesFromVehicles
import io.dalnorio.rightcar.domain.models.inner.vehicles.ObjectRentFlowType.Companion.rentFlowsToString
import io.dalnorio.rightcar.domain.models.inner.vehicles.ObjectRentFlowType.KickSharing
import io.dalnorio.rightcar.domain.models.inner.vehicles.ObjectRentFlowType.Undefined
import org.junit.Assert.assertEquals
import org.junit.Test

class ObjectRentFlowTypeTest {

    @Test
    fun byNameIsCaseSensitive() {
        assertEquals(KickSharing(), getObjectRentTypeByName("KickSharing"))
        // The lookup is case sensitive: a wrong case and null both give Undefined, not a failure.
        assertEquals(Undefined(), getObjectRentTypeByName("kicksharing"))
        assertEquals(Undefined(), getObjectRentTypeByName(null))
    }

    @Test
    fun flowsFromVehiclesAreOrderedByTypeDistinctAndWithoutBookingByDefault() {
        val vehicles = listOf(
            VehicleInfo("car", listOf("sharing", "booking")),
            VehicleInfo("scooter", listOf("sharing", "rent")),
            VehicleInfo("car", listOf("sharing")),
        )
        // Scooter sharing becomes KickSharing and comes before CarSharing even though a car is
        // listed first. The repeated car sharing entry appears once, and "rent" adds nothing.
        assertEquals(listOf(KickSharing(), CarSharing()), getObjectRentTypesFromVehicles(vehicles))
        // Booking is added only when asked for, and it goes after the sharing flows.
        assertEquals(listOf(KickSharing(), CarSharing(), Booking()), getObjectRentTypesFromVehicles(vehicles, withBooking = true))
        // An unknown vehicle type yields no flows, even with a booking mode.
        assertEquals(emptyList<ObjectRentFlowType>(), getObjectRentTypesFromVehicles(listOf(VehicleInfo("room", listOf("booking")))))
    }

    @Test
    fun flowsSurviveStringRoundTrip() {
        val flows = listOf(CarSharing(), Booking(), KickSharing())
        // Names are joined with a comma and a space.
        assertEquals("CarSharing, Booking, KickSharing", rentFlowsToString(flows))
        assertEquals(flows, fromStringToRentFlows(rentFlowsToString(flows)))
        // Parsing the string ignores case, unlike the by-name lookup, and it drops unknown names
        // such as "Other".
        assertEquals(listOf(CarSharing()), fromStringToRentFlows("CARSHARING, Other"))
        // An empty list survives the round trip as an empty list, not as a list holding Undefined.
        assertEquals(emptyList<ObjectRentFlowType>(), fromStringToRentFlows(rentFlowsToString(emptyList())))
    }
}
