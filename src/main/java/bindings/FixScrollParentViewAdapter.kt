package bindings

import android.view.View

/** The binding of a carousel row: its root [view]; [kind] tells which row it binds. */
class FixScrollParentViewAdapter(val view: View, val kind: Int)
