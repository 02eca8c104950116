/*
 * updateData swaps in the list of documents and redraws all rows. Binding writes only the title
 * and registers a click that hands the File to onClick, which opens it; the adapter keeps no other
 * state.
 */
package io.dalnorio.rightcar.utils.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.dalnorio.rightcar.databinding.ItemDocumentWithChevronBinding
import io.dalnorio.rightcar.domain.models.documents.File

/**
 * Lists the service's documents by title; a tap opens the document.
 */
class ContactsDocumentsAdapter(private val onClick: (File) -> Unit) :
    RecyclerView.Adapter<ContactsDocumentsAdapter.DocumentHolder>() {

    private var items = listOf<File>()

    /**
     * Stores the caller's list reference without copying and rebinds every row.
     */
    fun updateData(newItems: List<File>) {
        items = newItems
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DocumentHolder(ItemDocumentWithChevronBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * The click captures the File bound at this position, so a recycled row reports its current
     * document.
     */
    override fun onBindViewHolder(holder: DocumentHolder, position: Int) {
        val item = items[position]
        holder.binding.title.text = item.title
        holder.binding.root.setOnClickListener { onClick(item) }
    }

    override fun getItemCount() = items.size

    /**
     * Binding is public so onBindViewHolder can reach the views directly, as the holder has no
     * bind method of its own.
     */
    class DocumentHolder(val binding: ItemDocumentWithChevronBinding) : RecyclerView.ViewHolder(binding.root)
}
