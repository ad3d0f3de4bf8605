/*
 * Shows one search category: an image loaded through Coil and a title, and a click reports the
 * category id and title to the listener. The constructor looks up both child views once and keeps
 * them in a LayoutBinding. It throws if either view is missing, so bindItem can reuse that binding
 * on every bind.
 */
package app.search.filters

import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.LayoutBinding
import app.courses.callbacks2.CategoryCallbacks
import app.paging.Identifiable
import app.viewholder5.BaseViewHolder
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import coil.transform.Transformation

class CategoryViewHolder(
    val view: View,
    val listener: CategoryCallbacks
) : BaseViewHolder<Identifiable>(view) {

    private val binding: LayoutBinding?

    init {
        // A missing view throws with its resource name, so a layout mismatch surfaces when the
        // holder is created rather than when it is bound.
        val image = ViewBindings.findChildViewById<ImageView>(view, 2131362492)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362492))
        // The item view itself must be a ConstraintLayout; any other root throws
        // ClassCastException.
        val root = view as ConstraintLayout
        val title = ViewBindings.findChildViewById<TextView>(view, 2131363420)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363420))
        binding = LayoutBinding(image, title, root)
    }

    override fun bindItem(item: Identifiable) {
        // Only SearchCategoryRow items are valid here; other Identifiable types throw
        // ClassCastException.
        val row = item as SearchCategoryRow
        val binding = binding
        val category = row.category
        if (binding != null) {
            val imageView = binding.image as ImageView
            val imageUrl = category.imageUrl
            val imageLoader = Coil.imageLoader(imageView.context)
            val request = ImageRequest.Builder(imageView.context)
            request.data(imageUrl)
            request.target(imageView)
            // Hardware bitmaps are off for this request, and the placeholder resource shows until
            // the image arrives.
            request.allowHardware(false)
            request.placeholder(2131099822)
            request.crossfade(true)
            // Rounded corners of 4dp
            request.transformations(arrayOf<Transformation>(RoundedCornersTransformation(4.0f * Resources.getSystem().displayMetrics.density)).toList())
            imageLoader.enqueue(request.build())
        }

        (binding?.title as TextView?)?.text = category.title
        // The listener is set again on each bind, so a recycled holder reports the category it
        // currently shows.
        binding?.root?.setOnClickListener {
            listener.onCategoryClicked(category.id, category.title)
        }
    }
}
