package io.dalnorio.rightcar.utils.performance

import android.view.View
import android.view.ViewTreeObserver
import com.google.firebase.perf.FirebasePerformance

/**
 * Performance traces of the screens.
 */
object PerformanceUtils {

    /**
     * Starts the trace [traceName] now and stops it when [view] has drawn its first frame.
     */
    fun addTraceForTheFirstFrameDoneRendering(view: View, traceName: String) {
        val trace = FirebasePerformance.startTrace(traceName)
        view.viewTreeObserver.addOnDrawListener(object : ViewTreeObserver.OnDrawListener {
            override fun onDraw() {
                trace.stop()
                view.post { view.viewTreeObserver.removeOnDrawListener(this) }
            }
        })
    }
}
