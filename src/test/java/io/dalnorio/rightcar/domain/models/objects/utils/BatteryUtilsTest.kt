/*
 * Checks the string extensions that pull range, percent and time out of a battery string of the
 * form "km | percent | time", and the battery-level thresholds. It also checks how
 * ObjectsFreeCoords and ObjectInfo pick their fuel text and battery percent from energy data, the
 * fuel field and the battery string, in that order of preference.
 */
package io.dalnorio.rightcar.domain.models.objects.utils

import io.dalnorio.rightcar.domain.models.objects.free.ObjectsFreeCoords
import io.dalnorio.rightcar.domain.models.objects.my.ObjectInfo
import org.junit.Assert.assertEquals
import org.junit.Test

class BatteryUtilsTest {

    /**
     * The three segments are range, percent and time, separated by " | ".
     */
    private val states = "12.5 км | 40% | 5 мин"

    @Test
    fun percentIsFirstDigitsWithPercentSign() {
        assertEquals("40", states.getBatteryPercent())
        assertEquals("40%", states.getBatteryPercent(returnOnlyValue = false))
        // With no digits followed by a percent sign, the percent is "0".
        assertEquals("0", "12 км".getBatteryPercent())
    }

    @Test
    fun kmsIsFirstSegmentAndTimeIsThird() {
        // The range keeps the leading digits only, so "12.5" is cut to "12", not rounded.
        assertEquals("12", states.getBatteryKms())
        assertEquals("12.5 км", states.getBatteryKms(returnOnlyValue = false))
        assertEquals("5", states.getBatteryTime())
        // A missing third segment gives a time of zero, with its unit kept when the full form is
        // asked for.
        assertEquals("0 мин", "12 км | 40%".getBatteryTime(returnOnlyValue = false))
        // An empty string gives a range of "0".
        assertEquals("0", "".getBatteryKms())
    }

    @Test
    fun stateThresholds() {
        // The bounds are 30 and below for Low, 31 to 55 for Middle and 56 and above for Full; an
        // unparsable string counts as Low.
        assertEquals(ObjectBatteryLevel.Low, "30%".getBatteryState())
        assertEquals(ObjectBatteryLevel.Middle, "31%".getBatteryState())
        assertEquals(ObjectBatteryLevel.Middle, "55%".getBatteryState())
        assertEquals(ObjectBatteryLevel.Full, "56%".getBatteryState())
        assertEquals(ObjectBatteryLevel.Low, "none".getBatteryState())
    }

    @Test
    fun freeObjectFuelFallsBackFromPrettyToFuelToBattery() {
        val energy = ObjectEnergy(pretty = "80 %")
        // Pretty energy text wins over both fuel and the battery string.
        assertEquals("80 %", ObjectsFreeCoords(energy = energy, fuel = "50 l", battery = states).getFuel())
        assertEquals("50 l", ObjectsFreeCoords(energy = ObjectEnergy(), fuel = "50 l", battery = states).getFuel())
        // When fuel is empty, the raw battery string is returned whole; with nothing set at all,
        // the result is "".
        assertEquals(states, ObjectsFreeCoords(fuel = "", battery = states).getFuel())
        assertEquals("", ObjectsFreeCoords().getFuel())
    }

    @Test
    fun freeObjectPercentPrefersEnergy() {
        val withEnergy = ObjectsFreeCoords(energy = ObjectEnergy(percent = "80%", percentValue = 80), battery = states)
        // A percent in the energy data takes precedence, and returnOnlyValue strips the sign, so
        // "80%" gives "80".
        assertEquals("80", withEnergy.getBatteryPercent(returnOnlyValue = true))
        assertEquals(80, withEnergy.batteryPercentInt)
        // A blank energy percent falls back to the battery string. Here the default result keeps
        // the sign, while the plain string extension's default returns the bare value.
        assertEquals("40%", ObjectsFreeCoords(energy = ObjectEnergy(percent = " "), battery = states).getBatteryPercent())
        assertEquals(ObjectBatteryLevel.Low, ObjectsFreeCoords().getBatteryState())
    }

    /**
     * Builds an ObjectInfo in which only type, battery, energy, fuel and description are set.
     */
    private fun objectInfo(energy: ObjectEnergy?, fuel: String?, battery: String?) =
        ObjectInfo(type = "car", battery = battery, energy = energy, fuel = fuel, description = null)

    @Test
    fun objectInfoFuelFallsBackFromPrettyToFuelToBattery() {
        assertEquals("80 %", objectInfo(ObjectEnergy(pretty = "80 %"), "50 l", states).getFuel())
        assertEquals("50 l", objectInfo(null, "50 l", states).getFuel())
        // An empty pretty text and a null fuel fall through to the battery string.
        assertEquals(states, objectInfo(ObjectEnergy(pretty = ""), null, states).getFuel())
        assertEquals("", objectInfo(null, null, null).getFuel())
    }

    @Test
    fun objectInfoPercentPrefersEnergy() {
        val withEnergy = objectInfo(ObjectEnergy(percent = "80%", percentValue = 80), null, states)
        assertEquals("80%", withEnergy.getBatteryPercent())
        assertEquals(80, withEnergy.batteryPercentInt)
        // Energy data with no percent falls back to parsing the battery string, giving "40".
        assertEquals("40", objectInfo(ObjectEnergy(), null, states).getBatteryPercent(returnOnlyValue = true))
        // A blank battery string gives a percent of 0.
        assertEquals(0, objectInfo(null, null, " ").batteryPercentInt)
    }
}
