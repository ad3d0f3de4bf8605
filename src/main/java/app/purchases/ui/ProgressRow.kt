/*
 * Singleton progress row with the fixed key DEFAULT. PlanRowFactory maps its id to a plain
 * ItemViewHolderFactory, and its hash never changes.
 */
package app.purchases.ui

import app.paging.Labeled
import kotlinx.parcelize.Parcelize

@Parcelize
object ProgressRow: Labeled {
    override val id: Int
        get() = R.layout.activity_translate
    override val key: String
        get() = "DEFAULT"
    override val contentHash: Int
        get() = hashCode()
}
