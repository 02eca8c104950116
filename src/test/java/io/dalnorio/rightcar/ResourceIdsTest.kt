/*
 * Checks under Robolectric that three resource ids keep fixed numeric values and still resolve:
 * the app name to its text, and the layout and view id to their entry names.
 */
package io.dalnorio.rightcar

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Ids given in src/main/java/io/dalnorio/rightcar/R.java keep their values in the generated R. */
@RunWith(RobolectricTestRunner::class)
class ResourceIdsTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun pinnedIdsKeepGivenValuesAndResolve() {
        // Each pair asserts the number first, then the lookup, so a renumbered id fails on its
        // first assert.
        assertEquals(0x7f120036, R.string.app_name)
        assertEquals("RightCar", context.getString(R.string.app_name))
        assertEquals(0x7f0d00c6, R.layout.item_booking_slot)
        assertEquals("item_booking_slot", context.resources.getResourceEntryName(R.layout.item_booking_slot))
        assertEquals(0x7f0a053d, R.id.value)
        assertEquals("value", context.resources.getResourceEntryName(R.id.value))
    }
}
