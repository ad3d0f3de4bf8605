/*
 * Data-free singleton item bound to the placeholder layout; its stable ID is the singleton's own
 * hash, and its title is the same literal that EmptyRow and DefaultRow use.
 */
package app.profile.items

import android.os.Parcelable
import app.paging.Labeled
import kotlinx.parcelize.Parcelize

@Parcelize
object PlaceholderRow : Labeled, Parcelable {

        override val id: Int get() {
            return R.layout.row_placeholder
        }

        override val stableId: Int get() {
            return hashCode()
        }

        override val title: String get() {
            return "DEFAULT"
        }

}
