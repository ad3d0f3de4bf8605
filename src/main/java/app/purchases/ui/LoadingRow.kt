/*
 * Singleton loading row with the fixed key DEFAULT. PlanRowFactory hands its layout id to a plain
 * ItemViewHolderFactory.
 */
package app.purchases.ui

import app.paging.Labeled
import kotlinx.parcelize.Parcelize

@Parcelize
object LoadingRow : Labeled {
    override val key: String
        get() = "DEFAULT"
    override val id: Int
        get() = R.layout.fragment_loading
    override val contentHash: Int
        get() = hashCode()
}
