package views

import ui.list.ItemAdapter

/**
 * Registers the view types of [ItemAdapter]'s rows. Each row gives its own view type (its id, see
 * ItemAdapter.getItemViewType) and the adapter's factory builds the holder for it, so there is no
 * table to fill: the adapter is left as it is.
 */
fun ItemAdapter.registerItemViewTypes() = Unit
