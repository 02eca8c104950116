/*
 * Shows a paged history of push notifications under a horizontal row of load-type choices, and
 * opens a dialog when a notification is tapped. The view model supplies the load types as LiveData
 * and the pages as a Flow, and each feeds its own adapter. The history adapter's load states then
 * decide whether the blank view, the progress bar or the retry panel is visible. While the
 * fragment is started, a local broadcast refreshes the list. initViews must run before
 * initViewModel, because the collectors use the adapters it creates, and the host activity must
 * implement the nested listener interface.
 */
package io.dalnorio.rightcar.presentation.fragments.history.notifications_push.list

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
import androidx.recyclerview.widget.RecyclerView
import dagger.android.support.DaggerFragment
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.data.repositories.remote.rest.FailurePagingException
import io.dalnorio.rightcar.databinding.FragmentHistoryPushNotificationsListBinding
import io.dalnorio.rightcar.domain.models.history.push_notifications.PushNotificationItemData
import io.dalnorio.rightcar.domain.models.inner.PushHistoryLoadType
import io.dalnorio.rightcar.extensions.changeVisibility
import io.dalnorio.rightcar.extensions.initForLoading
import io.dalnorio.rightcar.extensions.launchWhenAtLeastLifecycleStateStarted
import io.dalnorio.rightcar.extensions.showTextOrGoneView
import io.dalnorio.rightcar.extensions.toDp
import io.dalnorio.rightcar.pushes.DataPushDialogSealed
import io.dalnorio.rightcar.utils.adapters.PushHistoryLoadTypeAdapter
import io.dalnorio.rightcar.utils.adapters.history.common.HistoryListAdapter
import io.dalnorio.rightcar.utils.adapters.history.common.PagingListLoadStateAdapter
import io.dalnorio.rightcar.utils.adapters.item_decoration.MySpaceItemDecoration
import io.dalnorio.rightcar.utils.map.PushDialogsMapper
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber
import javax.inject.Inject

class PushNotificationsListFragment : DaggerFragment() {

    companion object {
        /**
         * Attaches an empty arguments bundle, because the fragment takes no parameters.
         */
        fun newInstance(): PushNotificationsListFragment = PushNotificationsListFragment().apply {
            arguments = Bundle()
        }
    }

    @Inject
    lateinit var viewModelFactoryInner: PushNotificationsListViewModelFactory.Factory

    private lateinit var viewModel: PushNotificationsListViewModel

    lateinit var binding: FragmentHistoryPushNotificationsListBinding

    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var loadTypeAdapter: PushHistoryLoadTypeAdapter

    /**
     * Nullable because it is only assigned in initViews. The receiver, retry and refresh callbacks
     * use safe calls, so they do nothing while it is null.
     */
    var historyListAdapter: HistoryListAdapter? = null

    /**
     * A local broadcast with the action registered in onStart makes the paging adapter reload from
     * the first page.
     */
    private val notificationsUpdateReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                historyListAdapter?.refresh()
            }
        }

    /**
     * Assigned in onAttach and cleared in onDetach. Every call site uses a safe call, so callbacks
     * that arrive after detach are dropped.
     */
    var listener: OnFragmentInteractionListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be assigned here before onStart runs, because onStart and onStop read
        // binding.root.context.
        binding = FragmentHistoryPushNotificationsListBinding.inflate(inflater, container, false)
        val contentView = binding.root
        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initViewModel()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement the listener, attaching fails at once instead of failing
        // later on the first callback.
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop means refresh broadcasts are only handled
        // while the fragment is visible.
        LocalBroadcastManager.getInstance(binding.root.context)
            .registerReceiver(notificationsUpdateReceiver, IntentFilter("push_notifications_list_update_action"))
    }

    override fun onStop() {
        // Unregisters before super.onStop so the pairing with onStart stays symmetric.
        LocalBroadcastManager.getInstance(binding.root.context)
            .unregisterReceiver(notificationsUpdateReceiver)
        super.onStop()
    }

    private fun initViews() {
        binding.toolbarMain.toolbarInner.run {
            toolbarTitle.changeVisibility(true)
            toolbarTitle.setText(R.string.push_notification_history_list_toolbar_text)
            toolbarBackArrowLeft.changeVisibility(true)
            toolbarBackArrowLeft.setOnClickListener {
                activity?.onBackPressed()
            }
        }

        // Horizontal layout for the load-type strip. The same manager instance is also passed to
        // its adapter.
        linearLayoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
        // A tap on a load type goes through onLoadTypeClick to the view model, which decides what
        // to load next.
        loadTypeAdapter = PushHistoryLoadTypeAdapter(linearLayoutManager, ::onLoadTypeClick)
        // Converts 8 to pixels with toDp for the gap between load-type chips.
        val loadTypeSpaceItemDecoration = MySpaceItemDecoration(
            8.toDp(binding.root.context),
            MySpaceItemDecoration.Orientation.HORIZONTAL
        )
        binding.loadTypeRV.run {
            adapter = loadTypeAdapter
            setHasFixedSize(true)
            layoutManager = linearLayoutManager
            addItemDecoration(loadTypeSpaceItemDecoration)
            overScrollMode = View.OVER_SCROLL_NEVER
        }

        // Only PushNotificationItemData taps do anything. If the mapper returns null for an item,
        // no dialog is opened.
        historyListAdapter = HistoryListAdapter { data ->
            if (data is PushNotificationItemData) {
                val dataPushDialog = PushDialogsMapper.getDataPushDialogOrNull(data)
                if (dataPushDialog != null) {
                    listener?.openPushDialog(dataPushDialogSealed = dataPushDialog)
                }
            }
        }
        val historyListSpaceItemDecoration = MySpaceItemDecoration(
            4.toDp(binding.root.context),
            MySpaceItemDecoration.Orientation.VERTICAL
        )
        binding.historyList.run {
            // Non-null here because it was assigned just above. The header and footer show prepend
            // and append load states, and their retry buttons re-run the failed page load.
            adapter =
                historyListAdapter!!.withLoadStateHeaderAndFooter(
                    header = PagingListLoadStateAdapter { historyListAdapter?.retry() },
                    footer = PagingListLoadStateAdapter { historyListAdapter?.retry() }
                )
            setHasFixedSize(true)
            addItemDecoration(historyListSpaceItemDecoration)
            overScrollMode = View.OVER_SCROLL_NEVER
        }
        // Hides the swipe spinner immediately after starting the refresh, leaving progressBar to
        // show refresh progress.
        binding.swipeRefresh.initForLoading {
            historyListAdapter?.refresh()
            binding.swipeRefresh.isRefreshing = false
        }
        // Re-runs whichever page load last failed.
        binding.retryButton.setOnClickListener {
            historyListAdapter?.retry()
        }
    }

    private fun initViewModel() {
        // The view model is scoped to this fragment's ViewModelStore, so it is reused across
        // configuration changes rather than recreated.
        viewModel = ViewModelProvider(
            this,
            viewModelFactoryInner.create(this)
        )
            .get(PushNotificationsListViewModel::class.java)

        // Observes with viewLifecycleOwner, so updates stop when the view is destroyed.
        viewModel.loadTypesData.observe(viewLifecycleOwner) { loadTypes ->
            loadTypeAdapter.updateData(loadTypes)
        }
        // collectLatest cancels the pending submitData when a new PagingData arrives, for example
        // after switching the load type.
        launchWhenAtLeastLifecycleStateStarted {
            viewModel.pagingDataFlow.collectLatest { pagingData ->
                historyListAdapter?.submitData(pagingData)
            }
        }
        launchWhenAtLeastLifecycleStateStarted {
            historyListAdapter?.loadStateFlow?.collectLatest { loadStates ->
                val noItems = (loadStates.refresh is LoadState.NotLoading)
                        && historyListAdapter?.itemCount == 0

                binding.blankResultView.changeVisibility(noItems)
                binding.historyList.changeVisibility(!noItems)

                // Uses the source refresh state rather than the combined refresh state, so the
                // progress bar follows the paging source itself.
                binding.progressBar.changeVisibility(loadStates.source.refresh is LoadState.Loading)

                when (val refreshState = loadStates.source.refresh) {
                    is LoadState.Loading -> {
                        // A new load starts, so the previous error text is cleared and the retry
                        // panel is hidden.
                        binding.retryMessage.text = ""
                        binding.retryFlow.changeVisibility(false)
                    }

                    is LoadState.Error -> {
                        // Errors that are not FailurePagingException end handling of this
                        // emission, leaving the views as they were. Later emissions are still
                        // collected.
                        val failure =
                            (refreshState.error as? FailurePagingException)?.failure
                                ?: return@collectLatest

                        when {
                            // An invalidated token asks the host to log out instead of offering a
                            // retry.
                            failure.isTokenInvalidate() -> {
                                listener?.logout()
                            }

                            else -> {
                                // Turns the failure into a title and a message, each passed to
                                // showTextOrGoneView, and then reveals the retry panel.
                                val errorMessageData =
                                    failure.getExceptionMessageForPaging(binding.root.context)
                                binding.retryMessageTitle.showTextOrGoneView(
                                    text = errorMessageData.title
                                )
                                binding.retryMessage.showTextOrGoneView(
                                    text = errorMessageData.message
                                )
                                binding.retryFlow.changeVisibility(true)
                            }
                        }
                    }

                    is LoadState.NotLoading -> {
                        // In this state the refresh branch only writes a log entry.
                        Timber.e("Not loading")
                    }
                }
            }
        }
    }

    /**
     * Relays the adapter's click to the view model.
     */
    private fun onLoadTypeClick(pushHistoryLoadType: PushHistoryLoadType) {
        viewModel.onLoadTypeAdapterClick(pushHistoryLoadType)
    }

    /**
     * Callbacks the host activity must provide. This fragment calls logout on an invalid token and
     * openPushDialog on a mapped tap.
     */
    interface OnFragmentInteractionListener {
        fun showProgressDialog(message: String?)
        fun hideProgressDialog()
        fun logout()

        fun openPushDialog(dataPushDialogSealed: DataPushDialogSealed)
    }
}
