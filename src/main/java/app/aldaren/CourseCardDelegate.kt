/*
 * Creates course card view holders from the inflated layout and hands each one the optional
 * listener that receives the card's clicks and events.
 */
package app.aldaren

import app.viewholder4.ViewHolderFactory
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.paging.Labeled
import app.viewholder5.BaseViewHolder

class CourseCardDelegate(
    @LayoutRes layoutRes: Int,
    private val listener: CourseCardListener?
) : ViewHolderFactory<Labeled>(layoutRes) {

    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<*> =
        CourseCardViewHolder(inflate(viewGroup), listener)
}
