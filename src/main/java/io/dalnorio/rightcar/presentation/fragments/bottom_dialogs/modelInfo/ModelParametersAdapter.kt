/*
 * Shows a fixed list of ModelParameterInfo, one row per item in list order, and writes each item's
 * title and value into two texts. Rows hold no state beyond their binding, so rebinding a recycled
 * row overwrites both texts.
 */
package io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.modelInfo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.dalnorio.rightcar.databinding.ItemModelParameterBinding
import io.dalnorio.rightcar.domain.models.inner.modelInfo.ModelParameterInfo
import io.dalnorio.rightcar.extensions.changeText

/**
 * The title and value rows of a model's parameters.
 */
class ModelParametersAdapter(
    private val itemsList: List<ModelParameterInfo>
) : RecyclerView.Adapter<ModelParametersAdapter.ParameterHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParameterHolder =
        ParameterHolder(ItemModelParameterBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = itemsList.size

    override fun onBindViewHolder(holder: ParameterHolder, position: Int) = holder.bind(itemsList[position])

    /**
     * The holder is nested rather than inner because it needs nothing from the adapter.
     */
    class ParameterHolder(
        private val binding: ItemModelParameterBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(parameter: ModelParameterInfo) {
            binding.label.changeText(parameter.title)
            binding.value.changeText(parameter.value)
        }
    }
}
