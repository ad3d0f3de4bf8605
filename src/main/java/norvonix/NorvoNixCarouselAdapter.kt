/*
 * Creates carousel view holders for the given layout and hands each NorvoNixCarouselViewRow to
 * NorvoNixCarouselView. A placeholder row calls showPlaceholders; a content row passes its title,
 * project list and hosting page to bind. This adapter takes no listener, so nothing here handles
 * clicks.
 */
package norvonix

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.paging.Identifiable
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder
import org.dalririx.carousels.norvonix.presentation.view.NorvoNixCarouselView

class NorvoNixCarouselAdapter(
    @LayoutRes layoutRes: Int
) : ViewHolderFactory<Labeled>(layoutRes) {

    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<*> {
        return NorvoNixCarouselViewHolder(
            view = inflate(viewGroup)
        )
    }

    /**
     * Delegates all drawing to NorvoNixCarouselView and only chooses between clearing and
     * binding it.
     */
    class NorvoNixCarouselViewHolder(val view: View) : BaseViewHolder<Identifiable>(view) {

        /**
         * The binding is made once per holder and is reused across every later bindItem call.
         */
        private val binding = LibraryNorvonixCarouselViewBinding.bind(view)

        override fun bindItem(item: Identifiable) {
            // Throws ClassCastException unless the item is a NorvoNixCarouselViewRow.
            val type = (item as NorvoNixCarouselViewRow).type

            // The explicit type arguments fix the receiver as NorvoNixCarouselView and make the
            // block return Unit.
            with<NorvoNixCarouselView, Unit>(binding.norvoNixCarousel) {
                when (type) {
                    // A reused holder shows placeholders here instead of keeping the previous
                    // row's content.
                    NorvoNixCarouselViewRow.Type.DefaultType -> showPlaceholders()

                    is NorvoNixCarouselViewRow.Type.Content -> {
                        // The three Content fields are passed unchanged by name.
                        bind(
                            title = type.title,
                            norvoNix = type.norvoNix,
                            hostingPage = type.hostingPage
                        )
                    }
                }
            }
        }
    }
}
