package listeners

import android.view.View
import app.ui.setInvisible as hideKeepingSpace

/** Hides the view but keeps its space in the layout. */
fun View.setInvisible() = hideKeepingSpace()
