/*
 * updateData makes a private copy of the commands and redraws all rows. Each bind sets the
 * command's title, passes the icon url and the command's default drawable to GlideUtils, and wires
 * the row's click. Every kind of RentCommand is accepted here, unlike the popup adapter, which
 * takes only server commands.
 */
package io.dalnorio.rightcar.utils.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.dalnorio.rightcar.databinding.ItemCommandMiniInfoBinding
import io.dalnorio.rightcar.domain.models.additionalCommands.RentCommand
import io.dalnorio.rightcar.utils.glide.GlideUtils

/**
 * The command buttons of the car rent card: the command's icon (its default one when the server
 * sends none) and title; a tap passes the command to listener.
 */
class CommandMiniAdapter(private val listener: (RentCommand) -> Unit) :
    RecyclerView.Adapter<CommandMiniAdapter.CommandItemHolder>() {

    /**
     * Starts empty, so the row shows no buttons until updateData is called.
     */
    private var itemsList = listOf<RentCommand>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommandItemHolder =
        CommandItemHolder(
            ItemCommandMiniInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: CommandItemHolder, position: Int) =
        holder.bind(itemsList[position])

    override fun getItemCount(): Int = itemsList.size

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(data: List<RentCommand>) {
        // Copies the list, so later changes to the caller's list do not reach the rows until the
        // next updateData.
        itemsList = ArrayList(data)
        // Redraws every button because no diff is computed; the lint warning about this is
        // suppressed on the method.
        notifyDataSetChanged()
    }

    inner class CommandItemHolder(private val binding: ItemCommandMiniInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(command: RentCommand) {
            binding.commandName.text = command.title
            // A null urlDrawable is passed as an empty string together with the command's default
            // drawable; what is shown then is decided by GlideUtils.
            GlideUtils.loadInnerServerImageWithDefaultDrawable(
                binding.commandIcon,
                command.urlDrawable.orEmpty(),
                command.defaultDrawable
            )
            // Set on the whole row on each bind, replacing the listener left by the item this
            // holder showed before.
            binding.root.setOnClickListener { listener(command) }
        }
    }
}
