package app.course.item

import android.view.View
import app.paging.Labeled
import app.viewholder5.BaseViewHolder

/** The "next item" row: a tap on it is reported to [listener] with the row, as a carousel card click. */
class NextItemViewHolder(view: View, private val listener: CarouselEventListener?) : BaseViewHolder<Labeled>(view) {
    override fun bindItem(item: Labeled) {
        this.item = item
        itemView.setOnClickListener { listener?.onCarouselEvent(this, CarouselEventType.DEFAULT_CLICKED, item) }
    }
}
