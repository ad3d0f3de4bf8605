/*
 * Custom ConstraintLayout that inflates an avatar layout, finds its image child and loads a
 * circle-cropped picture into it. Construction wraps the image view in a CallbackDispatcher.
 * setImage then casts that dispatcher's target back to ImageView, asks the injected resolver for
 * the lowest-size URL and loads it with Coil. Removing any child clears the dispatcher, after
 * which setImage does nothing.
 */
package app.ui.bindings2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.callbacks.CallbackDispatcher
import app.url.ImageUrlResolver
import coil.load
import coil.size.Scale
import coil.transform.CircleCropTransformation
import org.dalririx.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class AvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), KoinComponent {

    /**
     * Lazy, so the resolver is fetched from Koin on the first setImage call rather than at
     * construction.
     */
    private val imageParser: ImageUrlResolver by lazy { get() }

    private var binding: CallbackDispatcher? = null

    init {
        // Inflated without attaching, then added explicitly on the next line.
        val view = LayoutInflater.from(context).inflate(R.layout.custom_view_avatar, this, false)
        addView(view)
        // A missing image child throws at construction, naming the resource, instead of failing
        // later in setImage.
        val avatarImage = ViewBindings.findChildViewById<ImageView>(view, 2131361932)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131361932)
            )
        // The layout root is expected to be a ConstraintLayout
        view as ConstraintLayout
        binding = CallbackDispatcher(avatarImage, 0)
    }

    fun setImage(avatarUrl: String) {
        binding?.let {
            val imageUrl = imageParser.getImageUrl(avatarUrl, ImageUrlResolver.ImageSize.LOWEST)
            (it.target as ImageView).load(imageUrl) {
                scale(Scale.FILL)
                placeholder(R.drawable.circle)
                crossfade(true)
                error(R.drawable.circle)
                transformations(CircleCropTransformation())
            }
        }
    }

    /**
     * This fires for the removal of any child, not only the inflated root, and drops the image
     * reference.
     */
    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
        binding = null
    }
}
