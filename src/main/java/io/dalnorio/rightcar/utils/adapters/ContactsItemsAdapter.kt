/*
 * updateData replaces the list of contacts and redraws every card. Binding shows each contact's
 * value as the label and passes the whole ContactItemData to onClick, which decides how the
 * contact is opened.
 */
package io.dalnorio.rightcar.utils.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.dalnorio.rightcar.databinding.ItemContactsIconBinding
import io.dalnorio.rightcar.domain.models.contacts.ContactItemData

/**
 * Lists contacts (phone, e-mail, messengers) as tappable cards.
 */
class ContactsItemsAdapter(private val onClick: (ContactItemData) -> Unit) :
    RecyclerView.Adapter<ContactsItemsAdapter.ContactHolder>() {

    private var items = listOf<ContactItemData>()

    /**
     * Stores the caller's list as is, with no copy, and rebinds all cards.
     */
    fun updateData(newItems: List<ContactItemData>) {
        items = newItems
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ContactHolder(ItemContactsIconBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ContactHolder, position: Int) {
        val item = items[position]
        // The label shows the contact's raw value, such as the number or address itself.
        holder.binding.label.text = item.value
        // The click captures this item, so a recycled card reports the contact it shows now.
        holder.binding.root.setOnClickListener { onClick(item) }
    }

    override fun getItemCount() = items.size

    /**
     * Binding is public because the adapter binds the views itself.
     */
    class ContactHolder(val binding: ItemContactsIconBinding) : RecyclerView.ViewHolder(binding.root)
}
