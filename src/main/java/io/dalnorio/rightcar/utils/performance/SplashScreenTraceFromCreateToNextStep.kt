package io.dalnorio.rightcar.utils.performance

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace

/**
 * The trace from the splash screen's creation to the start of the next screen, with the next screen
 * as its "next_state" attribute.
 */
class SplashScreenTraceFromCreateToNextStep {

    private val trace: Trace = FirebasePerformance.getInstance().newTrace("splash_screen_to_next_step")

    fun startTrace() {
        trace.start()
    }

    fun stopTrace() {
        trace.stop()
    }

    fun setNextStateLogin() = setNextState("login")

    fun setNextStateRegistration() = setNextState("registration")

    fun setNextStateHowToUse() = setNextState("how_to_use")

    fun setNextStateMain() = setNextState("main")

    private fun setNextState(state: String) {
        trace.putAttribute("next_state", state)
    }
}
