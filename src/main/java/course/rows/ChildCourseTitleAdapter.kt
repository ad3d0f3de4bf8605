/*
 * Builds the view holder for child course title rows by handing the view returned by
 * inflate(parent) to a new ChildCourseTitleViewHolder.
 */
package course.rows

import android.view.ViewGroup
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder
import app.paging.Identifiable

class ChildCourseTitleAdapter(id: Int) : ViewHolderFactory<Labeled>(id) {
    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<out Identifiable> {
        return ChildCourseTitleViewHolder(inflate(parent))
    }
}
