/*
 * Builds the view holder for second level rows. It inflates the row into the parent group and
 * wraps it in a SecondLevelRowViewHolder that gets this delegate's CourseTextCallbacks, so every
 * row it creates reports to the same listener.
 */
package app.secondlevel

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.courses.callbacks.CourseTextCallbacks
import app.paging.Identifiable
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

class SecondLevelRowDelegate(
    @LayoutRes resource: Int,
    private val secondLevelListener: CourseTextCallbacks
) : ViewHolderFactory<Labeled>(resource) {

    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<Identifiable> {
        val view = inflate(viewGroup)
        return SecondLevelRowViewHolder(view, secondLevelListener)
    }
}
