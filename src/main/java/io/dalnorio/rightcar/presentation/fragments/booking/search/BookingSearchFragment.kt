/*
 * Drives the booking search screen: the user picks a date, sees the time intervals and the
 * matching objects found for it, and can reset the search or open the results on a map. User
 * clicks go to BookingSearchViewModel, and its LiveData values and one Flow are observed to update
 * the views. Navigation, progress dialogs and logout go to the host activity through
 * OnFragmentInteractionListener. The adapters are built in initViews before initViewModel
 * registers the observers that feed them. One-shot events are cleared on the view model before
 * they are acted on.
 */
package io.dalnorio.rightcar.presentation.fragments.booking.search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import dagger.android.support.DaggerFragment

import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.FragmentBookingSearchBinding
import io.dalnorio.rightcar.extensions.changeText
import io.dalnorio.rightcar.extensions.changeVisibility
import io.dalnorio.rightcar.extensions.getSimpleTextForBookingSliderLabel
import io.dalnorio.rightcar.extensions.launchWhenAtLeastLifecycleStateStarted
import io.dalnorio.rightcar.extensions.toDp
import io.dalnorio.rightcar.utils.adapters.BookingIntervalAdapter
import io.dalnorio.rightcar.utils.adapters.BookingSearchObjectsAdapter
import io.dalnorio.rightcar.utils.adapters.item_decoration.MySpaceItemDecoration
import io.dalnorio.rightcar.utils.dialogs.BottomDialogsHelper
import io.dalnorio.rightcar.utils.dialogs.MaterialDialogsHelper

import javax.inject.Inject

class BookingSearchFragment : DaggerFragment() {

    /**
     * Set in onAttach and cleared in onDetach. Every call uses ?., so events that arrive while
     * detached are dropped without error.
     */
    private var listener: OnFragmentInteractionListener? = null
    /**
     * Assigned in onCreateView. Reading it earlier throws, because it is lateinit.
     */
    private lateinit var binding: FragmentBookingSearchBinding
    private lateinit var viewModel: BookingSearchViewModel
    /**
     * Created in initViews. The observers in initViewModel call updateData on it, so initViews
     * must run first.
     */
    private lateinit var objectsAdapter: BookingSearchObjectsAdapter
    private lateinit var timeIntervalsAdapter: BookingIntervalAdapter

    /**
     * Filled in by Dagger through DaggerFragment. It is read only in initViewModel, to build the
     * view model.
     */
    @Inject
    lateinit var viewModelFactory: BookingSearchViewModelFactory

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast on attach when the host cannot receive the navigation and dialog callbacks
        // used below.
        if (context !is OnFragmentInteractionListener) {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
        listener = context
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root view itself.
        binding = FragmentBookingSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // This order matters: initViewModel's observers use both adapters, and those are only
        // assigned in initViews.
        initViewModel()
    }

    private fun initViews() {
        with(binding.toolbarView) {
            setTitleText(R.string.booking_search_screen_title)
            setOnBackClickListener {
                activity?.onBackPressed()
            }
        }

        with(binding) {
            dateValue.setOnClickListener {
                viewModel.startChangeDateIntent()
            }
            searchAction.setOnClickListener {
                viewModel.handleButtonActionClick()
            }
            // The view model resets its state, and the result views are hidden here at once. The
            // interval list is left as it is.
            dateReset.setOnClickListener {
                viewModel.handleButtonResetClick()
                hideResultsViews()
            }
            goToMapBtn.setOnClickListener {
                viewModel.handleStartMapBtnClick()
            }
        }

        timeIntervalsAdapter = BookingIntervalAdapter { bookingTimeInterval ->
            viewModel.handleBookingTimeIntervalClick(bookingTimeInterval)
        }

        objectsAdapter = BookingSearchObjectsAdapter { objectInfo ->
            viewModel.handleBookingObjectClick(objectInfo)
        }

        with(binding.bookingIntervalsRV) {
            adapter = timeIntervalsAdapter
            // The spacing of 4 is turned into pixels through toDp with the view's context. It is
            // applied as horizontal gaps between interval items.
            val decoration = MySpaceItemDecoration(
                space = 4.toDp(binding.root.context),
                orientation = MySpaceItemDecoration.Orientation.HORIZONTAL
            )
            addItemDecoration(decoration)
            // Nested scrolling is turned off so the list scrolls along with its parent instead of
            // on its own.
            isNestedScrollingEnabled = false
        }

        with(binding.bookingObjectsRV) {
            adapter = objectsAdapter
            val decoration = MySpaceItemDecoration(
                space = 4.toDp(binding.root.context),
                orientation = MySpaceItemDecoration.Orientation.VERTICAL
            )
            addItemDecoration(decoration)
            isNestedScrollingEnabled = false
        }
    }

    private fun initViewModel() {
        // Scoped to this fragment, so the view model outlives view recreation. The injected
        // factory supplies its dependencies.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(BookingSearchViewModel::class.java)

        viewModel.progressDialogText.observe(viewLifecycleOwner) {
            val text = it?.getText(binding.root.context)
            // Null, empty or whitespace-only text hides the dialog. For example, "" calls
            // hideProgressDialog and "Loading" shows it.
            if (!text.isNullOrBlank()) {
                listener?.showProgressDialog(text)
            } else {
                listener?.hideProgressDialog()
            }
        }

        viewModel.currentRequestError.observe(viewLifecycleOwner) {
            it?.also { response ->
                viewModel.clearCurrentError(response.requestTag)
                // An invalidated token sends the user to logout, and no snackbar is shown.
                if (response.failure.isTokenInvalidate()) {
                    listener?.logout()
                    return@observe
                }

                BottomDialogsHelper.showErrorCauseDialogSnackBar(
                    response.failureAsNetworkResult,
                    binding.root,
                    requireActivity(),
                    null,
                    {
                        // The retry action passes the same requestTag back, so the view model
                        // knows which request to repeat.
                        viewModel.applyRequestErrorCallback(response.requestTag)
                    }
                )
            }
        }

        viewModel.bookingIntervalsLiveData.observe(viewLifecycleOwner) {
            // Null values are ignored. An empty list shows the blank placeholder and leaves the
            // adapter's old items hidden rather than cleared.
            it ?: return@observe
            if (it.isEmpty()) {
                binding.bookingIntervalsRV.changeVisibility(visibilityAction = false)
                binding.blankResultIntervals.changeVisibility(visibilityAction = true)
            } else {
                binding.bookingIntervalsRV.changeVisibility(visibilityAction = true)
                binding.blankResultIntervals.changeVisibility(visibilityAction = false)
                timeIntervalsAdapter.updateData(it)
            }
        }

        // The plural form is chosen by objects.size, and the count is also passed as the format
        // argument. The counter stays visible even when the count is 0.
        viewModel.bookingSearchObjectsLiveData.observe(viewLifecycleOwner) { objects ->
            val objectsCountText = binding.root.context.resources.getQuantityString(
                R.plurals.booking_search_result_objects_plural,
                objects.size,
                objects.size.toString()
            )
            with(binding.objectsCount) {
                changeVisibility(visibilityAction = true)
                changeText(objectsCountText)
            }

            // The adapter is updated before the empty check, so an empty result also clears the
            // old items.
            objectsAdapter.updateData(objects)
            if (objects.isEmpty()) {
                binding.bookingObjectsRV.changeVisibility(visibilityAction = false)
                binding.blankResultObjects.changeVisibility(visibilityAction = true)
                binding.goToMapBtn.changeVisibility(visibilityAction = false)
            } else {
                binding.bookingObjectsRV.changeVisibility(visibilityAction = true)
                binding.blankResultObjects.changeVisibility(visibilityAction = false)
                binding.goToMapBtn.changeVisibility(visibilityAction = true)
            }
        }
        viewModel.bookingResetButtonEnabledState.observe(viewLifecycleOwner) { isEnabled ->
            isEnabled ?: return@observe
            // A null value leaves the reset button as it is. Otherwise the button is shown when
            // enabled and hidden when not.
            binding.dateReset.changeVisibility(visibilityAction = isEnabled)
        }
        // Each text emitted by bookingDateStart replaces the date label while this collection
        // runs.
        launchWhenAtLeastLifecycleStateStarted {
            viewModel.bookingDateStart.collect { text ->
                binding.dateValue.changeText(text)
            }
        }

        viewModel.openBookingCreateScreenEvent.observe(viewLifecycleOwner) { data ->
            data ?: return@observe
            // The event is cleared before navigating, so the screen is not opened again when the
            // view is recreated and observes anew.
            viewModel.clearOpenBookingCreateScreenEvent()
            listener?.openBookingCreateScreen(data)
        }
        viewModel.openCalendarChangeDateEvent.observe(viewLifecycleOwner) {
            it ?: return@observe
            viewModel.clearOpenCalendarChangeDateEvent()
            val title = binding.root.context.resources.getString(R.string.booking_search_screen_date_label_text)
            // The picker is attached to the child fragment manager under the tag "date_picker".
            // The chosen date goes back to the view model.
            MaterialDialogsHelper.createAndShowDatePickerDialog(
                title = title,
                fragmentManager = childFragmentManager,
                tag = "date_picker",
                maxDateMilliSeconds = it.getMaxDateMilliSeconds(),
                selectedDateMilliSeconds = it.getSelectedDateTimestamp(),
                onDateSelected = { newDate -> viewModel.handleDatePickerResult(newDate) }
            )
        }
        viewModel.openSearchResultsMapEvent.observe(viewLifecycleOwner) {
            it ?: return@observe
            viewModel.clearOpenSearchResultsMapEvent()
            listener?.openBookingSearchMapResultsScreen(it)
        }

        viewModel.bookingSetupLiveData.observe(viewLifecycleOwner) {
            it ?: return@observe
            val leftTime = it.getWorkHoursFromAsLabel()
            val rightTime = it.getWorkHoursToAsLabel()
            // The slider label is built from the work-hours start and end labels of the booking
            // setup.
            binding.bookingSearchSliderLabel.text =
                getSimpleTextForBookingSliderLabel(requireContext(), leftTime, rightTime)
        }
    }

    /**
     * Hides the object results, their counter and the map button after a reset. The time interval
     * views are not changed.
     */
    private fun hideResultsViews() {
        with(binding) {
            blankResultObjects.changeVisibility(visibilityAction = false)
            bookingObjectsRV.changeVisibility(visibilityAction = false)
            goToMapBtn.changeVisibility(visibilityAction = false)
            objectsCount.changeVisibility(visibilityAction = false)
        }
    }

    /**
     * The host activity must implement this. onAttach throws if it does not.
     */
    interface OnFragmentInteractionListener {
        fun openBookingCreateScreen(temporaryData: TemporaryData)
        fun openBookingSearchMapResultsScreen(temporarySearchResultData: TemporarySearchResultData)
        /**
         * In this fragment, only non-blank text reaches this call.
         */
        fun showProgressDialog(message: String?)
        fun hideProgressDialog()
        fun logout()
    }

    companion object {
        /**
         * Attaches an empty arguments Bundle. No values are passed in.
         */
        fun newInstance() = BookingSearchFragment().apply {
            arguments = Bundle()
        }
    }
}
