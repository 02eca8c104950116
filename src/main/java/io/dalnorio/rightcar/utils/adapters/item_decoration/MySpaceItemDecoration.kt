package io.dalnorio.rightcar.utils.adapters.item_decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [space] pixels between neighbouring items of a list, along its [orientation]; the first
 * item gets no leading gap.
 */
class MySpaceItemDecoration(
    private val space: Int,
    private val orientation: Orientation
) : RecyclerView.ItemDecoration() {

    enum class Orientation { HORIZONTAL, VERTICAL }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) <= 0) return
        when (orientation) {
            Orientation.HORIZONTAL -> outRect.left = space
            Orientation.VERTICAL -> outRect.top = space
        }
    }
}
