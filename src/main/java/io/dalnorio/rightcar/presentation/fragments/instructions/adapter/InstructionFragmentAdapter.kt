/*
 * Backs a ViewPager2 with one InstructionScreenFragment per instruction item. setItems replaces
 * the whole list, and createFragment builds the page for a position on demand.
 */
package io.dalnorio.rightcar.presentation.fragments.instructions.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import io.dalnorio.rightcar.domain.models.inner.instructions.ObjectInstructionsData

/**
 * One InstructionScreenFragment page per instruction screen.
 */
class InstructionFragmentAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    private var items: List<ObjectInstructionsData> = emptyList()

    fun setItems(dataList: List<ObjectInstructionsData>) {
        // The list is copied so that later changes to the caller's list cannot change the page
        // count or the pages. The pager is then told that the whole set has changed.
        items = ArrayList(dataList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment = InstructionScreenFragment.newInstance(items[position])
}
