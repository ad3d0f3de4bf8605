/*
 * Models the course-info list row as two sealed variants, a loading placeholder and a data row
 * with CourseDetailContentInfoParams. Both share one layout id and one fixed title.
 */
package app.viewholder

import app.courses.detail.CourseDetailContentInfoParams
import app.paging.Labeled
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class ContentInfoRow() : Labeled {
    final override val id: Int
        get() = R.layout.content_info_row
    /**
     * The loading object hashes by identity, while the data row hashes by its params.
     */
    final override fun stableKey() = hashCode()
    final override val title: String
        get() = "DEFAULT"

    @Parcelize
    object ContentInfoLoadingRow : ContentInfoRow()

    @Parcelize
    data class DataRow(val contentInfoParams: CourseDetailContentInfoParams) :
        ContentInfoRow()
}
