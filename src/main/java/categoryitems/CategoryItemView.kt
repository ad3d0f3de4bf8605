package categoryitems

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The view of one [CategoryItem]; a tap tells [listener] which category to open. */
class CategoryItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** Told of a tapped category: its id, and the extras (CATEGORY_ID, CERTIFICATE) to open it with. */
    fun interface Listener {
        fun onCategoryClick(id: Int, extras: Map<String, Any>)
    }

    var item: CategoryItem? = null
    var listener: Listener? = null
}
