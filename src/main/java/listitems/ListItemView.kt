package listitems

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The view of one [ListItem]; a tap tells [listener] the item's ids. */
class ListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** Told of a tapped item: its id and its secondary id. */
    fun interface Listener {
        fun onItemClick(id: Int, secondaryId: Int)
    }

    var item: ListItem? = null
    var listener: Listener? = null
}
