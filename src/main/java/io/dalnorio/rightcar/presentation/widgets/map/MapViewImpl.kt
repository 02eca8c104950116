// Stand-in for the map SDK's MapView (no map SDK exists here): a plain ViewGroup that draws no
// tiles, shapes or routes. It shows one plain Button per marker of its SomeMap (text: the marker's
// label, or the vehicle's name or type), placed at the marker's point under the map's camera; a tap
// on it goes to the map's click listeners, a tap beside the markers to the map click listener.
package io.dalnorio.rightcar.presentation.widgets.map

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import io.dalnorio.rightcar.extensions.map.LatLngNew

/**
 * The map view of the map screens: hands its SomeMap to getMapAsync and draws the map's markers.
 * The lifecycle calls the screens forward are those of the SDK's view; the stand-in has no
 * renderer to start, stop or save.
 */
class MapViewImpl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * One marker as the map hands it to the view: a tap calls onClick, true meaning consumed.
     */
    internal class Marker(
        val position: LatLngNew,
        val label: String,
        val isSelected: Boolean,
        val infoWindow: Pair<String, String>?,
        val onClick: () -> Boolean
    )

    private val map = SomeMap(this)

    private val viewPositions = HashMap<View, LatLngNew>()
    private var infoWindowView: View? = null

    init {
        setOnClickListener { map.onMapTap() }
    }

    fun onCreate(savedInstanceState: Bundle?) = Unit

    fun onStart() = Unit

    fun onResume() = Unit

    fun onPause() = Unit

    fun onStop() = Unit

    fun onDestroy() = Unit

    fun onLowMemory() = Unit

    fun onSaveInstanceState(outState: Bundle) = Unit

    /**
     * The map comes on the main thread after the current message, as the SDK delivers it.
     */
    fun getMapAsync(callback: (SomeMap) -> Unit) {
        Handler(Looper.getMainLooper()).post { callback(map) }
    }

    internal fun showMarkers(markers: List<Marker>) {
        removeAllViews()
        viewPositions.clear()
        infoWindowView = null
        markers.forEach { marker ->
            val markerView = Button(context).apply {
                text = marker.label
                isAllCaps = false
                isSelected = marker.isSelected
                setOnClickListener { map.onMarkerTap(marker) }
            }
            addView(markerView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            viewPositions[markerView] = marker.position
        }
    }

    /**
     * The info window of a tapped marker, above it; a tap on it calls onClick.
     */
    internal fun showInfoWindow(position: LatLngNew, title: String, onClick: () -> Unit) {
        hideInfoWindow()
        val windowView = TextView(context).apply {
            text = title
            setOnClickListener { onClick() }
        }
        addView(windowView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        viewPositions[windowView] = position
        infoWindowView = windowView
    }

    internal fun hideInfoWindow() {
        infoWindowView?.let {
            removeView(it)
            viewPositions.remove(it)
        }
        infoWindowView = null
    }

    /**
     * Each view stands centered above its point; the info window above its marker.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        viewPositions.forEach { (view, position) ->
            val (x, y) = map.toScreenPoint(position, width, height)
            val bottomY = if (view === infoWindowView) y - view.measuredHeight else y
            view.layout(
                x - view.measuredWidth / 2,
                bottomY - view.measuredHeight,
                x + view.measuredWidth / 2,
                bottomY
            )
        }
    }
}
