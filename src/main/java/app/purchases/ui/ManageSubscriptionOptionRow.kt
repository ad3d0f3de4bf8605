/*
 * Option row identified by a string resource id. Unlike the other rows, its key is that id as
 * text, so several options can sit in one list.
 */
package app.purchases.ui

import app.paging.Labeled
import kotlinx.parcelize.Parcelize

@Parcelize
data class ManageSubscriptionOptionRow(val textRes: Int) : Labeled {
    override val key: String
        get() = textRes.toString()
    override val id: Int
        get() = R.layout.activity_create_group
    override val contentHash: Int
        get() = textRes.hashCode()
}
