/*
 * Shows the paging load state in a list footer: a progress bar while loading, and an error title,
 * message and retry button on error. Error texts come from the failure carried by a
 * FailurePagingException and are resolved against the context. The retry callback is wired once
 * per holder, and bind then sets each view's visibility from the given state.
 */
package io.dalnorio.rightcar.utils.adapters.history.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.data.repositories.remote.rest.FailurePagingException
import io.dalnorio.rightcar.databinding.ItemInvoiceLoadStateFooterViewBinding
import io.dalnorio.rightcar.extensions.changeVisibility
import io.dalnorio.rightcar.extensions.showTextOrGoneView

class PagingListLoadStateViewHolder (
    private val binding: ItemInvoiceLoadStateFooterViewBinding,
    retry: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The listener is set once here rather than in bind, because the retry callback stays the
        // same for the life of the holder.
        binding.retryButton.setOnClickListener { retry.invoke() }
    }

    fun bind(loadState: LoadState) {
        val isError = loadState is LoadState.Error
        if (isError) {
            val failurePagingException = (loadState as LoadState.Error).error as? FailurePagingException ?: return
            val failure = failurePagingException.failure ?: return
            // The title and message are resolved separately, and each one goes to
            // showTextOrGoneView.
            val errors = failure.getExceptionMessageForPaging(binding.root.context)
            binding.errorTitle.showTextOrGoneView(errors.title)
            binding.errorMessage.showTextOrGoneView(errors.message)
        }

        // These calls run after the texts are set, so the final visibility of the error views
        // follows isError. For LoadState.NotLoading every view in the footer ends up hidden.
        binding.progressBar.changeVisibility(loadState is LoadState.Loading)
        binding.retryButton.changeVisibility(isError)
        binding.errorMessage.changeVisibility(isError)
        binding.errorTitle.changeVisibility(isError)
    }

    companion object {
        /**
         * attachToRoot is false because RecyclerView adds the footer view itself.
         */
        fun create(parent: ViewGroup, retry: () -> Unit): PagingListLoadStateViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_invoice_load_state_footer_view, parent, false)

            return PagingListLoadStateViewHolder(
                ItemInvoiceLoadStateFooterViewBinding.bind(view), retry)
        }
    }
}
