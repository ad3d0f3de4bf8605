/*
 * A row whose id is its layout resource, 2131558800 by default, so rows with different layouts
 * differ in id while sharing the key "DEFAULT".
 */
package app.course.rows

import androidx.annotation.LayoutRes
import app.paging.Labeled
import kotlinx.parcelize.Parcelize

@Parcelize
data class SkeletonHeaderRow(@LayoutRes override val layout: Int = 2131558800) : Labeled {
    override val id: Int get() = layout
    override fun getItemHash(): Int = layout.hashCode()
    override val key: String get() = "DEFAULT"
}
