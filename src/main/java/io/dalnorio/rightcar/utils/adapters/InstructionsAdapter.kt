/*
 * updateData replaces the steps and redraws all rows. Binding sets each step's picture from a
 * drawable resource and its description text; rows have no click handling and the adapter keeps no
 * other state.
 */
package io.dalnorio.rightcar.utils.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.dalnorio.rightcar.databinding.InstructionScooterItemBinding
import io.dalnorio.rightcar.domain.models.inner.instructions.InstructionInfo

/**
 * Shows the steps of an instruction page: a picture and its text per step.
 */
class InstructionsAdapter : RecyclerView.Adapter<InstructionsAdapter.InstructionHolder>() {

    /**
     * Starts empty, so the page shows no steps until updateData is called.
     */
    private var items = listOf<InstructionInfo>()

    /**
     * Keeps the caller's list reference and rebinds every row.
     */
    fun updateData(newItems: List<InstructionInfo>) {
        items = newItems
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        InstructionHolder(InstructionScooterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: InstructionHolder, position: Int) {
        val item = items[position]
        // The picture comes from a local drawable resource id, so no image loading is involved.
        holder.binding.instructionPicture.setImageResource(item.drawableRes)
        holder.binding.instructionText.text = item.description
    }

    override fun getItemCount() = items.size

    class InstructionHolder(val binding: InstructionScooterItemBinding) : RecyclerView.ViewHolder(binding.root)
}
