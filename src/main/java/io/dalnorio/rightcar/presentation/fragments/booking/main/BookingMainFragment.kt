/*
 * Builds the booking home screen: a region button, a search button, at most two of the user's
 * bookings with a "view all" link, a static mini gallery and pull-to-refresh. State comes from
 * three view models. BookingViewModel is shared with the activity, while RegionsViewModel and
 * BookingMainViewModel belong to this fragment; their LiveData and flows are observed and written
 * into the views. Navigation, progress dialogs and logout are handed to the host activity through
 * OnFragmentInteractionListener. initViews runs before initViewModel, so its click lambdas read
 * the view models only when tapped, after both are assigned.
 */
package io.dalnorio.rightcar.presentation.fragments.booking.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import dagger.android.support.DaggerFragment
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.FragmentBookingMainBinding
import io.dalnorio.rightcar.domain.models.booking.responses.BookingItemData
import io.dalnorio.rightcar.domain.models.inner.gallery.AnyImageInfo
import io.dalnorio.rightcar.domain.models.inner.gallery.GalleryFullData
import io.dalnorio.rightcar.extensions.changeText
import io.dalnorio.rightcar.extensions.changeVisibility
import io.dalnorio.rightcar.extensions.initForLoading
import io.dalnorio.rightcar.extensions.launchWhenAtLeastLifecycleStateStarted
import io.dalnorio.rightcar.presentation.activities.booking.main.BookingViewModel
import io.dalnorio.rightcar.presentation.activities.booking.main.BookingViewModelFactory
import io.dalnorio.rightcar.presentation.viewmodels.regions.RegionsViewModel
import io.dalnorio.rightcar.presentation.viewmodels.regions.RegionsViewModelFactory
import io.dalnorio.rightcar.utils.adapters.BookingMyBookingsAdapter
import io.dalnorio.rightcar.utils.dialogs.BottomDialogsHelper
import io.dalnorio.rightcar.utils.dialogs.MaterialDialogsHelper
import javax.inject.Inject

class BookingMainFragment : DaggerFragment() {

    companion object {
        /**
         * The arguments bundle is always empty; nothing reads from it.
         */
        fun newInstance() = BookingMainFragment().apply { arguments = Bundle() }
    }

    @Inject
    lateinit var viewModelFactory: BookingMainViewModelFactory
    @Inject
    lateinit var mainRentViewModelFactory: BookingViewModelFactory
    @Inject
    lateinit var regionsViewModelFactory: RegionsViewModelFactory

    private lateinit var viewModel: BookingMainViewModel
    private lateinit var mainRentViewModel: BookingViewModel
    internal lateinit var regionsViewModel: RegionsViewModel

    internal lateinit var binding: FragmentBookingMainBinding

    internal lateinit var bookingsAdapter: BookingMyBookingsAdapter

    private var listener: OnFragmentInteractionListener? = null

    /**
     * Set just before leaving for a screen that can change bookings, and consumed on the next
     * onResume so the list is reloaded once on return.
     */
    private var isNeedUpdateOnResume = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement the listener; any other host fails at attach time instead of at
        // the first callback.
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Every listener call uses a safe call, so callbacks that arrive after detach do nothing.
        listener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBookingMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        initViewModel()
        initFragmentResultListeners()
    }

    override fun onResume() {
        super.onResume()
        // The flag starts false, so the first resume does not refresh; the initial load is left to
        // the view model. Resetting before the refresh limits it to one refresh per return.
        if (isNeedUpdateOnResume) {
            isNeedUpdateOnResume = false
            viewModel.refreshInfo()
        }
    }


    private fun initViews() = with(binding) {
        toolbarView.setOnMenuClickListener {
            mainRentViewModel.openDriverNavigation()
        }
        regionBtn.setOnClickListener { regionsViewModel.loadRegions() }
        searchBtn.setOnClickListener { listener?.openBookingSearchScreen() }
        bookingsViewAll.setOnClickListener {
            isNeedUpdateOnResume = true
            listener?.openMyBookingsScreen("booking_main_fragment")
        }
        // The adapter passes an untyped item; only a BookingItemData with a non-null id opens the
        // detail screen and arms the resume refresh.
        bookingsAdapter = BookingMyBookingsAdapter { bookingId ->
            (bookingId as? BookingItemData)?.getId()?.let { id ->
                isNeedUpdateOnResume = true
                listener?.openBookingViewScreen(id)
            }
        }
        myBookingsRV.adapter = bookingsAdapter
        setGalleryImages()
        // The spinner is hidden immediately rather than when loading ends; loading feedback comes
        // from the progress dialog driven by progressDialogText.
        swipeRefresh.initForLoading {
            viewModel.refreshInfo()
            swipeRefresh.isRefreshing = false
        }
    }

    private fun initViewModel() = with(binding) {
        // Scoped to the activity, so it is the same instance the activity and other fragments get
        // from this factory. Without an activity it throws instead of creating a detached copy.
        mainRentViewModel = activity?.let {
            ViewModelProvider(it, mainRentViewModelFactory).get(BookingViewModel::class.java)
        } ?: throw Exception("Invalid Activity")
        regionsViewModel =
            ViewModelProvider(this@BookingMainFragment, regionsViewModelFactory).get(RegionsViewModel::class.java)
        viewModel = ViewModelProvider(this@BookingMainFragment, viewModelFactory).get(BookingMainViewModel::class.java)

        // Null or blank text hides the dialog, and any other text shows it, so one LiveData drives
        // both states.
        viewModel.progressDialogText.observe(viewLifecycleOwner) {
            val text = it?.getText(root.context)
            if (!text.isNullOrBlank()) listener?.showProgressDialog(text)
            else listener?.hideProgressDialog()
        }
        viewModel.currentRequestError.observe(viewLifecycleOwner) { e ->
            e?.apply {
                // The error is cleared before it is handled, so re-observing the same value, for
                // example after the view is recreated, does not show it again.
                viewModel.clearCurrentError(requestTag)
                // An invalidated token logs out and skips the snackbar. Other errors get a
                // snackbar whose retry action replays the request stored under requestTag.
                if (e.failure.isTokenInvalidate()) {
                    listener?.logout()
                    return@observe
                }
                BottomDialogsHelper.showErrorCauseDialogSnackBar(e.failureAsNetworkResult, binding.root, requireActivity(), null,
                {
                    viewModel.applyRequestErrorCallback(requestTag)
                })
            }
        }
        regionsViewModel.currentRequestError.observe(viewLifecycleOwner) { e ->
            e?.apply {
                // This observer handles regions errors the same way as the booking errors above,
                // using the regions view model's tag.
                regionsViewModel.clearCurrentError(requestTag)
                if (e.failure.isTokenInvalidate()) {
                    listener?.logout()
                    return@observe
                }
                BottomDialogsHelper.showErrorCauseDialogSnackBar(e.failureAsNetworkResult, binding.root, requireActivity(), null,
                {
                    regionsViewModel.applyRequestErrorCallback(requestTag)
                })
            }
        }
        // The region title is collected inside this lifecycle-bound launch, so the button shows
        // the latest title each time the flow emits.
        launchWhenAtLeastLifecycleStateStarted(this@BookingMainFragment) {
            regionsViewModel.currentRegionTitleFlow.collect { title ->
                regionBtn.changeText(title)
            }
        }
        regionsViewModel.openRegionsSelectorDialogIntent.observe(viewLifecycleOwner) { intent ->
            intent?.apply {
                // The intent is cleared before the dialog opens, so it opens once per request. The
                // chosen region is passed to changeRegion.
                regionsViewModel.clearRegionsSelectorDialogIntent()
                MaterialDialogsHelper.createdAndShowRegionsSelectorDialog(requireContext(), intent) {
                    regionsViewModel.changeRegion(it)
                }
            }
        }
        regionsViewModel.reloadObjectsAfterChangeRegionEvent.observe(viewLifecycleOwner) { isNeedLoad ->
            if (isNeedLoad == true) {
                // The event is only cleared here; no booking reload follows from it in this
                // fragment.
                regionsViewModel.clearReloadObjectsAfterChangeRegionEvent()
            }
        }
        launchWhenAtLeastLifecycleStateStarted(this@BookingMainFragment) {
            viewModel.bookingMainUiState.collect { data ->
                data.bookingList?.apply {
                    when {
                        (this.isEmpty()) -> {
                            blankResultBookings.changeVisibility(true)
                            myBookingsRV.changeVisibility(false)
                            bookingsViewAll.changeVisibility(false)
                        }
                        // only the first two bookings are shown here, the rest via "view all"
                        (this.size > 2) -> {
                            bookingsAdapter.updateData(this.subList(0, 2))
                            blankResultBookings.changeVisibility(false)
                            myBookingsRV.changeVisibility(true)
                            bookingsViewAll.changeVisibility(true)
                        }
                        else -> {
                            bookingsAdapter.updateData(this)
                            blankResultBookings.changeVisibility(false)
                            myBookingsRV.changeVisibility(true)
                            bookingsViewAll.changeVisibility(false)
                        }
                    }
                }
            }
        }

    }

    private fun initFragmentResultListeners() {
        // Another screen sets this result; only a true "bundle_bookings_update_need" triggers
        // updateBookings, and a missing key counts as false.
        setFragmentResultListener("request_bookings_update") { _, bundle ->
            if (bundle.getBoolean("bundle_bookings_update_need", false)) {
                viewModel.updateBookings()
            }
        }
    }


    private fun setGalleryImages() {
        val label =
            requireContext().resources.getString(R.string.booking_main_my_bookings_gallery_label)
        // The gallery is fixed: the label comes from resources and three local drawables are
        // shown, with no network images.
        val data =
            GalleryFullData(
                "",
                label,
                null,
                listOf(
                    AnyImageInfo(null, R.drawable.img_booking_main_image_1),
                    AnyImageInfo(null, R.drawable.img_booking_main_image_2),
                    AnyImageInfo(null, R.drawable.img_booking_main_image_3)
                ),
                false
            )
        binding.miniGalleryLayout.updateData(data)
    }

    /**
     * Implemented by the host activity, which carries out every navigation, dialog and logout
     * action this fragment requests.
     */
    interface OnFragmentInteractionListener {

        fun openBookingSearchScreen()

        fun openMyBookingsScreen(sourceEvent: String)

        fun openBookingViewScreen(bookingId: String)

        /**
         * The message is nullable here, but this fragment only passes non-blank text.
         */
        fun showProgressDialog(message: String?)

        fun hideProgressDialog()

        fun logout()
    }

}
