package io.dalnorio.rightcar.utils.adapters.viewPager

import androidx.viewpager2.widget.ViewPager2

/**
 * Passes each selected page position of a ViewPager2 to [onPageSelected].
 */
class ViewPager2PageChangeCallback(private val onPageSelected: (Int) -> Unit) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        onPageSelected.invoke(position)
    }
}
