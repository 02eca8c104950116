/*
 * Shows two lists in one RecyclerView through a ConcatAdapter: ActiveAdapter for the user's
 * subscriptions, then ForBuyAdapter for those on sale. Each list is replaced whole when its
 * LiveData changes. Pull-to-refresh calls loadSubscriptions, and the spinner follows the view
 * model's progress text. Button clicks go to SubscriptionViewModel; cancelling prolongation and
 * buying pass through the shared confirm dialog first. The one-shot action result shows the
 * backend's message on success and an error snackbar otherwise. Request errors log out on an
 * invalid token and otherwise offer a retry by tag.
 */
package io.dalnorio.rightcar.presentation.fragments.subscription

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import dagger.android.support.DaggerFragment
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.FragmentSubscriptionBinding
import io.dalnorio.rightcar.databinding.SubscriptionBuyBinding
import io.dalnorio.rightcar.databinding.SubscriptionMyBinding
import io.dalnorio.rightcar.domain.models.subscriptions.SubscriptionItemData
import io.dalnorio.rightcar.extensions.changeVisibility
import io.dalnorio.rightcar.extensions.initForLoading
import io.dalnorio.rightcar.utils.dialogs.BottomDialogsHelper
import io.dalnorio.rightcar.utils.dialogs.MaterialDialogsHelper
import javax.inject.Inject

/**
 * The user's active subscriptions, each with the button that turns its prolongation off or on, and
 * the subscriptions for sale with a buy button; every action but turning prolongation on is
 * confirmed first, and its answer is shown in a dialog.
 */
class SubscriptionFragment : DaggerFragment() {

    companion object {
        fun newInstance() = SubscriptionFragment()
    }

    @Inject
    lateinit var viewModelFactory: SubscriptionViewModelFactory
    private lateinit var viewModel: SubscriptionViewModel
    private lateinit var binding: FragmentSubscriptionBinding
    private var listener: OnFragmentInteractionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? OnFragmentInteractionListener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSubscriptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarView.setTitleText(R.string.subscription_toolbar_text)
        binding.toolbarView.setBackVisible(true)
        binding.toolbarView.setOnBackClickListener { activity?.onBackPressed() }
        viewModel = ViewModelProvider(this, viewModelFactory)[SubscriptionViewModel::class.java]

        val activeAdapter = ActiveAdapter()
        val forBuyAdapter = ForBuyAdapter()
        // The ConcatAdapter lists its adapters in order, so active subscriptions always appear
        // above those for sale.
        binding.recyclerViewSubscriptions.adapter = ConcatAdapter(activeAdapter, forBuyAdapter)
        // A swipe reloads both lists through loadSubscriptions.
        binding.swipeSubscription.initForLoading { viewModel.loadSubscriptions() }

        viewModel.activeSubscriptions.observe(viewLifecycleOwner) { activeAdapter.items = it }
        viewModel.subscriptionsForBuy.observe(viewLifecycleOwner) { forBuyAdapter.items = it }
        // The spinner shows while progress text is non-null, so a load started elsewhere also
        // shows it.
        viewModel.progressDialogText.observe(viewLifecycleOwner) { binding.swipeSubscription.isRefreshing = it != null }
        viewModel.currentRequestError.observe(viewLifecycleOwner) { data ->
            data ?: return@observe
            // Cleared before handling so the error is acted on once; an invalid token sends the
            // user to logout instead of showing a snackbar.
            viewModel.clearCurrentError(data.requestTag)
            if (data.failureAsNetworkResult.isTokenInvalidate) listener?.logout()
            else BottomDialogsHelper.showErrorCauseDialogSnackBar(
                data.failureAsNetworkResult, binding.root, activity, null,
                { viewModel.applyRequestErrorCallback(data.requestTag) }
            )
        }
        // Receives the result of buying and of either prolongation action; each result is shown
        // once and then cleared.
        viewModel.actionResultEvent.observe(viewLifecycleOwner) { result ->
            result ?: return@observe
            viewModel.clearActionResultEvent()
            // On success the dialog's content is the backend's message and it has a single button.
            if (result.isSuccess) MaterialDialogsHelper.createAndShowAlertDialog(
                context = requireContext(),
                content = result.data?.message,
                positiveAction = getString(R.string.subscription_after_buy_dialog_button_text)
            )
            else BottomDialogsHelper.showErrorCauseDialogSnackBar(result, binding.root, activity)
        }
    }

    /**
     * Shows a dialog with the given title and action text and a shared cancel text; action is
     * handed to the dialog as its callback, so the click itself does not run it.
     */
    private fun confirm(title: Int, positiveAction: Int, action: () -> Unit) {
        MaterialDialogsHelper.createAndShowAlertDialog(
            context = requireContext(),
            title = getString(title),
            positiveAction = getString(positiveAction),
            negativeAction = getString(R.string.subscription_prolongation_cancel_confirm_button_cancel_dialog_text)
        ) { action() }
    }

    /**
     * Joins the dates that exist: with both it gives "A - B", with one only that date, and with
     * neither an empty text.
     */
    private fun validityText(item: SubscriptionItemData) =
        listOfNotNull(item.validFrom, item.validTo).joinToString(" - ")

    private inner class ActiveAdapter : RecyclerView.Adapter<ActiveAdapter.Holder>() {
        var items: List<SubscriptionItemData> = emptyList()
            set(value) {
                // Each assignment replaces the list and redraws every row through
                // notifyDataSetChanged, with no diffing.
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(SubscriptionMyBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            holder.binding.subscriptionLabel.setText(R.string.subscription_active_title_label)
            holder.binding.subscriptionNameValue.text = item.title
            holder.binding.subscriptionDurationValue.text = validityText(item)
            // Exactly one of the two buttons shows: cancel while prolongation is on, activate
            // while it is off.
            holder.binding.subscriptionProlongationCancelButton.changeVisibility(item.prolongation)
            holder.binding.subscriptionProlongationActivateButton.changeVisibility(!item.prolongation)
            // Listeners are set on every bind, so a recycled row always acts on the id of the item
            // it now shows.
            holder.binding.subscriptionProlongationCancelButton.setOnClickListener {
                confirm(
                    R.string.subscription_prolongation_cancel_confirm_title_text,
                    R.string.subscription_prolongation_cancel_confirm_button_cancel_prolongation_text
                ) { viewModel.cancelProlongation(item.id) }
            }
            // Turning prolongation on runs at once, with no confirmation.
            holder.binding.subscriptionProlongationActivateButton.setOnClickListener {
                viewModel.activateProlongation(item.id)
            }
        }

        override fun getItemCount() = items.size

        inner class Holder(val binding: SubscriptionMyBinding) : RecyclerView.ViewHolder(binding.root)
    }

    private inner class ForBuyAdapter : RecyclerView.Adapter<ForBuyAdapter.Holder>() {
        var items: List<SubscriptionItemData> = emptyList()
            set(value) {
                // Like the active list, this replaces everything and redraws all rows.
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(SubscriptionBuyBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            holder.binding.subscriptionNameValue.text = item.title
            // With no amount, the cost field is left empty.
            holder.binding.subscriptionCostValue.text = item.amount?.getAmountValueWithCurrency()
            holder.binding.subscriptionDurationValue.text = validityText(item)
            // Buying asks for confirmation first and then sends this row's id.
            holder.binding.subscriptionBuyButton.setOnClickListener {
                confirm(R.string.subscription_buy_confirm_title_text, R.string.subscription_buy_confirm_button_buy_text) { viewModel.buySubscription(item.id) }
            }
        }

        override fun getItemCount() = items.size

        inner class Holder(val binding: SubscriptionBuyBinding) : RecyclerView.ViewHolder(binding.root)
    }

    /**
     * Implemented by the host, which logs out when the token is no longer valid.
     */
    interface OnFragmentInteractionListener {
        fun logout()
    }
}
