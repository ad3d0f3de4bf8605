/*
 * Holds a skeleton header view; binding sets nothing and throws ClassCastException unless the item
 * is a SkeletonHeaderRow.
 */
package app.course.rows

import android.view.View
import app.paging.Identifiable
import app.viewholder5.BaseViewHolder

class SkeletonHeaderViewHolder(
    val view: View
) : BaseViewHolder<Identifiable>(view) {

    override fun bindItem(item: Identifiable) {
        val data = item as SkeletonHeaderRow
    }
}
