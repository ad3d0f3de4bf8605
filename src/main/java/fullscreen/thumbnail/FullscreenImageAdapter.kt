/*
 * Supplies thumbnail view holders for a fullscreen image strip, and each holder gets the adapter's
 * IndexListener. On bind, a holder casts the item to FullscreenImageRenderable and outlines it
 * with a thicker black stroke if it is active or a thinner lighter stroke if not. It then loads
 * the image URL with Coil behind a placeholder colour and installs a click listener. ColorHelper
 * comes lazily from Koin, so Koin must be started before the first bind.
 */
package fullscreen.thumbnail

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import app.listeners.IndexListener
import app.paging.Labeled
import app.profile.labels.RowClickListener
import app.util3.ColorHelper
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder
import coil.load
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Adpat fullscreen item to be render the thumbnail
 */
class FullscreenImageAdapter(
    @LayoutRes layoutResource: Int,
    private val listener: IndexListener
) : ViewHolderFactory<Labeled>(layoutResource) {

    companion object {
        private const val DEFAULT_ID = 0
    }


    /**
     * Builds one holder per call over a newly inflated view, and every holder shares the adapter's
     * listener.
     */
    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<Labeled> {
        val viewHolder = ThumbnailViewHolder(
            view = inflate(parent),
            listener = listener
        )
        return viewHolder
    }

    internal class ThumbnailViewHolder(
        view: View,
        val listener: IndexListener
    ) : BaseViewHolder<Labeled>(view), KoinComponent {
        private val binding = ActivityFullscreenImageThumbnailBinding.bind(view)
        /**
         * inject returns a Lazy, so the ColorHelper is fetched from Koin only when bindItem first
         * reads value.
         */
        private val themeLazy = inject<ColorHelper>()

        /** The index of the image this thumbnail shows, as the thumbnail tap reports it. */
        fun currentItem(): Int = bindingAdapterPosition

        override fun bindItem(item: Labeled) {
            // Throws ClassCastException if this factory receives any other Labeled type.
            val renderable = (item as FullscreenImageRenderable)
            val context = context

            val color = if (renderable.isActive) {
                ContextCompat.getColor(context, R.color.black)
            } else {
                ContextCompat.getColor(context, R.color.black_200)
            }

            // Stroke width in pixels comes from the system density; at density 3.0 the active
            // thumbnail gets 6px and the others 3px, which is 2dp against 1dp.
            val width = if (renderable.isActive) {
                (2 * Resources.getSystem().displayMetrics.density)
            } else {
                (Resources.getSystem().displayMetrics.density)
            }

            binding.imageView.apply {
                strokeColor = ColorStateList.valueOf(color)
                strokeWidth = width
            }
            val image = renderable.fullScreenImage

            // ColorHelper derives the colour from the image's placeholder value; Coil shows it
            // while loading (placeholder) and when the URL is null (fallback).
            val colorPlaceHolder: ColorDrawable = ColorDrawable(
                themeLazy.value.parseColorOrDefault(image.colorPlaceHolder)
            )

            binding.imageView.load(image.url) {
                placeholder(colorPlaceHolder)
                fallback(colorPlaceHolder)
                crossfade(true)
                // Hardware bitmaps are disabled, so the decoded bitmap stays in ordinary memory
                // that software drawing can read.
                allowHardware(false)
            }
            // The listener is set again on every bind and receives the holder itself, so it can
            // read the holder's current position at tap time.
            binding.root.setOnClickListener(
                RowClickListener(
                    this,
                    action = 5
                )
            )
        }
    }
}
