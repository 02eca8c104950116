/*
 * Lists the drawer rows given to updateData and uses the layout resource id as the view type: the
 * subscriber layout for a MenuSubscriberItemData, the simple layout for any other row.
 * onCreateViewHolder inflates whatever layout the view type names. One holder class binds both
 * kinds and looks up the check mark only on subscriber rows.
 */
package io.dalnorio.rightcar.utils.adapters.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.dalnorio.rightcar.R

/**
 * The rows of the drawer menu; a tap runs the row's click listener, and the subscriptions row marks an
 * active subscription.
 */
class MenuDrawerAdapter : RecyclerView.Adapter<MenuDrawerAdapter.MenuItemHolder>() {

    private var itemsList = listOf<MenuItemData>()

    /**
     * A layout id serves as both the view type and the layout to inflate.
     */
    override fun getItemViewType(position: Int): Int =
        if (itemsList[position] is MenuSubscriberItemData) R.layout.item_menu_subsriber else R.layout.item_menu_simple

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuItemHolder =
        MenuItemHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: MenuItemHolder, position: Int) = holder.bind(itemsList[position])

    override fun getItemCount(): Int = itemsList.size

    fun updateData(data: List<MenuItemData>) {
        // The caller's list is kept as it is, not copied, and every row is rebound.
        itemsList = data
        notifyDataSetChanged()
    }

    class MenuItemHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(item: MenuItemData) {
            itemView.findViewById<TextView>(R.id.menuItemLabel).text = item.title
            if (item is MenuSubscriberItemData) {
                // INVISIBLE, unlike GONE, keeps the mark's space, so the row keeps its size
                // whatever the subscription state.
                itemView.findViewById<View>(R.id.imageSelected).visibility =
                    if (item.isSubscriptionsActive) View.VISIBLE else View.INVISIBLE
            }
            // The listener is set again on each bind, so a recycled row runs the click of the item
            // it shows now.
            itemView.setOnClickListener { item.clickListener() }
        }
    }
}
