package viewext

import android.view.View
import extensions.hide as hideView
import extensions.show as showView

/** Makes [view] visible. */
fun show(view: View) = view.showView()

/** Hides [view] (gone). */
fun hide(view: View) = view.hideView()
