/*
 * Describes one course info line, with its icon, title and colour mode, as a Labeled, Parcelable
 * row.
 */
package course

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize
import app.action.ViewMode
import app.paging.Labeled

@Parcelize
data class CourseInfoRow(
    val viewMode: ViewMode,
    @DrawableRes val iconId: Int,
    override val title: String
) : Labeled, Parcelable {

    /**
     * Every row returns the same layout resource here, so id marks the kind of row rather than a
     * single row.
     */
    override val id: Int
        get() = R.layout.viewholder_course_info

    /**
     * Rows with the same icon get the same label.
     */
    override val label: String
        get() = iconId.toString()

}
