/*
 * Shows refusal text in an expanded sheet with one button that closes it. The caller sets the text
 * through setResultReasons or setResultMessage, and the dismiss listener through its setter,
 * before the view is created. onViewCreated reads resultText only once, so later setter calls do
 * not change what is shown. The dismiss listener is given binding.root.
 */
package io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.errors.undefined

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.dalnorio.rightcar.databinding.BottomSheetFragmentErrorUndefinedReasonsBinding
import io.dalnorio.rightcar.domain.models.error.Reasons
import io.dalnorio.rightcar.extensions.showTextOrGoneView
import io.dalnorio.rightcar.presentation.base.BaseBottomSheetDialogFragment

/**
 * Sheet listing the reasons a request was refused: the messages of setResultReasons, one a line,
 * or the one text of setResultMessage. Any close runs the dismiss listener. Set before show; the
 * values live in fields only.
 */
class UndefinedReasonsBottomFragment : BaseBottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetFragmentErrorUndefinedReasonsBinding

    /**
     * Stays null until a setter runs. Whichever of setResultReasons and setResultMessage runs last
     * wins.
     */
    private var resultText: String? = null
    private var onDialogDismissListener: View.OnClickListener? = null

    fun setResultReasons(reasons: Reasons) {
        // A null items list gives an empty string, and items with a null message are skipped. For
        // example, messages "Card expired", null and "Limit reached" give "Card expired\nLimit
        // reached".
        resultText = reasons.items.orEmpty().mapNotNull { it.message }.joinToString("\n")
    }

    fun setResultMessage(resultMessage: String) {
        resultText = resultMessage
    }

    fun setOnDialogBottomDismissListener(onDialogDismissListener: View.OnClickListener?) {
        this.onDialogDismissListener = onDialogDismissListener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetFragmentErrorUndefinedReasonsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setInitExpandedState(binding.root, true)
        binding.bottomDialogReasons.showTextOrGoneView(resultText)
        binding.bottomDialogAction.setOnClickListener { dismiss() }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The listener is not called if the sheet closes before its view exists.
        if (this::binding.isInitialized) {
            onDialogDismissListener?.onClick(binding.root)
        }
        super.onDismiss(dialog)
    }

    companion object {
        fun newInstance() = UndefinedReasonsBottomFragment()
    }
}
