/*
 * Shows the booking-creation screen for one object on a chosen date, with arguments packed by
 * newInstance and read back in initViews and initViewModels. User clicks go to
 * BookingCreateViewModel. Its LiveData events (progress text, errors, date picker, result dialog)
 * and its UI state flow drive the views and the host callbacks. A RouteInfoLoadingViewModel
 * handles the address card's route request and reports back through its own events. The host
 * activity must implement OnFragmentInteractionListener, and onAttach enforces this. Every
 * one-shot event is cleared before or right after it is handled, so re-observing after view
 * recreation does not replay it.
 */
package io.dalnorio.rightcar.presentation.fragments.booking.create

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.android.support.DaggerFragment
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.domain.models.booking.inner.BookingObjectInnerData
import io.dalnorio.rightcar.domain.models.booking.responses.BookingCreateBookingData
import io.dalnorio.rightcar.domain.models.inner.FullDescriptionDataSealed
import io.dalnorio.rightcar.extensions.changeEnabledState
import io.dalnorio.rightcar.extensions.changeVisibility
import io.dalnorio.rightcar.extensions.launchWhenAtLeastLifecycleStateStarted
import io.dalnorio.rightcar.extensions.openMapsIntent
import io.dalnorio.rightcar.extensions.toDp
import io.dalnorio.rightcar.presentation.fragments.booking.search.TemporaryData
import io.dalnorio.rightcar.presentation.viewmodels.route_info.RouteInfoLoadingViewModel
import io.dalnorio.rightcar.presentation.viewmodels.route_info.RouteInfoLoadingViewModelFactory
import io.dalnorio.rightcar.databinding.FragmentBookingCreateBinding
import io.dalnorio.rightcar.utils.BuildConfigUtils
import io.dalnorio.rightcar.utils.adapters.BookingIntervalWithAmountAdapter
import io.dalnorio.rightcar.utils.adapters.BookingSlotsAdapter
import io.dalnorio.rightcar.utils.adapters.item_decoration.MyOuterHorizontalSpaceItemDecoration
import io.dalnorio.rightcar.utils.adapters.item_decoration.MySpaceItemDecoration
import io.dalnorio.rightcar.utils.dialogs.BottomDialogsHelper
import io.dalnorio.rightcar.utils.dialogs.MaterialDialogsHelper
import javax.inject.Inject

class BookingCreateFragment : DaggerFragment() {

    /**
     * Host callbacks, set in onAttach and nulled in onDetach; every call goes through ?. so calls
     * made after detach do nothing.
     */
    private var listener: OnFragmentInteractionListener? = null

    /**
     * Its create call takes the per-screen object, date and interval id, and the result is handed
     * to ViewModelProvider as the factory.
     */
    @Inject
    lateinit var viewModelFactoryInner: BookingCreateViewModelFactory.Factory

    @Inject
    lateinit var routeInfoLoadingViewModelFactory: RouteInfoLoadingViewModelFactory

    /**
     * Kept as fields because the same manager is given both to the adapter and to its
     * RecyclerView.
     */
    private lateinit var linearLayoutManagerIntervals: LinearLayoutManager
    private lateinit var linearLayoutManagerSlots: LinearLayoutManager

    lateinit var binding: FragmentBookingCreateBinding
    lateinit var viewModel: BookingCreateViewModel
    lateinit var intervalsAdapter: BookingIntervalWithAmountAdapter
    lateinit var slotsAdapter: BookingSlotsAdapter
    lateinit var routeInfoLoadingViewModel: RouteInfoLoadingViewModel

    /**
     * super runs first, then the host is checked; a host without the interface fails at attach
     * with a RuntimeException instead of silently losing callbacks.
     */
    override fun onAttach(context: Context) = super.onAttach(context).also {
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() = super.onDetach().also {
        listener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentBookingCreateBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initViews creates the adapters that the state collector in initViewModels updates; its
        // click lambdas only read viewModel when a click happens.
        initViews()
        initViewModels()
    }

    private fun initViews() {
        binding.apply {
            toolbarView.apply {
                // object name
                arguments?.also { bundle ->
                    val objectInfo = when {
                        // On API 33+ the typed getParcelable is used; older versions use the
                        // untyped call with a safe cast, so a value of another type gives null and
                        // the title is left unchanged.
                        BuildConfigUtils.isAtLeastT33() -> {
                            bundle.getParcelable<BookingObjectInnerData>(
                                EXTRA_OBJECT,
                                BookingObjectInnerData::class.java
                            )
                        }

                        else -> {
                            @Suppress("DEPRECATION")
                            bundle.getParcelable<Parcelable>(EXTRA_OBJECT) as? BookingObjectInnerData
                        }
                    }

                    objectInfo?.let { setTitleText(it.name) }
                }

                setOnBackClickListener {
                    // Back is delegated to the host activity; once detached, activity is null and
                    // nothing happens.
                    activity?.onBackPressed()
                }
            }

            // change date click listener
            changeDateCardView.setOnClickListener {
                // The view model answers through openCalendarChangeDateEvent, whose observer below
                // shows the date picker.
                viewModel.startChangeDateIntent()
            }

            // main action button
            mainAction.setOnClickListener {
                // Whether this button is enabled is set from buttonVariant on each UI state
                // emission.
                viewModel.handleOnMainActionClick()
            }

            // intervals
            linearLayoutManagerIntervals =
                LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)

            // The adapter gets the same layout manager that selectIntervalRV uses; a tapped item
            // is passed to the view model.
            intervalsAdapter = BookingIntervalWithAmountAdapter(linearLayoutManagerIntervals) {
                viewModel.handleOnIntervalClick(it)
            }

            // spaces between
            // SPACE
            val spaceBetweenElements = 8.toDp(binding.root.context)
            // The interval list gets spacing between items, while the slot list below only gets
            // left/right outer space; both sizes start from 8 passed through toDp with the view's
            // context.
            val orientation = MySpaceItemDecoration.Orientation.HORIZONTAL
            val itemDecoration = MySpaceItemDecoration(spaceBetweenElements, orientation)

            // OUTER_SPACE
            // space of left/right parts for rv
            val spaceBetweenTabsLeft = 8.toDp(binding.root.context)
            val spaceBetweenTabsRight = 8.toDp(binding.root.context)
            val itemDecorationHorizontal = MyOuterHorizontalSpaceItemDecoration(
                spaceBetweenTabsLeft,
                spaceBetweenTabsRight
            )


            // slots
            linearLayoutManagerSlots =
                LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)

            slotsAdapter = BookingSlotsAdapter(linearLayoutManagerSlots) {
                viewModel.handleOnSlotClick(it)
            }

            // setup recyclerViews
            selectIntervalRV.apply {
                adapter = intervalsAdapter
                layoutManager = linearLayoutManagerIntervals
                addItemDecoration(itemDecoration)
                // Overscroll glow is off, and nested scrolling is off, so these horizontal lists
                // do not take part in the parent's nested scrolling.
                overScrollMode = RecyclerView.OVER_SCROLL_NEVER
                isNestedScrollingEnabled = false
            }

            selectSlotRV.apply {
                adapter = slotsAdapter
                layoutManager = linearLayoutManagerSlots
                addItemDecoration(itemDecorationHorizontal)
                overScrollMode = RecyclerView.OVER_SCROLL_NEVER
                isNestedScrollingEnabled = false
            }
        }
    }

    private fun initViewModels() {
        // The date and the object are both required; the interval id is optional.
        val apiFormatDate = arguments?.getString(EXTRA_SELECTED_DATE)

        val objectInfo = arguments?.let { bundle ->
            when {
                BuildConfigUtils.isAtLeastT33() -> {
                    bundle.getParcelable(EXTRA_OBJECT, BookingObjectInnerData::class.java)
                }

                else -> {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<Parcelable>(EXTRA_OBJECT) as? BookingObjectInnerData
                }
            }
        }

        // newInstance leaves this key out when the id is null or blank, so it reads as null here.
        val intervalId = arguments?.getString(EXTRA_SELECTED_INTERVAL_ID)

        // If the object or date is missing, no view model is created and no observer or collector
        // is registered, so the screen stays as initViews left it.
        if (objectInfo != null && apiFormatDate != null) {
            // ViewModelProvider scoped to this fragment returns the existing instance after a
            // configuration change; the freshly built factory is only used when none exists yet.
            viewModel = ViewModelProvider(
                this,
                viewModelFactoryInner.create(
                    objectInfo,
                    apiFormatDate,
                    intervalId
                )
            )[BookingCreateViewModel::class.java]

            routeInfoLoadingViewModel = ViewModelProvider(
                this,
                routeInfoLoadingViewModelFactory
            )[RouteInfoLoadingViewModel::class.java]


            // Null or blank text hides the host's progress dialog; any other text shows it. For
            // example, a null rError gives null text and hides the dialog.
            viewModel.progressDialogText.observe(viewLifecycleOwner) { rError ->
                val text = rError?.getText(binding.root.context)
                if (text.isNullOrBlank()) {
                    listener?.hideProgressDialog()
                } else {
                    listener?.showProgressDialog(text)
                }
            }

            viewModel.currentRequestError.observe(viewLifecycleOwner) { failure ->
                failure?.also {
                    // An invalidated token logs out without a snackbar and without clearing the
                    // error; any other failure shows a snackbar whose action reruns the request by
                    // its tag.
                    when (it.failure.isTokenInvalidate()) {
                        true -> listener?.logout()
                        else -> {
                            BottomDialogsHelper.showErrorCauseDialogSnackBar(
                                it.failureAsNetworkResult,
                                binding.root,
                                requireActivity(),
                                null,
                                { _ ->
                                    viewModel.applyRequestErrorCallback(it.requestTag)
                                }
                            )

                            // The error is cleared after it is shown.
                            viewModel.clearCurrentError(it.requestTag)
                        }
                    }
                }
            }

            viewModel.openCalendarChangeDateEvent.observe(viewLifecycleOwner) {
                it?.also {
                    // The event is cleared before the picker opens, so a recreated view does not
                    // open a second picker.
                    viewModel.clearOpenCalendarChangeDateEvent()

                    val label =
                        binding.root.context.resources.getString(R.string.booking_search_screen_date_label_text)
                    // The picker lives in childFragmentManager under a fixed tag, and its chosen
                    // date goes back to the view model.
                    MaterialDialogsHelper.createAndShowDatePickerDialog(
                        title = label,
                        fragmentManager = childFragmentManager,
                        tag = "date_picker",
                        maxDateMilliSeconds = it.getMaxDateMilliSeconds(),
                        selectedDateMilliSeconds = it.getSelectedDateTimestamp(),
                        onDateSelected = { newDate ->
                            viewModel.handleDatePickerResult(newDate)
                        }
                    )
                }
            }

            viewModel.showBookingCreateResultDialog.observe(viewLifecycleOwner) {
                it?.also {
                    // The event is consumed first, then a fragment result with a true flag is
                    // posted under "request_bookings_update" for whichever screen listens for it,
                    // and only then is the host asked to show the result.
                    viewModel.clearShowBookingCreateResultDialog()
                    setFragmentResult(
                        "request_bookings_update",
                        bundleOf("bundle_bookings_update_need" to true)
                    )
                    listener?.openBookingCreateResulDialog(it)
                }
            }

            launchWhenAtLeastLifecycleStateStarted {
                // Each emission redraws the whole screen from one state object, so the order of
                // updates below does not matter between emissions.
                viewModel.bookingCreateScreenUiState.collect { currentData ->

                    // date
                    binding.changeDateCardView.setValueText(currentData.selectedDate ?: "")

                    // photos
                    val miniGallerydata = currentData.galleryFullData?.getImages()
                    if (!miniGallerydata.isNullOrEmpty()) {
                        changeVisibility(binding.miniGalleryLayout, true)
                        // The !! holds because a non-empty image list was just read from
                        // galleryFullData.
                        binding.miniGalleryLayout.updateData(currentData.galleryFullData!!)
                    } else {
                        changeVisibility(binding.miniGalleryLayout, false)
                    }

                    // intervals
                    intervalsAdapter.updateData(currentData.intervals)

                    // slots
                    when {

                        // not ready
                        currentData.slots == null -> {
                            changeVisibility(binding.selectSlotRV, false)
                            changeVisibility(binding.blankResultSlots, false)
                        }

                        // empty result
                        currentData.slots.isEmpty() -> {
                            changeVisibility(binding.selectSlotRV, false)
                            changeVisibility(binding.blankResultSlots, true)
                        }

                        // provide slots in ui
                        else -> {
                            changeVisibility(binding.selectSlotRV, true)
                            changeVisibility(binding.blankResultSlots, false)

                            slotsAdapter.updateData(currentData.slots)
                        }
                    }

                    // main action button
                    binding.mainAction.changeEnabledState(currentData.buttonVariant.isEnabled())

                    // The address card is rebound on every emission, so its click callback
                    // captures the latest object id, address and position; the route request it
                    // starts reports through the routeInfoLoadingViewModel observers below.
                    binding.addressCardView.setFullAddress(
                        objectAddress = currentData.objectAddress,
                        objectPosition = currentData.objectPosition,
                        activity = requireActivity()
                    ) { _, _ ->
                        routeInfoLoadingViewModel.setupSelectedRouteInfoAndStartRequest(
                            routeId = currentData.objectId,
                            routeAddress = currentData.objectAddress,
                            routePosition = currentData.objectPosition
                        )
                    }
                }
            }


            // navigator

            routeInfoLoadingViewModel.progressDialogText.observe(viewLifecycleOwner) { rError ->
                val text = rError?.getText(binding.root.context)
                // Uses the same show/hide rule as the booking view model's progress text, on the
                // same host dialog.
                if (text.isNullOrBlank()) {
                    listener?.hideProgressDialog()
                } else {
                    listener?.showProgressDialog(text)
                }
            }

            routeInfoLoadingViewModel.currentRequestError.observe(viewLifecycleOwner) { failure ->
                failure?.also {
                    // Uses the same token check as above, with retry and clearing going to the
                    // route view model by requestTag.
                    when (it.failure.isTokenInvalidate()) {
                        true -> listener?.logout()
                        else -> {
                            BottomDialogsHelper.showErrorCauseDialogSnackBar(
                                it.failureAsNetworkResult,
                                binding.root,
                                requireActivity(),
                                null,
                                { _ ->
                                    routeInfoLoadingViewModel.applyRequestErrorCallback(
                                        requestTag = it.requestTag
                                    )
                                }
                            )

                            routeInfoLoadingViewModel.clearCurrentError(it.requestTag)
                        }
                    }
                }
            }

            // open maps app
            routeInfoLoadingViewModel.getOpenRouteWithAnotherApp().observe(viewLifecycleOwner) { coordinatesObj ->
                coordinatesObj?.also {
                    // The event is cleared before the maps intent is launched; if the fragment is
                    // detached, the intent is skipped but the event is still consumed.
                    routeInfoLoadingViewModel.clearOpenRouteWithAnotherAppEvent()
                    activity?.openMapsIntent(
                        latitude = it.latitude,
                        longitude = it.longitude
                    )
                }
            }

            // open bottom dialog with route
            routeInfoLoadingViewModel.getOpenRouteFullInfoBottomFragment().observe(viewLifecycleOwner) {
                it?.also {
                    // The event is cleared first, then the host opens the route details dialog
                    // with the loaded description.
                    routeInfoLoadingViewModel.clearOpenRouteFullInfoBottomFragmentEvent()
                    listener?.openRouteFullInfoBottomDialog(it)
                }
            }
        }
    }

    companion object {
        private const val EXTRA_SELECTED_DATE = "selected_date"
        private const val EXTRA_SELECTED_INTERVAL_ID = "selected_interval_id"
        private const val EXTRA_OBJECT = "selected_object"

        /**
         * Packs TemporaryData into arguments under the keys that initViews and initViewModels read
         * back.
         */
        fun newInstance(
            temporaryData: TemporaryData
        ) =
            BookingCreateFragment().apply {
                arguments = Bundle().apply {
                    // A null date is stored as is, and initViewModels then skips all setup.
                    putString(EXTRA_SELECTED_DATE, temporaryData.selectedDate)

                    // Blank interval ids are left out so that the reader only ever sees a real id
                    // or null.
                    if (!temporaryData.selectedIntervalId.isNullOrBlank()) {
                        putString(EXTRA_SELECTED_INTERVAL_ID, temporaryData.selectedIntervalId)
                    }

                    putParcelable(EXTRA_OBJECT, temporaryData.objectInfo)
                }
            }
    }

    /**
     * Must be implemented by the host activity; onAttach throws otherwise.
     */
    interface OnFragmentInteractionListener {
        fun logout()

        /**
         * Called with non-blank text only; blank or null text leads to hideProgressDialog instead.
         */
        fun showProgressDialog(message: String?)
        fun hideProgressDialog()

        fun openRouteFullInfoBottomDialog(fullDescriptionDataSealed: FullDescriptionDataSealed)

        /**
         * Called after the bookings-update fragment result has been posted.
         */
        fun openBookingCreateResulDialog(bookingCreateBookingData: BookingCreateBookingData)
    }
}
