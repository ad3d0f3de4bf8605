package app.binding

import android.view.View

/**
 * Three child views of a bound row, in the order the row's binder looked them up; kind tells
 * which row layout they came from.
 */
class ViewTriple(val first: View, val second: View, val third: View, val kind: Int)
