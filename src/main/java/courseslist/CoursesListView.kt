package courseslist

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A block of course lists with one call to action; a tap on the action goes to [listener]. */
class CoursesListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** Told when the block's action is tapped. */
    fun interface Listener {
        fun onActionClicked()
    }

    var listener: Listener? = null
}
