package io.dalnorio.rightcar.utils.adapters.item_decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [leftSpace] pixels before the first item and [rightSpace] pixels after the last one of a
 * horizontal list, so its outer items keep off the edges.
 */
class MyOuterHorizontalSpaceItemDecoration(
    private val leftSpace: Int,
    private val rightSpace: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == 0) outRect.left = leftSpace
        if (position == state.itemCount - 1) outRect.right = rightSpace
    }
}
