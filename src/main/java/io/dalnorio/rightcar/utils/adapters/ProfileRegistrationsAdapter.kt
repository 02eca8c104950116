/*
 * updateData replaces the list of registration views and redraws all rows. Each bind asks the item
 * for its description text and button text using the row's context, and lets the item decide
 * whether the button is visible and enabled. A tap passes the item's ProfileRegistrationInfo, not
 * the view model, to clickCallback.
 */
package io.dalnorio.rightcar.utils.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.dalnorio.rightcar.databinding.ItemProfileRegistrationBinding
import io.dalnorio.rightcar.domain.models.inner.profile.ProfileRegistrationInfo
import io.dalnorio.rightcar.domain.models.inner.profile.ProfileRegistrationView
import io.dalnorio.rightcar.extensions.changeVisibility

/**
 * Lists the profile's registration levels: each row's state text and, when the level needs
 * documents, the button that opens its registration.
 */
class ProfileRegistrationsAdapter(private val clickCallback: (ProfileRegistrationInfo) -> Unit) :
    RecyclerView.Adapter<ProfileRegistrationsAdapter.RegistrationHolder>() {

    /**
     * Starts empty, so no levels show until updateData is called.
     */
    private var items = listOf<ProfileRegistrationView>()

    fun updateData(newItems: List<ProfileRegistrationView>) {
        // Stores the caller's list reference without copying, then rebinds every row.
        items = newItems
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RegistrationHolder(ItemProfileRegistrationBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RegistrationHolder, position: Int) {
        val item = items[position]
        // The texts are built from the row's context, so string resources resolve for the current
        // configuration.
        val context = holder.binding.root.context
        holder.binding.description.text = item.getDescriptionText(context)
        with(holder.binding.button) {
            // Visibility and enabled state are set on every bind, so a recycled row never keeps
            // the button state of another level.
            changeVisibility(item.isButtonVisible())
            isEnabled = item.isButtonEnabled()
            text = item.getButtonText(context)
            // Registers the click even when the button is hidden or disabled; a disabled or hidden
            // button does not receive taps.
            setOnClickListener { clickCallback(item.getProfileRegistrationInfo()) }
        }
    }

    override fun getItemCount() = items.size

    class RegistrationHolder(val binding: ItemProfileRegistrationBinding) : RecyclerView.ViewHolder(binding.root)
}
