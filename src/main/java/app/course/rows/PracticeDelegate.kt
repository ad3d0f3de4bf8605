/*
 * Creates practice view holders for its layout by inflating it into the parent group and handing
 * each holder the same course layout listener.
 */
package app.course.rows

import android.view.ViewGroup
import app.viewholder4.ViewHolderFactory
import app.paging.Identifiable
import app.paging.Labeled
import app.viewholder5.BaseViewHolder

class PracticeDelegate(layout: Int,
                       private val listener: CourseLayoutListener) : ViewHolderFactory<Labeled>(layout) {

    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<Identifiable> {
        return PracticeViewHolder(inflate(viewGroup), listener)
    }
}
