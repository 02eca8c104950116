package io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.documents

import android.content.Intent
import android.net.Uri
import io.dalnorio.rightcar.domain.models.documents.File
import io.dalnorio.rightcar.presentation.base.BaseViewModel

/**
 * Keeps the documents of the sheet across view recreation and builds the intent that opens one.
 */
class DocumentsBottomViewModel : BaseViewModel() {

    var documentList: List<File> = emptyList()
        private set

    fun setupDocuments(documents: List<File>) {
        documentList = documents
    }

    /**
     * Null for a document without a link.
     */
    fun getOpenDocumentIntent(file: File): Intent? =
        file.url?.takeIf { it.isNotBlank() }?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) }
}
