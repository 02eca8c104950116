/*
 * Sealed set of next destinations: BankCards and Main carry the rent flow to continue with, and
 * OnBackPress carries only a tag.
 */
package io.dalnorio.rightcar.presentation.activities.registration

import io.dalnorio.rightcar.domain.models.inner.vehicles.ObjectRentFlowType

sealed class ActivityNext{
    data class BankCards(val nextObjectRentFlowType: ObjectRentFlowType): ActivityNext()
    data class Main(val nextObjectRentFlowType: ObjectRentFlowType): ActivityNext()
    data class OnBackPress(private val tag: String = "back"): ActivityNext()
}
