/*
 * Plan title row with the fixed key DEFAULT. Its content hash comes only from title, so rows with
 * equal titles hash alike.
 */
package app.purchases.ui

import app.paging.Labeled
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChangeToPlanTitleRow(override val title: String) : Labeled {
    override val key: String
        get() = "DEFAULT"
    override val id: Int
        get() = R.layout.add_card_dialog
    override val contentHash: Int
        get() = title.hashCode()
}
