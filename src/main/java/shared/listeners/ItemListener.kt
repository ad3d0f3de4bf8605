/*
 * Contract for being told that a single ItemView has changed.
 */
package shared.listeners

import listmodels.ItemView

interface ItemListener {

    fun onItemChanged(itemView: ItemView)
}
