/*
 * Creates a fresh DocumentsBottomViewModel, with no arguments, each time the fragment's
 * ViewModelProvider needs a new instance.
 */
package io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.documents

import io.dalnorio.rightcar.presentation.base.BaseViewModelFactory
import javax.inject.Inject

/**
 * Builds the documents sheet's view model.
 */
class DocumentsBottomViewModelFactory @Inject constructor() : BaseViewModelFactory<DocumentsBottomViewModel>() {

    override fun getViewModel() = DocumentsBottomViewModel()
}
