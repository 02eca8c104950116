/*
 * Shows a two-page instruction pager, one page for the "reserved" rental state and one for
 * "taken". Its content comes either from generic booking data or from a specific ObjectInfo,
 * chosen by the fragment arguments that the companion factories build. onViewCreated fills
 * instructionScreensList first, then initViews reads its size to set the button label, and
 * showViewPagerWithFragments attaches the adapter, dots indicator and page callback. The next
 * button advances one page, and on the last page it invokes the activity's back press instead.
 */
package io.dalnorio.rightcar.presentation.fragments.instructions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.FragmentCommonInstructionsBinding
import io.dalnorio.rightcar.domain.models.inner.instructions.ObjectInstructionsData
import io.dalnorio.rightcar.domain.models.objects.my.ObjectInfo
import io.dalnorio.rightcar.extensions.changeVisibility
import io.dalnorio.rightcar.presentation.fragments.instructions.adapter.InstructionFragmentAdapter
import io.dalnorio.rightcar.utils.BuildConfigUtils
import io.dalnorio.rightcar.utils.adapters.viewPager.ViewPager2PageChangeCallback

class CommonInstructionsFragment : Fragment() {

    private lateinit var instructionFragmentAdapter: InstructionFragmentAdapter
    private lateinit var binding: FragmentCommonInstructionsBinding
    /**
     * Kept as a fragment field, so it outlives the view; the init methods fill it, and initViews
     * and the page callbacks read its size.
     */
    private var instructionScreensList = ArrayList<ObjectInstructionsData>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentCommonInstructionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without clearing, recreating the view (for example on return from the back stack) would
        // append another two pages to the existing two.
        instructionScreensList.clear()
        // Missing arguments or a missing key both fall back to false, so only
        // newInstanceForBooking turns booking mode on.
        val isBookingMode: Boolean = arguments?.getBoolean(EXTRA_IS_BOOKING_MODE, false) ?: false
        val objectRentIsFinish: Boolean = arguments?.getBoolean(EXTRA_OBJECT_RENT_IS_FINISH, false) ?: false
        // A finished rent opens the second instruction page
        val startPosition = if (objectRentIsFinish) 1 else 0
        // Booking mode never reads EXTRA_OBJECT_INFO, which newInstanceForBooking does not put
        // anyway.
        if (isBookingMode) {
            initInstructionForBooking()
            initViews()
            showViewPagerWithFragments(
                startPosition = startPosition,
                smoothScroll = false,
                instructionScreensList,
            )
        } else {
            arguments?.let {
                // From API 33 the typed getParcelable overload is used; older versions use the
                // untyped call plus a safe cast, yielding null if the value is absent or of
                // another type.
                val objectInfo: ObjectInfo? = if (BuildConfigUtils.isAtLeastT33()) {
                    it.getParcelable(EXTRA_OBJECT_INFO, ObjectInfo::class.java)
                } else {
                    it.getParcelable(EXTRA_OBJECT_INFO) as? ObjectInfo
                }
                // When no ObjectInfo is found, none of the pages, pager setup or button text is
                // initialized.
                objectInfo?.let { instance ->
                    initInstructionsList(objectInfo = instance)
                    initViews()
                    showViewPagerWithFragments(
                        startPosition = startPosition,
                        smoothScroll = false,
                        instructionScreensList,
                    )
                }
            }
        }
    }

    /**
     * Called once the instruction list is filled, so the button label matches its page count.
     */
    private fun initViews() {
        val viewPager = binding.viewPager
        viewPager.setPageTransformer(mAnimator)
        // Overscroll is turned off on the pager's first child view, which removes the edge effect
        // at either end.
        viewPager.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
        // Both init methods add two pages, so the normal label here is the "next" one; the "last"
        // label only appears for one page or fewer.
        if (instructionScreensList.size > 1) {
            binding.nextStepButton.text = getString(R.string.guide_next_button)
        } else {
            binding.nextStepButton.text = getString(R.string.guide_next_button_last)
        }
    }

    private fun initInstructionsList(objectInfo: ObjectInfo) {
        // Both pages share the object's type, lock type and lock code and differ only in rental
        // state; a null type is passed as its orEmpty value.
        instructionScreensList.addAll(
            listOf(
                ObjectInstructionsData.getInstanceForSharing(
                    objectType = objectInfo.type.orEmpty(),
                    objectLockType = objectInfo.lockType,
                    rentalState = "reserved",
                    lockCode = objectInfo.lockCode,
                ),
                ObjectInstructionsData.getInstanceForSharing(
                    objectType = objectInfo.type.orEmpty(),
                    objectLockType = objectInfo.lockType,
                    rentalState = "taken",
                    lockCode = objectInfo.lockCode,
                ),
            )
        )
    }

    private fun initInstructionForBooking() {
        instructionScreensList.addAll(
            listOf(
                ObjectInstructionsData.getInstanceForBooking(
                    rentalState = "reserved",
                ),
                ObjectInstructionsData.getInstanceForBooking(
                    rentalState = "taken",
                ),
            )
        )
    }

    private fun showViewPagerWithFragments(
        startPosition: Int = 0,
        smoothScroll: Boolean = true,
        objectInstructionsDataList: ArrayList<ObjectInstructionsData>,
    ) {
        // A new adapter is built on every call, bound to the host activity rather than to this
        // fragment.
        instructionFragmentAdapter = InstructionFragmentAdapter(requireActivity()).apply {
            setItems(objectInstructionsDataList)
        }
        binding.wormDotsIndicator.changeVisibility(visibilityAction = true)
        val viewPager = binding.viewPager.apply {
            adapter = instructionFragmentAdapter
            isUserInputEnabled = true
            // The start page is set before the callback is registered below, so that callback is
            // not relied on for the initial page's button state.
            setCurrentItem(startPosition, smoothScroll)
        }
        binding.wormDotsIndicator.setViewPager2(viewPager)
        // Example: a finished rent gives startPosition 1 with 2 pages, and 1 == 2 - 1, so the
        // button becomes "last" and a click goes back.
        if (startPosition != 0) updateButtonsState(startPosition, instructionScreensList.size)

        // Example with 2 pages: position 0 shows "next", and a click jumps to page 1 without
        // animation; position 1 shows "last", and a click calls onBackPressed.
        val onPageSelected: (Int) -> Unit = { position: Int ->
            if (position == instructionScreensList.size - 1) {
                binding.nextStepButton.text = getString(R.string.guide_next_button_last)
                binding.nextStepButton.setOnClickListener {
                    activity?.onBackPressed()
                }
            } else {
                binding.nextStepButton.text = getString(R.string.guide_next_button)
                binding.nextStepButton.setOnClickListener {
                    viewPager.setCurrentItem(position + 1, false)
                }
            }
        }
        val mOnPageChangeCallback = ViewPager2PageChangeCallback(onPageSelected)
        viewPager.registerOnPageChangeCallback(mOnPageChangeCallback)
    }

    /**
     * Only the last-page state is applied; any other position leaves the button text and listener
     * untouched.
     */
    private fun updateButtonsState(position: Int, instructionsSize: Int) {
        if (position == instructionsSize - 1) {
            binding.nextStepButton.text = getString(R.string.guide_next_button_last)
            binding.nextStepButton.setOnClickListener {
                activity?.onBackPressed()
            }
        }
    }

    /**
     * Resets every transform to identity, so pages move with plain sliding and no rotation, offset
     * or scaling. It is created with the fragment, before initViews uses it.
     */
    private val mAnimator = ViewPager2.PageTransformer { page, _ ->
        page.rotation = 0f
        page.translationY = 0f
        page.translationX = 0f
        page.scaleX = 1f
        page.scaleY = 1f
    }

    companion object {
        private const val EXTRA_OBJECT_INFO = "object_info"
        private const val EXTRA_OBJECT_RENT_IS_FINISH = "object_rent_is_finish"
        private const val EXTRA_IS_BOOKING_MODE = "is_booking_mode"
        /**
         * Builds the object-based mode; EXTRA_IS_BOOKING_MODE is not set, so onViewCreated reads
         * it as false.
         */
        fun newInstance(
            objectInfo: ObjectInfo,
            isRentFinishShow: Boolean = false,
        ): CommonInstructionsFragment {
            val args = Bundle()
            val fragment = CommonInstructionsFragment()
            args.putParcelable(EXTRA_OBJECT_INFO, objectInfo)
            args.putBoolean(EXTRA_OBJECT_RENT_IS_FINISH, isRentFinishShow)
            fragment.arguments = args

            return fragment
        }

        /**
         * Booking mode carries no ObjectInfo; the pages come from getInstanceForBooking alone.
         */
        fun newInstanceForBooking(
            isRentFinishShow: Boolean = false,
        ): CommonInstructionsFragment {
            val args = Bundle()
            val fragment = CommonInstructionsFragment()
            args.putBoolean(EXTRA_IS_BOOKING_MODE, true)
            args.putBoolean(EXTRA_OBJECT_RENT_IS_FINISH, isRentFinishShow)
            fragment.arguments = args

            return fragment
        }
    }
}
