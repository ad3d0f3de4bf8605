package org.dalririx.image_picker.ui.imagepicker

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.gallery.GalleryImageLoader
import media.ItemModel
import org.dalririx.image_picker.widget.SquareFrameLayout

/**
 * The gallery's image grid, one square cell per image. [items] is refilled in place by the image
 * grid's state observer.
 */
class ImageAdapter : RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {

    val items = ArrayList<ItemModel>()

    /** Every image the grid holds, as the state observer counts them. */
    val allItems: List<ItemModel> get() = items

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val imageView = ImageView(parent.context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        val cell = SquareFrameLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            addView(imageView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        }
        return ImageViewHolder(cell, imageView)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val image = items[position]
        GalleryImageLoader.loadImage(image.id, image.path, holder.imageView)
    }

    class ImageViewHolder(cell: SquareFrameLayout, val imageView: ImageView) : RecyclerView.ViewHolder(cell)
}
