/*
 * Closed set of next-screen choices; only Main carries data, the rent flow type.
 */
package io.dalnorio.rightcar.presentation.activities.splash

import io.dalnorio.rightcar.domain.models.inner.vehicles.ObjectRentFlowType

sealed class ActivityNext {
    /**
     * Data classes with a default tag, so default instances compare equal.
     */
    data class Login(private val tag:String = "login"):ActivityNext()
    data class Registration(private val tag:String = "register"):ActivityNext()
    data class HowToUse(private val tag:String = "how_to_use"):ActivityNext()
    data class Main(val nextObjectRentFlowType: ObjectRentFlowType):ActivityNext()

}
