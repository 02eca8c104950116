/*
 * Base for bottom sheet dialogs that applies the app's sheet style at creation and can force the
 * sheet open after its first layout. setStyle only takes effect before the dialog is built, so
 * setBackgroundColorForBackground must be called before onCreateDialog. Expansion waits on a
 * global layout listener until the dialog's sheet container exists. Analytic events go to the
 * hosting BaseActivity and are dropped otherwise.
 */
package io.dalnorio.rightcar.presentation.base

import android.os.Bundle
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.utils.analytics.events.base.AnalyticEvent

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    fun setBackgroundColorForBackground(){
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog_Background)
    }

    /**
     * Null until the dialog's sheet container has been found by the layout listener.
     */
    private var bottomSheet : FrameLayout? = null
    /**
     * Until the container is found the listener stays registered and retries on each layout pass.
     * skipCollapsed true makes a dragged-down sheet hide rather than stop at its collapsed height.
     */
    fun setInitExpandedState(viewRoot: ViewGroup, skipCollapsed : Boolean = false){
        val treeObserver = viewRoot.viewTreeObserver
        // Expand the sheet once the dialog's bottom sheet container has been laid out
        treeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself once the sheet has been expanded.
                bottomSheet = dialog?.findViewById(com.google.android.material.R.id.design_bottom_sheet)
                bottomSheet?.let { bottomSheet ->
                    viewRoot.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    BottomSheetBehavior.from(bottomSheet).also {
                        it.state = BottomSheetBehavior.STATE_EXPANDED
                        it.skipCollapsed = skipCollapsed
                    }
                }
            }
        })
    }

    /**
     * Silently ignored when the fragment is detached or hosted by an activity that is not a
     * BaseActivity.
     */
    protected fun sendFragmentAnalyticEvent(event: AnalyticEvent){
        (activity as? BaseActivity)?.sendAnalyticEvent(event)
    }
}
