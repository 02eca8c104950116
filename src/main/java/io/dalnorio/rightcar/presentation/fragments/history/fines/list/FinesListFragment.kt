/*
 * Shows a paged list of fines, feeding PagingData from FinesListViewModel into HistoryListAdapter
 * and mapping the adapter's load states onto a progress bar, an empty view and a retry panel. The
 * host activity must implement OnFragmentInteractionListener. It receives item clicks and is told
 * to log out when a paging failure reports an invalid token. The list reloads on pull-to-refresh
 * and on a local broadcast, which is only listened for between onStart and onStop. Views and the
 * adapter are built in onViewCreated before the view model is wired, so the adapter exists when
 * its flows are collected.
 */
package io.dalnorio.rightcar.presentation.fragments.history.fines.list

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

import dagger.android.support.DaggerFragment

import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.data.repositories.remote.rest.FailurePagingException
import io.dalnorio.rightcar.databinding.FragmentFinesListBinding
import io.dalnorio.rightcar.domain.models.history.fines.FineItemData
import io.dalnorio.rightcar.extensions.changeVisibility
import io.dalnorio.rightcar.extensions.initForLoading
import io.dalnorio.rightcar.extensions.launchWhenAtLeastLifecycleStateStarted
import io.dalnorio.rightcar.extensions.showTextOrGoneView
import io.dalnorio.rightcar.extensions.toDp
import io.dalnorio.rightcar.utils.adapters.history.common.HistoryListAdapter
import io.dalnorio.rightcar.utils.adapters.history.common.PagingListLoadStateAdapter
import io.dalnorio.rightcar.utils.adapters.item_decoration.MySpaceItemDecoration

import javax.inject.Inject

import kotlinx.coroutines.flow.collectLatest

import timber.log.Timber

class FinesListFragment : DaggerFragment() {

    /**
     * Set in onCreateView. onStart and onStop read its root context, so they rely on the view
     * already existing.
     */
    lateinit var binding: FragmentFinesListBinding
    @Inject
    lateinit var viewModelFactory: FinesListViewModelFactory
    private lateinit var viewModel: FinesListViewModel
    /**
     * Created in initViews. Callbacks reach it through safe calls, so they do nothing before it is
     * set.
     */
    private var historyListAdapter: HistoryListAdapter? = null
    /**
     * Callbacks the host activity must provide. onAttach rejects any host that does not implement
     * them.
     */
    interface OnFragmentInteractionListener {
        fun showProgressDialog(message: String?)
        fun hideProgressDialog()
        fun openFineDetailFragment(invoiceId: Long, isInnerFine: Boolean)
        fun logout()
    }

    /**
     * Non-null only between onAttach and onDetach. Calls made through it outside that window are
     * skipped.
     */
    private var listener: OnFragmentInteractionListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFinesListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initViewModel()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            // Fails fast at attach time rather than silently losing clicks and logout requests
            // later.
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Any intent matching the filter registered in onStart reloads the paged list from scratch.
     */
    private val finesUpdateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            historyListAdapter?.refresh()
        }
    }

    override fun onStart() {
        super.onStart()
        // Broadcasts sent while the fragment is stopped are not delivered, so those updates do not
        // refresh the list.
        LocalBroadcastManager.getInstance(binding.root.context).registerReceiver(
            finesUpdateReceiver,
            IntentFilter("fines_list_update_action")
        )
    }

    override fun onStop() {
        LocalBroadcastManager.getInstance(binding.root.context)
            .unregisterReceiver(finesUpdateReceiver)
        super.onStop()
    }

    private fun initViews() {
        binding.toolbarMain.toolbarInner.apply {
            toolbarTitle.changeVisibility(true)
            toolbarTitle.setText(R.string.fines_history_list_toolbar_text)
            toolbarBackArrowLeft.changeVisibility(true)
            toolbarBackArrowLeft.setOnClickListener { activity?.onBackPressed() }
        }

        // Only FineItemData items open the detail screen. Clicks on any other item type are
        // ignored.
        historyListAdapter = HistoryListAdapter {
            if (it is FineItemData) {
                listener?.openFineDetailFragment(it.id, it.isFineInner)
            }
        }
        val spacingInPixels = 4.toDp(binding.root.context)

        val historyItemDecorator = MySpaceItemDecoration(
            spacingInPixels,
            MySpaceItemDecoration.Orientation.VERTICAL
        )
        binding.apply {
            historyList.apply {
                // Wraps the adapter so load-state rows appear above and below the items, and each
                // row's retry reloads failed pages. The !! relies on the assignment just above.
                adapter = historyListAdapter!!.withLoadStateHeaderAndFooter(
                    header = PagingListLoadStateAdapter { historyListAdapter?.retry() },
                    footer = PagingListLoadStateAdapter { historyListAdapter?.retry() }
                )
                setHasFixedSize(true)
                addItemDecoration(historyItemDecorator)
                overScrollMode = View.OVER_SCROLL_NEVER
            }
            // The spinner is cleared at once because loading progress is shown by progressBar
            // instead.
            swipeRefresh.initForLoading {
                historyListAdapter?.refresh()
                swipeRefresh.isRefreshing = false
            }
            retryButton.setOnClickListener { historyListAdapter?.retry() }
        }
    }

    private fun initViewModel() {
        viewModel =
            ViewModelProvider(this, viewModelFactory)[FinesListViewModel::class.java]

        launchWhenAtLeastLifecycleStateStarted {
            // collectLatest cancels the previous submitData when a new PagingData arrives, so only
            // the newest generation is shown.
            viewModel.fineList.collectLatest { pagingData ->
                historyListAdapter?.submitData(pagingData)
            }
        }
        launchWhenAtLeastLifecycleStateStarted {
            historyListAdapter?.loadStateFlow
                ?.collectLatest { states ->
                    val isListEmpty =
                        states.refresh is LoadState.NotLoading && historyListAdapter?.itemCount == 0
                    binding.apply {
                        blankResultView.changeVisibility(isListEmpty)
                        historyList.changeVisibility(!isListEmpty)
                        progressBar.changeVisibility(states.source.refresh is LoadState.Loading)
                        // Uses the source refresh state, the page-source load itself, while the
                        // empty check uses the combined state.
                        when (val state = states.source.refresh) {
                            is LoadState.Loading -> {
                                // A new load clears the previous error text and hides the retry
                                // panel.
                                retryMessage.text = ""
                                retryFlow.changeVisibility(false)
                            }
                            is LoadState.Error -> {
                                (state.error as? FailurePagingException)?.failure?.let { failure ->
                                    if (failure.isTokenInvalidate()) {
                                        // An invalidated token hands control to the host instead
                                        // of offering retry.
                                        listener?.logout()
                                    } else {
                                        val exceptionMessage =
                                            failure.getExceptionMessageForPaging(binding.root.context)
                                        // Each text view is hidden when its part of the message is
                                        // absent.
                                        retryMessageTitle.showTextOrGoneView(exceptionMessage.title)
                                        retryMessage.showTextOrGoneView(exceptionMessage.message)
                                        retryFlow.changeVisibility(true)
                                    }
                                }
                            }
                            is LoadState.NotLoading ->
                                Timber.e("Not loading")
                        }
                    }
                }
        }
    }

}
