package adapters

import app.course.item.CarouselEventListener
import app.course.item.CarouselViewDelegate
import app.course.item.ViewHolderFactory as CourseCardFactory
import app.paging.Labeled
import app.paging.PageProvider
import app.rows2.EmptyRowAdapter
import app.viewholder4.ViewHolderFactory
import org.dalririx.R

/**
 * The rows of a course carousel: course cards (CourseItemRow) and Plus course items
 * (CourseItemPlusRow), whose holders report page changes to [carouselListener]; any other layout
 * renders empty.
 */
class CarouselCheckmarkAdapter(val carouselListener: CarouselEventListener) : PageProvider<Labeled> {
    override fun pageAt(viewType: Int): ViewHolderFactory<Labeled> = when (viewType) {
        COURSE_ITEM_ROW -> CourseCardFactory(viewType, carouselListener)
        R.layout.course_item_plus -> CarouselViewDelegate(viewType, carouselListener)
        else -> EmptyRowAdapter(viewType)
    }

    companion object {
        /** The layout of CourseItemRow, the course card. */
        const val COURSE_ITEM_ROW = R.layout.course_card_item
    }
}
