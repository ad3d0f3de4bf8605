/*
 * Creates course-list view holders from the given layout resource, each wired to the one analytics
 * listener passed in.
 */
package courses.mycourses

import android.view.ViewGroup
import app.tracking7.AnalyticsListener
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

class MyCourseDelegate(
    layoutResource: Int,
    val actionListener: AnalyticsListener
) : ViewHolderFactory<Labeled>(layoutResource) {
    /**
     * Each call inflates a fresh view under the given parent.
     */
    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<*> {
        return MyCourseViewHolder(inflate(viewGroup), actionListener)
    }
}
