/*
 * A view-bound panel showing a rental state name, an optional helper line, a timer and a distance.
 * Starting values can come from XML attributes, read once during construction.
 * updateRentalStateTimerData later overwrites all four from a RentalStateTimerData. Whether the
 * helper line can appear at all depends on isHelperVisible, which only the XML attribute sets. So
 * data-driven helper text shows only if the layout declared the helper as visible.
 */
package io.dalnorio.rightcar.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.ViewRentStateTimerInfoTakenParkBinding
import io.dalnorio.rightcar.domain.models.inner.multi_rent.RentalStateTimerData
import io.dalnorio.rightcar.extensions.changeText
import io.dalnorio.rightcar.extensions.changeVisibility
import io.dalnorio.rightcar.extensions.showTextOrGoneView

class RentalStateTimerTakenParkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Assigned only in initAttrs. The default false keeps the helper line gone for views created
     * without attributes.
     */
    private var isHelperVisible: Boolean = false
    private val binding: ViewRentStateTimerInfoTakenParkBinding

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.view_rent_state_timer_info_taken_park, this, true)
        // The layout was inflated into this view with attachToRoot true, so the binding is made on
        // this view itself.
        binding = ViewRentStateTimerInfoTakenParkBinding.bind(this)
        initAttrs(attrs, defStyleAttr, defStyleRes)
    }

    private fun initAttrs(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        // Without attributes, for example when built in code, nothing is read and the views keep
        // their layout defaults.
        attrs?.let {
            context.obtainStyledAttributes(
                it,
                R.styleable.RentalStateTimerTakenParkView,
                defStyleAttr,
                defStyleRes
            ).apply {
                try {
                    setRentalName(getString(R.styleable.RentalStateTimerTakenParkView_rentalStateNameValue) ?: "")
                    // Here isHelperVisible is still false, so this call only hides the helper; the
                    // repeat call after the flag is read applies the real setting.
                    setRentalHelper(getString(R.styleable.RentalStateTimerTakenParkView_rentalStateHelperValue) ?: "")
                    isHelperVisible = getBoolean(R.styleable.RentalStateTimerTakenParkView_isRentalStateHelperShows, false)
                    setRentalHelper(getString(R.styleable.RentalStateTimerTakenParkView_rentalStateHelperValue) ?: "")
                    setTimerValue(getString(R.styleable.RentalStateTimerTakenParkView_timerValue) ?: "")
                    setDistanceValue(getString(R.styleable.RentalStateTimerTakenParkView_distanceValue) ?: "")
                } finally {
                    // Done in finally so the TypedArray is recycled even if one of the setters
                    // throws.
                    recycle()
                }
            }
        }
    }

    fun updateRentalStateTimerData(rentalStateTimerData: RentalStateTimerData) {
        setRentalName(rentalStateTimerData.getRentalStateLabel(context))
        setDistanceValue(rentalStateTimerData.innerTakenData.rentalMileageNonZeroFullValue)
        // The helper text is shown only when isHelperVisible is true. Otherwise the helper stays
        // gone, whatever the data contains.
        setRentalHelper(rentalStateTimerData.innerTakenData.getHelperText(context))
        setTimerValue(rentalStateTimerData.getTimerText())
    }

    private fun setRentalName(rentalName: String?) {
        binding.stateName.changeText(rentalName)
    }

    private fun setRentalHelper(rentalHelper: String?) {
        if (isHelperVisible) {
            binding.stateHelper.showTextOrGoneView(rentalHelper)
        } else {
            binding.stateHelper.changeVisibility(false)
        }
    }

    private fun setTimerValue(timerText: String) {
        binding.timerValue.changeText(timerText)
    }

    private fun setDistanceValue(distance: String?) {
        binding.distanceValue.changeText(distance)
    }
}
