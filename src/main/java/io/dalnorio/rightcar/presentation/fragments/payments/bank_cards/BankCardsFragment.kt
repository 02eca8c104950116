/*
 * Lists the bound cards from BankCardsViewModel and sends the user's actions back to it: add, make
 * main, or delete after a confirmation. The list reloads on every onResume and through the swipe
 * layout's loading action. The view model's progress text drives the refresh spinner. Each event
 * observer clears its event before acting. A request error either logs out, when the token is
 * invalid, or shows a snackbar whose retry runs the view model's callback for that tag. The host,
 * found through the context, opens the adding page and handles logout.
 */
package io.dalnorio.rightcar.presentation.fragments.payments.bank_cards

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import dagger.android.support.DaggerFragment
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.data.repositories.local.prefs.PreferencesHelper
import io.dalnorio.rightcar.databinding.BankCardItemBinding
import io.dalnorio.rightcar.databinding.FragmentBankCardsBinding
import io.dalnorio.rightcar.domain.models.bankcards.BankCardData
import io.dalnorio.rightcar.extensions.changeVisibility
import io.dalnorio.rightcar.extensions.initForLoading
import io.dalnorio.rightcar.utils.dialogs.BottomDialogsHelper
import io.dalnorio.rightcar.utils.dialogs.MaterialDialogsHelper
import javax.inject.Inject

/**
 * The bound bank cards with a menu per card (make main, delete after a confirmation) and the
 * button that adds a card; with no card the empty block invites to add one. Opened to add a
 * card, it asks for the adding page at once.
 */
class BankCardsFragment : DaggerFragment() {

    companion object {
        private const val EXTRA_IS_ADD_CARD_START = "is_add_card_start"

        /**
         * Use this to create the fragment, because onViewCreated calls requireArguments. The
         * default false means the screen only shows the list.
         */
        fun newInstance(isAddCardStart: Boolean = false) = BankCardsFragment().apply {
            arguments = Bundle().apply { putBoolean(EXTRA_IS_ADD_CARD_START, isAddCardStart) }
        }
    }

    @Inject
    lateinit var viewModelFactory: BankCardsViewModelFactory

    @Inject
    lateinit var preferencesHelper: PreferencesHelper
    private lateinit var viewModel: BankCardsViewModel
    private lateinit var binding: FragmentBankCardsBinding
    private var listener: OnFragmentInteractionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast. If the host lacks the interface, listener is null, so the adding page and
        // logout requests are silently dropped.
        listener = context as? OnFragmentInteractionListener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBankCardsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.toolbarMain.toolbarInner) {
            toolbarTitle.setText(R.string.nav_menu_payments_bank_cards)
            toolbarBackArrowLeft.setOnClickListener { activity?.onBackPressed() }
        }
        // Scoped to this fragment, so the view model and its loaded list survive a configuration
        // change.
        viewModel = ViewModelProvider(this, viewModelFactory)[BankCardsViewModel::class.java]
        val cardsAdapter = CardsAdapter()
        binding.layoutFull.bankCardsRv.adapter = cardsAdapter
        binding.layoutFull.mainAction.setOnClickListener { startAddingCard() }
        binding.layoutEmpty.mainAction.setOnClickListener { startAddingCard() }
        // Both the full and the empty block's buttons start the same adding flow; the swipe
        // layout's loading action reloads the list.
        binding.swipeRefresh.initForLoading { viewModel.loadBankCards() }

        // Exactly one block is visible: an empty list shows the empty block, and any card shows
        // the full list.
        viewModel.bankCards.observe(viewLifecycleOwner) { cards ->
            cardsAdapter.items = cards
            binding.layoutFull.root.changeVisibility(cards.isNotEmpty())
            binding.layoutEmpty.root.changeVisibility(cards.isEmpty())
        }
        // The spinner runs while the view model holds progress text, that is, between its show and
        // clear around each request.
        viewModel.progressDialogText.observe(viewLifecycleOwner) { binding.swipeRefresh.isRefreshing = it != null }
        viewModel.openAddingPageEvent.observe(viewLifecycleOwner) { url ->
            if (url.isNullOrBlank()) return@observe
            viewModel.clearOpenAddingPageEvent()
            listener?.openBankCardAddingPage(url)
        }
        viewModel.currentRequestError.observe(viewLifecycleOwner) { data ->
            data ?: return@observe
            // Clearing by tag first keeps the same error from being shown again when the observer
            // fires anew. The view model shown registers a retry callback only for the list-load
            // tag.
            viewModel.clearCurrentError(data.requestTag)
            if (data.failureAsNetworkResult.isTokenInvalidate) listener?.logout()
            else BottomDialogsHelper.showErrorCauseDialogSnackBar(
                data.failureAsNetworkResult, binding.root, activity, null,
                { viewModel.applyRequestErrorCallback(data.requestTag) }
            )
        }
        // Only on first creation. A recreated fragment has a saved state and does not ask for the
        // adding page again.
        if (savedInstanceState == null && requireArguments().getBoolean(EXTRA_IS_ADD_CARD_START)) startAddingCard()
    }

    override fun onResume() {
        super.onResume()
        // Loading here refreshes the list each time the screen is shown, including on return from
        // the bank's page.
        viewModel.loadBankCards()
    }

    private fun startAddingCard() {
        // The backend is told how the page will be shown, webview or browser, according to the
        // stored preference.
        viewModel.startAddingBankCard(if (preferencesHelper.isBankCardUseWebView()) "webview" else "browser")
    }

    private fun showCardMenu(anchor: View, card: BankCardData) {
        PopupMenu(requireContext(), anchor).apply {
            // The item ids are 1 and 2. The click handler treats any id other than 1 as delete.
            menu.add(0, 1, 0, R.string.bank_card_menu_set_main)
            menu.add(0, 2, 1, R.string.bank_card_menu_delete)
            setOnMenuItemClickListener { item ->
                if (item.itemId == 1) viewModel.setBankCardAsMain(card)
                else MaterialDialogsHelper.createAndShowAlertDialog(
                    context = requireContext(),
                    title = getString(R.string.bank_card_delete_dialog_title),
                    positiveAction = getString(R.string.bank_card_delete_dialog_positive),
                    negativeAction = getString(R.string.bank_card_delete_dialog_negative)
                ) { viewModel.deleteBankCard(card) }
                // Returning true marks the click as handled, so the menu does not pass it on.
                true
            }
        }.show()
    }

    /**
     * An inner class, so rows can use the fragment's getString and showCardMenu. Setting items
     * redraws every row.
     */
    private inner class CardsAdapter : RecyclerView.Adapter<CardsAdapter.Holder>() {
        var items: List<BankCardData> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(BankCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val card = items[position]
            // A null name or expiry date is shown as an empty part of its pattern.
            holder.binding.tvBankCardName.text = getString(R.string.bank_card_name_pattern, card.name.orEmpty())
            holder.binding.tvBankCardValidUntil.text = getString(R.string.bank_card_expired_pattern, card.validUntil.orEmpty())
            holder.binding.ivBankCardMain.changeVisibility(card.isMain)
            holder.binding.ivBankCardMenu.setOnClickListener { showCardMenu(it, card) }
        }

        override fun getItemCount() = items.size

        inner class Holder(val binding: BankCardItemBinding) : RecyclerView.ViewHolder(binding.root)
    }

    /**
     * Implemented by the host, which opens the bank's adding page or logs out.
     */
    interface OnFragmentInteractionListener {
        fun openBankCardAddingPage(url: String)
        fun logout()
    }
}
