package extensions

import android.view.View

/** Same as show: makes the view visible. */
fun View.setVisible() = show()
