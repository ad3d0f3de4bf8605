/*
 * Shows a child course title row: each bind casts the item to ChildCourseTitleRow and puts its
 * title into the binding's TextView.
 */
package course.rows

import android.view.View
import android.widget.TextView
import app.binding.ChildCourseTitleBinding
import app.paging.Identifiable
import app.viewholder5.BaseViewHolder

class ChildCourseTitleViewHolder(root: View) : BaseViewHolder<Identifiable>(root) {

    /**
     * Construction throws ClassCastException unless the root view is a TextView.
     */
    private val binding: ChildCourseTitleBinding = ChildCourseTitleBinding(root as TextView, 28)

    override fun bindItem(item: Identifiable) {
        binding.apply {
            (childCourseTitle as TextView).text = (item as ChildCourseTitleRow).title
        }
    }
}
