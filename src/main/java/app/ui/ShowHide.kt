package app.ui

import android.view.View
import extensions.hide as hideView
import extensions.show as showView

/** Makes the view visible. */
fun View.show() = showView()

/** Takes the view out of the layout. */
fun View.hide() = hideView()
