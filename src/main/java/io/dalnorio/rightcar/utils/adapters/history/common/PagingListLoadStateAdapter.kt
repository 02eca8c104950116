package io.dalnorio.rightcar.utils.adapters.history.common

import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter

/**
 * Header or footer of a paged list: a progress bar while a page loads, and the error with a retry
 * button when it fails.
 */
class PagingListLoadStateAdapter(
    private val retry: () -> Unit
) : LoadStateAdapter<PagingListLoadStateViewHolder>() {

    override fun onBindViewHolder(holder: PagingListLoadStateViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): PagingListLoadStateViewHolder {
        return PagingListLoadStateViewHolder.create(parent, retry)
    }
}
