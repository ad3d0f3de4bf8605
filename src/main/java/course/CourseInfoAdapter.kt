/*
 * Creates a CourseInfoViewHolder around the view that the base factory's inflate returns for each
 * parent ViewGroup.
 */
package course

import android.view.ViewGroup
import app.viewholder4.ViewHolderFactory
import app.paging.Labeled
import app.viewholder5.BaseViewHolder

class CourseInfoAdapter(layoutId: Int) :
        ViewHolderFactory<Labeled>(layoutId) {

    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<*> =
            CourseInfoViewHolder(inflate(viewGroup))
}
