/*
 * Shows the user's bonus balance and opens the bonus history through the host. BonusesViewModel
 * starts loading as soon as it is built. observeProgressAndErrors routes its progress to the
 * host's progress dialog and its token errors to the host's logout. The host must implement
 * OnFragmentInteractionListener; attaching to any other context throws, so listener is non-null
 * between attach and detach.
 */
package io.dalnorio.rightcar.presentation.fragments.payments.bonuses

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import dagger.android.support.DaggerFragment
import io.dalnorio.rightcar.databinding.FragmentBonusesBinding
import io.dalnorio.rightcar.extensions.changeVisibility
import io.dalnorio.rightcar.extensions.showTextOrGoneView
import io.dalnorio.rightcar.presentation.fragments.history.observeProgressAndErrors
import javax.inject.Inject

/**
 * The user's bonuses: the balance card once loaded, and the entry to the bonus history.
 */
class BonusesFragment : DaggerFragment() {

    companion object {
        fun newInstance() = BonusesFragment()
    }

    @Inject
    lateinit var viewModelFactory: BonusesViewModelFactory

    private lateinit var viewModel: BonusesViewModel

    private lateinit var binding: FragmentBonusesBinding

    private var listener: OnFragmentInteractionListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBonusesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarView.setOnBackClickListener { activity?.onBackPressed() }
        binding.bonusHistoryCard.setOnClickListener { listener?.openBonusesHistory() }

        // Scoped to this fragment. The view model loads in its init, so the balance is requested
        // once per view model, not on every return to the screen.
        viewModel = ViewModelProvider(this, viewModelFactory).get(BonusesViewModel::class.java)

        observeProgressAndErrors(
            viewModel,
            { listener?.showProgressDialog(it) },
            { listener?.hideProgressDialog() },
            { listener?.logout() }
        )

        viewModel.profileBonusData.observe(viewLifecycleOwner) {
            // The balance card stays hidden until the first successful result arrives, then stays
            // visible.
            binding.bonusesCardLayout.changeVisibility(true)
            binding.bonusesValue.showTextOrGoneView(it.balance?.getAmountValueWithCurrency())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Failing fast here means the calls through listener later never meet a host without the
        // interface.
        listener = context as? OnFragmentInteractionListener
            ?: throw RuntimeException("$context must implement OnFragmentInteractionListener")
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    interface OnFragmentInteractionListener {
        fun showProgressDialog(message: String?)
        fun hideProgressDialog()
        fun openBonusesHistory()
        fun logout()
    }
}
