/*
 * Shows a list of image URLs as a four-column grid and passes images on to a caller's callback.
 * Construction inflates the layout and fails at once, naming the missing resource, if the
 * RecyclerView child is absent. setImagesView rebuilds the grid from scratch on every call, and
 * passes this view to ListenerItemFactory as its viewBindingListener. loadImage, from ImageLoader,
 * reads the listener field only when it runs, so setOnImageClickListener may be called before or
 * after setImagesView.
 */
package org.dalririx.community.presentation.view.customviews

import ui.list.ItemAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.callbacks.PostImagesBinding
import app.decoration2.GridGapDecoration
import app.ui.clearItemDecorations
import app.ui.setPreventWhenEmpty
import app.adapters3.ListenerItemFactory
import app.factory.FactoryWrapper
import org.dalririx.base.presentation.exception.NullBindingException
import org.dalririx.community.R
import app.comments.ui.ImageLoader
import app.comments.ui.PostGridImageRow

class PostRowImagesGridView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), ImageLoader {

    /**
     * Assigned only in init, which either sets it or throws; the binding getter throws
     * NullBindingException if it is ever null.
     */
    private val _binding: PostImagesBinding?

    private val binding: PostImagesBinding
        get() = _binding ?: throw NullBindingException

    /**
     * Null until setOnImageClickListener runs; while null, loadImage does nothing.
     */
    private var onImageClickListener: ((String?, ImageView) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.content_community_show_post_image_grid, this)
        // If no child has this id, construction stops with a NullPointerException that carries the
        // id's resource name.
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(this, 2131362502)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(2131362502)
            )
        _binding = PostImagesBinding(this, recyclerView)
    }

    // Hands the image and its view to the registered listener, if any.
    override fun loadImage(view: ImageView, imageUrl: String) {
        onImageClickListener?.invoke(imageUrl, view) }

    fun setImagesView(imageUrls: List<String>) {

        // One PostGridImageRow per URL, in the same order; duplicate URLs give duplicate cells.
        val list: MutableList<PostGridImageRow> = imageUrls
            .map { PostGridImageRow(it) }
            .toMutableList()

        with(binding.recyclerView) {
            // Each call adds a GridGapDecoration, so the old ones must be cleared first or the
            // gaps would grow with every call.
            clearItemDecorations()
            // The same pixel size is used for both the vertical and the horizontal gap.
            val dimensionSize = resources.getDimensionPixelSize(R.dimen.user_action_profile_avatar_width)
            addItemDecoration(
                GridGapDecoration(
                    verticalGap = dimensionSize,
                    horizontalGap = dimensionSize
                )
            )
            setHasFixedSize(true)
            // With four columns and one span per item, 6 URLs give a full row of 4 and a second
            // row of 2.
            layoutManager = GridLayoutManager(context, 4)
            // A new adapter is built on every call and replaces the previous one.
            adapter = ItemAdapter(
                items = list,
                itemFactory = FactoryWrapper(
                    baseItemFactory = ListenerItemFactory(
                        viewBindingListener = this@PostRowImagesGridView,
                    )
                )
            ).apply { setPreventWhenEmpty() }
        }
    }

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    fun setOnImageClickListener(onPostRowImageClick: (String?, ImageView) -> Unit) {
        onImageClickListener = onPostRowImageClick
    }

    companion object
}
