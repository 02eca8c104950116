package io.dalnorio.rightcar.utils.rental.rentFlows

import androidx.fragment.app.Fragment
import io.dalnorio.rightcar.domain.models.inner.vehicles.ObjectRentFlowType
import io.dalnorio.rightcar.presentation.common.NavigationBetweenActivities

/**
 * Moving between the main screens of the rent flows.
 */
object RentFlowUtils {

    /**
     * Opens the main screen of objectRentFlowType in place of the fragment's one, as the menu's
     * flow switch does; the flow already shown stays as it is.
     */
    fun switchBetweenRentFlowTypes(fragment: Fragment, objectRentFlowType: ObjectRentFlowType) {
        val activity = fragment.requireActivity()
        val intent =
            NavigationBetweenActivities.getIntentForFlowActivity(activity, objectRentFlowType)
        if (intent.component?.className == activity.javaClass.name) return
        activity.startActivity(intent)
        activity.finish()
    }
}
