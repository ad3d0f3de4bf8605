package app.textview

import alsalor.rows.PurchaseRowViewHolder

/**
 * Adds no members beyond the inherited purchase click callbacks.
 */
interface TextViewListener : PurchaseRowViewHolder.PurchaseClickListener
