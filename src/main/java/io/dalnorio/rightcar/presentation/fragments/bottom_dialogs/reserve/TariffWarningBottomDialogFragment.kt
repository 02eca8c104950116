/*
 * Shows a bottom sheet built from the DialogSimpleModel in its arguments: an optional title, a
 * content text resource and a button label resource. onAttach injects the factory. onViewCreated
 * reads the model, fills the views and gets the ObjectSelectedInfoViewModel shared with the
 * activity, so the button can resume the reserve there before dismissing. If no readable model is
 * in the arguments, the sheet closes at once. Create it through getInstance, which stores the
 * model under the private key.
 */
package io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.reserve

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import dagger.android.support.AndroidSupportInjection
import io.dalnorio.rightcar.databinding.BottomSheetFragmentTariffWarningBinding
import io.dalnorio.rightcar.domain.models.inner.DialogSimpleModel
import io.dalnorio.rightcar.extensions.showTextOrGoneView
import io.dalnorio.rightcar.presentation.base.BaseBottomSheetDialogFragment
import io.dalnorio.rightcar.presentation.fragments.objectInfo.select.ObjectSelectedInfoViewModel
import io.dalnorio.rightcar.presentation.fragments.objectInfo.select.ObjectSelectedInfoViewModelFactory
import io.dalnorio.rightcar.utils.BuildConfigUtils
import javax.inject.Inject

/**
 * Warning about the selected tariff shown before a reserve: the tariff's warning text and the
 * vehicle's note. Its action resumes the reserve in the activity-scoped selected-object view model.
 */
class TariffWarningBottomDialogFragment : BaseBottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ObjectSelectedInfoViewModelFactory

    private lateinit var viewModel: ObjectSelectedInfoViewModel

    private lateinit var binding: BottomSheetFragmentTariffWarningBinding

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that viewModelFactory is already set when
        // onViewCreated uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetFragmentTariffWarningBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setInitExpandedState(binding.root, true)

        // The activity is the owner, so the button reaches the same instance that other fragments
        // of this activity get from this factory.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[ObjectSelectedInfoViewModel::class.java]

        // If BuildConfigUtils.isAtLeastT33() holds, the typed overload is used; otherwise the
        // untyped read plus a safe cast turns a wrong type into null instead of throwing.
        val dialogSimpleModel = arguments?.let {
            if (BuildConfigUtils.isAtLeastT33()) it.getParcelable(EXTRA_DIALOG_MODEL, DialogSimpleModel::class.java)
            else it.getParcelable<Parcelable>(EXTRA_DIALOG_MODEL) as? DialogSimpleModel
        }
        // With nothing to show, the sheet closes; the return keeps the bindings below from
        // running.
        if (dialogSimpleModel == null) {
            dismiss()
            return
        }
        binding.dialogTitle.showTextOrGoneView(dialogSimpleModel.title)
        binding.dialogContent.setText(dialogSimpleModel.titleTextRes)
        binding.dialogAction.setText(dialogSimpleModel.buttonTextRes)
        // The reserve is resumed only through this button; dismissing the sheet any other way does
        // not call the view model.
        binding.dialogAction.setOnClickListener {
            viewModel.continueReserveObjectAfterTariffWarningShow()
            dismiss()
        }
    }

    companion object {
        private const val EXTRA_DIALOG_MODEL = "dialog_simple_model"

        /**
         * getInstance only sets arguments; onViewCreated reads the model back with the same key.
         */
        fun getInstance(dialogSimpleModel: DialogSimpleModel) = TariffWarningBottomDialogFragment().apply {
            arguments = bundleOf(EXTRA_DIALOG_MODEL to dialogSimpleModel)
        }
    }
}
