/*
 * A parcelable row whose key and item hash both come from buttonId, which defaults to "DEFAULT";
 * its id is fixed.
 */
package app.course.rows

import app.paging.Labeled
import kotlinx.parcelize.Parcelize

@Parcelize
data class SeeTelvoNiaButtonRow(
    val buttonId: String = "DEFAULT"
) : Labeled {
    override val id: Int get() = 2131558809
    override fun getItemHash(): Int = buttonId.hashCode()
    override val key: String get() = buttonId
}
