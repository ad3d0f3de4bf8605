package purchaseevents

import bundles.UpsellBundle
import catalog.PurchasableItem

/** The item was bought; [bundle] is the bundle to offer next, or null when none could be had. */
data class ItemPurchased(val item: PurchasableItem, val bundle: UpsellBundle?)
