package app.runnables

import org.dalririx.projects.presentation.dravetia.view.DraveTiaActivity

/**
 * Work posted to a view's queue; [kind] picks what runs on [target]. Kind 4: the comments screen
 * scrolls its list to the last comment.
 */
class RunnableLambda(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            else -> (target as DraveTiaActivity).scrollToLastComment()
        }
    }
}
