package app.course.item

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

/** Builds the holders of the "next item" row, which report taps to [listener] like a carousel card. */
class NextItemDelegate(
    @LayoutRes layoutRes: Int,
    val listener: CarouselEventListener?
) : ViewHolderFactory<Labeled>(layoutRes) {
    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<*> =
        NextItemViewHolder(inflate(viewGroup), listener)
}
