/*
 * Factory that builds a CoursesListRowViewHolder for the given layout and hands every holder it
 * creates the same optional action and click listeners.
 */
package courseslist

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.paging.Identifiable
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

class CoursesListRowDelegate(
        @LayoutRes layout: Int,
        private val actionListener: CourseRowActionListener?,
        private val clickListener: CourseRowClickListener?
) : ViewHolderFactory<Labeled>(layout) {

    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<Identifiable> =
            CoursesListRowViewHolder(inflate2(viewGroup), actionListener, clickListener) as BaseViewHolder<Identifiable>

}
