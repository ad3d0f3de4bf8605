/*
 * Turns carousel entries into card rows. createViewHolder inflates a row and hands it the
 * adapter's listener, and bind fills it from a CourseCardItem. bind sets the texts, loads the
 * image through coil with a colour placeholder, shows or hides views by status and sets the tap
 * handler. The colour and URL helpers come from Koin the first time a holder binds.
 */
package app.course.item

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import app.viewholder4.ViewHolderFactory
import app.util3.ColorHelper
import app.course.databinding.CardItemBinding
import app.paging.Identifiable
import app.paging.Labeled
import app.ui.setDebouncedClickListener
import app.ui.setGone
import app.ui.setVisible
import app.url.ImageUrlResolver
import app.viewholder5.BaseViewHolder
import coil.load
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

internal class CardAdapter(
    itemRef: Int,
    private val listener: CarouselEventListener
) : ViewHolderFactory<Labeled>(itemRef), KoinComponent {

    internal class ViewHolder(
        view: View,
        private val listener: CarouselEventListener
    ) : BaseViewHolder<Identifiable>(view), KoinComponent {

        /**
         * Bound once per holder, then reused each time the holder is bound to another item.
         */
        private val binding: CardItemBinding = CardItemBinding.bind(view)

        /**
         * Resolved from Koin on first use rather than when the holder is built; synchronized lazy
         * means concurrent first reads still get one instance.
         */
        private val colorResolver: ColorHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
        private val urlResolver: ImageUrlResolver by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }

        override fun bind(item: Identifiable) {
            // Precondition: the item must be a CourseCardItem, or this cast throws
            // ClassCastException.
            val cardItem = item as CourseCardItem
            val b = binding

            b.title.text = cardItem.title
            b.subtitle.text = cardItem.subtitle

            // The placeholder colour is shown while loading and when loading fails
            b.image.load(urlResolver.resolve(cardItem.imageUrl)) {
                crossfade(true)
                placeholder(colorDrawableFor(cardItem.placeholderColor))
                error(colorDrawableFor(cardItem.placeholderColor))
            }

            // Each branch sets all three views, so a recycled holder drops the visibility left
            // over from its previous card.
            when (cardItem.status) {
                CardStatus.ACTIVE -> {
                    setVisible(b.tags)
                    setGone(b.label)
                    setGone(b.icon)
                }
                CardStatus.PREVIEW -> {
                    setGone(b.tags)
                    setVisible(b.label)
                    setVisible(b.icon)
                }
            }

            // A clickable card calls onResourceClick even if it has a promoId. A non-clickable
            // card with a promoId calls onShowPromoTags. A non-clickable card without one does
            // nothing.
            b.root.setDebouncedClickListener(debounceMs = 500L) {
                if (cardItem.isClickable) {
                    listener.onResourceClick()
                } else if (cardItem.promoId != null) {
                    listener.onShowPromoTags()
                }
            }
        }

        private fun colorDrawableFor(colorKey: String) = ColorDrawable(
            colorResolver.parseColorOrDefault(colorKey)
        )
    }

    /**
     * Every holder gets this adapter's single listener.
     */
    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<Identifiable> =
        ViewHolder(inflate(parent), listener)
}
