package adapters

import app.course.item.CarouselEventListener
import app.course.item.CarouselViewDelegate
import android.view.ViewGroup
import app.paging.Identifiable
import app.paging.Labeled
import app.viewholder5.BaseViewHolder
import app.paging.PageProvider
import app.rows2.EmptyRowAdapter
import app.viewholder4.ViewHolderFactory
import org.dalririx.R

/**
 * The rows of the "new in Plus" carousel: Plus course items, whose holders report page changes to
 * [carouselListener], and the loading cards shown until they come; any other layout renders empty.
 */
class CarouselNewInAdapter(val carouselListener: CarouselEventListener) : PageProvider<Labeled> {
    override fun pageAt(viewType: Int): ViewHolderFactory<Labeled> = when (viewType) {
        R.layout.course_item_plus -> CarouselViewDelegate(viewType, carouselListener)
        R.layout.item_loading_card -> LoadingCardFactory(viewType)
        else -> EmptyRowAdapter(viewType)
    }
}

/** The carousel's loading cards (LoadingItem): their layout alone, with nothing to bind. */
class LoadingCardFactory(layoutRes: Int) : ViewHolderFactory<Labeled>(layoutRes) {
    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<*> =
        object : BaseViewHolder<Identifiable>(inflate(viewGroup)) {
            override fun bindItem(item: Identifiable) = Unit
        }
}
