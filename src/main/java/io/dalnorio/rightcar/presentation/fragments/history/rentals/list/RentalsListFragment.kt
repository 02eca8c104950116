/*
 * Shows a paged list of past rentals, with a toolbar, pull-to-refresh, a retry panel and an empty
 * placeholder. initViews runs before initViewModel because the collectors started there read
 * historyListAdapter and binding. One coroutine passes PagingData from the view model into the
 * adapter. A second watches the adapter's load states to switch the placeholder, spinner and retry
 * panel. The host activity must implement OnFragmentInteractionListener; it receives item taps,
 * and a logout call when loading fails with an invalidated token.
 */
package io.dalnorio.rightcar.presentation.fragments.history.rentals.list

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.paging.LoadState

import dagger.android.support.DaggerFragment

import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.data.repositories.remote.rest.FailurePagingException
import io.dalnorio.rightcar.databinding.FragmentRentalListBinding
import io.dalnorio.rightcar.domain.models.history.rentals.RentalItemData
import io.dalnorio.rightcar.extensions.changeVisibility
import io.dalnorio.rightcar.extensions.initForLoading
import io.dalnorio.rightcar.extensions.launchWhenAtLeastLifecycleStateStarted
import io.dalnorio.rightcar.extensions.showTextOrGoneView
import io.dalnorio.rightcar.utils.adapters.history.common.HistoryListAdapter
import io.dalnorio.rightcar.utils.adapters.history.common.PagingListLoadStateAdapter

import javax.inject.Inject

import kotlinx.coroutines.flow.collectLatest

import timber.log.Timber

class RentalsListFragment : DaggerFragment() {

    /**
     * Assigned in initViewModel; reading it before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: RentalsListViewModel
    @Inject lateinit var viewModelFactory: RentalsListViewModelFactory

    lateinit var binding: FragmentRentalListBinding
    var listener: OnFragmentInteractionListener? = null
    /**
     * Created in initViews; later calls use ?. so they do nothing while it is still null.
     */
    var historyListAdapter: HistoryListAdapter? = null

    /**
     * Callbacks the host activity provides; onAttach refuses any context that does not implement
     * this.
     */
    interface OnFragmentInteractionListener {
        fun showProgressDialog(message: String?)
        fun hideProgressDialog()

        fun openRentalDetailFragment(rentalId: Long)
        fun logout()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRentalListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initViewModel()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other host makes attachment fail with a RuntimeException.
        if (context is OnFragmentInteractionListener)
            listener = context
        else
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so that callbacks arriving after detach do nothing and the activity is no longer
        // referenced.
        listener = null
    }

    /**
     * Lets outside callers reload the list from its first page; does nothing before initViews has
     * run.
     */
    fun refreshData() {
        historyListAdapter?.refresh()
    }

    private fun initViews() {
        with(binding.toolbarMain.toolbarInner) {
            toolbarTitle.changeVisibility(true)
            toolbarTitle.setText(R.string.rental_history_list_toolbar_text)
            toolbarBackArrowLeft.changeVisibility(true)
            toolbarBackArrowLeft.setOnClickListener { activity?.onBackPressed() }
        }

        // Items that are not RentalItemData are ignored on tap.
        historyListAdapter = HistoryListAdapter { historyItemForItem ->
            (historyItemForItem as? RentalItemData)?.let { item ->
                listener?.openRentalDetailFragment(item.id)
            }
        }
        // The RecyclerView gets the combined adapter, where header and footer each retry failed
        // page loads through the list adapter.
        binding.paymentsHistoryList.adapter = historyListAdapter!!
            .withLoadStateHeaderAndFooter(
                header = PagingListLoadStateAdapter { historyListAdapter?.retry() },
                footer = PagingListLoadStateAdapter { historyListAdapter?.retry() }
            )

        // The swipe spinner is hidden at once; progress is shown by progressBar, driven by the
        // load state below.
        binding.swipeRefresh.initForLoading {
            historyListAdapter?.refresh()
            binding.swipeRefresh.isRefreshing = false
        }

        binding.retryButton.setOnClickListener {
            historyListAdapter?.retry()
        }
    }

    private fun initViewModel() {
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(RentalsListViewModel::class.java)

        launchWhenAtLeastLifecycleStateStarted() {
            // collectLatest cancels a pending submitData when newer PagingData arrives.
            viewModel.rentalList.collectLatest { pagingData ->
                historyListAdapter?.submitData(pagingData)
            }
        }

        launchWhenAtLeastLifecycleStateStarted() {
            // Example: refresh NotLoading with 0 items shows the placeholder and hides the list;
            // refresh Loading with 0 items keeps the list visible.
            historyListAdapter?.loadStateFlow?.collectLatest { loadState ->
                val isListEmpty =
                    loadState.refresh is LoadState.NotLoading && historyListAdapter?.itemCount == 0
                // show empty list placeholder
                binding.emptyFlow.changeVisibility(isListEmpty)
                // Hide the list while the empty placeholder is shown.
                binding.paymentsHistoryList.changeVisibility(!isListEmpty)
                // Show loading spinner during initial load or refresh.
                binding.progressBar.changeVisibility(loadState.source.refresh is LoadState.Loading)
                // Loading clears the previous error, and Error fills the panel. Errors that are
                // not FailurePagingException leave the panel as it was. NotLoading only logs.
                when(val state = loadState.source.refresh) {
                    is LoadState.Loading -> {
                        binding.retryMessage.text = ""
                        binding.retryFlow.changeVisibility(false)
                    }
                    is LoadState.Error -> {
                        (state.error as? FailurePagingException)?.failure?.let { failure ->
                            if (failure.isTokenInvalidate())
                                // An invalidated token hands control to the host, and no retry
                                // panel is shown.
                                listener?.logout()
                            else {
                                // The title and message come from the failure, resolved with the
                                // view's context.
                                val exceptionMessage =
                                    failure.getExceptionMessageForPaging(binding.root.context)
                                binding.retryMessageTitle.showTextOrGoneView(exceptionMessage.title)
                                binding.retryMessage.showTextOrGoneView(exceptionMessage.message)
                                binding.retryFlow.changeVisibility(true)
                            }
                        }
                    }
                    is LoadState.NotLoading -> Timber.e("Not loading")
                }
            }
        }
    }

}
