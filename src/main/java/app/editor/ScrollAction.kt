package app.editor

import org.dalririx.community.presentation.view.EditorDialog

/** Scrolls a screen's list when run; [kind] tells which screen [target] is. */
class ScrollAction(private val target: Any, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            // The editor has grown (a new row is loading): its list shows the last row. Nothing is done once the
            // editor's view is gone.
            0 -> (target as EditorDialog).bindingOrNull?.list?.let { list ->
                val count = list.adapter?.itemCount ?: 0
                if (count > 0) list.smoothScrollToPosition(count - 1)
            }
            else -> throw IllegalArgumentException("Unknown scroll action $kind")
        }
    }
}
