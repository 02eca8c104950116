/*
 * Picks which main activity a rental flow should open and returns its intent without starting it.
 * A known flow type maps straight to its activity. A null or any other type falls back on a
 * boolean resource that chooses between the kick and car-sharing screens.
 */
package io.dalnorio.rightcar.presentation.common

import android.content.Context
import android.content.Intent
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.domain.models.inner.vehicles.ObjectRentFlowType
import io.dalnorio.rightcar.presentation.activities.booking.main.BookingActivity
import io.dalnorio.rightcar.presentation.activities.main_carsharing.MainCarSharingActivity
import io.dalnorio.rightcar.presentation.activities.main_kick.MainKickActivity

class NavigationBetweenActivities {

    companion object {
        /**
         * The when checks the subtypes in order and the first match wins; the caller decides how
         * to launch the returned intent.
         */
        fun getIntentForFlowActivity(context: Context, objectRentFlowType: ObjectRentFlowType?): Intent {
            return when {
                objectRentFlowType is ObjectRentFlowType.CarSharing -> {
                    getCarSharingActivityIntent(context)
                }
                objectRentFlowType is ObjectRentFlowType.Booking -> {
                    getBookingActivityIntent(context)
                }
                objectRentFlowType is ObjectRentFlowType.KickSharing -> {
                    getKickSharingActivityIntent(context)
                }
                else -> {
                    // Fallback case: for example, a null flow type with use_multi_rent_activity
                    // set to true yields the MainKickActivity intent, and with it false yields the
                    // MainCarSharingActivity intent.
                    if (context.resources.getBoolean(R.bool.use_multi_rent_activity)) {
                        getKickSharingActivityIntent(context)
                    } else {
                        getCarSharingActivityIntent(context)
                    }
                }
            }
        }

        private fun getCarSharingActivityIntent(context: Context): Intent {
            return MainCarSharingActivity.newAuthorizedInstance(context)
        }

        private fun getKickSharingActivityIntent(context: Context): Intent {
            return MainKickActivity.newAuthorizedInstance(context)
        }

        private fun getBookingActivityIntent(context: Context): Intent {
            return BookingActivity.newInstance(context)
        }
    }
}
