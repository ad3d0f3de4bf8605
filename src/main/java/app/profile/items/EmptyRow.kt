/*
 * Data-free singleton item for the empty-user layout; its stable ID is the object's own hash,
 * which stays fixed while the process runs.
 */
package app.profile.items

import android.os.Parcelable
import app.paging.Labeled
import kotlinx.parcelize.Parcelize

@Parcelize
object EmptyRow : Labeled, Parcelable {

    override val id: Int get() {
        return R.layout.row_user_empty
    }

    override val stableId: Int get() {
        return hashCode()
    }

    override val title: String get() {
        return "DEFAULT"
    }

}
