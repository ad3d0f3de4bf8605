/*
 * A parcelable row with a fixed id and key; its item hash is identity-based, so it differs per
 * instance.
 */
package app.course.rows

import app.paging.Labeled
import kotlinx.parcelize.Parcelize

@Parcelize
class DefaultRow() : Labeled {
    override val id: Int get() = 2131558730
    override fun getItemHash(): Int = hashCode()
    override val key: String get() = "DEFAULT"
}
