package adapters

import app.course.item.CarouselEventListener
import app.course.item.CarouselViewDelegate
import app.paging.Labeled
import app.paging.PageProvider
import app.rows2.EmptyRowAdapter
import app.viewholder4.ViewHolderFactory
import org.dalririx.R

/**
 * The rows of the "new in Plus" carousel: Plus course items, whose holders report page changes to
 * [carouselListener]; any other layout renders empty.
 */
class CarouselNewInAdapter(val carouselListener: CarouselEventListener) : PageProvider<Labeled> {
    override fun pageAt(viewType: Int): ViewHolderFactory<Labeled> = when (viewType) {
        R.layout.course_item_plus -> CarouselViewDelegate(viewType, carouselListener)
        else -> EmptyRowAdapter(viewType)
    }
}
