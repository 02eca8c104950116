/*
 * Names the two destinations after login: registration, or the main screen opened in a given rent
 * flow type.
 */
package io.dalnorio.rightcar.presentation.activities.login

import io.dalnorio.rightcar.domain.models.inner.vehicles.ObjectRentFlowType

sealed class ActivityNext {
    data class Registration(private val tag: String = "") : ActivityNext()
    data class Main(val nextObjectRentFlowType: ObjectRentFlowType) : ActivityNext()
}
