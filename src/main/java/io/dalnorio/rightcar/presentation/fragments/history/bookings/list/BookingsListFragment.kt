/*
 * Shows a paged history of bookings, with a horizontal row of load types above the list. The view
 * model supplies the load types as LiveData and the bookings as a PagingData flow, and the
 * fragment passes each into its own adapter. The paging adapter's load states drive the empty
 * view, the progress bar and the retry panel. Reloads come from swipe-to-refresh, refreshData, or
 * a local broadcast that is registered in onStart and unregistered in onStop. The host context
 * must implement OnFragmentInteractionListener, which opens a booking by id and handles logout.
 */
package io.dalnorio.rightcar.presentation.fragments.history.bookings.list

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager

import dagger.android.support.DaggerFragment

import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.data.repositories.remote.rest.FailurePagingException
import io.dalnorio.rightcar.databinding.FragmentHistoryBookingsListBinding
import io.dalnorio.rightcar.domain.models.booking.responses.BookingItemData
import io.dalnorio.rightcar.extensions.changeVisibility
import io.dalnorio.rightcar.extensions.initForLoading
import io.dalnorio.rightcar.extensions.launchWhenAtLeastLifecycleStateStarted
import io.dalnorio.rightcar.extensions.showTextOrGoneView
import io.dalnorio.rightcar.extensions.toDp
import io.dalnorio.rightcar.utils.adapters.BookingsHistoryLoadTypeAdapter
import io.dalnorio.rightcar.utils.adapters.history.common.HistoryListAdapter
import io.dalnorio.rightcar.utils.adapters.history.common.PagingListLoadStateAdapter
import io.dalnorio.rightcar.utils.adapters.item_decoration.MySpaceItemDecoration

import javax.inject.Inject

import kotlinx.coroutines.flow.collectLatest

import timber.log.Timber

class BookingsListFragment : DaggerFragment() {

    companion object {
        /**
         * No arguments are passed, so the Bundle attached here is always empty.
         */
        fun newInstance(): BookingsListFragment {
            val args = Bundle()
            val fragment = BookingsListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The safe call makes a broadcast do nothing while historyListAdapter is still null.
     */
    private val bookingsUpdateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            historyListAdapter?.refresh()
        }
    }

    @Inject
    lateinit var viewModelFactoryInner: BookingsListViewModelFactory.Factory

    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var viewModel: BookingsListViewModel

    private lateinit var loadTypeAdapter: BookingsHistoryLoadTypeAdapter
    /**
     * Nullable and assigned in initViews; the receiver, refreshData and the retry lambdas all
     * reach it through safe calls.
     */
    var historyListAdapter: HistoryListAdapter? = null

    var listener: OnFragmentInteractionListener? = null

    lateinit var binding: FragmentHistoryBookingsListBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHistoryBookingsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initViewModel()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time with a RuntimeException when the host does not implement the
        // listener, so later listener calls can rely on the host.
        listener = (context as? OnFragmentInteractionListener)
            ?: throw RuntimeException("$context must implement OnFragmentInteractionListener")
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onStart() {
        super.onStart()
        // Uses binding, which is safe because onStart follows onViewCreated;
        // "bookings_list_update_action" broadcasts refresh the list only while the fragment is
        // started.
        LocalBroadcastManager.getInstance(binding.root.context)
            .registerReceiver(bookingsUpdateReceiver, IntentFilter("bookings_list_update_action"))
    }

    override fun onStop() {
        // Unregisters before super.onStop, matching the registration in onStart.
        LocalBroadcastManager.getInstance(binding.root.context).unregisterReceiver(bookingsUpdateReceiver)
        super.onStop()
    }

    fun refreshData() {
        historyListAdapter?.refresh()
    }

    private fun initViews() {
        binding.toolbarMain.toolbarInner.apply {
            toolbarTitle.changeVisibility(true)
            toolbarTitle.setText(R.string.booking_history_list_toolbar_text)
            toolbarBackArrowLeft.changeVisibility(true)
            toolbarBackArrowLeft.setOnClickListener {
                activity?.onBackPressed()
            }
        }

        // The same horizontal layout manager is handed to loadTypeAdapter and also set on
        // loadTypeRV.
        linearLayoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        loadTypeAdapter = BookingsHistoryLoadTypeAdapter(linearLayoutManager) {
            // viewModel is lateinit but is assigned by initViewModel, which onViewCreated calls
            // right after initViews.
            viewModel.onLoadTypeAdapterClick(it)
        }
        val spaceDecoration = MySpaceItemDecoration(8.toDp(binding.root.context), MySpaceItemDecoration.Orientation.HORIZONTAL)
        binding.loadTypeRV.apply {
            adapter = loadTypeAdapter
            setHasFixedSize(true)
            layoutManager = linearLayoutManager
            addItemDecoration(spaceDecoration)
            overScrollMode = View.OVER_SCROLL_NEVER
        }

        // Only BookingItemData items with a non-null id open a booking; any other clicked item is
        // ignored.
        historyListAdapter = HistoryListAdapter {
            (it as? BookingItemData)?.getId()?.let { bookingId ->
                listener?.openBookingViewScreen(bookingId)
            }
        }
        val spaceDecorationHistoryList = MySpaceItemDecoration(4.toDp(binding.root.context), MySpaceItemDecoration.Orientation.VERTICAL)
        binding.historyList.apply {
            // Both the header and the footer load-state adapters retry the failed load through the
            // same paging adapter.
            adapter = historyListAdapter!!.withLoadStateHeaderAndFooter(
                PagingListLoadStateAdapter { historyListAdapter?.retry() },
                PagingListLoadStateAdapter { historyListAdapter?.retry() }
            )
            setHasFixedSize(true)
            addItemDecoration(spaceDecorationHistoryList)
            overScrollMode = View.OVER_SCROLL_NEVER
        }

        // isRefreshing is cleared at once, and the load-state collector shows loading through
        // progressBar instead.
        binding.swipeRefresh.initForLoading {
            historyListAdapter?.refresh()
            binding.swipeRefresh.isRefreshing = false
        }

        binding.retryButton.setOnClickListener {
            historyListAdapter?.retry()
        }
    }

    private fun initViewModel() {
        // The factory is created with this fragment, so the view model is scoped to it.
        viewModel = ViewModelProvider(this, viewModelFactoryInner.create(this)).get(BookingsListViewModel::class.java)

        viewModel.loadTypesData.observe(viewLifecycleOwner) {
            loadTypeAdapter.updateData(it)
        }

        launchWhenAtLeastLifecycleStateStarted {
            // collectLatest cancels a pending submitData when newer PagingData arrives, so only
            // the latest stream is shown.
            viewModel.pagingDataFlow.collectLatest { pagingData ->
                historyListAdapter?.submitData(pagingData)
            }
        }

        launchWhenAtLeastLifecycleStateStarted {
            historyListAdapter?.loadStateFlow?.collectLatest { loadStates ->

                val itemCount = historyListAdapter?.itemCount
                // For example, a finished refresh that returns no bookings (NotLoading, itemCount
                // 0) shows blankResultView and hides historyList. A null adapter gives a null
                // itemCount, which never counts as empty.
                val isEmptyList = loadStates.refresh is LoadState.NotLoading && itemCount == 0

                binding.blankResultView.changeVisibility(isEmptyList)
                binding.historyList.changeVisibility(!isEmptyList)

                // Progress follows the source refresh state, not the combined refresh used for the
                // empty check.
                binding.progressBar.changeVisibility(loadStates.source.refresh is LoadState.Loading)

                when (val state = loadStates.source.refresh) {
                    is LoadState.Loading -> {
                        // A new load clears the old message and hides the retry panel.
                        binding.retryMessage.text = ""
                        binding.retryFlow.changeVisibility(false)
                    }
                    is LoadState.Error -> {
                        // Only FailurePagingException errors are handled, and any other error
                        // leaves the panels as they are.
                        val failurePagingException = (state.error as? FailurePagingException)?.failure
                        if (failurePagingException != null) {
                            when {
                                // An invalidated token logs out through the listener instead of
                                // showing the retry panel.
                                failurePagingException.isTokenInvalidate() -> {
                                    listener?.logout()
                                }
                                else -> {
                                    // Title and message come from the failure, and each view is
                                    // hidden when its text is missing.
                                    val exceptionMessage = failurePagingException.getExceptionMessageForPaging(binding.root.context)
                                    binding.retryMessageTitle.showTextOrGoneView(exceptionMessage.title)
                                    binding.retryMessage.showTextOrGoneView(exceptionMessage.message)
                                    binding.retryFlow.changeVisibility(true)
                                }
                            }
                        }
                    }
                    is LoadState.NotLoading -> {
                        // NotLoading only logs and does not hide a retry panel shown earlier.
                        Timber.e("Not loading")
                    }
                }
            }
        }
    }

    // Container Activity must implement this interface
    interface OnFragmentInteractionListener {
        fun showProgressDialog(message: String?)
        fun hideProgressDialog()
        /**
         * Receives the id of a clicked BookingItemData.
         */
        fun openBookingViewScreen(bookingId: String)
        /**
         * Called when a paging failure reports an invalidated token.
         */
        fun logout()
    }
}
