/*
 * Supplies a fixed list of three drawable resource ids used as the booking screen's main images.
 */
package io.dalnorio.rightcar.utils.data_generator

import io.dalnorio.rightcar.R

object DataGenerator {
    fun getImagesFromBookingMain(): List<Int> {
        return listOf(
            R.drawable.img_booking_main_image_1,
            R.drawable.img_booking_main_image_2,
            R.drawable.img_booking_main_image_3,
        )
    }
}
