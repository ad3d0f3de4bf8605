/*
 * Makes the view holder for this delegate's rows: each holder it creates is a
 * CourseStatsViewHolder around the view inflated from the layout passed to the constructor.
 */
package app.course

import android.view.ViewGroup
import app.paging.Identifiable
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

class CourseRequirementsDelegate(layoutRes: Int) : ViewHolderFactory<Labeled>(layoutRes) {
    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<Identifiable> {
        return CourseStatsViewHolder(inflateView(viewGroup))
    }
}
