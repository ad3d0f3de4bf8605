/*
 * Factory that creates CoursesListSkeletonRowViewHolder instances from the given layout and hands
 * each one the same optional skeleton listener.
 */
package courseslist

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.paging.Identifiable
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

class CoursesListSkeletonDelegate(
        @LayoutRes layout: Int,
        private val listener: CoursesListSkeletonListener?
) : ViewHolderFactory<Labeled>(layout) {

    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<Identifiable> =
            CoursesListSkeletonRowViewHolder(inflate2(viewGroup), listener) as BaseViewHolder<Identifiable>
}
