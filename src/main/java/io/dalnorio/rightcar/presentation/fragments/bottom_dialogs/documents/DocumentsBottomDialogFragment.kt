/*
 * Lists documents by title in a private DocumentsAdapter and leaves opening them to the host.
 * newInstance stores the list in a plain field, and onViewCreated copies it into the
 * fragment-scoped DocumentsBottomViewModel. The adapter reads the list from the view model. A tap
 * asks the view model for a view intent, and the intent reaches the host only when one is built.
 */
package io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.documents

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import dagger.android.support.AndroidSupportInjection
import io.dalnorio.rightcar.databinding.BottomSheetFragmentDocumentsBinding
import io.dalnorio.rightcar.databinding.DocumentOnlyTitleItemBinding
import io.dalnorio.rightcar.domain.models.documents.File
import io.dalnorio.rightcar.extensions.changeText
import io.dalnorio.rightcar.presentation.base.BaseBottomSheetDialogFragment
import javax.inject.Inject

/**
 * The service's documents (rules, offer, policy); a tap hands the intent that opens one to the
 * host. The list passed in lives in the view model, so it survives view recreation. The host must
 * implement OnFragmentInteractionListener.
 */
class DocumentsBottomDialogFragment : BaseBottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelFactory: DocumentsBottomViewModelFactory

    private lateinit var viewModel: DocumentsBottomViewModel

    private lateinit var binding: BottomSheetFragmentDocumentsBinding

    /**
     * This field is set only through newInstance and is not kept in the arguments. After the
     * fragment is recreated it is null, and the view model's list is used instead.
     */
    private var documentList: List<File>? = null

    var listener: OnFragmentInteractionListener? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModelFactory is set before onViewCreated
        // asks for the view model.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetFragmentDocumentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setInitExpandedState(binding.root)

        viewModel = ViewModelProvider(this, viewModelFactory)[DocumentsBottomViewModel::class.java]
        // Only a fresh instance has a list to hand over. After recreation this step is skipped and
        // the view model keeps what it had, which is an empty list if the view model is also new.
        documentList?.let { viewModel.setupDocuments(it) }

        // The adapter keeps the list reference it gets here, so a later setupDocuments call does
        // not change the rows. A file whose url is null or blank yields no intent, so a tap on it
        // does nothing.
        binding.documentsRV.adapter = DocumentsAdapter(viewModel.documentList) { file ->
            viewModel.getOpenDocumentIntent(file)?.let { listener?.openDocumentIntent(it) }
        }
        binding.dialogClose.setOnClickListener { dismiss() }
    }

    private class DocumentsAdapter(
        private val itemsList: List<File>,
        private val onItemClicked: (File) -> Unit,
    ) : RecyclerView.Adapter<DocumentsAdapter.DocumentHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            DocumentHolder(DocumentOnlyTitleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = itemsList.size

        override fun onBindViewHolder(holder: DocumentHolder, position: Int) {
            val file = itemsList[position]
            holder.binding.title.changeText(file.title)
            holder.itemView.setOnClickListener { onItemClicked(file) }
        }

        class DocumentHolder(val binding: DocumentOnlyTitleItemBinding) : RecyclerView.ViewHolder(binding.root)
    }

    interface OnFragmentInteractionListener {
        fun openDocumentIntent(intent: Intent)
    }

    companion object {
        fun newInstance(documentList: List<File>) = DocumentsBottomDialogFragment().apply {
            this.documentList = documentList
        }
    }
}
