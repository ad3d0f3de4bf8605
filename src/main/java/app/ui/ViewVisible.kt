package app.ui

import android.view.View

/** Shows the view, under the name some callers give [setVisible]. */
fun View.visible() = setVisible()
