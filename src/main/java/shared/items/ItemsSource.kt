package shared.items

import listitems.ItemWrapper
import ra.o_2

interface ItemsSource {

    /**
     * Exposes the item list wrapped in o_2 rather than returning it directly.
     */
    fun items(): o_2<List<ItemWrapper>>
}
