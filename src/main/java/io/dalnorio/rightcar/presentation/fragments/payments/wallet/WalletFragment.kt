/*
 * Shows the wallet accounts and buyable packets from WalletViewModel, and turns its one-shot
 * events into navigation and dialogs. Each event observer returns on an empty value and clears the
 * event before acting, so no dialog or page repeats when the observer fires again. Buying a packet
 * ends either in a url that the host opens with open3dsPage or in a paid flag that shows a success
 * dialog. A refund takes two steps: the refund card loads the refund info, and its confirmation
 * dialog then calls refund. Request errors log out on token invalidation, or else show a snackbar
 * with a retry.
 */
package io.dalnorio.rightcar.presentation.fragments.payments.wallet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import dagger.android.support.DaggerFragment
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.FragmentWalletBinding
import io.dalnorio.rightcar.databinding.ItemWalletPacketInfoBinding
import io.dalnorio.rightcar.domain.models.wallet.WalletPacketData
import io.dalnorio.rightcar.extensions.initForLoading
import io.dalnorio.rightcar.utils.dialogs.BottomDialogsHelper
import io.dalnorio.rightcar.utils.dialogs.MaterialDialogsHelper
import javax.inject.Inject

/**
 * The wallet: the balance of each account, the packets that top it up (a tap buys one), the way to
 * the bank cards and the refund of the balance (confirmed with the backend's text).
 */
class WalletFragment : DaggerFragment() {

    companion object {
        fun newInstance() = WalletFragment()
    }

    @Inject
    lateinit var mViewModelFactory: WalletViewModelFactory
    private lateinit var viewModel: WalletViewModel
    private lateinit var binding: FragmentWalletBinding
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
        binding = FragmentWalletBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarView.setTitleText(R.string.wallet_toolbar_title)
        binding.toolbarView.setBackVisible(true)
        binding.toolbarView.setOnBackClickListener { activity?.onBackPressed() }
        binding.walletPaymentsCard.setOnClickListener { listener?.openBankCards() }
        // These listeners read viewModel only when tapped, and by then the next line has assigned
        // it.
        binding.walletRefundMaterialCard.setOnClickListener { viewModel.loadRefundInfo() }
        // Scoped to this fragment, so the loaded wallet survives a configuration change.
        viewModel = ViewModelProvider(this, mViewModelFactory)[WalletViewModel::class.java]
        val packetsAdapter = PacketsAdapter()
        binding.walletPacketsRv.adapter = packetsAdapter
        binding.swipeRefresh.initForLoading { viewModel.loadWallet() }

        viewModel.walletAccounts.observe(viewLifecycleOwner) { accounts ->
            binding.walletBalanceTitle.text = accounts.joinToString("\n") { "${it.title.orEmpty()} ${it.balance.orEmpty()}" }
        }
        viewModel.walletPackets.observe(viewLifecycleOwner) { packetsAdapter.items = it }
        // The spinner runs while the view model holds progress text.
        viewModel.progressDialogText.observe(viewLifecycleOwner) { binding.swipeRefresh.isRefreshing = it != null }
        viewModel.open3dsPageEvent.observe(viewLifecycleOwner) { url ->
            if (url.isNullOrBlank()) return@observe
            viewModel.clearOpen3dsPageEvent()
            listener?.open3dsPage(url)
        }
        viewModel.packetPaidEvent.observe(viewLifecycleOwner) {
            // Only an explicit true shows the success dialog. The cleared or false state is
            // skipped.
            if (it != true) return@observe
            viewModel.clearPacketPaidEvent()
            MaterialDialogsHelper.createAndShowAlertDialog(
                context = requireContext(),
                title = getString(R.string.wallet_after_packet_pay_success_dialog_title),
                positiveAction = getString(R.string.subscription_after_buy_dialog_button_text)
            )
        }
        viewModel.refundInfoEvent.observe(viewLifecycleOwner) { info ->
            info ?: return@observe
            viewModel.clearRefundInfoEvent()
            MaterialDialogsHelper.createAndShowAlertDialog(
                context = requireContext(),
                title = getString(R.string.wallet_refund_title),
                content = info.second.text,
                positiveAction = getString(R.string.wallet_refund_title),
                negativeAction = getString(R.string.action_cancel)
            ) { viewModel.refund(info.first) }
        }
        viewModel.refundResultEvent.observe(viewLifecycleOwner) { result ->
            result ?: return@observe
            viewModel.clearRefundResultEvent()
            if (result.isSuccess) MaterialDialogsHelper.createAndShowAlertDialog(
                context = requireContext(),
                content = result.data?.message,
                positiveAction = getString(R.string.subscription_after_buy_dialog_button_text)
            )
            else BottomDialogsHelper.showErrorCauseDialogSnackBar(result, binding.root, activity)
        }
        viewModel.currentRequestError.observe(viewLifecycleOwner) { data ->
            data ?: return@observe
            // Cleared by tag before showing, so the same error appears once. The retry runs the
            // view model's callback registered for that tag.
            viewModel.clearCurrentError(data.requestTag)
            if (data.failureAsNetworkResult.isTokenInvalidate) listener?.logout()
            else BottomDialogsHelper.showErrorCauseDialogSnackBar(
                data.failureAsNetworkResult, binding.root, activity, null,
                { viewModel.applyRequestErrorCallback(data.requestTag) }
            )
        }
    }

    /**
     * Setting items redraws every row.
     */
    private inner class PacketsAdapter : RecyclerView.Adapter<PacketsAdapter.Holder>() {
        var items: List<WalletPacketData> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemWalletPacketInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val packet = items[position]
            holder.binding.packetLabel.text = packet.title
            holder.binding.packetAmount.text = packet.amount
            holder.binding.packetCost.text = packet.cost
            // A tap buys the packet at once, with no confirmation dialog.
            holder.binding.root.setOnClickListener { viewModel.buyPacket(packet) }
        }

        override fun getItemCount() = items.size

        inner class Holder(val binding: ItemWalletPacketInfoBinding) : RecyclerView.ViewHolder(binding.root)
    }

    /**
     * Implemented by the host, which opens the bank cards or the bank's confirmation page, or logs
     * out.
     */
    interface OnFragmentInteractionListener {
        fun openBankCards()
        fun open3dsPage(url: String)
        fun logout()
    }
}
