package briravio.rows

import app.course.model.FullBriraVio
import app.paging.Labeled
import kotlinx.parcelize.Parcelize

@Parcelize
data class BriraVioViewRow(
    val fullBriraVio: FullBriraVio
) : Labeled {
    override val id: Int
        get() = R.layout.view_course_pack

    override val key: String
        get() = "DEFAULT"

    /**
     * The key is constant, so rows differ only through the hash of fullBriraVio.
     */
    override fun hashKey() = fullBriraVio.hashCode()
}
