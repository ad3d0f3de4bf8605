package holders

import android.view.View

/**
 * A binding that keeps one child view of its row. [kind] tells which row layout it was built for
 * (26: the bundle purchase row, which keeps its purchase button).
 */
class ChildViewBinding(val view: View, val kind: Int)
