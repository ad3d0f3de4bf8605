/*
 * Callback contract that receives either one ItemModel or a list of them.
 */
package shared.listeners

import media.ItemModel

interface ItemCallback {
    fun onItem(item: ItemModel)
    fun onItems(items: java.util.ArrayList<ItemModel>)
}
