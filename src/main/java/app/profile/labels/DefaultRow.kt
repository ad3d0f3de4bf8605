/*
 * Stateless loading row; as an object it has one shared instance, so its stableId never changes.
 */
package app.profile.labels

import app.paging.Labeled
import kotlinx.parcelize.Parcelize

@Parcelize
object DefaultRow : Labeled {

    override val title: String get() = "DEFAULT"

    override val stableId: Int get() {
        return hashCode()
    }

    override val layoutId: Int get() {
        return R.layout.layout_loading_item
    }
}
