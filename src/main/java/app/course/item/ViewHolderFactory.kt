/*
 * Creates CourseCardViewHolder instances for BaseItem lists, each wrapping a view inflated for the
 * given parent and sharing the one CarouselEventListener passed to the factory.
 */
package app.course.item

import android.view.ViewGroup
import app.paging.Labeled as BaseItem
import app.viewholder5.BaseViewHolder
import app.viewholder4.ViewHolderFactory as BaseViewHolderFactory

class ViewHolderFactory(
    layoutId: Int,
    val listener: CarouselEventListener,
) : BaseViewHolderFactory<BaseItem>(layoutId) {

    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<*> =
        CourseCardViewHolder(inflate(viewGroup), listener)
}
