package io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.errors.debtor

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.dalnorio.rightcar.databinding.BottomSheetFragmentDebtorBinding
import io.dalnorio.rightcar.presentation.base.BaseBottomSheetDialogFragment

/**
 * Sheet telling that a rental debt is unpaid; messageError, when given, replaces the default text (a failed payment), the pay action runs onClickListener and closes it, and any close runs onDialogDismissListener. The listeners live in fields only, so a sheet the system recreates has none.
 */
class RentalDebtorBottomFragment : BaseBottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetFragmentDebtorBinding

    private var onClickListener: View.OnClickListener? = null
    private var onDialogDismissListener: View.OnClickListener? = null
    private var messageError: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetFragmentDebtorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setInitExpandedState(binding.root, true)

        if (!messageError.isNullOrBlank()) {
            binding.debtorDescription.text = messageError
        }

        binding.debtorPayAction.setOnClickListener {
            onClickListener?.onClick(it)
            dismiss()
        }
        binding.bottomDialogActionClose.setOnClickListener { dismiss() }
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (this::binding.isInitialized) {
            onDialogDismissListener?.onClick(binding.root)
        }
        super.onDismiss(dialog)
    }

    companion object {
        fun newInstance(
            messageError: String? = null,
            onClickListener: View.OnClickListener?,
            onDialogDismissListener: View.OnClickListener? = null,
        ) = RentalDebtorBottomFragment().apply {
            this.messageError = messageError
            this.onClickListener = onClickListener
            this.onDialogDismissListener = onDialogDismissListener
        }
    }
}
