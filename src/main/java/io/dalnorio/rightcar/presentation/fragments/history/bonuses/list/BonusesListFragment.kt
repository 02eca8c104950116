/*
 * Shows the bonus history as a paged list. The view model's paging flow goes into the list
 * adapter, and the adapter's load states switch between the list, an empty-result view, a progress
 * bar and a retry block. Swipe-to-refresh, the retry button and the header and footer load-state
 * rows all lead back to the adapter's refresh or retry. The host activity must implement
 * OnFragmentInteractionListener, which is checked on attach. A paging failure with an invalid
 * token asks the host to log out instead of showing the retry block.
 */
package io.dalnorio.rightcar.presentation.fragments.history.bonuses.list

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
import io.dalnorio.rightcar.databinding.FragmentBonusesListBinding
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

/**
 * The bonus history, paged by month, with its empty, progress and retry states.
 */
class BonusesListFragment : DaggerFragment() {

    companion object {
        fun newInstance() = BonusesListFragment()
    }

    /**
     * Set by the Dagger injection that DaggerFragment runs on attach, so it is ready before
     * initViewModel uses it in onViewCreated.
     */
    @Inject
    lateinit var viewModelFactory: BonusesListViewModelFactory

    private lateinit var viewModel: BonusesListViewModel

    private lateinit var binding: FragmentBonusesListBinding

    /**
     * Created once per fragment instance, so a recreated view gets the same adapter back; the
     * header and footer wrapper built in initViews wraps this same instance.
     */
    private val historyListAdapter = HistoryListAdapter()

    /**
     * Holds the host only between onAttach and onDetach, so every call through it is null-safe.
     */
    private var listener: OnFragmentInteractionListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBonusesListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initViewModel()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface fails here, at attach, rather than at its
        // first logout.
        listener = context as? OnFragmentInteractionListener
            ?: throw RuntimeException("$context must implement OnFragmentInteractionListener")
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    private fun initViews() {
        binding.toolbarMain.toolbarInner.apply {
            toolbarTitle.changeVisibility(true)
            toolbarTitle.setText(R.string.bonuses_history_label)
            toolbarBackArrowLeft.changeVisibility(true)
            toolbarBackArrowLeft.setOnClickListener { activity?.onBackPressed() }
        }

        binding.historyList.apply {
            // The header row shows the prepend load state and the footer row shows the append load
            // state; the retry of either one retries the failed page.
            adapter = historyListAdapter.withLoadStateHeaderAndFooter(
                header = PagingListLoadStateAdapter { historyListAdapter.retry() },
                footer = PagingListLoadStateAdapter { historyListAdapter.retry() }
            )
            setHasFixedSize(true)
            addItemDecoration(
                MySpaceItemDecoration(4.toDp(binding.root.context), MySpaceItemDecoration.Orientation.VERTICAL)
            )
            overScrollMode = View.OVER_SCROLL_NEVER
        }
        binding.swipeRefresh.initForLoading {
            historyListAdapter.refresh()
            // The progress bar shows the reload, so the swipe spinner is dropped at once.
            binding.swipeRefresh.isRefreshing = false
        }
        // Retries the failed refresh whose error message is shown above this button.
        binding.retryButton.setOnClickListener { historyListAdapter.retry() }
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory)[BonusesListViewModel::class.java]

        // Collects only while the fragment is at least started; collectLatest drops a pending
        // submitData when a newer PagingData arrives.
        launchWhenAtLeastLifecycleStateStarted {
            viewModel.bonusList.collectLatest { historyListAdapter.submitData(it) }
        }
        launchWhenAtLeastLifecycleStateStarted {
            historyListAdapter.loadStateFlow.collectLatest { states ->
                val isListEmpty = states.refresh is LoadState.NotLoading && historyListAdapter.itemCount == 0
                binding.blankResultView.changeVisibility(isListEmpty)
                binding.historyList.changeVisibility(!isListEmpty)
                // Follows the source's refresh, not the combined refresh that the empty check
                // above uses.
                binding.progressBar.changeVisibility(states.source.refresh is LoadState.Loading)
                // Only errors that wrap a failure fill the retry block. The block is hidden when a
                // new load starts, not when one ends, so after an error it stays up until the next
                // refresh or retry begins.
                when (val state = states.source.refresh) {
                    is LoadState.Loading -> {
                        binding.retryMessage.text = ""
                        binding.retryFlow.changeVisibility(false)
                    }
                    is LoadState.Error -> {
                        (state.error as? FailurePagingException)?.failure?.let { failure ->
                            if (failure.isTokenInvalidate()) {
                                // An invalid token skips the retry block entirely; the host
                                // handles the logout.
                                listener?.logout()
                            } else {
                                // The title and message come from the failure for this context;
                                // each text view is set through showTextOrGoneView.
                                val exceptionMessage = failure.getExceptionMessageForPaging(binding.root.context)
                                binding.retryMessageTitle.showTextOrGoneView(exceptionMessage.title)
                                binding.retryMessage.showTextOrGoneView(exceptionMessage.message)
                                binding.retryFlow.changeVisibility(true)
                            }
                        }
                    }
                    is LoadState.NotLoading -> Unit
                }
            }
        }
    }

    /**
     * The host contract; of its three methods, this fragment calls only logout.
     */
    interface OnFragmentInteractionListener {
        fun showProgressDialog(message: String?)
        fun hideProgressDialog()
        fun logout()
    }
}
