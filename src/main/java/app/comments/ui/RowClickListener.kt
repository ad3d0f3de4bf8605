/*
 * Routes a row tap by a numeric type. Type 0 passes the image view and URL to the image holder's
 * loader; any other value toggles a topic through TopicItemViewHolder.
 */
package app.comments.ui

import android.view.View
import app.course.mapping.orFalse
import app.paging.Labeled
import app.viewholder5.BaseViewHolder

class RowClickListener(
    private val target: BaseViewHolder<*>,
    private val item: Labeled,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // The target and item must match the type given; a mismatch throws
                // ClassCastException on tap.
                val holder = target as ImageRowViewHolder
                holder.listener.loadImage(holder.imageView, (item as PostGridImageRow).imageUrl)
            }

            else -> {
                val holder = target as TopicItemViewHolder
                val row = item as TopicRow
                // A null practice flag is reported as false.
                holder.listener?.onItemToggled(row.topicId, row.isPractice.orFalse())
            }
        }
    }
}
