package app.course.rows

import androidx.annotation.LayoutRes
import app.paging.Labeled
import kotlinx.parcelize.Parcelize

@Parcelize
data class SkeletonHeaderRow(@LayoutRes val layout: Int = 2131558800) : Labeled {
    /**
     * The layout serves as both id and hash; the key is always "DEFAULT".
     */
    override fun getId(): Int = layout
    override fun getItemHash(): Int = layout.hashCode()
    override fun getKey(): String = "DEFAULT"
}
