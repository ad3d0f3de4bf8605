/*
 * Loading row with no data: each instance gets its own identity-based stableId and the same fixed
 * title.
 */
package app.comments.ui

import app.paging.Labeled
import kotlinx.parcelize.Parcelize

@Parcelize
class PlaceholderRow : Labeled {
    override val id get() = R.layout.activity_demo_loading

    override fun stableId(): Int = hashCode()

    override val title get() = "DEFAULT"
}
