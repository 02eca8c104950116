/*
 * Shows an address card with a label and address text, and can act as a tap target for a route.
 * `init` loads a default label and an empty-address text from resources before inflating, because
 * `initAttrs` and `setAddressValue` fall back to them. `setFullAddress` hides the whole card when
 * there is neither an address nor a position. Otherwise it shows the card and sets the address
 * text. Only when a position exists does it make the card clickable with a chevron, running either
 * the custom callback or a maps intent from the activity.
 */
package io.dalnorio.rightcar.presentation.customview

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.material.card.MaterialCardView
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.ViewAddressCardBinding
import io.dalnorio.rightcar.extensions.changeText
import io.dalnorio.rightcar.extensions.changeVisibility
import io.dalnorio.rightcar.extensions.map.LatLngNew
import io.dalnorio.rightcar.extensions.openMapsIntent

class MaterialCardAddress @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    private val binding: ViewAddressCardBinding
    private val defaultLabel: String
    private val defaultValue: String

    /**
     * The defaults are read first because `initAttrs`, called at the end of this block, already
     * depends on them.
     */
    init {
        defaultLabel = context.resources.getString(R.string.object_info_directions_label)
        defaultValue = context.resources.getString(R.string.object_info_directions_value_empty)

        LayoutInflater.from(context).inflate(R.layout.view_address_card, this, true)
        binding = ViewAddressCardBinding.bind(this)
        initAttrs(attrs)
    }

    private fun initAttrs(attrs: AttributeSet?) {
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.MaterialCardAddress)
            try {
                // An attribute missing from XML gives null, so the label falls back to
                // `defaultLabel` and the value to `defaultValue`.
                setLabel(array.getString(R.styleable.MaterialCardAddress_addressLabelText)
                    ?: defaultLabel)

                setAddressValue(array.getString(R.styleable.MaterialCardAddress_addressValueText)
                    ?: defaultValue)
            } finally {
                array.recycle()
            }
        }
    }

    fun setFullAddress(
        objectAddress: String?,
        objectPosition: LatLngNew?,
        activity: Activity?,
        customOnClickListener: ((objectAddress: String?, objectPosition: LatLngNew) -> Unit)? = null
    ) {
        // For example, address "" with a null position hides the card. Address "" with a position
        // shows the card with `defaultValue` as its text, and the card is clickable.
        if (objectAddress.isNullOrBlank() && objectPosition == null) {
            binding.root.changeVisibility(false)
        } else {
            binding.root.changeVisibility(true)

            setAddressValue(objectAddress)
            if (objectPosition != null) {
                // A custom listener takes precedence over the activity. It receives the original
                // address, which may be null or blank.
                if(customOnClickListener != null){
                    setShowRouteClickListener {
                        customOnClickListener(objectAddress, objectPosition)
                    }
                }else{
                    setShowRouteClickListener {
                        // With a null activity the card still looks clickable (chevron shown), but
                        // a tap does nothing.
                        if(activity != null){
                            activity.openMapsIntent(objectPosition.latitude, objectPosition.longitude)
                        }
                    }
                }


            } else {
                // Clearing the listener here stops a reused card from keeping a route set by an
                // earlier call.
                setShowRouteClickListener(null)
            }
        }
    }

    private fun setLabel(label: String) {
        binding.addressLabel.changeText(label)
    }

    private fun setAddressValue(address: String?) {
        binding.addressValue.changeText(if(address.isNullOrBlank()) defaultValue else address)
    }

    /**
     * A non-null action sets the root's click handler, marks it clickable and shows the chevron.
     * Null reverses all three so the visual cue always matches the behaviour.
     */
    private fun setShowRouteClickListener(onSimpleClick: (() -> Unit)?) {
        binding.apply {
            if (onSimpleClick != null) {
                this.root.setOnClickListener { onSimpleClick.invoke() }
                this.root.isClickable = true
                chevronImg.changeVisibility(true)
            } else {
                this.root.setOnClickListener(null)
                this.root.isClickable = false
                chevronImg.changeVisibility(false)
            }
        }
    }
}
