package org.dalririx.libraries.endless_viewpager

import android.view.ViewGroup
import app.pager.StringItemViewHolderFactory

internal class EndLessHolderFactory(private val createHolder: StringItemViewHolderFactory)
    : (ViewGroup, Int) -> EndLessAdapter.EndLessViewHolder<*> {
    override fun invoke(
        p1: ViewGroup,
        p2: Int
    ): EndLessAdapter.EndLessViewHolder<*> {
        // Unchecked cast: the wrapped factory must return EndLessViewHolder instances, or this
        // throws ClassCastException.
        return createHolder.invoke(p1, p2) as EndLessAdapter.EndLessViewHolder<*>
    }

    companion object {
        /** The same factory over any function that creates the pages' holders, such as the plans carousel's. */
        operator fun invoke(
            createHolder: (ViewGroup, Int) -> EndLessAdapter.EndLessViewHolder<Any>
        ): (ViewGroup, Int) -> EndLessAdapter.EndLessViewHolder<Any> = { parent, viewType -> createHolder(parent, viewType) }
    }
}
