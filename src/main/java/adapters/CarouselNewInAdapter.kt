package adapters

import app.course.item.CarouselEventListener
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.paging.Identifiable
import app.paging.Labeled
import app.viewholder5.BaseViewHolder
import app.paging.PageProvider
import app.ui.setDebouncedClickListener
import app.url.ImageUrlResolver
import app.util3.ColorHelper
import coil.load
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import plus.PlusCourseItem
import app.rows2.EmptyRowAdapter
import app.viewholder4.ViewHolderFactory
import org.dalririx.R

/**
 * The rows of the "new in Plus" carousel: Plus course items (PlusCourseItem), whose holders report
 * clicks to [carouselListener], and the loading cards shown until they come; any other layout
 * renders empty.
 */
class CarouselNewInAdapter(val carouselListener: CarouselEventListener) : PageProvider<Labeled> {
    override fun pageAt(viewType: Int): ViewHolderFactory<Labeled> = when (viewType) {
        R.layout.item_plus_course -> PlusCourseItemFactory(viewType, carouselListener)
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

/**
 * The carousel's Plus course cards: cover (on its placeholder colour), title, teacher and the Plus
 * badge; a click reports the course, its position and whether the user has access to it, as the
 * other course cards do.
 */
class PlusCourseItemFactory(layoutRes: Int, val listener: CarouselEventListener) : ViewHolderFactory<Labeled>(layoutRes) {
    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<*> =
        object : BaseViewHolder<PlusCourseItem>(inflate(viewGroup)), KoinComponent {
            private val imageUrlResolver: ImageUrlResolver by inject()
            private val colorResolver: ColorHelper by inject()

            override fun bindItem(item: PlusCourseItem) {
                val placeholder = ColorDrawable(colorResolver.parseColorOrDefault(item.colorPlaceholder))
                itemView.findViewById<ImageView>(R.id.image).load(
                    imageUrlResolver.getImageUrl(item.imageUrl, ImageUrlResolver.ImageSize.MEDIUM)
                ) {
                    placeholder(placeholder)
                    error(placeholder)
                }
                itemView.findViewById<TextView>(R.id.title).text = item.title
                itemView.findViewById<TextView>(R.id.subtitle).text =
                    context.getString(R.string.course_item__text_author, item.teacherName)
                itemView.findViewById<TextView>(R.id.badge).setText(
                    when (item.badge) {
                        PlusCourseItem.Badge.PLUS_WATCH_FOR_FREE -> R.string.plus_course_badge_watch_for_free
                        PlusCourseItem.Badge.FREE_WITH_PLUS -> R.string.plus_course_badge_free_with_plus
                    }
                )
                itemView.setDebouncedClickListener {
                    listener.onItemChanged(item.courseId, bindingAdapterPosition, item.accessType)
                }
            }
        }
}
