/*
 * Keeps its own copy of the objects and binds each one to an ObjectItemHolder, which fills the
 * object card view and passes a tap to the constructor callback. updateData replaces the whole
 * list and redraws every row.
 */
package io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.cluster_objects

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.dalnorio.rightcar.databinding.ItemClusterObjectsListBinding
import io.dalnorio.rightcar.domain.models.inner.ObjectCardViewData.Companion.getObjectCardViewData
import io.dalnorio.rightcar.domain.models.objects.free.ObjectsFreeCoords

/**
 * The object cards of a cluster or station sheet; a tap on a card reports its object.
 */
class ClusterObjectsAdapter(
    private val onItemClicked: (ObjectsFreeCoords) -> Unit
) : RecyclerView.Adapter<ClusterObjectsAdapter.ObjectItemHolder>() {

    private var itemsList = listOf<ObjectsFreeCoords>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ObjectItemHolder =
        ObjectItemHolder(ItemClusterObjectsListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = itemsList.size

    override fun onBindViewHolder(holder: ObjectItemHolder, position: Int) = holder.bind(itemsList[position])

    fun updateData(data: List<ObjectsFreeCoords>) {
        // The data is copied into a new ArrayList, so later changes to the caller's list do not
        // alter the rows shown.
        itemsList = ArrayList(data)
        notifyDataSetChanged()
    }

    inner class ObjectItemHolder(
        private val binding: ItemClusterObjectsListBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(objectsFreeCoords: ObjectsFreeCoords) {
            binding.objectInfoSharingView.setObjectInfo(objectsFreeCoords.getObjectCardViewData())
            // The click listener is set on every bind, so a recycled holder reports the object it
            // shows now, not the one it showed before.
            itemView.setOnClickListener { onItemClicked(objectsFreeCoords) }
        }
    }
}
