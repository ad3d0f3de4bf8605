package courseslist

import android.view.View
import app.paging.Identifiable
import app.viewholder5.BaseViewHolder

/**
 * A loading placeholder of the courses list: it shows no course data, and tells the listener, when
 * there is one, that it is on screen.
 */
class CoursesListSkeletonRowViewHolder(
        view: View,
        private val listener: CoursesListSkeletonListener?
) : BaseViewHolder<Identifiable>(view) {

    override fun bindItem(item: Identifiable) {
        listener?.onSkeletonShown()
    }
}
