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
}
