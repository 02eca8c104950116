/*
 * Lists the agreement lines from a string array resource and ties the action button to a consent
 * checkbox. In onViewCreated the adapter gets the array once, the button's enabled state follows
 * the checkbox, and a click calls the activity-scoped ObjectSelectedInfoViewModel and then
 * dismisses. The inner adapter binds one string per row and holds no other state.
 */
package io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.reserve_agreements

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import dagger.android.support.AndroidSupportInjection
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.AgreementItemBinding
import io.dalnorio.rightcar.databinding.BottomSheetFragmentAgreementsBinding
import io.dalnorio.rightcar.presentation.base.BaseBottomSheetDialogFragment
import io.dalnorio.rightcar.presentation.fragments.objectInfo.select.ObjectSelectedInfoViewModel
import io.dalnorio.rightcar.presentation.fragments.objectInfo.select.ObjectSelectedInfoViewModelFactory
import javax.inject.Inject

/**
 * The rules the user agrees to before the first reserve. The action is enabled once the consent
 * box is checked; it resumes the reserve in the activity-scoped selected-object view model.
 */
class AgreementsBottomDialogFragment : BaseBottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ObjectSelectedInfoViewModelFactory

    private lateinit var viewModel: ObjectSelectedInfoViewModel

    private lateinit var binding: BottomSheetFragmentAgreementsBinding

    override fun onAttach(context: Context) {
        // Runs before super.onAttach so that viewModelFactory is set before onViewCreated builds
        // the provider.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetFragmentAgreementsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setInitExpandedState(binding.root, true)

        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[ObjectSelectedInfoViewModel::class.java]

        // The array is read on each view creation; an empty array gives an empty list, while the
        // checkbox still controls the button.
        binding.rvAgreements.adapter = AgreementsAdapter(resources.getStringArray(R.array.reserve_agreements_items).toList())
        // The button starts in step with the checkbox, because a restored checkbox may already be
        // checked and the listener fires only on later changes.
        binding.bottomDialogAction.isEnabled = binding.checkboxAgreements.isChecked
        // Unchecking the box disables the button again, so the click below can only happen while
        // consent is given.
        binding.checkboxAgreements.setOnCheckedChangeListener { _, isChecked ->
            binding.bottomDialogAction.isEnabled = isChecked
        }
        binding.bottomDialogAction.setOnClickListener {
            viewModel.continueReserveObjectAfterReserveAgreementsShow()
            dismiss()
        }
    }

    /**
     * The list is fixed when the adapter is created and is never updated, so no diffing or change
     * notification is needed.
     */
    private class AgreementsAdapter(
        private val itemsList: List<String>
    ) : RecyclerView.Adapter<AgreementsAdapter.AgreementHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            AgreementHolder(AgreementItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = itemsList.size

        override fun onBindViewHolder(holder: AgreementHolder, position: Int) {
            // RecyclerView passes positions in the range 0 until getItemCount, so the index is
            // within itemsList.
            holder.binding.tvText.text = itemsList[position]
        }

        class AgreementHolder(val binding: AgreementItemBinding) : RecyclerView.ViewHolder(binding.root)
    }

    companion object {
        /**
         * Takes no arguments, because the rows come from resources.
         */
        fun getInstance() = AgreementsBottomDialogFragment()
    }
}
