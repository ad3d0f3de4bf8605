/*
 * A Parcelable title row with a constant key, its layout resource as id, and a hashKey taken from
 * the title.
 */
package briravio.rows

import app.paging.Labeled
import kotlinx.parcelize.Parcelize

@Parcelize
data class BriraVioTitleRow(
    override val title: String
) : Labeled {
    override val id: Int
        get() = R.layout.delegate_course_pack_title_item

    override val key: String
        get() = "DEFAULT"

    override fun hashKey() = title.hashCode()
}
