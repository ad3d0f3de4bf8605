/*
 * Supplies the holder for a course card layout, giving each CourseItemViewHolder it inflates the
 * same CarouselEventListener, which may be null.
 */
package app.course.item

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.viewholder4.ViewHolderFactory
import app.paging.Labeled
import app.viewholder5.BaseViewHolder

class CarouselViewDelegate(
    @LayoutRes layoutRes: Int,
    val listener: CarouselEventListener?
) : ViewHolderFactory<Labeled>(layoutRes) {
    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<*> =
        CourseItemViewHolder(inflate(viewGroup), listener)
}
