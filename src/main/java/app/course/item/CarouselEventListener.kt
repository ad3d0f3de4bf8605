package app.course.item

import androidx.recyclerview.widget.RecyclerView

/**
 * Reports the current item, the item total, and whether a user scroll caused the change.
 */
interface CarouselEventListener {
    fun onItemChanged(position: Int, totalItemCount: Int, userTriggeredScroll: Boolean)

    /**
     * A carousel card reported [event] about [payload], the row it shows: a click on a course card
     * reports that course (its id, the card's position and whether the user has access), as
     * [onItemChanged] does.
     */
    fun onCarouselEvent(viewHolder: RecyclerView.ViewHolder, event: CarouselEventType, payload: Any?) {
        val row = payload as? CourseItemPlusRow ?: return
        if (event == CarouselEventType.DEFAULT_CLICKED) {
            onItemChanged(row.courseId, viewHolder.bindingAdapterPosition, row.userHasAccess)
        }
    }
}

/** What happened on a carousel card. */
enum class CarouselEventType { DEFAULT_CLICKED }
