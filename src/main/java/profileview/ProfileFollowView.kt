package profileview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A profile's follow button; a click follows or unfollows the shown user through [viewModel]. */
class ProfileFollowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    lateinit var viewModel: ProfileFollowViewModel
}
