/*
 * Turns a RecyclerView into a new ScrollAction runnable on each call, so it can serve wherever a
 * function type is expected.
 */
package org.dalririx.search.presentation.views

import androidx.recyclerview.widget.RecyclerView
import runnables.ScrollAction

internal object ScrollRunnableFactory : Function1<RecyclerView, Runnable> {
    override fun invoke(recyclerView: RecyclerView): Runnable {
        return ScrollAction(recyclerView)
    }
}
