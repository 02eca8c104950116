/*
 * Only server commands are accepted, so other kinds of RentCommand cannot reach this popup.
 * updateData copies the list and redraws all rows; each bind sets the title, hands the icon url
 * and the default drawable to GlideUtils, and wires the click for that command.
 */
package io.dalnorio.rightcar.utils.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.dalnorio.rightcar.databinding.ItemAdditionalFunctionsBinding
import io.dalnorio.rightcar.domain.models.additionalCommands.RentCommand
import io.dalnorio.rightcar.utils.glide.GlideUtils

/**
 * The rented object's further server commands in the "more" popup; a tap passes the command to
 * listener.
 */
class CommandsPopupAdapter(private val listener: (RentCommand.ServerCommand) -> Unit) :
    RecyclerView.Adapter<CommandsPopupAdapter.CommandItemHolder>() {

    /**
     * Starts empty, so the popup lists nothing until updateData is called.
     */
    private var itemsList = listOf<RentCommand.ServerCommand>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommandItemHolder =
        CommandItemHolder(ItemAdditionalFunctionsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CommandItemHolder, position: Int) = holder.bind(itemsList[position])

    override fun getItemCount(): Int = itemsList.size

    fun updateData(data: List<RentCommand.ServerCommand>) {
        // The copy keeps the rows fixed against later changes to the caller's list until
        // updateData runs again.
        itemsList = ArrayList(data)
        notifyDataSetChanged()
    }

    inner class CommandItemHolder(private val binding: ItemAdditionalFunctionsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(command: RentCommand.ServerCommand) {
            binding.additionalFunctionalItemName.text = command.title
            // A null urlDrawable becomes an empty string here; GlideUtils receives the default
            // drawable alongside it.
            GlideUtils.loadInnerServerImageWithDefaultDrawable(
                binding.additionalFunctionalItemImage,
                command.urlDrawable ?: "",
                command.defaultDrawable,
            )
            // The click listener is replaced on each bind, so a recycled row reports the command
            // it now shows.
            binding.root.setOnClickListener { listener(command) }
        }
    }
}
