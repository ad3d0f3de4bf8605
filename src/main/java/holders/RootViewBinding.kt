package holders

import android.view.View

/**
 * A binding that keeps the root view of its row. [kind] tells which row layout it was built for
 * (16: the course pack row, whose root is the pack's own view).
 */
class RootViewBinding(val root: View, val kind: Int)
